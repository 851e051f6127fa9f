package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.Context;
import android.util.Log;

/**
 * Records screens, events and timings. The analytics service itself is not part of this build, so
 * every record goes to the log under one tag.
 */
public class AnalyticsUtil {

    public static final String TAG = "Analytics";
    private static AnalyticsUtil instance;
    private Context context;

    public static synchronized AnalyticsUtil getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtil();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void sendScreen(String screenName) {
        Log.i(TAG, "screen " + screenName);
    }

    public void sendEvent(String category, String action, String label) {
        Log.i(TAG, "event " + category + " " + action + " " + label);
    }

    public void sendTimeEvent(String name, long millis) {
        Log.i(TAG, "timing " + name + " " + millis);
    }
}
