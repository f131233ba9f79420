/*
 * Builds a plain alert dialog in code: a centred message above a row with the negative button on
 * the left and the positive button on the right. Both buttons stay hidden until the Builder binds
 * text to them. Builder collects the message, button texts, listeners and cancel flags; create
 * makes the dialog and applies them, and show also displays it. Each bound button dismisses the
 * dialog before calling its listener, which may be null.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with up to two buttons. A button click closes the dialog, then calls the button's
 * listener with {@link DialogInterface#BUTTON_POSITIVE} or {@link DialogInterface#BUTTON_NEGATIVE}.
 */
public class CommonAlertDialog extends Dialog {
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public CommonAlertDialog(Context context) {
        super(context);
        // 16 dp in pixels. With a density of 2.0, pad is 32, so the message gets 16 px above it
        // and 32 px below it.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad);
        root.addView(messageView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        // Width 0 with weight 1 splits the row between the visible buttons. A GONE button takes no
        // space, so a single button fills the row.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Hidden until bindButton shows them, so a button that was never set does not appear.
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }


    private void bindButton(Button button, CharSequence text, final OnClickListener listener, final int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the listener runs with the dialog already closing.
                dismiss();
                if (listener != null) {
                    listener.onClick(CommonAlertDialog.this, which);
                }
            }
        });
    }

    /**
     * Called when a button of the dialog is clicked.
     */
    public interface OnClickListener {
        void onClick(CommonAlertDialog dialog, int which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private CharSequence positiveText;
        private OnClickListener positiveListener;
        private CharSequence negativeText;
        private OnClickListener negativeListener;
        /**
         * Both cancel flags default to true.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            // The string is resolved at once with the builder's context.
            this.message = context.getString(resId);
            return this;
        }

        /**
         * A later call replaces both the text and the listener.
         */
        public Builder setPositiveButton(int resId, OnClickListener listener) {
            this.positiveText = context.getString(resId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, OnClickListener listener) {
            this.negativeText = context.getString(resId);
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CommonAlertDialog create() {
            CommonAlertDialog dialog = new CommonAlertDialog(context);
            // A null message leaves the text view empty.
            dialog.messageView.setText(message);
            // Only buttons set on the builder are bound; the others stay hidden.
            if (positiveText != null) {
                dialog.bindButton(dialog.positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            }
            if (negativeText != null) {
                dialog.bindButton(dialog.negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            }
            dialog.setCancelable(cancelable);
            // Touch-outside cancel is allowed only on a cancelable dialog. For example,
            // setCancelable(false) turns it off even after setCanceledOnTouchOutside(true).
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            return dialog;
        }

        public CommonAlertDialog show() {
            // The shown dialog is returned so the caller can dismiss it later.
            CommonAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
