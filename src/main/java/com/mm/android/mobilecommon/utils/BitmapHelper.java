package com.mm.android.mobilecommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap loading. */
public class BitmapHelper {

    /** Decodes the image file at path; null if it cannot be decoded. */
    public static Bitmap getImage(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
