/*
 * Tests the first-launch language choice. pick() builds WelcomeActivity, clicks one language
 * button, and checks four things: that "mainlang" holds the code ("0" for English, "1" for
 * Malayalam), that PrefSession no longer reports a first launch, that MainActivity was started,
 * and that the welcome screen is finishing. The English test then builds a second WelcomeActivity
 * in the same test.
 */
package com.kf;

import android.content.SharedPreferences;

import com.aneesu401.kf.R;
import com.kf.activities.MainActivity;
import com.kf.activities.WelcomeActivity;
import com.kf.config.PrefSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static WelcomeActivity pick(int button, String mainlang) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(button).performClick();
        SharedPreferences prefs = welcome.getSharedPreferences("kf", 0);
        assertEquals(mainlang, prefs.getString("mainlang", null));
        assertFalse(new PrefSession(welcome).isFirstTimeLaunch());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        return welcome;
    }

    @Test
    public void englishIsStoredAndTheNextLaunchGoesStraightHome() {
        pick(R.id.button_english, "0");
        // Preferences persist within one test, so this second launch sees the stored choice and
        // forwards at once without a click.
        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
        assertEquals("0", next.getSharedPreferences("kf", 0).getString("mainlang", null));
    }

    @Test
    public void malayalamIsStored() {
        pick(R.id.button_malayalam, "1");
    }
}
