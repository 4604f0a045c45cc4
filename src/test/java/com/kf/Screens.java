/*
 * Drives the app under Robolectric the way a user would: home() stores the language and builds
 * MainActivity, openNext() builds whichever activity the last click started, and the tap helpers
 * click the card view inside a RecyclerView row. row() and tapRow() rest on waitUntil(), which
 * runs the main looper between checks so that results posted back from other threads reach the
 * list before a row is read.
 */
package com.kf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aneesu401.kf.R;
import com.kf.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the tests: the app reached as a user reaches it, and waits for work that finishes
 * on other threads (AsyncTask, Glide) and posts back to the main looper.
 */
class Screens {

    /** Stores the language as WelcomeActivity does, then opens the home screen, which loads the recipes. */
    static MainActivity home(String mainlang) {
        // commit() writes before it returns, so the value is already stored when the activity is
        // built on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("kf", 0).edit().putString("mainlang", mainlang).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen that the last started intent names. */
    static <T extends Activity> T openNext(Class<T> screen) {
        // Robolectric removes the intent it returns here, so each call sees the next start; with
        // none started this is null and the next line throws a NullPointerException instead.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the home's category card at this position, which starts RecipeCategories. */
    static void tapCategory(MainActivity home, int position) {
        RecyclerView categories = home.findViewById(R.id.category_list);
        // Unlike row(), this does not wait: a position that is not laid out yet gives a null
        // holder and the click throws.
        categories.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cardview_layout).performClick();
    }

    /** The row at this position of a recipe list, once its rows are there. */
    static View row(Activity screen, int list, int position) throws Exception {
        RecyclerView rows = screen.findViewById(list);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(Activity screen, int list, int position) throws Exception {
        row(screen, list, position).findViewById(R.id.cardview_layout).performClick();
    }

    static void waitUntil(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of 10 ms, about five seconds of sleep; running out does not fail
        // here, so the caller's next step is what fails.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass runs whatever the last check left posted, so the caller sees a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
