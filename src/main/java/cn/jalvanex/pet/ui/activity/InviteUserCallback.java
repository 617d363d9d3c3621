/*
 * Handles the user-center response made for an invite. It shows an InviteUserDialog built from the
 * returned data and its user, plus the invite id and new-user flag held by the UserInfoCallback.
 * It also attaches ClearNewFlagListener so the "isNew" preference is set to "0" when the dialog
 * shows.
 */
package cn.jalvanex.pet.ui.activity;

import app.pet.dialog.InviteUserDialog;

import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class InviteUserCallback extends HttpCallback<HttpData<UserDataModel>> {
    public final UserInfoCallback userInfoCallback;

    public InviteUserCallback(UserInfoCallback userInfoCallback, OnHttpListener callback) {
        super(callback);
        this.userInfoCallback = userInfoCallback;
    }

    @Override
    public void onSucceed(HttpData<UserDataModel> data) {
        UserDataModel model2 = data.getData();
        UserInfoModel userInfo = model2.user;
        // Back can dismiss the dialog, but a touch outside it cannot.
        new InviteUserDialog.Builder(userInfoCallback.activity, model2,
                userInfo, userInfoCallback.inviteUserId, userInfoCallback.isNewUser)
                .setCancelable(true)
                .addOnShowListener(new ClearNewFlagListener(this))
                .setCanceledOnTouchOutside(false)
                .show();
    }
}
