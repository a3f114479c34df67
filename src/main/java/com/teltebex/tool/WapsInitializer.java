/*
 * Creates the shared AppConnect instance in AdPushHelper.waps and configures it: the ad view
 * class, push audio, and a push icon. The icon is chosen by comparing the device ID with the
 * remote "device_id_test" parameter. The device ID is also appended to the log file, and the
 * method always returns true.
 */
package com.teltebex.tool;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.analytics.agent.AnalyticsAgent;
import com.teltebex.words.toefl.R;
import com.waps.AppConnect;

import filelog.io.util.FileLogger;

public final class WapsInitializer {

    public static boolean initWaps(final Context context) {
        AdPushHelper.waps =
            AppConnect.getInstance("YOUR_WAPS_APP_ID", "WAPS", context);
        AdPushHelper.waps.setAdViewClassName("com.teltebex.ap.w.WebViewW");

        String testImei = AnalyticsAgent.getConfigParams(context, "device_id_test");
        TelephonyManager telephonyManager =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String myID = telephonyManager.getDeviceId();

        FileLogger.append(AdConfig.logDir, AdConfig.logFileName, "my imei=" + myID);

        // the test device gets a different push icon
        if (myID != null && myID.equals(testImei)) {
            AdPushHelper.waps.setPushIcon(R.drawable.icon_test);
        } else {
            AdPushHelper.waps.setPushIcon(R.drawable.icon_aski72);
        }
        AdPushHelper.waps.setPushAudio(true);

        return true;
    }
}
