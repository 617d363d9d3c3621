/*
 * Marks the invite dialog as already shown. When the dialog appears, it writes "0" under "isNew"
 * in the private "InviteNewUserDialog" preferences, reaching a Context through the invite and
 * user-info callbacks.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.hjq.base.BaseDialog;

public class ClearNewFlagListener implements BaseDialog.OnShowListener {
    public final InviteUserCallback inviteCallback;

    public ClearNewFlagListener(InviteUserCallback inviteCallback) {
        this.inviteCallback = inviteCallback;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        // 只弹一次
        SharedPreferences.Editor editor1 = inviteCallback.userInfoCallback.activity.getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE).edit();
        editor1.putString("isNew", "0");
        // commit() writes synchronously, so the flag is stored before onShow returns.
        editor1.commit();
    }
}
