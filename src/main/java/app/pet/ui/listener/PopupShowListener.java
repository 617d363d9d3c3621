package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.DialogActivity;

import lib.common.base.BasePopup;

/**
 * PopupWindow 显示监听器
 */
public final class PopupShowListener implements BasePopup.OnPopupShowListener {

    private final DialogActivity activity;

    public PopupShowListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(BasePopup popup) {
        // The message text is fixed here; every popup this listener is attached to reports the
        // same message.
        activity.showMessage("PopupWindow 显示了");
    }
}
