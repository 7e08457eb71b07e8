/*
 * Writes debug lines to logcat and, once a log folder exists, appends each line with a timestamp
 * to a file named after its tag in the cache folder. Both methods are synchronized on the class,
 * so setting up the folder and writing never run at the same time.
 */
package com.syledor.tools;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug log of the network traffic: each line goes to logcat and, once initLogDirectory has been
 * called, is appended to <cache dir>/logs/<tag>.log.
 */
public final class CacheLogger {

    /**
     * Stays null until initLogDirectory succeeds; while null, debug writes to logcat only.
     */
    private static File logDirectory;

    private CacheLogger() {
    }

    public static synchronized void initLogDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "logs");
        // If the folder can't be made, the field keeps its old value, null at first.
        if (dir.isDirectory() || dir.mkdirs()) {
            logDirectory = dir;
        }
    }

    /**
     * The class lock keeps lines from different threads from interleaving in one file.
     */
    public static synchronized void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
        if (logDirectory == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        FileWriter writer = null;
        try {
            // Opens in append mode and closes after each line, so nothing is buffered between
            // calls.
            writer = new FileWriter(new File(logDirectory, tag + ".log"), true);
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            Log.w("CacheLogger", "cannot write log", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
