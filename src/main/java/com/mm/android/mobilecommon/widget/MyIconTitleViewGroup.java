/*
 * Lays out a horizontal row of a 56 dp square avatar, a name text that takes the leftover width,
 * and an arrow, all centred vertically. setTitleScrollY turns a scroll offset into the name's
 * transparency.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header of the "me" page: avatar, user name and an arrow. As the page scrolls up, the name fades
 * out over the header's height.
 */
public class MyIconTitleViewGroup extends LinearLayout {
    public ImageView mIconIv;
    public TextView mUserNameTv;
    public ImageView mArrowIv;

    public MyIconTitleViewGroup(Context context) {
        this(context, null);
    }

    public MyIconTitleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 56 dp in pixels: at density 2.0 this is 112, and the name's side padding of size / 4 is
        // 28.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        mIconIv = new ImageView(context);
        mIconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIconIv, new LayoutParams(size, size));
        mUserNameTv = new TextView(context);
        mUserNameTv.setPadding(size / 4, 0, size / 4, 0);
        addView(mUserNameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mArrowIv = new ImageView(context);
        mArrowIv.setImageResource(android.R.drawable.ic_media_play);
        addView(mArrowIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoginName(String name) {
        mUserNameTv.setText(name);
    }

    public void setTitleScrollY(int scrollY) {
        int height = getHeight();
        // Clamps scrollY to 0..height before dividing: with height 200, scrollY 50 gives alpha
        // 0.75, scrollY 300 gives 0 and -20 gives 1. Before layout the height is 0, so the name
        // stays opaque.
        float alpha = height <= 0 ? 1f : 1f - Math.min(Math.max(scrollY, 0), height) / (float) height;
        mUserNameTv.setAlpha(alpha);
    }
}
