/*
 * Tests the recipe screen, OfflineItem, mostly reached as a user would from the home search, and
 * the screens it leads to: favourites, sharing, feedback, video and credits. Recipe ids 101 to 104
 * come from the bundled recipes data and are checked against both language tables. Waits go
 * through Screens.waitUntil where the screen fills in later, such as the image and the share
 * chooser.
 */
package com.kf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.aneesu401.kf.R;
import com.kf.activities.FavoriteRecipes;
import com.kf.activities.OfflineItem;
import com.kf.activities.Webpage;
import com.kf.model.DBhelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfflineItemTest {

    /** Opens a recipe as a user does: English, the home's search, a tap on the first result. */
    private static OfflineItem openFromSearch(String query) throws Exception {
        EditText search = Screens.home("0").findViewById(R.id.search_box);
        search.setText(query);
        // The search field's context is the home activity, which is where the tap is made.
        Screens.tapRow((android.app.Activity) search.getContext(), R.id.search_list, 0);
        return Screens.openNext(OfflineItem.class);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<String> feedbackEvents() {
        // Analytics events show up in the log under the "FirebaseAnalytics" tag. Only the feedback
        // event's lines are kept, so the list size counts sent feedback.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("kf_main_feedback_event")).collect(Collectors.toList());
    }

    @Test
    public void aRecipeShowsItsTitleIngredientsPreparationAndImage() throws Exception {
        OfflineItem item = openFromSearch("payasam");
        ImageView image = item.findViewById(R.id.ticon);
        // The image arrives after the screen opens, so the test waits for a drawable before
        // checking it.
        Screens.waitUntil(() -> image.getDrawable() != null);
        View screen = item.getWindow().getDecorView();
        assertEquals("Payasam", ((Toolbar) item.findViewById(R.id.toolbar)).getTitle());
        assertTrue(text(screen, R.id.tingr).startsWith("1/2 cup rice, 1 litre milk"));
        assertTrue(text(screen, R.id.tprep).startsWith("Cook the rice in the milk"));
        // Checking a pixel of the bitmap shows that real image data was decoded into the view.
        assertEquals(0xFFFFAB40, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void favouriteTogglesTheRowAndTheIconAndFavouritesListIt() throws Exception {
        OfflineItem item = openFromSearch("puttu");
        MenuItem fav = ((Toolbar) item.findViewById(R.id.toolbar)).getMenu().findItem(R.id.fav);
        DBhelper db = new DBhelper(item);
        // The first tap marks row 101 with "f" and swaps in the filled heart icon.
        shadowOf(item).clickMenuItem(R.id.fav);
        assertEquals("f", db.getRecipe("recipe_table", 101).getFav());
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(fav.getIcon()).getCreatedFromResId());

        FavoriteRecipes favourites = Robolectric.buildActivity(FavoriteRecipes.class).setup().get();
        // A new FavoriteRecipes lists the marked recipe, and tapping it opens OfflineItem with id
        // 101.
        Screens.tapRow(favourites, R.id.klist, 0);
        assertEquals(101, Screens.openNext(OfflineItem.class).getIntent().getIntExtra("id", 0));

        // The second tap clears the mark to "" and restores the outline icon; a favourites screen
        // then shows its empty view.
        shadowOf(item).clickMenuItem(R.id.fav);
        assertEquals("", db.getRecipe("recipe_table", 101).getFav());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, shadowOf(fav.getIcon()).getCreatedFromResId());
        FavoriteRecipes none = Robolectric.buildActivity(FavoriteRecipes.class).setup().get();
        Screens.waitUntil(() -> none.findViewById(R.id.fav_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    public void aFavouriteInMalayalamMarksTheMalayalamRow() throws Exception {
        // Only the home is opened here, with "1". The recipe screen built afterwards reads the
        // Malayalam table for id 103 and writes the favourite there, leaving recipe_table's row
        // unmarked.
        Screens.home("1");
        OfflineItem item = Robolectric.buildActivity(OfflineItem.class, new Intent().putExtra("id", 103)).setup().get();
        assertEquals("കടല കറി", ((Toolbar) item.findViewById(R.id.toolbar)).getTitle());
        shadowOf(item).clickMenuItem(R.id.fav);
        DBhelper db = new DBhelper(item);
        assertEquals("f", db.getRecipe("recipe_table_mal", 103).getFav());
        assertNotEquals("f", db.getRecipe("recipe_table", 103).getFav());
    }

    @Test
    public void shareWritesTheImageAndStartsAChooser() throws Exception {
        OfflineItem item = openFromSearch("kadala");
        Screens.waitUntil(() -> ((ImageView) item.findViewById(R.id.ticon)).getDrawable() != null);
        shadowOf(item).clickMenuItem(R.id.share);
        // The share is not immediate, so the test waits for the chooser intent before reading it.
        Screens.waitUntil(() -> shadowOf(item).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(item).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI pointing at a png under the app's external pictures folder.
        // It can be opened and decoded through the content resolver.
        assertEquals("content", stream.getScheme());
        File png = new File(item.getExternalFilesDir(Environment.DIRECTORY_PICTURES), stream.getLastPathSegment());
        assertTrue(png.getName().endsWith(".png") && png.length() > 0);
        try (InputStream in = item.getContentResolver().openInputStream(stream)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        // The share text quotes the recipe title in single quotes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'Kadala Curry'"));
    }

    @Test
    public void anUnknownRecipeOpensEmptyAndItsFavouriteDoesNothing() {
        // Id 999 is in neither table: the screen still opens, with empty ingredients, and the
        // favourite click is still reported as handled.
        OfflineItem item = Robolectric.buildActivity(OfflineItem.class, new Intent().putExtra("id", 999)).setup().get();
        assertEquals("", text(item.getWindow().getDecorView(), R.id.tingr));
        assertTrue(shadowOf(item).clickMenuItem(R.id.fav));
    }

    @Test
    public void favouritesShowNoRowsTheirListLostWhileTheyReloadOnReturn() throws Exception {
        // Recipe 101 is made a favourite before the favourites screen first loads.
        new DBhelper(Screens.home("0")).setFavOrNot("recipe_table", true, 101);
        ActivityController<FavoriteRecipes> favourites = Robolectric.buildActivity(FavoriteRecipes.class).setup();
        Screens.row(favourites.get(), R.id.klist, 0);
        List<Runnable> loads = new ArrayList<>();
        // From here AsyncTask work is captured instead of run, so the reload started by resume
        // stays pending.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        favourites.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // While that reload is pending the list shows no rows, though it had one before the pause.
        assertEquals(0, ((RecyclerView) favourites.get().findViewById(R.id.klist)).getChildCount());
        // Running the captured load fills the list again, and its first row opens recipe 101.
        loads.get(0).run();
        Screens.tapRow(favourites.get(), R.id.klist, 0);
        assertEquals(101, Screens.openNext(OfflineItem.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void feedbackIsRecordedOnlyWhenWrittenAndOnline() throws Exception {
        OfflineItem item = openFromSearch("kadala");
        EditText field = item.findViewById(R.id.recipe_feedback);
        View send = item.findViewById(R.id.recipe_feedback_button);
        // An empty field gives the feedback_done1 toast and records no event.
        send.performClick();
        assertEquals(item.getString(R.string.feedback_done1), ShadowToast.getTextOfLatestToast());
        assertTrue(feedbackEvents().isEmpty());

        field.setText("Tasty");
        send.performClick();
        // Written text gives feedback_done2, clears the field and logs one event carrying the
        // recipe title and the comment.
        assertEquals(item.getString(R.string.feedback_done2), ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        assertEquals("kf_main_feedback_event kf_main_feedback_data=Kadala Curry Comment:Tasty", feedbackEvents().get(0));

        ConnectivityManager cm = (ConnectivityManager) item.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the send shows no_net and records nothing, so the count stays at
        // 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        field.setText("Again");
        send.performClick();
        assertEquals(item.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
        assertEquals(1, feedbackEvents().size());
    }

    @Test
    public void thePlayIconOpensTheVideoAndARecipeWithoutVideoHidesIt() throws Exception {
        OfflineItem item = openFromSearch("kadala");
        // The play icon starts Webpage, whose WebView loads the video page for recipe 103's video
        // id.
        item.findViewById(R.id.ticonplay).performClick();
        Webpage page = Screens.openNext(Webpage.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/watch?v=kf0video103", shadowOf(web).getLastLoadedUrl());

        OfflineItem noVideo = Robolectric.buildActivity(OfflineItem.class, new Intent().putExtra("id", 101)).setup().get();
        // Recipe 101 has no video, so its play icon is gone.
        assertEquals(View.GONE, noVideo.findViewById(R.id.ticonplay).getVisibility());
    }

    @Test
    public void theCreditsOpenTheirLink() throws Exception {
        OfflineItem item = openFromSearch("puttu");
        item.findViewById(R.id.txtCredits).performClick();
        // The credits text opens a view intent for a fixed link.
        Intent link = shadowOf(item).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://recipes.example", link.getDataString());
    }
}
