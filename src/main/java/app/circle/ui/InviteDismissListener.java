/*
 * When the invite dialog closes, stores isNew as "0" in the InviteNewUserDialog preferences. It
 * uses commit, which writes synchronously, so the value is on disk once onDismiss returns.
 */
package app.circle.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.hjq.base.BaseDialog;

public class InviteDismissListener implements BaseDialog.OnDismissListener {
    public final UserDataCallback owner ;
    public InviteDismissListener(UserDataCallback mineFragment){
        owner = mineFragment;
    }
    @Override
    public void onDismiss(BaseDialog dialog) {
        SharedPreferences sp = dialog.getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("isNew", "0");
        editor.commit();
    }
}
