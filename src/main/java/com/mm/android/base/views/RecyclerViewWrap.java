/*
 * A RecyclerView subclass that adds nothing: its three constructors pass straight to
 * RecyclerView's, so layouts can inflate it with or without a default style.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView used for the main screen's left menu.
 */
public class RecyclerViewWrap extends RecyclerView {
    public RecyclerViewWrap(Context context) {
        super(context);
    }

    public RecyclerViewWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWrap(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
