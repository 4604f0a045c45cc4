/*
 * Tests DBhelper on a fresh Robolectric database per test, along with Message ordering and
 * equality, the favourite row adapter and two App_constants helpers. Recipes go through store into
 * recipe_table. titles turns query results into a list, so order and content are checked together.
 */
package com.kf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aneesu401.kf.R;
import com.kf.adapters.CA_favorite;
import com.kf.model.App_constants;
import com.kf.model.DBhelper;
import com.kf.model.Message;
import com.kf.model.ModelOffline;
import com.kf.model.ModelSub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final DBhelper db = new DBhelper(app);

    /**
     * Builds a recipe with an empty url and keyword and a video id of "v" plus the id, so id 3
     * gets "v3".
     */
    private static ModelSub recipe(int id, String title, String category, String fav) {
        ModelSub m = new ModelSub();
        m.setId(id);
        m.setTitle(title);
        m.setUrl("");
        m.setCategory(category);
        m.setFav(fav);
        m.setKeyword("");
        m.setVideoId("v" + id);
        return m;
    }

    private void store(ModelSub... recipes) {
        // updateOffline takes a List of Object, so the recipes are copied into one.
        db.updateOffline("recipe_table", new ArrayList<Object>(Arrays.asList(recipes)));
    }

    private static List<String> titles(List<? extends ModelOffline> recipes) {
        List<String> titles = new ArrayList<>();
        for (ModelOffline m : recipes)
            titles.add(m.getTitle());
        return titles;
    }

    private static Message message(String title, String date) {
        Message m = new Message();
        m.setTitle(title);
        m.setDescription("about " + title);
        m.setLink("https://recipes.example/" + title);
        m.setDate(date);
        return m;
    }

    @Test
    public void isTableExistsNeedsRowsAndATable() {
        // The table counts as existing only once it has rows, and an unknown name gives false
        // rather than an error.
        assertFalse(db.isTableExists("recipe_table"));
        assertFalse(db.isTableExists("no_such_table"));
        store(recipe(1, "Puttu", "breakfast", ""));
        assertTrue(db.isTableExists("recipe_table"));
    }

    @Test
    public void updateOfflineInsertsNewIdsAndUpdatesKnownOnesInPlace() {
        store(recipe(1, "Puttu", "breakfast", ""), recipe(2, "Appam", "breakfast", ""));
        // Id 2 is rewritten in place and id 3 appended, so the order stays 1, 2, 3, with
        // "Palappam" for 2.
        store(recipe(2, "Palappam", "breakfast", ""), recipe(3, "Payasam", "dessert", ""));
        assertEquals(Arrays.asList("Puttu", "Palappam", "Payasam"), titles(db.getAllOfflineData("recipe_table")));
    }

    @Test
    public void queriesByCategoryFavouriteAndId() {
        store(recipe(1, "Puttu", "Breakfast", "f"), recipe(2, "Appam", "breakfast", ""), recipe(3, "Payasam", "dessert", "F"));
        // "FAST" finds both "Breakfast" and "breakfast": the category match is a case-insensitive
        // part match.
        assertEquals(Arrays.asList("Puttu", "Appam"), titles(db.getRecipesByCategory("recipe_table", "FAST")));
        // Only "f" counts as a favourite; the "F" on Payasam does not.
        assertEquals(Collections.singletonList("Puttu"), titles(db.getAllFavList("recipe_table")));
        assertEquals("v3", db.getRecipe("recipe_table", 3).getVideoId());
        // An unknown id gives null, not an empty recipe.
        assertNull(db.getRecipe("recipe_table", 4));
    }

    @Test
    public void deleteOfflineDeletesTheRecipesOfThatCategory() {
        store(recipe(1, "Puttu", "5", ""), recipe(2, "Appam", "6", ""));
        // The int argument is compared with the category column, so only the recipe with category
        // "5" is removed.
        db.deleteOffline(5);
        assertEquals(Collections.singletonList("Appam"), titles(db.getAllOfflineData("recipe_table")));
    }

    @Test
    public void theVarietyTableComesBackAfterItIsDropped() {
        db.insert_variety(Collections.singletonList(message("Sadya", "Mon, 01 Jan 2024 10:00:00 +0100")));
        assertEquals("Sadya", db.getAllVarietyTable().get(0).getTitle());
        // deleteVariety drops the table; the later insert must recreate it, or the second read
        // would fail.
        db.deleteVariety();
        assertTrue(db.getAllVarietyTable().isEmpty());
        db.insert_variety(Collections.singletonList(message("Onam", "Mon, 01 Jan 2024 10:00:00 +0100")));
        assertEquals("https://recipes.example/Onam", db.getAllVarietyTable().get(0).getLink().toString());
    }

    @Test
    public void messagesPadTheirDatesSortNewestFirstAndCompareByContent() {
        // The "+01" offset is padded to "+0100", so this message equals one written with the full
        // offset.
        Message older = message("Puttu", "Mon, 01 Jan 2024 10:00:00 +01");
        Message newer = message("Appam", "Tue, 02 Jan 2024 10:00:00 +0100");
        assertEquals(message("Puttu", "Mon, 01 Jan 2024 10:00:00 +0100"), older);
        // A different hour makes them unequal, so equality includes the date and not only the
        // title.
        assertNotEquals(message("Puttu", "Mon, 01 Jan 2024 11:00:00 +0100"), older);
        List<Message> feed = new ArrayList<>(Arrays.asList(older, newer));
        // Sorting puts the later-dated message first.
        Collections.sort(feed);
        assertEquals(Arrays.asList(newer, older), feed);
    }

    @Test
    public void aFavouriteRowShowsItsTitleAndDescription() {
        ModelSub puttu = recipe(1, "Puttu", "breakfast", "f");
        puttu.setDesc("Steamed rice cake");
        // getView is called with no view to recycle, so the adapter inflates a fresh row.
        View row = new CA_favorite(app, Collections.singletonList(puttu)).getView(0, null, new FrameLayout(app));
        assertEquals("Puttu", ((TextView) row.findViewById(R.id.kitchen_name)).getText().toString());
        assertEquals("Steamed rice cake", ((TextView) row.findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void endRevealAnimHidesTheViewBeforeLollipopToo() {
        View card = new View(app);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced below Lollipop and put back in finally, so other tests still see the
        // real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT_WATCH);
        try {
            App_constants.endRevealAnim(card);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(View.INVISIBLE, card.getVisibility());
    }

    @Test
    public void isTvOrNotTellsTelevisionsApart() {
        assertFalse(App_constants.isTvOrNot(app));
        // Changing the shadow's mode type switches the answer, so the check reads the
        // UiModeManager's current mode.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertTrue(App_constants.isTvOrNot(app));
    }
}
