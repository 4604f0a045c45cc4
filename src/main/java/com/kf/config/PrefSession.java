/*
 * Stores and reads one first-launch flag in the private preferences file named by PREF_NAME, using
 * a single editor that the constructor creates and every write reuses.
 */
package com.kf.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefSession {

    private static final String PREF_NAME = "kf";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    // Shared Preferences
    private SharedPreferences pref;

    // Editor for Shared preferences
    private SharedPreferences.Editor editor;

    // Constructor
    public PrefSession(Context context){
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }
    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.apply();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true, so until setFirstTimeLaunch has been called, for example on a fresh
        // install, every launch counts as the first.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

}
