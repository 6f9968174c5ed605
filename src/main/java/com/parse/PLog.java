/*
 * Wraps Android's Log with one method per priority, each with and without a Throwable. All of them
 * go through log, which drops the message when its priority is below the threshold. Otherwise log
 * writes the text, adding a newline and the stack trace when a Throwable is given.
 */
package com.parse;

import android.annotation.SuppressLint;
import android.util.Log;

public class PLog {

    /**
     * Threshold compared against the Log priority constants. While it holds Integer.MAX_VALUE it
     * is above every one of them, so each call returns before writing.
     */
    private static int logLevel = Integer.MAX_VALUE;

    public static void d(String tag, String message, Throwable e) {
        log(Log.DEBUG, tag, message, e);
    }

    public static void e(String tag, String message, Throwable e) {
        log(Log.ERROR, tag, message, e);
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void i(String tag, String message, Throwable e) {
        log(Log.INFO, tag, message, e);
    }

    @SuppressLint("WrongConstant")
    private static void log(int level, String tag, String message, Throwable e) {
        // The comparison is strict, so a priority equal to the threshold is still written.
        if (level < getLogLevel()) {
            return;
        }
        if (e == null) {
            Log.println(logLevel, tag, message);
        } else {
            Log.println(logLevel, tag, message + '\n' + Log.getStackTraceString(e));
        }
    }

    public static void v(String tag, String message, Throwable e) {
        log(Log.VERBOSE, tag, message, e);
    }

    public static void w(String tag, String message, Throwable e) {
        log(Log.WARN, tag, message, e);
    }

    /**
     * The two-argument overloads pass null, which takes the branch in log that writes no stack
     * trace.
     */
    public static void d(String tag, String message) {
        d(tag, message, null);
    }

    public static void e(String tag, String message) {
        e(tag, message, null);
    }

    public static void i(String tag, String message) {
        i(tag, message, null);
    }

    public static void v(String tag, String message) {
        v(tag, message, null);
    }

    public static void w(String tag, String message) {
        w(tag, message, null);
    }
}
