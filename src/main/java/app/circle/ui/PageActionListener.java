package app.circle.ui;

import app.pet.dialog.CallbackHelper;
import app.pet.dialog.ConfirmDialog;

import d.n.b.f_2;

/**
 * Confirm goes straight to the target handler. Cancel is handed to CallbackHelper together with
 * this listener.
 */
public final class PageActionListener implements ConfirmDialog.ConfirmListener {
    public final ConfirmHostFragment.ActionHandler.ConfirmHandler target;

    public PageActionListener(ConfirmHostFragment.ActionHandler.ConfirmHandler confirmHandler) {
        this.target = confirmHandler;
    }

    @Override
    public final void onConfirm(f_2 baseDialog) {
        this.target.onConfirm(baseDialog);
    }

    @Override
    public void onCancel(f_2 baseDialog) {
        CallbackHelper.beforeParseDetail(this, baseDialog);
    }
}
