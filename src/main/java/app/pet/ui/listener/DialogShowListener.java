/*
 * Shows a fixed message through DialogActivity each time a dialog reports that it has been shown.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.DialogActivity;

import com.hjq.base.BaseDialog;

/**
 * Dialog 显示监听器
 */
public final class DialogShowListener implements BaseDialog.OnShowListener {

    /**
     * Target activity for showMessage; set once in the constructor.
     */
    private final DialogActivity activity;

    public DialogShowListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        activity.showMessage("Dialog 显示了");
    }
}
