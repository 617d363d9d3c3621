/*
 * Shows a fixed message on DialogActivity each time a popup window reports that it was destroyed.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.DialogActivity;

import com.hjq.base.BasePopupWindow;

/**
 * PopupWindow 销毁监听器
 */
public final class PopupDestroyListener implements BasePopupWindow.OnPopupDestroyListener {

    /**
     * Activity that receives the message; set once in the constructor.
     */
    private final DialogActivity activity;

    public PopupDestroyListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestroy(BasePopupWindow popup) {
        activity.showMessage("PopupWindow 销毁了");
    }
}
