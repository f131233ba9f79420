package com.mm.android.mobilecommon.entity;

/** A help article found by a search, listed by its title. */
public class HelperSearchResultWrap {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
