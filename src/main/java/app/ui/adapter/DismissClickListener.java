/*
 * Dialog click listener that only dismisses the dialog it was called from; the single INSTANCE can
 * be shared by any dialog.
 */
package app.ui.adapter;

import android.view.View;

import com.hjq.base.BaseDialog;

public final class DismissClickListener implements BaseDialog.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }
}
