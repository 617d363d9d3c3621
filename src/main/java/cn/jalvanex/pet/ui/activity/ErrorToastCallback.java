package cn.jalvanex.pet.ui.activity;

import lib.kit.share.ShareHelper2;
import lib.kit.share.ShareInfo;
import com.hjq.toast.ToastUtils;

/**
 * Share listener for the pet page that only reacts to failures; start and cancel are deliberately
 * no-ops.
 */
public class ErrorToastCallback implements ShareHelper2.ShareListener {

    public final PetPageActivity activity;

    public ErrorToastCallback(PetPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(ShareInfo shareInfo) {

    }

    @Override
    public void onError(ShareInfo shareInfo, Throwable throwable) {
        // Shows the throwable's raw message as the toast text.
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onCancel(ShareInfo shareInfo) {

    }
}
