/*
 * Shows a fixed message on DialogActivity each time a dialog reports that it was dismissed,
 * whatever caused the dismissal.
 */
package app.pet.ui.listener;

import cn.jalvanex.pet.ui.activity.DialogActivity;

import com.hjq.base.BaseDialog;

/**
 * Dialog 销毁监听器
 */
public final class DialogDestroyListener implements BaseDialog.OnDismissListener {

    /**
     * Activity that receives the message; set once in the constructor.
     */
    private final DialogActivity activity;

    public DialogDestroyListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(BaseDialog dialog) {
        activity.showMessage("Dialog 销毁了");
    }
}
