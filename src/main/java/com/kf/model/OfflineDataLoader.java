/*
 * Reads the raw recipes JSON once. For each top-level key, which is a table name, it converts that
 * key's array into ModelSub rows and hands them to DBhelper.updateOffline. Any table that
 * isTableExists already reports is skipped.
 */
package com.kf.model;

import android.content.Context;
import android.util.Log;

import com.aneesu401.kf.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Fills the recipe tables from res/raw/recipes.json, which holds one array of recipes per table.
 * A table that already has rows is left as it is, so favourites survive later launches.
 */
public class OfflineDataLoader {

    public static void loadIfEmpty(Context context, DBhelper obj_db) {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.recipes);
            // The "\A" delimiter makes the whole stream one token, so next() returns the file as
            // one string.
            JSONObject tables = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            for (Iterator<String> it = tables.keys(); it.hasNext(); ) {
                String tableName = it.next();
                // isTableExists is false for an empty table too, so an emptied table is refilled
                // on the next call.
                if (obj_db.isTableExists(tableName))
                    continue;
                JSONArray recipes = tables.getJSONArray(tableName);
                List<Object> l = new ArrayList<>();
                for (int i = 0; i < recipes.length(); i++) {
                    JSONObject r = recipes.getJSONObject(i);
                    ModelSub m = new ModelSub();
                    m.setId(r.getInt("id"));
                    m.setTitle(r.getString("name"));
                    m.setIngr(r.getString("ingr"));
                    m.setPrep(r.getString("prep"));
                    m.setDesc(r.getString("desc"));
                    m.setUrl(r.getString("image"));
                    m.setCategory(r.getString("cat"));
                    // Every loaded recipe starts as not a favourite.
                    m.setFav("");
                    m.setKeyword(r.getString("keywords"));
                    m.setVideoId(r.getString("video"));
                    l.add(m);
                }
                obj_db.updateOffline(tableName, l);
            }
        } catch (Exception e) {
            Log.e("kf", "recipes not loaded", e);
        }
    }
}
