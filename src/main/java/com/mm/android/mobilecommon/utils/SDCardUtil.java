package com.mm.android.mobilecommon.utils;

import android.os.Environment;

import java.io.File;

/** Folders of the app on external storage. */
public class SDCardUtil {

    private static final String APP_FOLDER = "appdata";

    /** The app's root folder on external storage (no trailing separator). */
    public static String getAppSDCardPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), APP_FOLDER);
        dir.mkdirs();
        return dir.getPath();
    }

    /** Thumbnail folder, ending with a separator. */
    public static String getThumbPath() {
        return subDir("thumb");
    }

    /** Face picture folder, ending with a separator. */
    public static String getFacePicPath() {
        return subDir("facepic");
    }

    /** Leave-word (voice message) folder, ending with a separator. */
    public static String getLeaveWordPath() {
        return subDir("leaveword");
    }

    /** Creates the per-user folder under the app's root folder. */
    public static boolean createDir(String userName) {
        File dir = new File(getAppSDCardPath(), userName == null ? "" : userName);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** True when external storage is mounted and has free space left. */
    public static boolean checkSDCard() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        return Environment.getExternalStorageDirectory().getUsableSpace() > 0;
    }

    private static String subDir(String name) {
        File dir = new File(getAppSDCardPath(), name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
