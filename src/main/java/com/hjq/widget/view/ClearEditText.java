/*
 * An EditText that shows a clear icon in its right compound slot while it has focus and text, and
 * empties the text when the icon is tapped. It registers itself as its own touch, focus and text
 * listener through super, and the overridden setters only store outside listeners, which it calls
 * after its own handling. Focus changes and text changes both feed setDrawableVisible.
 */
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 *    desc   : 带清除按钮的 EditText：获得焦点且有内容时在右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Null when the platform icon cannot be loaded; every icon step then does nothing.
     */
    private final Drawable clearDrawable;

    /**
     * The outside touch listener, called only for touches outside the icon.
     */
    @Nullable
    private View.OnTouchListener touchListener;
    @Nullable
    private View.OnFocusChangeListener focusChangeListener;

    public ClearEditText(@NonNull Context context) {
        this(context, null);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Mutated so that setting bounds does not change other users of the same icon. At a text
        // size of 40px the icon is 48px square.
        Drawable drawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (drawable != null) {
            drawable = drawable.mutate();
            int size = (int) (getTextSize() * 1.2f);
            drawable.setBounds(0, 0, size, size);
        }
        clearDrawable = drawable;
        // Starts hidden, as the field has no focus yet.
        setDrawableVisible(false);
        // Through super, because the overridden setters below only store outside listeners.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        super.addTextChangedListener(this);
    }

    private void setDrawableVisible(boolean visible) {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        // Nothing changes when the right slot already matches the wanted state, which avoids
        // needless relayouts.
        if ((drawables[2] == clearDrawable) == visible) {
            return;
        }
        // Left, top and bottom drawables are kept; hiding leaves the right slot empty.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void setOnFocusChangeListener(@Nullable View.OnFocusChangeListener onFocusChangeListener) {
        // Stored instead of registered, so the internal focus handling stays in place.
        focusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(@Nullable View.OnTouchListener onTouchListener) {
        touchListener = onTouchListener;
    }

    /**
     * {@link View.OnFocusChangeListener}
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Shown only when focused and not empty; the outside listener runs after the icon is
        // updated.
        setDrawableVisible(hasFocus && getText() != null && getText().length() > 0);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    /**
     * {@link View.OnTouchListener}
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The icon area is the strip at the right inside the padding: width 600, right padding 30
        // and a 48px icon give x above 522.
        int x = (int) event.getX();
        if (clearDrawable != null && getCompoundDrawables()[2] == clearDrawable
                && x > getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Cleared on release only; the other events in the strip are consumed so the editor
            // does not handle them.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            return true;
        }
        // Outside the icon, false without an outside listener lets the EditText handle the touch
        // itself.
        return touchListener != null && touchListener.onTouch(view, event);
    }

    /**
     * {@link TextWatcher}
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only while focused, matching onFocusChange; clearing through the icon also lands here
        // and hides it.
        if (isFocused()) {
            setDrawableVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
