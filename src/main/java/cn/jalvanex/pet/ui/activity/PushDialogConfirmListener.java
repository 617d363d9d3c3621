/*
 * When the second pet share dialog appears, records through the activity that it was shown for
 * this stored user.
 */
package cn.jalvanex.pet.ui.activity;

import com.hjq.base.BaseDialog;

public class PushDialogConfirmListener implements BaseDialog.OnShowListener {

    public final PushDialogCallback callback;

    public PushDialogConfirmListener(PushDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        PetPageActivity.markPetPushShownFor(callback.callback.activity, callback.model);
    }
}
