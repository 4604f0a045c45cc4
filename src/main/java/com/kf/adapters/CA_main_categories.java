/*
 * RecyclerView adapter for the category list. Each row shows a category's page title and name.
 * Tapping a row opens RecipeCategories, passing those two texts as the "page_title" and "category"
 * extras. A copy of the initial data is kept in origList.
 */
package com.kf.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aneesu401.kf.R;
import com.kf.activities.RecipeCategories;
import com.kf.model.ModelCategory;

import java.util.ArrayList;
import java.util.List;

public class CA_main_categories extends RecyclerView.Adapter<CA_main_categories.ViewHolder> {

    private List<ModelCategory> data;
    private Context c;
    private ArrayList<ModelCategory> origList;

    public CA_main_categories(Context c, List<ModelCategory> data) {
        this.data = data;
        this.c = c;
        origList = new ArrayList<>();
        // A snapshot taken at construction time, so later changes to the caller's list do not
        // reach it.
        origList.addAll(data);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_categories, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ModelCategory ad = data.get(position);

        // The Name view shows the page title and the title view shows the category name. The click
        // handler below reads these texts back from the views, so they become the extras.
        holder.Name.setText(ad.getPageTitle());
        holder.title.setText(ad.getName());


            // Replaces the listener set in the ViewHolder constructor. After binding, a tap starts
            // RecipeCategories and does not reach mItemClickListener.
            holder.Clayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("kf","cat clicked");
                    Intent intent = new Intent(c.getApplicationContext(), RecipeCategories.class);
                    intent.putExtra("page_title",holder.Name.getText().toString());
                    intent.putExtra("category", holder.title.getText().toString());
                    // Required because the activity is started from an application context rather
                    // than from an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(intent);
                }
            });

    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Name;
        TextView title;
        LinearLayout Clayout;
        public ImageView icon;

        ViewHolder(View v) {
            super(v);
            Clayout = v.findViewById(R.id.cardview_layout);
            Name = v.findViewById(R.id.name);
            title = v.findViewById(R.id.title);
            Clayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // Reports the holder's current adapter position to the registered listener, if
                // there is one.
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
