/*
 * Handles each alarm broadcast by checking, in order, that ads are due by launch count and that
 * the local hour is 7 or later, then pushes a WAPS ad. The alarm can start a fresh process in
 * which AdPushHelper.waps is still null. In that case it initializes WAPS first, so pushWaps does
 * not just log and return.
 */
package com.teltebex.ap.br;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.teltebex.ad.util.UseCountChecker;
import com.teltebex.tool.AdPushHelper;
import com.teltebex.tool.WapsInitializer;

import filelog.io.util.FileLogger;
import log.core.Logger;

import java.util.Calendar;

public class BrAlarmAd extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        int useCount = UseCountChecker.getUseCount(context);
        if (!UseCountChecker.shouldShowAd(context, useCount)) {
            Logger.of(
               "BrAlarmAd").debug(
               "not show Ad");
            return;
        }

        {
            // check isDay
            Calendar cal = Calendar.getInstance();
            int hour24 = cal.get(Calendar.HOUR_OF_DAY);
            Logger.of("UtilsAp").debug("isDay.hour:" + hour24);
            // Hours 0 to 6 are skipped: at 6:59 the hour is 6 and it returns, while at 7:00 the
            // hour is 7 and it continues.
            boolean isDay = hour24 >= 7;
            if (!isDay) {
                Logger.of(
            "BrAlarmAd").debug("not isDay");
                return;
            }
        }
        Bundle bundle = intent.getExtras();
        // With no extras the value is ""; with extras that lack "from", getString yields null,
        // which is logged as "null".
        String from = bundle == null ? "" : bundle.getString("from");
        Logger.of("BrAlarmAd")
                  .debug("BrAlarmAd,from=" + from);

        String s =
            FileLogger.formatTime(System
                .currentTimeMillis())
                                     + ",BrAlarmAd,wp.";
        Logger.of("BrAlarmAd").debug(s);

        if (AdPushHelper.waps == null) {
            Logger.of("BrAlarmAd").debug("AdTool.wapsInstance==null,to init");
            WapsInitializer.initWaps(context);
        }

        AdPushHelper.pushWaps(context);
    }
}
