/*
 * RecyclerView adapter for recipe rows, showing each title, prep text and an icon loaded with
 * Glide. Taps are forwarded through OnItemClickListener with the row position. filter() narrows
 * the shown rows by title or keyword, using a copy of the initial data. It also toggles
 * MainActivity's static request card and search field, depending on whether anything matched.
 */
package com.kf.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aneesu401.kf.R;
import com.bumptech.glide.Glide;
import com.kf.activities.MainActivity;
import com.kf.model.App_constants;
import com.kf.model.ModelOffline;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CA_offline_recipe extends RecyclerView.Adapter<CA_offline_recipe.ViewHolder> {

    private List<ModelOffline> data;
    private Context c;
    private ArrayList<ModelOffline> origList;

    public CA_offline_recipe(Context c, List<ModelOffline> data) {
        // Keeps the caller's own list, so filter() clears and refills that list in place. In
        // RecipeCategories this is the shared static list.
        this.data = data;
        this.c = c;
        origList = new ArrayList<>();
        // The full set that filter() rebuilds from, fixed at construction time.
        origList.addAll(data);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_kitchen_recepie_edit, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ModelOffline ad = data.get(position);

        holder.Name.setText(ad.getTitle());
        // The subtitle shows the prep value rather than the description.
        holder.desc.setText(ad.getPrep());

        // An empty url clears the icon that a recycled holder may still show. Ids above 100 load
        // url as a string. Ids of 100 or less parse it as an int resource, which throws on
        // non-numeric text.
        if (!ad.getUrl().equals("")) {
            if (ad.getId() > 100) {
                if (!ad.getUrl().equals("")) {
                    Glide.with(c).load(ad.getUrl()).into(holder.icon);
                }
            } else {
                Glide.with(c).load(Integer.parseInt(ad.getUrl())).into(holder.icon);


            }
        } else
            Glide.clear(holder.icon);


    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Name;
        TextView desc;
        RelativeLayout Clayout;
        public ImageView icon;

        ViewHolder(View v) {
            super(v);
            Clayout = v.findViewById(R.id.cardview_layout);
            Name = v.findViewById(R.id.kitchen_name);
            desc = v.findViewById(R.id.desc);
            this.icon = v.findViewById(R.id.icon);
            // Taps anywhere on the card reach onClick below, which passes the position to the
            // listener.
            Clayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Lowercases the query, then rebuilds data from origList. For example, "Dal" becomes "dal" and
     * keeps rows whose title or keyword contains it. An empty query restores every row.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        data.clear();
        if (charText.length() == 0) {
            data.addAll(origList);
        } else {
            for (ModelOffline ml : origList) {
                if (ml.getTitle().toLowerCase().contains(charText) || ml.getKeyword().toLowerCase().contains(charText)) {
                    data.add(ml);
                }
            }
        }

        // No matches reveals the request card if it is currently hidden and copies the query into
        // etSearch. Any match hides the card and clears etSearch. Each static view is null-checked
        // first.
        if(data.size() == 0) {
            if(MainActivity.cardRequest!=null && MainActivity.cardRequest.getVisibility() == View.GONE) {
                // show request card with reveal animation
                App_constants.startRevealAnim(MainActivity.cardRequest);
            }

            // set text from search box to request_card edittext.
            if(MainActivity.etSearch != null)
                MainActivity.etSearch.setText(charText);
        }else {
            // hide request card
            if(MainActivity.cardRequest != null)
                MainActivity.cardRequest.setVisibility(View.GONE);

            // clear etsearch text too
            if(MainActivity.etSearch!=null)
                MainActivity.etSearch.setText("");
        }
        // Signals a full data change because rows may have been removed and added in any order.
        notifyDataSetChanged();
    }
}
