/*
 * Holds the process-wide AppConnect instance that WapsInitializer creates and that pushWaps uses
 * to request push ads. pushWaps needs initWaps to have run earlier in the same process. Otherwise
 * it logs and appends "wapsInstance==null,ret" and returns.
 */
package com.teltebex.tool;

import android.content.Context;

import com.analytics.agent.AnalyticsAgent;
import com.waps.AppConnect;

import filelog.io.util.FileLogger;
import log.core.Logger;

public final class AdPushHelper {

    /**
     * Public and static; only WapsInitializer.initWaps assigns it, so it is null in each new
     * process until that call.
     */
    public static AppConnect waps = null;

    public static void setup() {

    }

    public static void teardown() {

    }

    /**
     * Requests a WAPS push ad unless the online switch "push_waps" is off.
     */
    public static void pushWaps(final Context context) {
        String push_waps = AnalyticsAgent.getConfigParams(context, "push_waps");
        Logger.of("").debug("push_waps=" + push_waps);
        // Only the exact value "off" suppresses the push; any other value, including null, lets it
        // go ahead.
        if (AdConfig.offValue.equals(push_waps)) {
            return;
        }
        String s = "wp,"
                   + FileLogger
                       .formatTime(System.currentTimeMillis()) + ","
                   + context.getPackageName();
        Logger.of("AdTool").debug(s);
        if (waps == null) {
            Logger.of("AdTool").debug(
                "wapsInstance==null,ret");
            FileLogger.append(AdConfig.logDir,
                              AdConfig.logFileName,
                              "wapsInstance==null,ret");
        } else {
            waps.getPushAd();
        }
    }
}
