/*
 * Handles the current user's info response. It caches the user as JSON under "user_info" in the
 * default MMKV store. When the invite id is not the user's own, it posts to "user/center" for the
 * inviting user and passes the reply to InviteUserCallback. That callback reads this object's
 * activity, invite id and new-user flag to show the invite dialog.
 */
package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.lifecycle.ApplicationLifecycle;

public class UserInfoCallback extends HttpCallback<HttpData<UserDataModel>> {
    public final HomeActivity activity;
    public final String inviteUserId;
    public final boolean isNewUser;

    public UserInfoCallback(HomeActivity activity, OnHttpListener callback, String inviteUserId, boolean isNewUser) {
        super(callback);
        this.activity = activity;
        this.inviteUserId = inviteUserId;
        this.isNewUser = isNewUser;
    }

    @Override
    public void onSucceed(HttpData<UserDataModel> data) {
        UserInfoModel model = data.getData().user;
        MMKV.defaultMMKV().encode("user_info", new Gson().toJson(model));

        // user_id is turned into a string to compare, so with inviteUserId "42" and user_id 42 the
        // values are equal and no request is sent.
        if (!inviteUserId.equals(model.user_id + "")) {
            UserApi userApi = new UserApi("user/center");
            userApi.setToUserId(inviteUserId);
            EasyHttp.post(new ApplicationLifecycle())
                    .api(userApi)
                    .request(new InviteUserCallback(this, activity));

        }
    }
}
