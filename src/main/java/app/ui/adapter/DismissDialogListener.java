/*
 * Dialog click handler that only closes the dialog it came from; it holds no state, so one shared
 * instance serves every caller.
 */
package app.ui.adapter;

import android.view.View;

import com.hjq.base.BaseDialog;

// 点击后关闭对话框
public final class DismissDialogListener implements BaseDialog.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(BaseDialog baseDialog, View view) {
        baseDialog.dismiss();
    }
}
