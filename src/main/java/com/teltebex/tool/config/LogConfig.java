/*
 * Static settings shared through subclasses such as AdConfig: the "mylog" directory under external
 * storage, keys of remote parameters, and the "off" and "on" values that callers compare those
 * parameters with.
 */
package com.teltebex.tool.config;

import android.os.Environment;

import java.io.File;

public class LogConfig {
    public static File logDir =
        new File(Environment.getExternalStorageDirectory(), "mylog/");

    public static String adbarSwitcherKey = "adbar_switcher";
    public static String adbarDianruKey = "adbar_dianru";
    public static String adbarMomarkKey = "adbar_momark";
    public static String jifenYoumiAuditKey = "jifen_youmi_audit";
    public static String offValue = "off";
    public static String onValue = "on";

    public static String rmAdPointCountKey = "rm_ad_point_cnt";
    public static String consumePointCountKey = "consume_point_cnt";
    public static String reservePointCountKey = "reserve_point_cnt";

    public LogConfig() {
    }

}
