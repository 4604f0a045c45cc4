/*
 * Lists the recipes marked as favorites in a single column and opens OfflineItem for a tapped
 * entry. Each onResume clears the list. Then, if recipe_table exists, a background task reads the
 * favorites from the table picked by the "mainlang" preference. onPostExecute either builds a
 * fresh adapter over the shared list or shows the empty-state views. The static listrecipe is both
 * the adapter's data and what the click handler indexes, so positions stay in step. The database
 * handle from DBhelper is closed in onDestroy.
 */
package com.kf.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aneesu401.kf.R;
import com.kf.adapters.CA_offline_recipe;
import com.kf.model.DBhelper;
import com.kf.model.ModelOffline;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRecipes extends AppCompatActivity
{
    private DBhelper obj_db;
    private Intent intent;
    private CA_offline_recipe cadapter;
    private RecyclerView ls;
    /**
     * Static, so one list is shared by every instance of this screen; it is cleared before each
     * reload.
     */
    private static List<ModelOffline> listrecipe = new ArrayList<>();
    private LinearLayout fav_empty;
    private TextView txt_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_favorites);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        obj_db = new DBhelper(getApplicationContext());
        SQLiteDatabase db = obj_db.getDB();
        if (db == null)
        {
            SQLiteDatabase.openDatabase(DBhelper.DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        }
        fav_empty = findViewById(R.id.fav_empty);
        txt_empty = findViewById(R.id.txt_empty);

        ls = findViewById(R.id.klist);
        // One span with vertical orientation gives a plain single column.
        StaggeredGridLayoutManager lyt = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        ls.setLayoutManager(lyt);
    }

    /**
     * Runs from onResume, so a favorite toggled in OfflineItem shows up on return. The list is
     * cleared and the adapter told at once; if recipe_table is missing, no task runs after it.
     */
    private void getFavList()
    {
        listrecipe.clear();
        if (cadapter != null)
            cadapter.notifyDataSetChanged();
        // Only recipe_table is checked, whichever table the language preference later selects;
        // when it is missing, no task runs and the empty-state views keep whatever visibility they
        // already had.
        if (obj_db.isTableExists("recipe_table"))
        {
            new getLocalData().execute();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    private void offlineListWork(List<ModelOffline> mdatum)
    {
        // Each load builds a new adapter and swaps it in rather than refreshing the old one.
        cadapter = null;
        cadapter = new CA_offline_recipe(getApplicationContext(), mdatum);
        ls.setAdapter(cadapter);
        CA_offline_recipe.OnItemClickListener listener = new CA_offline_recipe.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                intent = new Intent(FavoriteRecipes.this, OfflineItem.class);
                // position indexes listrecipe, the same list object the adapter was given, so the
                // tapped row and the passed id belong to the same recipe.
                intent.putExtra("id", listrecipe.get(position).getId());
                startActivity(intent);
            }
        };
        cadapter.setOnItemClickListener(listener);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes the DBhelper handle after super.onDestroy, then drops the adapter reference.
        SQLiteDatabase db = obj_db.getDB();
        if (db != null && db.isOpen())
            db.close();
        cadapter = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getFavList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    private class getLocalData extends AsyncTask<Void, Void, List<ModelOffline>>
    {
        @Override
        protected List<ModelOffline> doInBackground(Void... params)
        {
            try
            {
                SharedPreferences pref = getSharedPreferences("kf", 0);
                // "0", which is also the default when the key is unset, selects recipe_table; any
                // other value selects recipe_table_mal.
                String mainlang = pref.getString("mainlang", "0");
                if (mainlang.equals("0"))
                    return obj_db.getAllFavList("recipe_table");
                else
                    return obj_db.getAllFavList("recipe_table_mal");
            }
            catch (Exception e)
            {
                // A failure returns null, which onPostExecute handles the same way as an empty
                // result.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ModelOffline> result)
        {
            super.onPostExecute(result);
            // A non-empty result is copied into listrecipe, the adapter is rebuilt and the empty
            // views are hidden; a null or empty result clears the list and shows them instead.
            if (result != null && result.size() > 0)
            {
                listrecipe.clear();
                listrecipe.addAll(result);
                offlineListWork(listrecipe);
                fav_empty.setVisibility(View.GONE);
                txt_empty.setVisibility(View.GONE);
            } else
            {
                listrecipe.clear();
                if (cadapter != null)
                    cadapter.notifyDataSetChanged();
                fav_empty.setVisibility(View.VISIBLE);
                txt_empty.setVisibility(View.VISIBLE);
            }
        }
    }
}
