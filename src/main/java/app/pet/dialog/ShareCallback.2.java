package app.pet.dialog;

import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

/**
 * Only the error callback reacts, by toasting the throwable's message. The other two callbacks are
 * empty.
 */
public class ShareCallback implements UmengShare.OnShareListener {
    private final PetInfoDialog.PetInfoBuilder builder;

    public ShareCallback(PetInfoDialog.PetInfoBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onSucceed(Platform platform) {

    }

    @Override
    public void onError(Platform platform, Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform) {

    }
}
