/*
 * Sets the status bar colour of an activity's window, doing nothing for a null activity.
 */
package com.mm.android.mobilecommon.utils;

import android.app.Activity;

/** Status bar colour. */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(color);
    }
}
