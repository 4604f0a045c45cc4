/*
 * Tests the data path end to end: OfflineDataLoader against both recipe tables, then
 * RecipeCategories as reached from the home categories in each language, including its empty view.
 */
package com.kf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aneesu401.kf.R;
import com.kf.activities.MainActivity;
import com.kf.activities.OfflineItem;
import com.kf.activities.RecipeCategories;
import com.kf.model.DBhelper;
import com.kf.model.OfflineDataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecipeDataTest {

    @Test
    public void theLoadFillsBothTablesOnceAndNotTwice() {
        Context app = RuntimeEnvironment.getApplication();
        DBhelper db = new DBhelper(app);
        // The fresh database has no rows yet, so isTableExists starts false.
        assertFalse(db.isTableExists("recipe_table"));
        OfflineDataLoader.loadIfEmpty(app, db);
        // The bundled data holds 4 recipes for each language table.
        assertEquals(4, db.getAllOfflineData("recipe_table").size());
        assertEquals(4, db.getAllOfflineData("recipe_table_mal").size());
        // After a favourite is set on 104, a second load finds both tables filled and skips them,
        // so the count stays at 4 and the mark survives.
        db.setFavOrNot("recipe_table_mal", true, 104);
        OfflineDataLoader.loadIfEmpty(app, db);
        assertEquals(4, db.getAllOfflineData("recipe_table_mal").size());
        assertEquals("f", db.getRecipe("recipe_table_mal", 104).getFav());
    }

    @Test
    public void aCategoryListsItsRecipesWithTheirImagesAndATapOpensOne() throws Exception {
        MainActivity home = Screens.home("0");
        // Category 0 opens a page titled "Breakfast" in its action bar, with 2 recipes.
        Screens.tapCategory(home, 0);
        RecipeCategories breakfast = Screens.openNext(RecipeCategories.class);
        assertEquals("Breakfast", breakfast.getSupportActionBar().getTitle());
        // Row 1 is Appam; its desc text and image are checked before a tap on its card opens
        // recipe 102.
        View appam = Screens.row(breakfast, R.id.klist, 1);
        assertEquals(2, ((RecyclerView) breakfast.findViewById(R.id.klist)).getAdapter().getItemCount());
        assertEquals("Appam", ((TextView) appam.findViewById(R.id.kitchen_name)).getText().toString());
        assertTrue(((TextView) appam.findViewById(R.id.desc)).getText().toString().startsWith("Soak the rice"));
        ImageView image = appam.findViewById(R.id.icon);
        // The image loads after binding, so the test waits for the drawable.
        Screens.waitUntil(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() != null);
        appam.findViewById(R.id.cardview_layout).performClick();
        assertEquals(102, Screens.openNext(OfflineItem.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void malayalamReadsItsOwnTableAndAnEmptyCategoryShowsTheEmptyView() throws Exception {
        // With "1", category 1 lists the Malayalam title from recipe_table_mal.
        MainActivity home = Screens.home("1");
        Screens.tapCategory(home, 1);
        View curry = Screens.row(Screens.openNext(RecipeCategories.class), R.id.klist, 0);
        assertEquals("കടല കറി", ((TextView) curry.findViewById(R.id.kitchen_name)).getText().toString());

        // Category 3 has no recipes, so RecipeCategories shows fav_empty and txt_empty instead of
        // rows.
        Screens.tapCategory(home, 3);
        RecipeCategories snacks = Screens.openNext(RecipeCategories.class);
        Screens.waitUntil(() -> snacks.findViewById(R.id.fav_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, snacks.findViewById(R.id.txt_empty).getVisibility());
    }
}
