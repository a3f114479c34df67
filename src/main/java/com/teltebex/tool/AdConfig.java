/*
 * Inherits the shared log directory and parameter keys from LogConfig and sets the log file name.
 */
package com.teltebex.tool;

import com.teltebex.tool.config.LogConfig;

public final class AdConfig extends LogConfig {
    public static String logFileName = "wordsToefl.log";
}
