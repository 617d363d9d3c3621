/*
 * Binds a phone number to a third-party login and then signs the user in. A phone-entry view sits
 * in the container first. A successful send-code request hides it, adds or reveals a code-entry
 * view and starts a 60-second resend countdown. When the code view reports a complete code, an
 * account/login request is built from the phone, the code and intent extras chosen by LOGIN_TYPE.
 * On success the registration flags are saved, the chat client logs in, and the token and user
 * data are stored before HomeActivity opens; the step field lets the back key return from the code
 * view to the phone view.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.LoginBindPhoneActivityBinding;
import app.ui.binding.LoginInputCodeBinding;
import app.ui.binding.LoginPhoneFragmentBinding;

import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserModel;
import cn.jalvanex.pet.widget.VerificationCodeView;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mmkv.MMKV;

/**
 * Expects an int extra LOGIN_TYPE of 0 or 1; any other value, including -1 when the extra is
 * absent, makes a finished code show a toast and send no request.
 */
public class LoginBindPhoneActivity extends BaseActivity {

    /**
     * Stays -1 until initView reads the intent, then is compared with the two constants below in
     * onCodeFinish.
     */
    private int loginType=-1;
    private static final int LOGIN_TYPE_OPENID = 0;
    private static final int LOGIN_TYPE_UNIONID = 1;
    private final String openId = "";
    private final String unionId = "";
    private final String nickname = "";
    private final String avatar = "";
    /**
     * Kept so onCodeFinish can read the openid, access_token, unionid, nickname and avatar extras
     * long after initView.
     */
    private Intent loginIntent;
    private String phoneNumber;
    /**
     * Sent as the mobile area with each send-code request and shown after a plus sign; replaced by
     * the area picker's result.
     */
    private String areaCode = "86";
    private LoginBindPhoneActivityBinding contentBinding;
    private LoginPhoneFragmentBinding bindPhoneBinding;
    private View bindPhoneView;
    /**
     * Null until the first successful send adds the code view; onKeyDown and SendCodeCallback both
     * check for null.
     */
    private View codeView;
    private LoginInputCodeBinding codeBinding;

    @Override
    public View createContentView() {
        contentBinding = LoginBindPhoneActivityBinding.inflate(getLayoutInflater());
        return contentBinding.getRoot();
    }

    @Override
    public void initView() {
        loginIntent = getIntent();
        loginType = loginIntent.getIntExtra("LOGIN_TYPE", -1);

        // Inflated without a parent and added to flContainer below; the code binding is inflated
        // now but its root is added only after the first code is sent.
        bindPhoneBinding = LoginPhoneFragmentBinding.inflate(getLayoutInflater());
        bindPhoneView = bindPhoneBinding.getRoot();
        bindPhoneBinding.titleText.setText("绑定手机号");
        bindPhoneBinding.hintText.setText("绑定的手机号验证后将自动创建账户");

        codeBinding = LoginInputCodeBinding.inflate(getLayoutInflater());
        // Starts disabled so no send request can go out before a full number is typed.
        bindPhoneBinding.getCodeButton.setEnabled(false);

        bindPhoneBinding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly 11 enables the button: 10 or 12 characters disable it,
                // and the area code is not considered.
                bindPhoneBinding.getCodeButton.setEnabled(bindPhoneBinding.phoneEdit.getText().length()==11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contentBinding.flContainer.addView(bindPhoneBinding.getRoot());
        codeBinding.vcvCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {

            @Override
            public void onCodeChanged(View view, String code) {

            }

            @Override
            public void onCodeFinish(View view, String code) {
                // Both login types send mobile and code; oauth 0 adds openid and access token,
                // oauth 1 adds unionid, nickname and avatar.
                UserApi userApi = new UserApi("account/login");
                userApi.setMobile(bindPhoneBinding.phoneEdit.getText().toString())
                        .setCode(code);

                if (loginType == LOGIN_TYPE_OPENID){
                    userApi.setOauth("0");
                    userApi.setOpenid(loginIntent.getStringExtra("openid"));
                    userApi.setAccessToken(loginIntent.getStringExtra("access_token"));
                    EasyHttp.post(LoginBindPhoneActivity.this)
                            .api(userApi)
                            .request(new HttpCallback<HttpData<UserModel>>(LoginBindPhoneActivity.this) {
                                @Override
                                public void onSucceed(HttpData<UserModel> data) {
                                    UserModel userModel = data.getData();
                                    // commit writes synchronously, so is_register is on disk
                                    // before the chat login starts.
                                    SharedPreferences sp = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putInt("is_register",userModel.is_register);
                                    editor.commit();
                                    // Only a value of 1 also sets the three extra flags; any other
                                    // value leaves them as they were.
                                    if(userModel.is_register == 1){
                                        saveRegisterFlags();
                                    }
                                    loginIm(userModel);
                                }
                            });
                }else if (loginType == LOGIN_TYPE_UNIONID){
                    userApi.setOauth("1");
                    userApi.setUnionid(loginIntent.getStringExtra("unionid"));
                    userApi.setNickname(loginIntent.getStringExtra("nickname"));
                    userApi.setAvatar(loginIntent.getStringExtra("avatar"));
                    EasyHttp.post(LoginBindPhoneActivity.this)
                            .api(userApi)
                            .request(new HttpCallback<HttpData<UserModel>>(LoginBindPhoneActivity.this) {
                                @Override
                                public void onSucceed(HttpData<UserModel> data) {
                                    UserModel userModel = data.getData();
                                    SharedPreferences sp = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putInt("is_register",userModel.is_register);
                                    editor.commit();
                                    if(userModel.is_register == 1){
                                        saveRegisterFlags();
                                    }
                                    loginIm(userModel);
                                }
                            });
                }else {
                    toast("数据丢失，无法使用第三方登录");
                }
            }
        });
        // Both get-code buttons share one branch in onClick, so a resend from the code view sends
        // the same request as the first send.
        setOnClickListener(bindPhoneBinding.getCodeButton, bindPhoneBinding.areaText, codeBinding.btnGetCode);
    }

    /**
     * Writes three more flags, all 1, to the same preferences file that holds is_register.
     */
    private void saveRegisterFlags(){
        SharedPreferences sp = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("is_register2",1);
        editor.putInt("is_register3",1);
        editor.putInt("is_register4",1);

        editor.commit();
    }

    @Override
    public void initData() {

    }
    /**
     * Uses the user id as both chat username and password; the token and user data are stored only
     * inside onSuccess, so a chat login error leaves nothing saved and keeps the user here with a
     * toast.
     */
    public void loginIm(UserModel userModel){
        EMClient.getInstance().login(userModel.user_id+"", userModel.user_id+"", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                MMKV.defaultMMKV().encode("token", userModel.token);
                MMKV.defaultMMKV().encode("user_data", new Gson().toJson(userModel));
                MMKV.defaultMMKV().encode("login_time", System.currentTimeMillis());
                // Adds the token as a header to the EasyHttp global config so requests after this
                // one carry it.
                EasyConfig.getInstance().addHeader("token", userModel.token);
                Intent intent = new Intent(LoginBindPhoneActivity.this, HomeActivity.class);
                // CLEAR_TOP removes any activities above an existing HomeActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.getBooleanExtra("isLogin",true);
                startActivity(intent);

            }

            @Override
            public void onError(int code, String message) {
                toast("code:" + code + " error:" + message);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 matches the request code used when onClick opens PhoneAreaActivity.
        if (requestCode == 1000){
            if (resultCode == Activity.RESULT_OK) {

                areaCode = data.getStringExtra("area_code");
                bindPhoneBinding.areaText.setText("+" + areaCode);
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The phone is sent as typed, with the current areaCode as a separate field.
        if (v == bindPhoneBinding.getCodeButton || v == codeBinding.btnGetCode){
            EasyHttp.post(this)
                    .api(new UserApi("account/send").setMobile(bindPhoneBinding.phoneEdit.getText().toString()).setMobileArea(areaCode))
                    .request(new SendCodeCallback(this, this));
        }else if (v == bindPhoneBinding.areaText){
            startActivityForResult(new Intent(this, PhoneAreaActivity.class), 1000);
        }
    }

    // 2 表示当前显示的是验证码输入页
    private int step = 0;

    /**
     * At step 2 the back key swaps back to the phone view, sets step 1 and consumes the event; at
     * any other step the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (step == 2) {
                // When codeView is null nothing is swapped, but the event is still consumed.
                if (codeView != null) {
                    bindPhoneView.setVisibility(View.VISIBLE);
                    codeView.setVisibility(View.GONE);
                    step = 1;
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs 60000 ms with a tick each 1000 ms; the label shows whole seconds left, for example
     * 42500 ms remaining gives 42500 / 1000 = 42.
     */
    private final CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            codeBinding.btnGetCode.setText(String.format("重新获取 %ss", millisUntilFinished / 1000));
            // Re-disabled on each tick so the button stays off for the whole countdown.
            codeBinding.btnGetCode.setEnabled(false);

        }

        @Override
        public void onFinish() {
            // Re-enables resend only once the full minute has passed.
            codeBinding.btnGetCode.setEnabled(true);
            codeBinding.btnGetCode.setText("重新获取");

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the code views after the activity is destroyed.
        if (codeTimer != null){
            codeTimer.cancel();
        }
    }

    /**
     * Static nested class holding an explicit activity reference; the same activity is passed to
     * the superclass as the HTTP listener.
     */
    public static class SendCodeCallback extends HttpCallback<HttpData> {

        private final LoginBindPhoneActivity loginActivity;

        public SendCodeCallback(LoginBindPhoneActivity activity, OnHttpListener listener) {
            super(listener);
            loginActivity = activity;
        }

        @Override
        public void onSucceed(HttpData data) {
            // The phone view is hidden on every success; the code view is added to the container
            // once and only made visible again later.
            loginActivity.bindPhoneView.setVisibility(View.GONE);
            if (loginActivity.codeView == null) {
                loginActivity.codeView = loginActivity.codeBinding.getRoot();
                loginActivity.contentBinding.flContainer.addView(loginActivity.codeView);
            } else{
                loginActivity.codeView.setVisibility(View.VISIBLE);
            }

            loginActivity.step = 2;
            // Joins area code and phone with no separator, so area 86 and phone 12345678901 read
            // +8612345678901.
            loginActivity.codeBinding.tvLoginHint.setText(String.format("验证码已发送至 +%s%s", loginActivity.areaCode, loginActivity.bindPhoneBinding.phoneEdit.getText()));
            loginActivity.codeTimer.start();
            loginActivity.codeBinding.vcvCode.requestFocus();
            // Disables resend at once instead of waiting for the timer's first tick.
            loginActivity.codeBinding.btnGetCode.setEnabled(false);

        }
    }
}
