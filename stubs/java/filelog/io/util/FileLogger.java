/*
 * Each append opens and closes the file; the class lock lets only one append run at a time.
 */
package filelog.io.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the outside file-log library: appends lines to a log file.
 */
public final class FileLogger {

    public static String formatTime(final long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * Makes dir when needed and appends the line to dir/fileName; a failure is logged, not thrown.
     */
    public static synchronized void append(final File dir, final String fileName,
                                           final String line) {
        try {
            dir.mkdirs();
            FileWriter writer = new FileWriter(new File(dir, fileName), true);
            try {
                writer.write(line + "\n");
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            Log.e("FileLogger", "append failed: " + e);
        }
    }
}
