/*
 * Handles a successful user-data response by opening a non-cancelable invite dialog. The dialog is
 * built from the returned data, its user, and the source and flag given at construction. Its
 * dismiss listener stores isNew as "0" in preferences, and its show listener may chain the
 * user-info dialog when the pet family is empty.
 */
package app.circle.ui;

import app.pet.dialog.InviteUserDialog;

import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

public class UserDataCallback extends HttpCallback<HttpData<UserDataModel>> {

    public final UserInfoModel userInfo;
    public final MineFragment owner;
    public final String inviteSource;
    public final boolean showInvite;

    /**
     * The fragment and user info are kept for the chained dialog listeners, which reach them
     * through owner and userInfo.
     */
    public UserDataCallback(MineFragment fragment, OnHttpListener callback,String  source,boolean flag,UserInfoModel userModel) {
        super(callback);
        owner = fragment;
        inviteSource = source;
        showInvite = flag;
        userInfo = userModel;
    }

    @Override
    public void onSucceed(HttpData<UserDataModel> data) {
        UserDataModel userDataModel = data.getData();
        UserInfoModel user = userDataModel.user;
        new InviteUserDialog.Builder(owner.getContext(),
                userDataModel,
                user,
                inviteSource,
                showInvite
        ).setBackgroundDimEnabled(true)
                .addOnDismissListener(new InviteDismissListener(this))
                .addOnShowListener(new FamilyEmptyDialogCallback(this))
                .setCancelable(false)
                .show();
    }

}
