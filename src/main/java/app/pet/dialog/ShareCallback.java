/*
 * Receives share results for the dialog opened from UserInfoBuilder. Only a failure acts, by
 * toasting the throwable's message; success and cancel do nothing.
 */
package app.pet.dialog;

import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

/**
 * 分享回调
 */
 public class ShareCallback implements UmengShare.OnShareListener {
    public final UserInfoDialog2.UserInfoBuilder builder;
    public ShareCallback(UserInfoDialog2.UserInfoBuilder builder) {
        this.builder=builder;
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
