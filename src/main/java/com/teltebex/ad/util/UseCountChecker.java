/*
 * Decides from a plain Context, for callers such as broadcast receivers, whether ads are due. Two
 * conditions must hold: the launch count stored under "use_count_key" has reached a remotely
 * configured free count, and the "adbar_switcher" parameter is not "off".
 */
package com.teltebex.ad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.analytics.agent.AnalyticsAgent;
import com.teltebex.tool.AdConfig;

import log.core.Logger;

public final class UseCountChecker {

    public static synchronized int getUseCount(final Context ctx) {
        SharedPreferences sp =
            PreferenceManager.getDefaultSharedPreferences(ctx);
        int useCount = sp.getInt("use_count_key", 0);
        Logger.of("").debug(
            "useCount=" + useCount);
        return useCount;
    }

    /**
     * An empty parameter gives 5. Otherwise a parsed positive number is used, and anything else,
     * such as "0", "-2" or "abc", also falls back to 5.
     */
    private static int getFreeUseCount(final Context context) {
        String value = AnalyticsAgent.getConfigParams(context, "free_use_count");
        int freeUseCount;
        if (value.length() == 0) {
            freeUseCount = 5;
        } else {
            int n = -1;
            try {
                n = Integer.valueOf(value);
            } catch (NumberFormatException ex) {
                Logger.of("").warn(ex.toString());
            }
            freeUseCount = n > 0 ? n : 5;
        }
        return freeUseCount;
    }

    public static synchronized boolean shouldShowAd(final Context context,
                                                    final int useCount) {
        boolean status = false;
        int freeUseCount = getFreeUseCount(context);
        // With the default of 5, counts 0 to 4 return false without reading the switch; 5 and up
        // return true unless the switch is exactly "off".
        if (useCount >= freeUseCount) {
            String value = AnalyticsAgent.getConfigParams(context, AdConfig.adbarSwitcherKey);
            Logger.of("").debug(
                "adbar_switcher=" + value);
            if (!AdConfig.offValue.equals(value)) {
                status = true;
            }
        }
        return status;
    }
}
