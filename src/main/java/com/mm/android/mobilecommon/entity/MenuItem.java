/*
 * Exposes public fields with read-only getters; values are set by assigning the fields directly,
 * since there are no setters or constructor.
 */
package com.mm.android.mobilecommon.entity;

/** An entry of the main navigation menu. */
public class MenuItem {
    public int id;
    public int imageID;
    public int selectedImageId;
    public String title;

    public int getId() {
        return id;
    }

    public int getImageID() {
        return imageID;
    }

    public int getSelectedImageId() {
        return selectedImageId;
    }

    public String getTitle() {
        return title;
    }
}
