/*
 * Counts launches for activities and decides whether ads are due. incrementUseCount bumps the
 * count stored under "use_count_key" in default shared preferences and normally returns the prior
 * value. shouldShowAd compares that value with the remote "free_use_count" before checking the
 * "adbar_switcher" parameter. UseCountChecker reads the same key, so receivers see the counts
 * written here.
 */
package com.teltebex.tool;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.analytics.agent.AnalyticsAgent;

import log.core.Logger;

public final class UseCounter {

    public static synchronized int getUseCount(final Activity a) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);
        int useCount = sp.getInt("use_count_key", 0);
        Logger.of("").debug("useCount=" + useCount);
        return useCount;
    }

    /**
     * Any value that does not parse to a positive int, such as "", "0" or "x", yields 5; "8"
     * yields 8.
     */
    private static int getFreeUseCount(final Context context) {
        String free_use_count = AnalyticsAgent.getConfigParams(context, "free_use_count");
        int n = -1;
        try {
            n = Integer.valueOf(free_use_count);
        } catch (NumberFormatException ex) {
            Logger.of("").debug(ex.toString());
        }
        return n > 0 ? n : 5;
    }

    public static synchronized boolean shouldShowAd(final Activity a, final int useCount) {
        boolean status = false;
        int freeUseCount = getFreeUseCount(a);
        // Same rule as UseCountChecker.shouldShowAd: with 5 free uses, counts 0 to 4 give false,
        // and the switch is read only from 5 on.
        if (useCount >= freeUseCount) {
            String value = AnalyticsAgent.getConfigParams(a, AdConfig.adbarSwitcherKey);
            Logger.of("").debug("adbar_switcher=" + value);
            if (!AdConfig.offValue.equals(value)) {
                status = true;
            }
        }
        return status;
    }

    /**
     * Stores the incremented use count and returns the count read before it,
     * or 999 if the new count could not be committed.
     */
    public static synchronized int incrementUseCount(final Activity a) {
        String key = "use_count_key";
        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(a);
        int useCount = sp.getInt(key, 0);
        Logger.of("").debug("getUseCountPlus.useCount=" + useCount);
        int newUseCount = useCount + 1;
        Logger.of("").debug("getUseCountPlus.newUseCount=" + newUseCount);

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, newUseCount);
        // commit writes synchronously and reports success; for example, a stored 4 is saved as 5
        // and 4 is returned.
        boolean commitSucc = editor.commit();
        if (!commitSucc) {
            Logger.of("").debug("getUseCountPlus.commitUseCountSucc=" + commitSucc);
            AnalyticsAgent.reportError(a, "getUseCountPlus.commitUseCountSucc="
                                       + commitSucc);
            return 999;
        }
        return useCount;
    }

}
