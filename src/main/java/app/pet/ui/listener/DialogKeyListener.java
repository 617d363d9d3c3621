/*
 * Forwards every key event raised on a dialog, together with that dialog, to
 * DialogActivity.handleKeyEvent.
 */
package app.pet.ui.listener;

import android.view.KeyEvent;

import cn.jalvanex.pet.ui.activity.DialogActivity;

import com.hjq.base.BaseDialog;

/**
 * Dialog 按键监听器
 */
public final class DialogKeyListener implements BaseDialog.OnKeyListener {

    private final DialogActivity activity;

    public DialogKeyListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(BaseDialog dialog, KeyEvent event) {
        // The activity also gets the dialog, so one handler can serve several dialogs.
        activity.handleKeyEvent(dialog, event);
        // Returns false on every call, whatever handleKeyEvent did with the event.
        return false;
    }
}
