/*
 * Builds a settings row from two TextViews created in code: a larger label pinned to the start
 * edge and a smaller value pinned to the end edge, each able to carry an icon beside its text. The
 * constructor creates and adds both views first and only then applies the bar_* attributes through
 * the public setters, which need the views to exist. The setters return the bar itself so calls
 * can be chained.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.R;

/**
 *    desc   : 设置条：左边文字（可带图标），右边文字（可带图标）
 */
public class SettingBar extends FrameLayout {

    /**
     * Owned by the bar and created in the constructor, so it is never null once construction ends.
     */
    private final TextView leftView;
    private final TextView rightView;

    public SettingBar(@NonNull Context context) {
        this(context, null);
    }

    public SettingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 15dp in pixels for the current screen, for example 30px at density 2; it pads all four
        // sides of each TextView, and half of it, 15px there, separates icon and text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // Single-line keeps the row height fixed whatever the text length.
        leftView.setSingleLine(true);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setCompoundDrawablePadding(padding / 2);
        leftView.setPadding(padding, padding, padding, padding);
        // The FrameLayout stacks both children; their gravities place them at opposite edges,
        // vertically centred.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        rightView.setSingleLine(true);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setCompoundDrawablePadding(padding / 2);
        rightView.setPadding(padding, padding, padding, padding);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.END));

        // Read only after both TextViews exist, since the setters write straight into them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        // Each attribute is applied only when present, so absent ones leave the TextView defaults
        // untouched.
        if (array.hasValue(R.styleable.SettingBar_bar_leftText)) {
            setLeftText(array.getString(R.styleable.SettingBar_bar_leftText));
        }
        if (array.hasValue(R.styleable.SettingBar_bar_rightText)) {
            setRightText(array.getString(R.styleable.SettingBar_bar_rightText));
        }
        if (array.hasValue(R.styleable.SettingBar_bar_leftDrawable)) {
            setLeftDrawable(array.getDrawable(R.styleable.SettingBar_bar_leftDrawable));
        }
        if (array.hasValue(R.styleable.SettingBar_bar_rightDrawable)) {
            setRightDrawable(array.getDrawable(R.styleable.SettingBar_bar_rightDrawable));
        }
        array.recycle();
    }

    /**
     * 设置左边的文本
     */
    public SettingBar setLeftText(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    /**
     * Returns what the TextView holds, so text set through the attribute or the setter reads back
     * the same way.
     */
    public CharSequence getLeftText() {
        return leftView.getText();
    }

    /**
     * 设置右边的文本
     */
    public SettingBar setRightText(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return rightView.getText();
    }

    /**
     * 设置左边的图标（在文字前面）
     */
    public SettingBar setLeftDrawable(@Nullable Drawable drawable) {
        // Relative placement puts the icon at the start edge, so it follows right-to-left layouts;
        // intrinsic bounds use the drawable's own size. All four slots are set, so null removes
        // the icon and any other compound drawable on this view.
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /**
     * 设置右边的图标（在文字后面）
     */
    public SettingBar setRightDrawable(@Nullable Drawable drawable) {
        // The icon goes in the end slot, after the text; the other three slots are cleared.
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }
}
