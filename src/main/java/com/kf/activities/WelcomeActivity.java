/*
 * The first screen, where the user picks English or Malayalam. The choice is saved as "mainlang"
 * in the "kf" preferences and later decides which recipe table RecipeCategories reads. PrefSession
 * records whether this screen has been completed. On later launches it forwards straight to
 * MainActivity, and each language tap also logs an analytics event before moving on.
 */
package com.kf.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aneesu401.kf.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kf.config.PrefSession;

public class WelcomeActivity extends AppCompatActivity {
    FirebaseAnalytics firebaseAnalytics;
    private PrefSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Firebase Analytics //
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Both values are in milliseconds: a 2-second minimum session and a 5-minute inactivity
        // timeout.
        firebaseAnalytics.setMinimumSessionDuration(2000);
        firebaseAnalytics.setSessionTimeoutDuration(300000);
        // session manager
        session = new PrefSession(WelcomeActivity.this);
        // finish() does not end onCreate, so the layout and listeners below are still set up. The
        // activity is closing, though.
        if (!session.isFirstTimeLaunch()) {
            launchHomeScreen(false);
            finish();
        }

        setContentView(R.layout.activity_welcome2);
        TextView langEnglish = findViewById(R.id.button_english);
        TextView langMalayalam = findViewById(R.id.button_malayalam);

        SharedPreferences prefs = getSharedPreferences("kf", MODE_PRIVATE);
        // Both buttons share this one editor. apply() saves the value asynchronously, which is
        // fine because only the string is changed.
        SharedPreferences.Editor editor = prefs.edit();


        langEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" means English to RecipeCategories. Any other value, here "1", picks the
                // Malayalam table.
                editor.putString("mainlang", "0");
                editor.apply();
                Bundle params = new Bundle();
                params.putString("kf_welcome_lang_data", "English");
                firebaseAnalytics.logEvent("kf_welcome_lang_event", params);
                launchHomeScreen(true);
            }
        });
        langMalayalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putString("mainlang", "1");
                editor.apply();
                Bundle params = new Bundle();
                params.putString("kf_welcome_lang_data", "Malayalam");
                firebaseAnalytics.logEvent("kf_welcome_lang_event", params);
                launchHomeScreen(true);
            }
        });
    }

    private void launchHomeScreen(boolean languageChosen) {
        // Clears the first-launch flag before leaving, so the next start skips this screen. The
        // boolean argument does not affect what happens.
        session.setFirstTimeLaunch(false);
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

}
