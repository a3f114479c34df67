/*
 * Each call to of makes a new logger.
 */
package log.core;

import android.util.Log;

/**
 * Stand-in for the outside logging library: a logger writes to android.util.Log under its tag.
 */
public final class Logger {

    private final String tag;

    private Logger(final String tag) {
        this.tag = tag;
    }

    public static Logger of(final String tag) {
        return new Logger(tag);
    }

    public void debug(final String msg) {
        Log.d(tag, msg);
    }

    public void warn(final String msg) {
        Log.w(tag, msg);
    }

    public void error(final String msg) {
        Log.e(tag, msg);
    }
}
