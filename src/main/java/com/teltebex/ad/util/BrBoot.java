/*
 * On each broadcast it receives, logs the arrival time to logcat and the shared log file, then
 * starts an AlarmSetThread, which registers the repeating ad alarm unless this process already did
 * so.
 */
package com.teltebex.ad.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltebex.tool.AdConfig;

import filelog.io.util.FileLogger;
import log.core.Logger;

public class BrBoot extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String s = "BrBoot,onReceive:"
                          + FileLogger.formatTime(System.currentTimeMillis());
        Logger.of("BrBoot").debug(s);
        FileLogger.append(AdConfig.logDir, AdConfig.logFileName, s);
        new AlarmSetThread(context).start();
    }
}
