/*
 * Mutable bean of two strings, srcImageArray and imageDescOffset, both null until set. Whatever
 * their names suggest, neither is parsed into an array or a number here.
 */
package com.mm.android.mobilecommon.entity.message;

public class UniAlarmMessageInfo {
    private String srcImageArray;
    private String imageDescOffset;

    public String getSrcImageArray() {
        return srcImageArray;
    }

    public void setSrcImageArray(String srcImageArray) {
        this.srcImageArray = srcImageArray;
    }

    public String getImageDescOffset() {
        return imageDescOffset;
    }

    public void setImageDescOffset(String imageDescOffset) {
        this.imageDescOffset = imageDescOffset;
    }
}
