/* Stand-in for the TitleBar library (com.hjq.bar): click callbacks of the title bar's left, title and right views. */
package com.hjq.bar;

import android.view.View;

/**
 * Called when one of the three parts of a {@link TitleBar} is clicked. Every method has an empty
 * default, so a listener overrides only the parts it cares about.
 */
public interface OnTitleBarListener {

    /** The left view (usually the back button) was clicked. */
    default void onLeftClick(View view) {}

    /** The title in the middle was clicked. */
    default void onTitleClick(View view) {}

    /** The right view was clicked. */
    default void onRightClick(View view) {}
}
