/*
 * Replacement for Firebase Analytics, which no registry here serves. Nothing is sent anywhere:
 * while collection is enabled, each event is written to the log under the tag "FirebaseAnalytics",
 * as its name followed by its parameters, where a run can read what was sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    /**
     * Shared by every caller for the life of the process, so a disabled collection flag stays off
     * across later getInstance calls.
     */
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    /**
     * The context is not used; one instance is created on the first call, and synchronized keeps
     * concurrent first calls from making two.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /**
     * Both session settings are ignored here, while the real library applies them to its session
     * tracking.
     */
    public void setMinimumSessionDuration(long milliseconds) {
    }

    public void setSessionTimeoutDuration(long milliseconds) {
    }

    /**
     * Any name is logged as given, while the real library checks names and parameters against its
     * limits and sends the event off the device.
     */
    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled)
            return;
        StringBuilder event = new StringBuilder(name);
        if (params != null)
            for (String key : params.keySet())
                event.append(' ').append(key).append('=').append(params.get(key));
        Log.i(TAG, event.toString());
    }
}
