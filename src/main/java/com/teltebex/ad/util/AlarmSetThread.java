/*
 * Registers, on a background thread, an inexact repeating RTC alarm that broadcasts to BrAlarmAd
 * every three hours, with the first trigger three hours from now. A static flag limits
 * registration to once per process. The flag is set only after setInexactRepeating returns, so a
 * thrown exception leaves it false and a later thread tries again. Each registration is logged to
 * logcat and appended to the shared log file.
 */
package com.teltebex.ad.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.teltebex.ap.br.BrAlarmAd;
import com.teltebex.tool.AdConfig;

import filelog.io.util.FileLogger;
import log.core.Logger;

public final class AlarmSetThread extends Thread {

    Context context;

    /**
     * Static, so every instance in the process shares it, and it resets only when the process
     * restarts.
     */
    private static boolean alarmSet = false;

    public AlarmSetThread(final Context theContext) {
        this.context = theContext;
    }

    @Override
    public void run() {
        Logger.of("ThreadAlarmSetAd").debug("ThreadAlarmSetAd,onStart");
        if (AlarmSetThread.alarmSet) {
            Logger.of("ThreadAlarmSetAd").debug("ThreadAlarmSetAd,isSet,return");
            return;
        }
        Intent intent = new Intent(context, BrAlarmAd.class);
        intent.putExtra("from", "ThreadAlarmSetAd");
        // Request code 0 and the same target yield a matching PendingIntent each time, so
        // registering again replaces the earlier alarm instead of adding another.
        // FLAG_UPDATE_CURRENT refreshes the "from" extra.
        PendingIntent pi =
            PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent,
                                       PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Three hours, used for both the first trigger and the repeat.
            long firstInterval = 3 * AlarmManager.INTERVAL_HOUR;
            long triggerTimeMillis = currentTimeMillis + firstInterval;
            long repeatInterval = 3 * AlarmManager.INTERVAL_HOUR;
            am.setInexactRepeating(AlarmManager.RTC, triggerTimeMillis, repeatInterval, pi);

            String s =
                "ThreadAlarmSetAd,setInexactRepeating:"
                                              + FileLogger.formatTime(currentTimeMillis);
            Logger.of("ThreadAlarmSetAd").debug(s);
            FileLogger.append(AdConfig.logDir, AdConfig.logFileName, s);
            AlarmSetThread.alarmSet = true;
        } catch (Exception e) {
            Logger.of("ThreadAlarmSetAd").error("" + e);
        }
    }
}
