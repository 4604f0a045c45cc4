/*
 * Builds the home screen from the recipe database. onCreate first has OfflineDataLoader fill the
 * tables, then lays out the categories from two resource arrays. It then loads every recipe of the
 * language chosen by the "mainlang" preference into listrecipe for the search adapter. Typing in
 * the search box filters that list through CA_offline_recipe.filter and swaps the results list in
 * for the categories while the query is not empty. A tapped result opens OfflineItem with the
 * recipe id, and the DBhelper opened here is closed in onDestroy.
 */
package com.kf.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aneesu401.kf.R;
import com.kf.adapters.CA_main_categories;
import com.kf.adapters.CA_offline_recipe;
import com.kf.fragments.RateAppSlider;
import com.kf.model.AdmobHelper;
import com.kf.model.DBhelper;
import com.kf.model.ModelCategory;
import com.kf.model.ModelOffline;
import com.kf.model.OfflineDataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the recipe categories, a search over the recipes of the chosen language, and the
 * menu to favourites, About and the rate sheet.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Video plays counted by OfflineItem across screens.
     */
    public static int videoAdClickCount = 0;
    /**
     * The request card and its text field, which CA_offline_recipe.filter fills when nothing matches.
     */
    public static View cardRequest;
    public static EditText etSearch;

    /**
     * One helper serves the load, the recipe read and the close in onDestroy.
     */
    private DBhelper obj_db;
    private CA_offline_recipe searchAdapter;
    /**
     * The search adapter's own list: filter() refills it, so a tapped position indexes it.
     */
    private List<ModelOffline> listrecipe = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These statics are set before the search adapter exists, because its filter writes to
        // them when a query matches nothing.
        cardRequest = findViewById(R.id.card_request);
        etSearch = findViewById(R.id.request_text);

        obj_db = new DBhelper(getApplicationContext());
        // This must run before getAllOfflineData below: on a first launch the tables stay empty
        // until this load, and the search list would start empty.
        OfflineDataLoader.loadIfEmpty(getApplicationContext(), obj_db);

        // The two arrays are read in parallel by index, so titles needs at least as many entries
        // as values. HomeTest expects index 1 to give the category "curry" with the page title
        // "Curries".
        String[] values = getResources().getStringArray(R.array.category_values);
        String[] titles = getResources().getStringArray(R.array.category_titles);
        List<ModelCategory> categories = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            ModelCategory category = new ModelCategory();
            category.setName(values[i]);
            category.setPageTitle(titles[i]);
            categories.add(category);
        }
        final RecyclerView categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        categoryList.setAdapter(new CA_main_categories(getApplicationContext(), categories));

        SharedPreferences prefs = getSharedPreferences("kf", MODE_PRIVATE);
        // "0", which is also the default when the key is unset, reads recipe_table; any other
        // value reads recipe_table_mal.
        if (prefs.getString("mainlang", "0").equals("0"))
            listrecipe.addAll(obj_db.getAllOfflineData("recipe_table"));
        else
            listrecipe.addAll(obj_db.getAllOfflineData("recipe_table_mal"));
        final RecyclerView searchList = findViewById(R.id.search_list);
        searchList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        searchAdapter = new CA_offline_recipe(getApplicationContext(), listrecipe);
        searchAdapter.setOnItemClickListener(new CA_offline_recipe.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MainActivity.this, OfflineItem.class);
                intent.putExtra("id", listrecipe.get(position).getId());
                startActivity(intent);
            }
        });
        searchList.setAdapter(searchAdapter);

        EditText searchBox = findViewById(R.id.search_box);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty string brings back every row: HomeTest sees all 4 recipes, and the
                // request card hidden again, after clearing the box.
                searchAdapter.filter(s.toString());
                // The results take the categories' place while there is a query.
                searchList.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                categoryList.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        new AdmobHelper().loadBannerAd(this, this, null, getString(R.string.banner_home));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.favorites:
                startActivity(new Intent(this, FavoriteRecipes.class));
                return true;
            case R.id.about:
                startActivity(new Intent(this, AboutUs.class));
                return true;
            case R.id.rate:
                // The "rate" tag is how the sheet is found again in the fragment manager, also
                // after the activity is recreated.
                new RateAppSlider(false).show(getSupportFragmentManager(), "rate");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close runs only on a database that exists and is still open.
        SQLiteDatabase db = obj_db.getDB();
        if (db != null && db.isOpen())
            db.close();
    }
}
