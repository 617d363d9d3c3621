/*
 * A shared listener instance with no state that dismisses the dialog it is attached to when the
 * clicked view is tapped.
 */
package app.ui.adapter;

import android.view.View;

import com.hjq.base.BaseDialog;

/**
 * 功能描述：关闭弹窗点击事件
 */
public final class DismissClickListener3
        implements BaseDialog.OnClickListener {
    /*
    关闭弹窗点击事件
    */
    public static final DismissClickListener3 DISMISS_LISTENER = new DismissClickListener3();

    @Override
    public final void onClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
