/*
 * Exposes a native logging library through static methods: loading the class loads the "Log"
 * library and sets the level to logLevelAll with an empty path, after which d, i, w, e and f pass
 * a tag and message to native code. Levels run from logLevelFatal (0) to logLevelAll (5), and the
 * file-mode constants are for setLogFile.
 */
package com.mm.Component.Log;

import app.trace.MethodTrace;

public class Logger {
    public static final int LogFileModeNewFile = 0;
    public static final int LogFileModeRollFile = 1;
    public static final int logLevelAll = 5;
    public static final int logLevelDebug = 4;
    public static final int logLevelErr = 1;
    public static final int logLevelFatal = 0;
    public static final int logLevelInfo = 3;
    public static final int logLevelWarning = 2;

    static {
        MethodTrace.enter(28826);
        System.loadLibrary("Log");
        setLogLevel(logLevelAll, "");
        MethodTrace.exit(28826);
    }

    public static native void d(String tag, String msg);

    public static native void e(String tag, String msg);

    public static native void f(String tag, String msg);

    public static native void i(String tag, String msg);

    public static native void setLogFile(String logPath, int mode, int maxRollCount);

    public static native void setLogLevel(int level, String logPath);

    public static native void w(String tag, String msg);
}
