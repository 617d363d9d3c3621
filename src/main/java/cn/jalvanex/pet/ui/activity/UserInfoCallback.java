package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import d.n.d.b_2;
import d.n.d.l.a_2;
import d.n.d.l.e_2;
import d.n.d.n.k_2;

/**
 * Continues the invite flow after a profile fetch: caches the profile, then loads the inviter for
 * the dialog.
 */
public class UserInfoCallback extends a_2<HttpData<UserDataModel>> {
    public final HomeActivity activity;
    public final String inviteUserId;
    public final boolean isNewUser;

    public UserInfoCallback(HomeActivity activity, e_2 callback, String inviteUserId, boolean isNewUser) {
        super(callback);
        this.activity = activity;
        this.inviteUserId = inviteUserId;
        this.isNewUser = isNewUser;
    }

    @Override
    public void I(HttpData<UserDataModel> data) {
        // Same cache write as syncUserInfo, so the next onNewIntent finds a cached profile and
        // skips this fetch.
        UserInfoModel model = data.getData().user;
        MMKV.defaultMMKV().encode("user_info", new Gson().toJson(model));

        // Skips the dialog when the inviter is the current user.
        if (!inviteUserId.equals(model.user_id + "")) {
            UserApi userApi = new UserApi("user/center");
            userApi.setToUserId(inviteUserId);
            ((k_2) b_2.j(new d.n.d.k.a_2())
                    .a(userApi))
                    .s(new InviteUserCallback(this, activity));

        }
    }
}
