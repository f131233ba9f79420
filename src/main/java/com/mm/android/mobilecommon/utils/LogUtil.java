/*
 * Thin wrappers over android.util.Log at debug, info and error levels; the one-argument d uses the
 * fixed tag "LogUtil".
 */
package com.mm.android.mobilecommon.utils;

import android.util.Log;

/** Plain tagged logging. */
public class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
