/*
 * Runs when the first pet share dialog is confirmed. It looks up the "PetPushDialog" preference
 * under "CQ" plus the user id. Unless that value is "1", it opens a second PetShareDialogs;
 * confirming that dialog goes to ShareDialogCallback, and PushDialogConfirmListener marks it as
 * shown.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.SharedPreferences;

import app.pet.dialog.PetShareDialogs;

import cn.jalvanex.pet.http.model.UserInfoModel;

import app.util2.StringUtils;

public class PushDialogCallback implements PetShareDialogs.Builder.Listener {
    public final PersonalMediaCallback callback;
    public final UserInfoModel model;

    public PushDialogCallback(PersonalMediaCallback callback, UserInfoModel model) {
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onConfirm() {
        SharedPreferences editor = callback.activity.getContext().getSharedPreferences("PetPushDialog", 0);
        String value = editor.getString(StringUtils.newBuilder("CQ").append(model.user_id).toString(), "");
        if (value == null) {
            value = "";
        }
        // A missing entry reads as "", which passes, so the dialog opens until the value becomes
        // "1".
        if (value != null && !value.equals("1")) {
            new PetShareDialogs.Builder(callback.activity, PetPageActivity.getPet(callback.activity), new ShareDialogCallback(this))
                    .setCancelable(true).addOnShowListener(new PushDialogConfirmListener(this)).setCanceledOnTouchOutside(false).show();
        }
    }
}
