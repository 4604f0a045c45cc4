/*
 * Holds one feed-style item (title, link, description, date and two extra strings) and defines its
 * ordering and equality. Setters normalise their input: text is trimmed, links are parsed into URL
 * and dates are parsed with one shared formatter, and each of these throws on bad or null input.
 * Equality and hashing use only title, link, description and date, and sorting puts later dates
 * first.
 */
package com.kf.model;

import androidx.annotation.NonNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Message implements Comparable<Message> {
    private String title;
    private URL link;
    private String description;
	private String testImage;
	private String Qlink;
    private Date date;
    

    /**
     * Shared by every instance for both parsing and formatting. The trailing Z expects a numeric
     * zone such as +0500.
     */
    static SimpleDateFormat FORMATTER =
        new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z");

    public String gettestImage() {
		return testImage;
	}

	public void settestImage(String testImage) {
		this.testImage = testImage;
	}

	public String getQlink() {
		return Qlink;
	}

	public void setQlink(String qlink) {
		// Trimming means a null argument throws NullPointerException, as in setTitle and
		// setDescription.
		Qlink = qlink.trim();
	}

	public Message() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title.trim();
    }

    public URL getLink() {
        return link;
    }

    /**
     * Wraps MalformedURLException in an unchecked RuntimeException, so callers need no throws
     * clause, but a bad link still aborts the caller.
     */
    public void setLink(String link) {
        try {
            this.link = new URL(link);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description.trim();
    }

    private String getDate() {
        return FORMATTER.format(date);
    }

    /**
     * Padding lets a short zone fit the Z pattern: "+05" becomes "+050", then "+0500", and the
     * loop stops. A string already ending in "00" is left unchanged.
     */
    public void setDate(String date) {
        /* pad the date string with zeros until it ends in "00" */
        while(!date.endsWith("00")) {
            date += "0";
        }

        try {
            // A parse error becomes a RuntimeException, and date then keeps its previous value.
            this.date = FORMATTER.parse(date.trim());
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Copies title, link, description and date; testImage and Qlink stay null in the copy, which
     * shares the same URL and Date objects.
     */
    public Message copy(){
        Message m = new Message();
        m.title = this.title;
        m.link = this.link;
        m.description = this.description;
        m.date = this.date;
        return m;
    }
    
    @Override
    public String toString() {
        // getDate formats the date field, so toString expects setDate to have been called first.
        return "Title: " + title +
             "\nDate: " + getDate() +
             "\nLink: " + link +
             "\nDescription: " + description;
    }
    
    @Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((date == null) ? 0 : date.hashCode());
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((link == null) ? 0 : link.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Message other = (Message) obj;
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		if (link == null) {
			if (other.link != null)
				return false;
		} else if (!link.equals(other.link))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	@Override
	public int compareTo(@NonNull Message another) {
		// The arguments are swapped to sort newest first: if this date is later than another's,
		// the result is negative and this item comes first. A null date on either side throws
		// NullPointerException.
		return another.date.compareTo(this.date);
	}
}
