/*
 * Handles the outcome of the voice button's permission request. When all are granted, it swaps the
 * input between the text field and the hold-to-talk button and inverts the activity's voice-mode
 * flag. Otherwise a dialog finishes the activity when confirmed.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import cn.jalvanex.pet.other.PermissionCallback;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;

import java.util.List;

/**
 * 语音输入的权限回调
 */
public class VoicePermissionCallback extends PermissionCallback {
    private final ChatBetaActivity activity;

    public VoicePermissionCallback(ChatBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        new ConfirmDialog.Builder(activity.getContext())
                .setTitle(R.string.btn_setting_check_for_updates_title)
                .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                .setCancel("")
                .setCanceledOnTouchOutside(false)
                .setListener(dialog -> activity.finish())
                .show();
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            // The mode is read before it is flipped. True means voice input is showing, so the
            // keyboard field returns; false switches to the hold-to-talk button.
            if (ChatBetaActivity.isVoiceMode(activity)) {
                ChatBetaActivity.getBinding(activity).voiceButton.setImageResource(R.drawable.ic_chat_voice);
                ChatBetaActivity.getBinding(activity).messageInput.setVisibility(View.VISIBLE);
                ChatBetaActivity.getBinding(activity).voiceTextButton.setVisibility(View.GONE);
            } else {
                ChatBetaActivity.getBinding(activity).voiceButton.setImageResource(R.drawable.ic_chat_keyboard);
                ChatBetaActivity.getBinding(activity).voiceTextButton.setVisibility(View.VISIBLE);
                ChatBetaActivity.getBinding(activity).messageInput.setVisibility(View.GONE);
            }
            // The flag is inverted only after the views are switched, so the views always match
            // the new mode.
            ChatBetaActivity.setVoiceMode(activity, !ChatBetaActivity.isVoiceMode(activity));
        } else {
            new ConfirmDialog.Builder(activity.getContext())
                    .setTitle(R.string.btn_setting_check_for_updates_title)
                    .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                    .setCancel("")
                    .setCanceledOnTouchOutside(false)
                    .setListener(dialog -> activity.finish())
                    .show();
        }
    }
}
