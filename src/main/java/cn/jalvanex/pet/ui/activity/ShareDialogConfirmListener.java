/*
 * When the growth share dialog appears, records through the activity that it was shown for the
 * user who opened the chain.
 */
package cn.jalvanex.pet.ui.activity;

import com.hjq.base.BaseDialog;

public class ShareDialogConfirmListener implements BaseDialog.OnShowListener {

    public final ShareDialogCallback callback;

    public ShareDialogConfirmListener(ShareDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        PetPageActivity.markPetShareShownFor(callback.pushCallback.callback.activity, callback.pushCallback.model);
    }
}
