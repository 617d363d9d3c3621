package app.ui.adapter;

import android.view.View;

import d.n.b.f_2;

/**
 * 功能描述：关闭弹窗点击事件
 */
public final class DismissClickListener3
        implements f_2.i_2 {
    /*
    关闭弹窗点击事件
    */
    public static final DismissClickListener3 DISMISS_LISTENER = new DismissClickListener3();

    /**
     * Shared stateless instance; any click simply closes the dialog.
     */
    @Override
    public final void a(f_2 dialog, View view) {
        dialog.dismiss();
    }
}
