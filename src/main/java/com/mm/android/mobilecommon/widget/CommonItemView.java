/*
 * A horizontal settings row built in code, with a title, an optional help icon and a weighted
 * spacer that pushes the right text, spinner and switch to the end. Title and icon come from XML
 * attributes. The switch state lives in switchOpen and is set only by showSwitch. A switch click
 * passes that stored state to the listener without changing it, so the owner decides the new state
 * and calls showSwitch again. Showing the switch hides the spinner.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.android.DMSSHD.R;

/**
 * A settings row: title (with an optional help icon after it), right-hand text, an on/off switch
 * and a loading spinner. The switch does not flip itself: a click reports the state it shows, and
 * the owner redraws it with {@link #showSwitch}.
 */
public class CommonItemView extends LinearLayout {
    private final TextView titleView;
    private final ImageView titleRightIcon;
    private final TextView rightContentView;
    private final ProgressBar loadingView;
    private final ImageView switchView;
    /**
     * The state last drawn by showSwitch; clicks never change it.
     */
    private boolean switchOpen;
    private OnCommonItemClickListener listener;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels, e.g. 36 px at density 3, used for the row's padding and,
        // halved, beside the help icon.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleRightIcon = new ImageView(context);
        titleRightIcon.setPadding(pad / 2, 0, pad / 2, 0);
        titleRightIcon.setVisibility(GONE);
        addView(titleRightIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View spacer = new View(context);
        // Zero width with weight 1 makes the spacer take all leftover width, pushing the following
        // views to the end.
        addView(spacer, new LayoutParams(0, 1, 1));
        rightContentView = new TextView(context);
        addView(rightContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new ImageView(context);
        switchView.setVisibility(GONE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // Read only when inflated from XML; a row created in code starts with an empty title
            // and no help icon.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
            titleView.setText(a.getString(R.styleable.CommonItemView_civ_title));
            Drawable icon = a.getDrawable(R.styleable.CommonItemView_civ_title_right_icon);
            if (icon != null) {
                titleRightIcon.setImageDrawable(icon);
                titleRightIcon.setVisibility(VISIBLE);
            }
            // recycle returns the TypedArray to the system, so it must come after the last read.
            a.recycle();
        }

        switchView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the state currently shown, not the flipped one; the owner decides
                    // what to do and redraws via showSwitch.
                    listener.onSwitchClick(switchOpen);
                }
            }
        });
        titleRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleRightIconClick();
                }
            }
        });
    }

    public void showTitle(String title) {
        titleView.setText(title);
    }

    public void showRightContent(String content) {
        rightContentView.setText(content);
    }

    public CharSequence getRightContent() {
        return rightContentView.getText();
    }

    /**
     * Shows or hides the switch, drawn on or off. Showing the switch ends the loading state.
     */
    public void showSwitch(boolean show, boolean open) {
        switchOpen = open;
        switchView.setImageResource(open ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        switchView.setVisibility(show ? VISIBLE : GONE);
        // Hiding the switch leaves the spinner as it was.
        if (show) {
            loadingView.setVisibility(GONE);
        }
    }

    public boolean getSwitchOpen() {
        return switchOpen;
    }

    public void showLoading(boolean loading) {
        // Does not hide the switch, so both can show at once unless the owner hides one.
        loadingView.setVisibility(loading ? VISIBLE : GONE);
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks on the row's switch and on the icon after its title; both are optional.
     */
    public interface OnCommonItemClickListener {
        /**
         * Default bodies let a listener implement only the click it cares about.
         */
        default void onSwitchClick(boolean isOpen) {
        }

        default void onTitleRightIconClick() {
        }
    }
}
