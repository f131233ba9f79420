/*
 * Draws a centred horizontal row of fixed-size bars, one per page, with the bar at indicatorIndex
 * white and the rest gray. The count and index can be set directly, and setUpViewPager also
 * updates the index from a ViewPager. Each setter requests a redraw, and onDraw lays the bars out
 * from the view's current size.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of small rectangles, one per page; the current page's rectangle is drawn solid.
 */
public class RectIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorCount;
    private int indicatorIndex;

    public RectIndicator(Context context) {
        super(context);
    }

    public RectIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        this.indicatorCount = count;
        invalidate();
    }

    public void setIndicatorIndex(int index) {
        this.indicatorIndex = index;
        invalidate();
    }

    /** Follows the pager: each selected page becomes the current index. */
    public void setUpViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicatorIndex(position);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A count of zero or below draws nothing; a count of 0 would otherwise give a negative
        // total of minus one gap.
        if (indicatorCount <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float width = 16 * density;
        float height = 3 * density;
        float gap = 6 * density;
        // Example at density 2: bars are 32 px wide with 12 px gaps, so 3 bars total 3*32+2*12 =
        // 120 px; in a 200 px-wide view left is 40 and bars start at 40, 84 and 128.
        float total = indicatorCount * width + (indicatorCount - 1) * gap;
        float left = (getWidth() - total) / 2;
        float top = (getHeight() - height) / 2;
        for (int i = 0; i < indicatorCount; i++) {
            // An index outside 0..count-1 leaves every bar gray.
            paint.setColor(i == indicatorIndex ? Color.WHITE : Color.GRAY);
            float x = left + i * (width + gap);
            canvas.drawRect(x, top, x + width, top + height, paint);
        }
    }
}
