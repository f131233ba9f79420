/*
 * Converts density-independent pixels to pixels and reads the app's installed version name.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** UI and app info helpers. */
public class UIUtils {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before the cast rounds to nearest: 10 dip at density 2.625 gives 26.25, plus
        // 0.5 is 26.75, cast to 26.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** The installed version name; "" when the package is not found. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null, which is also returned as "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
