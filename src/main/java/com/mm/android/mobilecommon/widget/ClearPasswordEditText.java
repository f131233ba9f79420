/*
 * An EditText whose end icon either clears the text or toggles password visibility, depending on
 * needEye. A TextWatcher added in the constructor forwards each change to the optional listener
 * and redraws the icon after every change. The touch handler detects taps on that icon and either
 * flips passwordVisible and reapplies the input type, or empties the field.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Text field with an icon at its end. Normally the icon clears the text (it shows while there is
 * text); with {@link #setNeedEye} it instead shows or hides the password. Text changes are passed
 * to the ITextChangeListener together with this field.
 */
public class ClearPasswordEditText extends EditText {
    private ITextChangeListener textChangeListener;
    private boolean needEye;
    /**
     * Matters only when needEye is set; setNeedEye resets it to hidden.
     */
    private boolean passwordVisible;

    public ClearPasswordEditText(Context context) {
        this(context, null);
    }

    public ClearPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeChanged(ClearPasswordEditText.this, s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(ClearPasswordEditText.this, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the listener, so the clear icon already matches the new text,
                // appearing with the first character and vanishing when the field empties.
                updateIcon();
                if (textChangeListener != null) {
                    textChangeListener.afterChanged(ClearPasswordEditText.this, s);
                }
            }
        });
        // Sets the starting icon; with no text and no eye mode there is none.
        updateIcon();
    }

    public void setTextChangeListener(ITextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setNeedEye(boolean needEye) {
        this.needEye = needEye;
        passwordVisible = false;
        applyPasswordVisibility();
        updateIcon();
    }

    private void applyPasswordVisibility() {
        // setInputType can move the cursor, so its position is saved and restored when it still
        // lies within the text.
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (passwordVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        if (selection >= 0 && selection <= length()) {
            setSelection(selection);
        }
    }

    private void updateIcon() {
        Drawable icon = null;
        if (needEye) {
            icon = getResources().getDrawable(passwordVisible
                    ? android.R.drawable.ic_menu_view : android.R.drawable.ic_secure, null);
        } else if (length() > 0) {
            icon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        }
        Drawable[] current = getCompoundDrawablesRelative();
        // Slots 0, 1 and 3 are passed back so start, top and bottom drawables set elsewhere
        // survive; only the end slot changes.
        setCompoundDrawablesRelativeWithIntrinsicBounds(current[0], current[1], icon, current[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - icon.getIntrinsicWidth()) {
            if (needEye) {
                passwordVisible = !passwordVisible;
                applyPasswordVisibility();
                updateIcon();
            } else {
                // Clearing goes through the TextWatcher, so the listener sees the change and the
                // icon disappears.
                setText("");
            }
            // Consuming the event keeps the tap from also reaching the normal text handling.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Text changes of a ClearPasswordEditText.
     */
    public interface ITextChangeListener {
        void beforeChanged(EditText textView, CharSequence s, int start, int count, int after);

        void onTextChanged(EditText textView, CharSequence s, int start, int before, int count);

        void afterChanged(EditText textView, Editable s);
    }
}
