package app.ui.adapter;

import android.view.View;

import d.n.b.f_2;

// 点击后关闭对话框
public final class DismissDialogListener implements f_2.i_2 {
    /**
     * Stateless, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void a(f_2 baseDialog, View view) {
        baseDialog.dismiss();
    }
}
