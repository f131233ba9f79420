/*
 * Stacks three children in one frame: the picture at full size, then a centred progress spinner
 * and a centred reload mark drawn over it, since later children sit on top. The three state
 * setters only switch the two overlays between visible and gone. The picture itself is never
 * hidden, so it stays under the spinner while loading. Reload taps go to whichever listener
 * setReloadClick last stored.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A picture that is loaded later: it shows a spinner while loading, the picture once loaded, and
 * a reload mark after a failure. Clicking the reload mark calls the ReloadClickListener.
 */
public class LoadImageView extends FrameLayout {
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final TextView reloadView;
    private ReloadClickListener reloadClickListener;

    public LoadImageView(Context context) {
        this(context, null);
    }

    public LoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        reloadView = new TextView(context);
        reloadView.setText("\u21bb");
        reloadView.setTextSize(32);
        // The listener is read at click time, so one set after construction, or replaced later,
        // still gets the tap; with none set the tap does nothing.
        reloadView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadClickListener != null) {
                    reloadClickListener.onReloadClick();
                }
            }
        });
        addView(reloadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts with both overlays gone, so a fresh view shows only the still-empty picture.
        setShowImg();
    }

    public void setImageViewScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setReloadClick(ReloadClickListener listener) {
        reloadClickListener = listener;
    }

    public void setLoading() {
        progressBar.setVisibility(VISIBLE);
        reloadView.setVisibility(GONE);
    }

    public void setShowImg() {
        progressBar.setVisibility(GONE);
        reloadView.setVisibility(GONE);
    }

    public void setReload() {
        progressBar.setVisibility(GONE);
        reloadView.setVisibility(VISIBLE);
    }

    /** Shows the picture file at uri. */
    public void setImageURI(Uri uri) {
        // BitmapFactory.decodeFile returns null for a path it cannot decode, and a null bitmap
        // leaves the picture empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public interface ReloadClickListener {
        void onReloadClick();
    }
}
