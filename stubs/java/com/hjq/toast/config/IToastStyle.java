/* Stand-in for the Toast library (com.hjq.toast): the style that builds a toast's view and places it. */
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Builds the view a toast shows and tells where it goes on screen. The text is put into the view
 * itself when it is a TextView, or else into its child with the id android.R.id.message.
 */
public interface IToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }
}
