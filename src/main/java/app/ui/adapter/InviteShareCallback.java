package app.ui.adapter;

import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

/**
 * Share result callback: start is passed to the listener's default onStart, errors are shown as a
 * message, and success and cancel are ignored.
 */
public class InviteShareCallback implements UmengShare.OnShareListener {
    private final InviteMemberClickListener parent;

    public InviteShareCallback(InviteMemberClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSucceed(Platform share_media) {
    }

    @Override
    public void onStart(Platform share_media) {
        UmengShare.OnShareListener.super.onStart(share_media);
    }

    @Override
    public void onError(Platform share_media, Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onCancel(Platform share_media) {
    }
}
