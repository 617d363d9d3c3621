package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.DialogActivity;

import lib.common.base.BasePopup;

/**
 * PopupWindow 销毁监听器
 */
public final class PopupDestroyListener implements BasePopup.OnPopupDestroyListener {

    private final DialogActivity activity;

    public PopupDestroyListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(BasePopup popup) {
        // The message text is fixed here; every popup this listener is attached to reports the
        // same message.
        activity.showMessage("PopupWindow 销毁了");
    }
}
