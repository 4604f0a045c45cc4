/*
 * ListView adapter that inflates a recipe row for each ModelOffline, showing its title and
 * description. It reuses rows through a ViewHolder stored in the view's tag. Row icons are loaded
 * with Glide, either from a URL string or from a numeric resource id, depending on the item's id.
 */
package com.kf.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aneesu401.kf.R;
import com.bumptech.glide.Glide;
import com.kf.model.ModelOffline;

import java.util.List;

public class CA_favorite extends BaseAdapter {

    private List<ModelOffline> data;
    private Context c;

    public CA_favorite(Context c, List<ModelOffline> data) {
        this.data = data;
        this.c = c;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list contents shift.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Inflates and looks up the views only for new rows. Recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_kitchen_recepie, null);

            holder = new ViewHolder();
            holder.Name = convertView.findViewById(R.id.kitchen_name);
            holder.desc = convertView.findViewById(R.id.desc);
            holder.icon = convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ModelOffline ad = data.get(position);

        holder.Name.setText(ad.getTitle());
        holder.desc.setText(ad.getDesc());

            // An empty url clears the icon, which a recycled row may still hold.
            if (!ad.getUrl().equals("")) {
                // Items with an id above 100 treat url as a location string. Items with an id of
                // 100 or less, such as id 7 with url "42", load the integer resource 42.
                if (ad.getId() > 100) {
                    if (!ad.getUrl().equals("")) {
                        Glide.with(c).load(ad.getUrl()).into(holder.icon);
                    }
                } else {
                    // parseInt throws NumberFormatException if a low-id item's url is not numeric.
                    Glide.with(c).load(Integer.parseInt(ad.getUrl())).into(holder.icon);

                }
            } else
                Glide.clear(holder.icon);

        return convertView;
    }

    private static class ViewHolder {
        TextView Name;
        TextView desc;
        public ImageView icon;
    }
}
