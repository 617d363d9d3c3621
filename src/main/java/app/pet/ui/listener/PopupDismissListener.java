/*
 * Stateless click handler that dismisses the dialog; despite its name it acts on BaseDialog, not
 * on a popup window.
 */
package app.pet.ui.listener;

import android.view.View;

import com.hjq.base.BaseDialog;

/**
 * 点击后关闭 Dialog
 */
public final class PopupDismissListener implements BaseDialog.OnClickListener {

    /**
     * One shared instance, since the class has no fields.
     */
    public static final PopupDismissListener INSTANCE = new PopupDismissListener();

    @Override
    public void onClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }
}
