/*
 * Custom day drawing for the calendar view library's MonthView. r fills an inset rounded rectangle
 * with paint x. s draws the day number, choosing its paint by isSelected, then isCurrentDay, then
 * isCurrentMonth. q draws a marker, either a small circle or an icon bitmap. The config provider's
 * useDotScheme flag chooses between the circle and the icon, and in m() it also sets the circle
 * radius.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.ralbera.util.AppUtils;
import app.provider.ProviderLocator;

import app.trace.MethodTrace;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.mm.android.DMSSHD.R;

public final class CustomMonthView extends MonthView {

    /**
     * 标记圆点的大小
     */
    private int dotRadius;

    /**
     * Inset of 4dp, converted to pixels, applied on every side of the rounded rectangle drawn in
     * r.
     */
    private int padding;


    public CustomMonthView(Context context) {
        super(context);

        MethodTrace.enter(994);
        // The view is rendered on a software layer, with paint x supplied for that layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, x);
        padding = AppUtils.dpToPx(getContext(), 4.0F);//日期选中的背景 的左右间隙
        MethodTrace.exit(994);
    }

    @Override
    public void onClick(View v) {
        MethodTrace.enter(999);
        MethodTrace.traceClick(v);
        if (M1 == 0 || N1 == 0) {// 尚未测量出格子大小时不响应点击
            MethodTrace.exit(999);
            return;
        }
        super.onClick(v);
        MethodTrace.exit(999);
    }

    @Override
    protected void l(int width, int height) {

    }

    @Override
    protected void m() {
        MethodTrace.enter(997);
        // dotRadius is 3 with the dot scheme and 10 otherwise; q uses it only in its circle
        // branch.
        dotRadius = ProviderLocator.getConfigProvider().useDotScheme() ? 3 : 10;
        w.setStyle(Paint.Style.FILL);
        MethodTrace.exit(997);
    }



    @Override
    protected boolean r(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        MethodTrace.enter(1000);
        // Example: x=0, y=0, N1=100, M1=80, padding=12 gives RectF(12, 12, 88, 68) with 5px
        // corners.
        canvas.drawRoundRect(new RectF(x + padding, y + padding, x + N1 - padding, y + M1 - padding), 5f, 5f, this.x);
        MethodTrace.exit(1000);
        return true;
    }

    @Override
    protected void s(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        MethodTrace.enter(1004);
        // Integer division: with x=0 and N1=101, cx is 50. The text baseline is offset by O1 from
        // the top y.
        int cx = x + N1 / 2;//中心点X
        float top = O1 + y;//文本的基线
        // Selection overrides the today and current-month paints; days outside the current month
        // use paint f.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, H1);
        } else {
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, I1);
            } else if (calendar.isCurrentMonth()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, d);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, f);
            }
        }
        MethodTrace.exit(1004);
    }


    @Override
    protected void q(Canvas canvas, Calendar calendar, int x, int y) {
        MethodTrace.enter(1001);
        // Example: x=0, N1=100, M1=80 gives circleCx 66, dotCx 80 and baseline 20, all measured
        // from the cell's x and y.
        int circleCx = x + N1 * 2 / 3;// 圆点的中心X
        int dotCx = x + N1 * 4 / 5;// 日历的 cx的0.8
        int baseline = y + M1 / 4;// 日历的高度的四分之一的位置
        // A new bitmap is made from the drawable on each call; it is recycled after drawing in the
        // icon branch.
        Bitmap bitmap = toBitmap(getContext().getDrawable(R.drawable.calendar_body_video_n));
        if (bitmap!=null && !ProviderLocator.getConfigProvider().useDotScheme()){
            // The bitmap is centred on (dotCx, baseline) using its full size, while toBitmap
            // paints the drawable only into its top-left two thirds.
            canvas.drawBitmap(bitmap,dotCx-bitmap.getWidth()/2,baseline-bitmap.getHeight()/2,w);
            bitmap.recycle();
        }else{
            canvas.drawCircle(circleCx, baseline, dotRadius, w);
        }
        MethodTrace.exit(1001);
    }

    /**
     * 按原大小的2/3绘制到位图中
     * @param drawable
     * @return
     */
    public static final Bitmap toBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, which must be positive, because
        // createBitmap rejects zero or negative dimensions. It uses ARGB_8888 unless the drawable
        // reports itself opaque, in which case it uses RGB_565.
        MethodTrace.enter(1002);
        // 取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // 取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // 建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        // 建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // Example: a 30x30 drawable is drawn into 0..20 on each axis of a 30x30 bitmap, leaving
        // the rest unpainted.
        drawable.setBounds(0, 0, w*2/3, h*2/3);
        // 把 drawable 内容画到画布中
        drawable.draw(canvas);
        MethodTrace.exit(1002);
        return bitmap;
    }
}
