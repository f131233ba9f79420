/*
 * EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text. A touch released over that icon empties the text. Focus changes and text changes both go
 * through setClearIconVisible, which keeps the last state in clearIconVisible and skips repeats.
 * The view registers itself as its own OnFocusChangeListener, so an optional extra listener is
 * offered and called first on each focus change.
 */
package com.mm.android.base.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.trace.MethodTrace;

import com.mm.android.DMSSHD.R;

public class ClearEditText extends EditText implements View.OnFocusChangeListener
{
    // 删除按钮的引用
    private Drawable clearIcon;
    // 控件是否有焦点
    private boolean focused;
    /**
     * Starts as true so the setClearIconVisible(false) call in initClearIcon passes the equality
     * check and actually removes the icon.
     */
    private boolean clearIconVisible = true;

    /**
     * Extra hook because the view's single focus-listener slot holds the view itself; calling
     * setOnFocusChangeListener from outside would replace it and stop the icon updates.
     */
    private OnFocusChangeExListener focusChangeExListener;

    public ClearEditText(Context context)
    {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        MethodTrace.enter(863);
        initClearIcon();
        MethodTrace.exit(863);
    }

    private void initClearIcon() {
        MethodTrace.enter(867);
        // 获取EditText的DrawableLeft,DrawableTop,DrawableRight,DrawableBottom
        clearIcon = getCompoundDrawables()[2];
        // Falls back to the built-in delete drawable when the layout set no right drawable.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.common_list_words_delete_n);
        }
        // Bounds are half the intrinsic size, and setCompoundDrawables uses these bounds as set.
        // For example, a 48x48 drawable is drawn at 24x24.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        MethodTrace.exit(867);
    }

    // 设置清除图标是否显示
    private void setClearIconVisible(boolean visible)
    {
        MethodTrace.enter(871);
        // Returns early when the state is unchanged, so the error below is cleared only on a real
        // change.
        if (clearIconVisible == visible){
            MethodTrace.exit(871);
            return;
        }

        clearIconVisible = visible;
        // Any error is cleared on each change, since the error indicator uses the same right-hand
        // drawable position.
        setError(null);
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null,
                getCompoundDrawables()[3]);
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
        MethodTrace.exit(871);
    }

    // 处理删除事件
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        MethodTrace.enter(883);
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // Reads the current right drawable, so while the icon is hidden a tap never clears the
            // text.
            if (getCompoundDrawables()[2] != null)
            {
                // A hit lies between the left edge of the right drawable area and the inner
                // padding edge. With width 400, total right padding 60 and right padding 10, that
                // is 340 < x < 390.
                boolean touched = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < (getWidth() - getPaddingRight()));

                // 判断触摸点是否在水平范围内
                if (touched)
                {
                    this.setText("");
                }
            }
        }
        // The superclass still receives every event, including the one that cleared the text.
        boolean result = super.onTouchEvent(event);
        MethodTrace.exit(883);
        return result;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        MethodTrace.enter(885);
        // The external listener is called before the icon state is updated.
        if( null != focusChangeExListener ){
            focusChangeExListener.onFocusChangeEX( v, hasFocus );
        }

        this.focused = hasFocus;
        if (hasFocus)
        {
            // Gaining focus shows the icon only when text is already present.
            setClearIconVisible(getText().length() > 0);
        } else
        {
            setClearIconVisible(false);
        }
        MethodTrace.exit(885);
    }

    /**
     * 输入框内容变化时调用
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after)
    {
        MethodTrace.enter(890);
        // Text changes while unfocused leave the icon alone; it is re-evaluated when focus
        // returns.
        if (focused)
        {
            setClearIconVisible(s.length() > 0);
        }
        MethodTrace.exit(890);
    }

    /**
     * 设置自定义焦点改变监听
     */
    public void setOnFocusChangeEXListener(OnFocusChangeExListener listener){
        focusChangeExListener = listener;
    }

    /**
     * 自定义输入框焦点改变监听
     */
    public interface OnFocusChangeExListener{
        public void onFocusChangeEX(View v, boolean hasFocus);
    }
}
