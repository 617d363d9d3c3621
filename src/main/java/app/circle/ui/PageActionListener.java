/*
 * Adapts ConfirmDialog's listener to a ConfirmHandler: confirm goes straight to the handler, while
 * cancel goes to CallbackHelper.beforeParseDetail along with this listener and the dialog.
 */
package app.circle.ui;

import app.pet.dialog.CallbackHelper;
import app.pet.dialog.ConfirmDialog;

import com.hjq.base.BaseDialog;

public final class PageActionListener implements ConfirmDialog.ConfirmListener {
    public final ConfirmHostFragment.ActionHandler.ConfirmHandler target;

    public PageActionListener(ConfirmHostFragment.ActionHandler.ConfirmHandler confirmHandler) {
        this.target = confirmHandler;
    }

    @Override
    public final void onConfirm(BaseDialog baseDialog) {
        this.target.onConfirm(baseDialog);
    }

    @Override
    public void onCancel(BaseDialog baseDialog) {
        CallbackHelper.beforeParseDetail(this, baseDialog);
    }
}
