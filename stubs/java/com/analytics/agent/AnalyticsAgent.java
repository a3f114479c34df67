/*
 * Values come only from what a test writes to "online_config", as AdTest's online helper does.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics and online-configuration service, which has no server here. The
 * online values are those cached on the device in the SharedPreferences file "online_config";
 * everything else only logs what it is given.
 */
public final class AnalyticsAgent {

    private static final String TAG = "AnalyticsAgent";

    /**
     * The cached online value of key, or "" where there is none.
     */
    public static String getConfigParams(final Context context, final String key) {
        return context.getSharedPreferences("online_config", Context.MODE_PRIVATE)
            .getString(key, "");
    }

    public static void updateOnlineConfig(final Context context) {
        Log.d(TAG, "updateOnlineConfig " + context.getPackageName());
    }

    public static void checkUpdate(final Context context) {
        Log.d(TAG, "checkUpdate " + context.getPackageName());
    }

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void startSession(final Context context) {
        Log.d(TAG, "startSession " + context);
    }

    public static void onPause(final Context context) {
        Log.d(TAG, "onPause " + context);
    }

    public static void onResume(final Context context) {
        Log.d(TAG, "onResume " + context);
    }

    public static void reportError(final Context context, final String error) {
        Log.e(TAG, "reportError " + error);
    }
}
