/*
 * Sends debug and info messages to the Android log, adding the caller's file name and line number
 * when a stack frame is given.
 */
package com.mm.android.mobilecommon.utils;

import android.util.Log;

/** Logging with an optional caller frame appended to the message. */
public class LogHelper {

    public static void d(String tag, String msg, StackTraceElement caller) {
        Log.d(tag, format(msg, caller));
    }

    public static void i(String tag, String msg, StackTraceElement caller) {
        Log.i(tag, format(msg, caller));
    }

    private static String format(String msg, StackTraceElement caller) {
        if (caller == null) {
            // String.valueOf turns a null message into the text "null".
            return String.valueOf(msg);
        }
        return msg + " (" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
    }
}
