package cn.jalvanex.pet.ui.activity;

import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;
import com.hjq.toast.ToastUtils;

/**
 * Share listener for the pet page that only reacts to failures; start, success and cancel are
 * deliberately no-ops.
 */
public class ErrorToastCallback implements UmengShare.OnShareListener {

    public final PetPageActivity activity;

    public ErrorToastCallback(PetPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(Platform shareInfo) {

    }

    @Override
    public void onSucceed(Platform shareInfo) {

    }

    @Override
    public void onError(Platform shareInfo, Throwable throwable) {
        // Shows the throwable's raw message as the toast text.
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onCancel(Platform shareInfo) {

    }
}
