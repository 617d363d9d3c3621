/*
 * Signs a user in after a QQ login and signs them out again. loginWithQq posts the QQ id to the
 * account/qqLogin API. If no token comes back, it opens the phone-binding screen with the QQ
 * profile; otherwise it stores the token, adds it as a request header and calls loginIm. loginIm
 * logs into the Hyphenate chat client and, on success, saves the token, the user JSON and the
 * login time, then opens the home screen. logout2 logs out of the chat client, removes the stored
 * token and returns to the login screen.
 */
package app.util;

import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseActivity;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserModel;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.LoginBindPhoneActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mmkv.MMKV;

import cn.jalvanex.pet.manager.ActivityManager2;
import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.umeng.UmengLogin;
import timber.log.Timber;

public class LoginHelper {

    public static void loginWithQq(BaseActivity activity, UmengLogin.LoginData user) {
        // Only the QQ id is sent, as the unionid field.
        UserApi api = new UserApi("account/qqLogin");
        api.setUnionid(user.getId());
        PostRequest request = EasyHttp.post(activity).api(api);
        request.request(new HttpCallback<HttpData<UserModel>>(activity) {
            @Override
            public void onSucceed(HttpData<UserModel> data) {

                UserModel userModel = data.getData();
                // No account is bound to this QQ user yet: go bind a phone number first
                if (userModel == null || TextUtils.isEmpty(userModel.token)) {
                    Intent intent = new Intent(activity, LoginBindPhoneActivity.class);
                    // The binding screen receives LOGIN_TYPE 1 along with the QQ id, nickname and
                    // avatar under these extra keys.
                    intent.putExtra("LOGIN_TYPE", 1);
                    intent.putExtra("unionid", user.getId());
                    intent.putExtra("nickname", user.getName());
                    intent.putExtra("avatar", user.getAvatar());
                    activity.startActivity(intent);
                    return;
                }

                MMKV.defaultMMKV().encode("token", userModel.token);
                // Saves the QQ login data as JSON. loginIm overwrites user_data with the server's
                // UserModel once the chat login succeeds.
                MMKV.defaultMMKV().encode("user_data", new Gson().toJson(user));
                // From here on, every later EasyHttp request carries the token header.
                EasyConfig.getInstance().addHeader("token", userModel.token);
                loginIm(activity, userModel);

            }
        });
    }

    public static void noop() {}

    public static void loginIm(BaseActivity activity, UserModel user) {
        // The numeric user id serves as both the chat username and the password.
        EMClient.getInstance().login(String.valueOf(user.user_id), String.valueOf(user.user_id), new EMCallBack() {
            @Override
            public void onSuccess() {
                Timber.i("环信登录成功，用户id：" + user.user_id);
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();

                MMKV.defaultMMKV().encode("token", user.token);
                MMKV.defaultMMKV().encode("user_data", new Gson().toJson(user));
                MMKV.defaultMMKV().encode("login_time", System.currentTimeMillis());
                EasyConfig.getInstance().addHeader("token", user.token);
                Intent intent = new Intent(activity, HomeActivity.class);
                // CLEAR_TOP removes the activities above an existing HomeActivity in the task
                // instead of stacking another one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.getBooleanExtra("isLogin", true);
                activity.startActivity(intent);
            }

            @Override
            public void onError(int code, String error) {
                // A failed chat login only shows the code and message; the token saved by
                // loginWithQq stays stored.
                activity.toast("code:" + code + " error:" + error);
            }

        });
    }

    public void logout2(final BaseActivity activity) {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Only the token is removed; user_data and login_time stay stored.
                MMKV.defaultMMKV().removeValueForKey("token");
                activity.startActivity(LoginActivity.class);
                ActivityManager2.getInstance().finishAllActivities(LoginActivity.class);
            }

            @Override
            public void onError(int code, String message) {
                activity.toast("code=" + code + "," + "message=" + message);
            }
        });

    }
}
