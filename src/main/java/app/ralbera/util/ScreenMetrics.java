/*
 * Holds the screen density and pixel size as static fields, read once from an activity's default
 * display.
 */
package app.ralbera.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕相关信息统一处理类
 */

public class ScreenMetrics
{
    /**
     * Stays at 1.5 until initScreenMetrics copies the real value.
     */
    public  static float   density = 1.5f;       // 屏幕密度
    public  static int     screenWidth;            // 屏幕宽度
    public  static int     screenHeight;           // 屏幕高度

    /**
     * 初始化屏幕参数
     */
    public static void initScreenMetrics(Activity activity)
    {
        // Width and height start at 0, so the first call always reads the metrics. Once all three
        // are non-zero, later calls keep the stored values even if the display changes.
        if(density == 0 || screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            density = displayMetrics.density;
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
        }
    }

}
