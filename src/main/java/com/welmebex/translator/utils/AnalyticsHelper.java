package com.welmebex.translator.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Records screens and taps through Firebase Analytics.
 */
public class AnalyticsHelper {
    private final FirebaseAnalytics analytics;

    /**
     * getInstance returns one app-wide instance, so every helper shares it.
     */
    public AnalyticsHelper(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Logged as the screen_view event; screen_class is the activity's simple class name, such as
     * SettingsActivity.
     */
    public void logScreen(Activity activity, String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", activity.getClass().getSimpleName());
        this.analytics.logEvent("screen_view", params);
    }

    // Firebase event names allow no spaces, so the name and action go in as parameters.
    public void logEvent(String name, String action) {
        Bundle params = new Bundle();
        params.putString("item_name", name);
        params.putString("content_type", action);
        this.analytics.logEvent("select_content", params);
    }
}
