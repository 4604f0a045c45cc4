/*
 * Shows the recipes of one category from a local SQLite database as a one-column list. onCreate
 * reads the category and page title from the launching intent, shows a blocking progress dialog
 * and starts getLocalData. That task queries a table chosen by the saved language preference. Its
 * result goes into the shared static list, which offlineListWork hands to a new CA_offline_recipe
 * adapter. The click handler reads the same list to map a tapped position to a recipe id for
 * OfflineItem. The database connection is closed in onDestroy.
 */
package com.kf.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aneesu401.kf.R;
import com.kf.adapters.CA_offline_recipe;
import com.kf.model.DBhelper;
import com.kf.model.ModelOffline;

import java.util.ArrayList;
import java.util.List;

public class RecipeCategories extends AppCompatActivity {
    private Intent intent;
    private CA_offline_recipe cadapter;
    private RecyclerView ls;
    private ProgressDialog Dialog;
    private DBhelper obj_db;
    /**
     * Static, so it is shared by every instance of this activity. The adapter and the click
     * handler both use this same list object, which keeps adapter positions and list indexes in
     * step.
     */
    private static List<ModelOffline> listrecipe = new ArrayList<>();
    private TextView txt_empty;
    private LinearLayout fav_empty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_favorites);
        // Not cancelable, so the user waits until onPostExecute dismisses it, whether the query
        // found rows or not.
        Dialog = new ProgressDialog(RecipeCategories.this);
        Dialog.setMessage("Loading...");
        Dialog.setCancelable(false);

        if (Dialog != null)
            Dialog.show();

        String cat = null;

        ActionBar actionBar = getSupportActionBar();

        // CA_main_categories supplies "category" and "page_title". Without extras, cat stays null
        // and null is passed on as the category to the query.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            cat = extra.getString("category");
            Log.e("testAnz", "cat:" + cat);
            actionBar.setTitle(extra.getString("page_title"));
        }


        actionBar.setDisplayHomeAsUpEnabled(true);

        obj_db = new DBhelper(getApplicationContext());

        if (obj_db.getDB() == null)
            SQLiteDatabase.openDatabase(DBhelper.DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);


        fav_empty = findViewById(R.id.fav_empty);
        txt_empty = findViewById(R.id.txt_empty);
        ls = findViewById(R.id.klist);

        // A staggered grid with a span count of 1 lays rows out like a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        ls.setLayoutManager(mLayoutManager);
        Log.e("kf","cat oncreate");
        // The query runs off the main thread, and the list views are touched only in
        // onPostExecute.
        new getLocalData().execute(cat);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds a fresh adapter on each call instead of reusing the old one, then attaches the click
     * listener to it.
     */
    private void offlineListWork(List<ModelOffline> list) {
        cadapter = null;
        cadapter = new CA_offline_recipe(getApplicationContext(), list);
        ls.setAdapter(cadapter);

        CA_offline_recipe.OnItemClickListener oic = new CA_offline_recipe.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                intent = new Intent(RecipeCategories.this, OfflineItem.class);
                // The position indexes listrecipe directly. This works because the adapter was
                // given this very list.
                intent.putExtra("id", listrecipe.get(position).getId());
                startActivity(intent);

            }
        };

        cadapter.setOnItemClickListener(oic);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the connection held by the helper when the activity goes away.
        SQLiteDatabase olddb = obj_db.getDB();
        if (olddb != null && olddb.isOpen()) {
            olddb.close();
        }

        cadapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow just finishes this activity and returns to the previous
            // screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

    }

    private class getLocalData extends AsyncTask<String, Void, List<ModelOffline>> {
        @Override
        protected List<ModelOffline> doInBackground(String... strings) {

            // Empties the shared list before querying, so rows from an earlier load never mix with
            // the new ones.
            listrecipe.clear();

            try {
                SharedPreferences prefs = getSharedPreferences("kf", Context.MODE_PRIVATE);
                // WelcomeActivity stores "mainlang". "0", which is also the default when nothing
                // is saved, selects recipe_table. Any other value selects recipe_table_mal.
                String mLanguage =prefs.getString("mainlang", "0");
                    if(mLanguage.equals("0")) {
                        if (obj_db.isTableExists("recipe_table")) {
                            // strings[0] is the category passed to execute() in onCreate.
                            return obj_db.getRecipesByCategory("recipe_table",strings[0]);
                        }
                    }else{
                        if (obj_db.isTableExists("recipe_table_mal")) {
                            return obj_db.getRecipesByCategory("recipe_table_mal",strings[0]);
                        }
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }



            // Reached when the chosen table does not exist or the query threw. onPostExecute
            // treats null the same as an empty result.
            return null;
        }

        @Override
        protected void onPostExecute(List<ModelOffline> result) {
            super.onPostExecute(result);

            // For example, 5 rows are appended to the just-cleared list, and a new adapter is
            // built over it.
            if (result != null && result.size() > 0) {
                listrecipe.addAll(result);
                offlineListWork(listrecipe);

                fav_empty.setVisibility(View.GONE);
                txt_empty.setVisibility(View.GONE);
            } else {
                // On no rows, any existing adapter is notified so that stale rows disappear, and
                // the empty-state views are shown.
                listrecipe.clear();
                if (cadapter != null)
                    cadapter.notifyDataSetChanged();

                fav_empty.setVisibility(View.VISIBLE);
                txt_empty.setVisibility(View.VISIBLE);

            }

            // Runs on both branches, so the dialog always closes once loading ends.
            if (Dialog != null)
                Dialog.dismiss();

        }
    }


}
