/*
 * View that draws a band along its longer side, as thick as its shorter side, in three segments.
 * The left and right (or top and bottom) padding areas are drawn in startColor and the part
 * between them in endColor. The colours come from the DHLine styleable, defaulting to #ffffff and
 * #dddddd. The size cached in onSizeChanged controls drawing, so nothing is drawn until a non-zero
 * height is known.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;

public class DHLine extends View {

    /**
     * startColor fills the padding ends; endColor fills the span between the paddings.
     */
    private int startColor;
    private int endColor;
    private Paint paint;
    /**
     * Set only by onSizeChanged and read by onDraw.
     */
    private int viewWidth;
    private int viewHeight;

    public DHLine(Context context) {
        this(context, null);
    }

    private void initPaint(Context context) {
        MethodTrace.enter(1017);
        paint = new Paint();
        //设置是实心
        paint.setStyle(Paint.Style.FILL);
        //抗锯齿
        paint.setAntiAlias(true);
        MethodTrace.exit(1017);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        MethodTrace.enter(1024);
        super.onDraw(canvas);
        // Both fields start at zero and stay there until the first size change, so an unlaid-out
        // view draws nothing.
        if (paint != null && viewHeight != 0) {
            // Wider than tall draws horizontally; a square view takes the vertical branch.
            if (viewWidth > viewHeight) {
                //半径
                int radius = viewHeight / 2;
                // The stroke is as thick as the view and centred at radius, so it covers the full
                // height. Example: 200x10 with paddingLeft 20 and paddingRight 30 gives start
                // 0..20, end 20..170 and start 170..200, all at y=5.
                paint.setStrokeWidth(viewHeight);
                paint.setColor(startColor);
                canvas.drawLine(0, radius, getPaddingLeft(), radius, paint);
                paint.setColor(endColor);
                canvas.drawLine(getPaddingLeft(), radius, viewWidth - getPaddingRight(), radius, paint);
                paint.setColor(startColor);
                canvas.drawLine(viewWidth - getPaddingRight(), radius, viewWidth, radius, paint);
            } else {
                // Vertical case, the same as the horizontal one with the axes swapped, using top
                // and bottom padding.
                int radius = viewWidth / 2;
                paint.setStrokeWidth(viewWidth);
                paint.setColor(startColor);
                canvas.drawLine(radius, 0, radius, getPaddingTop(), paint);
                paint.setColor(endColor);
                canvas.drawLine(radius, getPaddingTop(), radius, viewHeight - getPaddingBottom(), paint);
                paint.setColor(startColor);
                canvas.drawLine(radius, viewHeight - getPaddingBottom(), radius, viewHeight, paint);
            }
        }
        MethodTrace.exit(1024);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        MethodTrace.enter(1020);
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        MethodTrace.exit(1020);
    }

    public DHLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodTrace.enter(1013);
        // The TypedArray is recycled in finally, so it is released even if reading a colour
        // throws.
        TypedArray mTypedArray = null;
        try {
            // Indexes 0 and 1 must follow the attribute order in R.styleable.DHLine.
            mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DHLine, 0, defStyleAttr);
            //startColor
            int startColor = Color.parseColor("#ffffff");
            // White is used when the layout sets no start colour.
            this.startColor = mTypedArray.getColor(0, startColor);
            //endColor
            int endColor = Color.parseColor("#dddddd");
            this.endColor = mTypedArray.getColor(1, endColor);
        } finally {
            if (mTypedArray != null) mTypedArray.recycle();
        }
        // The paint is created after the colours are read; onDraw skips drawing while the paint is
        // null.
        initPaint(context);
        MethodTrace.enter(1013);
        MethodTrace.exit(1013);
    }
}
