/*
 * Drives MainActivity under Robolectric: category taps, the search box and its request card, the
 * options menu, and the rate sheet across a recreation. Started activities are read back as
 * intents from the activity's shadow.
 */
package com.kf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aneesu401.kf.R;
import com.kf.activities.AboutUs;
import com.kf.activities.FavoriteRecipes;
import com.kf.activities.MainActivity;
import com.kf.activities.RecipeCategories;
import com.kf.fragments.RateAppSlider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void aCategoryCardOpensItsRecipes() {
        MainActivity home = Screens.home("0");
        RecyclerView categories = home.findViewById(R.id.category_list);
        // The resource arrays give four categories; index 1 opens RecipeCategories with "curry" as
        // the category and "Curries" as the page title.
        assertEquals(4, categories.getAdapter().getItemCount());
        Screens.tapCategory(home, 1);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(RecipeCategories.class.getName(), opened.getComponent().getClassName());
        assertEquals("Curries", opened.getStringExtra("page_title"));
        assertEquals("curry", opened.getStringExtra("category"));
    }

    @Test
    public void searchNarrowsByTitleOrKeywordAndOffersARequestWhenNothingMatches() {
        MainActivity home = Screens.home("0");
        EditText search = home.findViewById(R.id.search_box);
        RecyclerView results = home.findViewById(R.id.search_list);
        // Upper case still finds one recipe, so matching ignores case.
        search.setText("KADALA");
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, results.getVisibility());
        // "rice" hits two recipes, by title or keyword, and the request card stays hidden while
        // anything matches.
        search.setText("rice");
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals(View.GONE, MainActivity.cardRequest.getVisibility());
        // With no match the list is empty, the request card shows, and the static request field
        // already holds the query.
        search.setText("biryani");
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, MainActivity.cardRequest.getVisibility());
        assertEquals("biryani", MainActivity.etSearch.getText().toString());
        // Clearing the box restores all 4 rows and hides the card again.
        search.setText("");
        assertEquals(4, results.getAdapter().getItemCount());
        assertEquals(View.GONE, MainActivity.cardRequest.getVisibility());
    }

    @Test
    public void theMenuOpensFavouritesAndAbout() {
        MainActivity home = Screens.home("0");
        shadowOf(home).clickMenuItem(R.id.favorites);
        Screens.openNext(FavoriteRecipes.class);
        shadowOf(home).clickMenuItem(R.id.about);
        AboutUs about = Screens.openNext(AboutUs.class);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void theRateSheetOutlivesARotationItsYesOpensTheStoreAndNoClosesIt() throws Exception {
        // setup() takes the activity through create, start and resume, so the menu can be clicked
        // at once.
        ActivityController<MainActivity> rotated = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(rotated.get()).clickMenuItem(R.id.rate);
        Screens.waitUntil(() -> true);
        // recreate() rebuilds the activity as a rotation would; the sheet is looked up by its
        // "rate" tag in the new activity's fragment manager.
        MainActivity home = rotated.recreate().get();
        RateAppSlider sheet = (RateAppSlider) home.getSupportFragmentManager().findFragmentByTag("rate");
        sheet.getDialog().findViewById(R.id.txt_yes).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Yes starts a view intent for the app's store page, built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.aneesu401.kf", store.getDataString());

        shadowOf(home).clickMenuItem(R.id.rate);
        Screens.waitUntil(() -> true);
        sheet = (RateAppSlider) home.getSupportFragmentManager().findFragmentByTag("rate");
        sheet.getDialog().findViewById(R.id.txt_no).performClick();
        Screens.waitUntil(() -> true);
        // No removes the fragment and starts nothing.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("rate"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
