/*
 * A single shared listener instance that dismisses whichever dialog reports the click, whatever
 * view was clicked.
 */
package app.circle.ui;

import android.view.View;

import com.hjq.base.BaseDialog;

public final class DismissDialogListener implements BaseDialog.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();
    @Override
    public final void onClick(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }
}
