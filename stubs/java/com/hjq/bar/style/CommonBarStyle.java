/* Stand-in for the TitleBar library (com.hjq.bar): shared base of the bar styles, building the child views in code. */
package com.hjq.bar.style;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.ITitleBarStyle;

/**
 * Builds the three text views and the line of a title bar. Subclasses give the colours and may
 * replace the views themselves through {@link #newTitleView}, {@link #newLeftView} and
 * {@link #newRightView}.
 */
public abstract class CommonBarStyle implements ITitleBarStyle {

    @Override
    public TextView createTitleView(Context context) {
        TextView titleView = newTitleView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTitleSize(context));
        titleView.setTextColor(getTitleColor(context));
        int vertical = dp2px(context, 14);
        titleView.setPadding(0, vertical, 0, vertical);
        return titleView;
    }

    @Override
    public TextView createLeftView(Context context) {
        TextView leftView = newLeftView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setSingleLine(true);
        leftView.setEllipsize(TextUtils.TruncateAt.END);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getSideTextSize(context));
        leftView.setTextColor(getLeftTitleColor(context));
        leftView.setCompoundDrawablePadding(dp2px(context, 2));
        int horizontal = dp2px(context, 12);
        leftView.setPadding(horizontal, 0, horizontal, 0);
        return leftView;
    }

    @Override
    public TextView createRightView(Context context) {
        TextView rightView = newRightView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setSingleLine(true);
        rightView.setEllipsize(TextUtils.TruncateAt.END);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, getSideTextSize(context));
        rightView.setTextColor(getRightTitleColor(context));
        rightView.setCompoundDrawablePadding(dp2px(context, 2));
        int horizontal = dp2px(context, 12);
        rightView.setPadding(horizontal, 0, horizontal, 0);
        return rightView;
    }

    @Override
    public View createLineView(Context context) {
        return new View(context);
    }

    @Override
    public int getLineSize(Context context) {
        return Math.max(1, dp2px(context, 0.5f));
    }

    protected TextView newTitleView(Context context) {
        return new TextView(context);
    }

    protected TextView newLeftView(Context context) {
        return new TextView(context);
    }

    protected TextView newRightView(Context context) {
        return new TextView(context);
    }

    /** Title text size, in sp. */
    protected float getTitleSize(Context context) {
        return 16;
    }

    /** Left and right text size, in sp. */
    protected float getSideTextSize(Context context) {
        return 14;
    }

    protected abstract int getTitleColor(Context context);

    protected abstract int getLeftTitleColor(Context context);

    protected abstract int getRightTitleColor(Context context);

    protected static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
