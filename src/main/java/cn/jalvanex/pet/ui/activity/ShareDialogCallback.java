/*
 * Runs when the second pet share dialog is confirmed. It reads the "PetShareDialog" preference
 * under "CQ" plus the user id. Unless that value is "1", it opens the growth share dialog, which
 * ShareDialogConfirmListener marks as shown once it appears.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.SharedPreferences;

import app.pet.dialog.GrowthShareDialog;
import app.pet.dialog.PetShareDialogs;

import app.util2.StringUtils;

public class ShareDialogCallback implements PetShareDialogs.Builder.Listener {
    public final PushDialogCallback pushCallback;

    public ShareDialogCallback(PushDialogCallback pushCallback) {
        this.pushCallback = pushCallback;
    }

    @Override
    public void onConfirm() {
        SharedPreferences editor = pushCallback.callback.activity.getContext().getSharedPreferences("PetShareDialog", 0);

        String prefKey = StringUtils.newBuilder("CQ")
                .append(pushCallback.model.user_id).toString();
        String back = editor.getString(prefKey, "");
        if (back == null) {
            back = "";
        }

        // An absent entry defaults to "", so the growth dialog opens until the value stored for
        // this user is "1".
        if (back != null && !back.equals("1")) {
            new GrowthShareDialog.GrowthShareBuilder(pushCallback.callback.activity, PetPageActivity.getPet(pushCallback.callback.activity))
                    .setCancelable(true).setCanceledOnTouchOutside(false)
                    .addOnShowListener(new ShareDialogConfirmListener(this))
                    .show();
        }
    }
}
