/* Stand-in for the TitleBar library (com.hjq.bar): the style that builds a title bar's child views and background. */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Look of a {@link TitleBar}: which views it holds and how they are drawn. Set one for every bar with
 * {@link TitleBar#setDefaultStyle(ITitleBarStyle)}.
 */
public interface ITitleBarStyle {

    /** The view holding the title, placed in the middle. */
    TextView createTitleView(Context context);

    /** The view on the left, usually the back button. */
    TextView createLeftView(Context context);

    /** The view on the right. */
    TextView createRightView(Context context);

    /** The line under the bar. */
    View createLineView(Context context);

    /** The bar's background. */
    Drawable getTitleBarBackground(Context context);

    /** The icon the left view shows at first. */
    Drawable getBackButtonDrawable(Context context);

    /** The drawable of the line under the bar. */
    Drawable getLineDrawable(Context context);

    /** Whether the line under the bar is shown. */
    boolean isLineVisible(Context context);

    /** Height of the line under the bar, in pixels. */
    int getLineSize(Context context);
}
