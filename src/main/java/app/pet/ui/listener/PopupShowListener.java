/*
 * Shows a fixed message on DialogActivity each time a popup window reports that it has been shown.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.DialogActivity;

import com.hjq.base.BasePopupWindow;

/**
 * PopupWindow 显示监听器
 */
public final class PopupShowListener implements BasePopupWindow.OnPopupShowListener {

    /**
     * Activity that receives the message; set once in the constructor.
     */
    private final DialogActivity activity;

    public PopupShowListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(BasePopupWindow popup) {
        activity.showMessage("PopupWindow 显示了");
    }
}
