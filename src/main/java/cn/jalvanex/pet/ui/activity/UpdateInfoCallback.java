/*
 * Handles the server reply to the profile save request sent by UserInfoActivity. When the reply
 * carries user data, it copies the server's avatar into the activity's user info. It then pushes
 * nickname, avatar, birthday, signature, phone and gender to the IM account of the current user.
 * Whether that IM update succeeds or fails, it stores the activity's user info as JSON under
 * "user_info" in MMKV, posts "USER_INFO_UPDATE" on the default EventBus and closes the activity.
 */
package cn.jalvanex.pet.ui.activity;

import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.tencent.mmkv.MMKV;

import app.util2.StringUtils;
import com.google.gson.Gson;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import org.greenrobot.eventbus.EventBus;

public class UpdateInfoCallback extends HttpCallback<HttpData<UserInfoModel>> {
    private final UserInfoActivity activity;
    public UpdateInfoCallback(UserInfoActivity activity,OnHttpListener httpCallback) {
        super(httpCallback);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<UserInfoModel> model) {
        // A reply without data skips everything below, so the activity stays open.
        if (model.getData() != null) {
            // Replaces the local crop path set by the avatar picker with the avatar value the
            // server returned.
            UserInfoActivity.getUserInfo(activity).avatar = model.getData().avatar;
            // 更新IM资料
            EMUserInfo userInfo = new EMUserInfo();
            userInfo.setUserId(EMClient.getInstance().getCurrentUser());
            userInfo.setNickname(model.getData().nickname);
            userInfo.setAvatarUrl(model.getData().avatar);
            userInfo.setBirth(model.getData().birthday);
            userInfo.setSignature(model.getData().sign);
            userInfo.setPhoneNumber(model.getData().mobile);
            userInfo.setEmail("");
            userInfo.setGender(model.getData().gender);
            EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                @Override
                public void onSuccess(String value) {
                    // Caches the activity's own model, not the reply, so on-screen edits kept in
                    // it, such as area, nickname and sign, are what get stored.
                    MMKV.defaultMMKV().encode("user_info", new Gson().toJson(UserInfoActivity.getUserInfo(activity)));
                    StringUtils.postMessageEvent("USER_INFO_UPDATE", EventBus.getDefault());
                    activity.finish();
                }

                @Override
                public void onError(int error, String errorMsg) {
                    //更新IM资料失败
                    MMKV.defaultMMKV().encode("user_info", new Gson().toJson(UserInfoActivity.getUserInfo(activity)));
                    StringUtils.postMessageEvent("USER_INFO_UPDATE", EventBus.getDefault());

                    activity.finish();
                }
            });

        }
    }
}
