/*
 * Runs a multi-step phone login. The user types an 11-digit number, requests an SMS code, and
 * entering the full code posts it to the login endpoint. QQ login goes through UmengClient and its
 * callbacks, and WeChat finishes through a WX_AUTH EventBus event. Every path that yields a
 * UserModel ends in onLoginSuccess, which logs into EMClient, caches the token and user in MMKV,
 * adds the token as an EasyHttp header and opens HomeActivity. loginStep records which of the
 * forms stacked in flContainer is showing. Each action needs the agreement checkbox;
 * showPolicyDialog replays the blocked action once the user confirms.
 */
package cn.jalvanex.pet.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.aop.Log;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.LoginActivityBinding;
import app.ui.binding.LoginFragmentBinding;
import app.ui.binding.LoginInputCodeBinding;
import app.ui.binding.LoginPhoneFragmentBinding;
import cn.jalvanex.pet.other.AppUtils;
import cn.jalvanex.pet.other.RestoreSceneListener;
import app.util.KeyboardHelper;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.pet.dialog.UserProtocolDialog;
import app.util.DensityUtil2;
import app.ui.ToastUtil;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserModel;
import cn.jalvanex.pet.widget.VerificationCodeView;

import com.hjq.widget.view.SubmitButton;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.moblink.MobLink;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.umeng.UmengClient;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengLogin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *    desc   : 登录界面
 */
public final class LoginActivity extends BaseActivity implements UmengLogin.OnLoginListener,

        KeyboardHelper.KeyboardListener,

        TextView.OnEditorActionListener {

    /** 手机号码 */
    private static final String EXTRA_PHONE = "phone";
    /** 登录密码 */
    private static final String EXTRA_PASSWORD = "password";

    // 登录协议提示文本
    private final String agreementHint = "请勾选下方同意后进行登录";
    // Logo缩放比例
    private final float logoScale = 0.8f;
    // 动画时长
    private final int animDuration = 300;

    private ViewGroup contentLayout;
    private ImageView logoView;
    private SubmitButton loginButton;

    private EditText phoneEdit;
    private EditText passwordEdit;

    private View headerView;
    private View footerView;
    private View thirdPartyView;
    private View bindPhoneView;
    /**
     * Set to 1 when the phone form is shown and to 2 after an SMS code is sent; onKeyDown and the
     * EMClient error handler read it to step back from code entry.
     */
    private int loginStep = 0;  // 0 初始页  1 手机号输入  2 验证码输入
    private LoginFragmentBinding accountBinding;
    private LoginPhoneFragmentBinding phoneFormBinding;
    private LoginInputCodeBinding codeBinding;
    private View accountLayout;
    private View passwordLayout;
    /**
     * Stays null until the first successful code send, which adds it to flContainer once; after
     * that only its visibility is toggled, so repeated sends never add the view twice.
     */
    private View verifyCodeLayout; //输入验证码
    /**
     * Default country code, replaced by the PhoneAreaActivity result and sent with every SMS
     * request as well as shown in the "code sent" hint.
     */
    private String areaCode = "86";

    private LoginActivityBinding mainBinding;

    /**
     * 启动登录
     */
    @Log
    public static void start(Context context, String phone, String password) {
        // The phone and password extras are attached here for the launched screen to read.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_PASSWORD, password);
        // Starting an activity from a non-Activity context such as a service or the application
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public View createContentView() {
        // initView dereferences mainBinding, for example mainBinding.flContainer, so this
        // inflation has to happen before it.
        mainBinding = LoginActivityBinding.inflate(getLayoutInflater());
        return mainBinding.getRoot();
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().barColor(R.color.white);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Three sub-forms are inflated up front. The phone form is attached right away below,
        // while the code form is attached only after an SMS send succeeds.
        accountBinding = LoginFragmentBinding.inflate(getLayoutInflater());
        accountLayout = accountBinding.getRoot();
        phoneFormBinding = LoginPhoneFragmentBinding.inflate(getLayoutInflater());
        // Because passwordLayout is assigned here, the null branches in onClick and
        // showPolicyDialog case 2 only ever take the visibility path.
        passwordLayout = phoneFormBinding.getRoot();
        codeBinding = LoginInputCodeBinding.inflate(getLayoutInflater());

        // Stays disabled until the watcher below sees exactly 11 characters.
        phoneFormBinding.getCodeButton.setEnabled(false);

        phoneFormBinding.phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters, not digits, and needs an exact match: 10 or 12 characters
                // both leave the button disabled, and 11 enables it.
                phoneFormBinding.getCodeButton.setEnabled(phoneFormBinding.phoneEdit.getText().length() == 11);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Makes the phone form the first thing visible in the container.
        mainBinding.flContainer.addView(phoneFormBinding.getRoot());

        //输入验证码监听事件
        codeBinding.vcvCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeChanged(View view, String content) {


            }

            @Override
            public void onCodeFinish(View view, String content) {
                // Fires once VerificationCodeView reports the whole code typed. It posts the
                // current phone text and the code to account/login.
                UserApi userApi = new UserApi("account/login");
                userApi.setMobile(phoneFormBinding.phoneEdit.getText().toString())
                        .setCode(content);
                PostRequest login = EasyHttp.post(LoginActivity.this).api(userApi);
                login.request(new HttpCallback<HttpData<UserModel>>(LoginActivity.this) {
                    @Override
                    public void onSucceed(HttpData<UserModel> data) {

                        UserModel user = data.getData();
                        // Stores the server's is_register value synchronously with commit, so it
                        // is on disk before onLoginSuccess starts navigation.
                        SharedPreferences sp = LoginActivity.this.getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("is_register", user.is_register);
                        editor.commit();
                        // A value of 1 also writes the three extra flags in saveRegisterFlags to
                        // the same preferences file.
                        if (user.is_register == 1) {

                            saveRegisterFlags();
                        }

                        // data.getData() may be null; onLoginSuccess handles that with a toast
                        // rather than a crash.
                        onLoginSuccess(user);

                    }
                });
            }
        });

        // 设置协议
        mainBinding.tvUserAgreement.setText(buildAgreementText());
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        mainBinding.tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        String version = "AGREE" + DensityUtil2.getVersionName(this);
        MMKV.defaultMMKV().decodeString("AppPrivacy", "").equals(version);

        // Only these six views are routed to onClick; @SingleClick on onClick filters repeated
        // taps.
        setOnClickListener(accountBinding.phoneLoginButton,
                phoneFormBinding.areaText,
                phoneFormBinding.getCodeButton,
                mainBinding.btnLoginMm,
                mainBinding.btnLoginQq,
                codeBinding.btnGetCode);

        // Needed for the WX_AUTH event handled in onMessageEvent; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将结果回调到 SDK 中处理
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
        // 如果是区域选择
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            areaCode = data.getStringExtra("area_code");
            phoneFormBinding.areaText.setText("+" + areaCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses that onKeyDown did not consume close the screen outright instead of walking
        // back through the forms.
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Each branch that needs consent checks the checkbox first. If it is unchecked, it calls
        // showPolicyDialog with a code whose case in that method repeats the same action.
        if (view == accountBinding.oneKeyButton) {
            if (!mainBinding.checkbox.isChecked()) {
                showPolicyDialog(1);
                return;
            }
            // Third-party SDK setup is lazy: it runs only when UMConfigure is not yet initialised,
            // and is followed by the MobSDK consent report.
            if (!UMConfigure.getInitStatus()) {
                UmengClient.init(getApplication(), AppUtils.getChannel());
                submitPolicyResult(true);
            }
        } else if (view == phoneFormBinding.areaText) {
            // The chosen area code returns in onActivityResult under request code 1000.
            startActivityForResult(new Intent(LoginActivity.this, PhoneAreaActivity.class), 1000);
        } else if (view == accountBinding.phoneLoginButton) {
            if (!mainBinding.checkbox.isChecked()) {
                showPolicyDialog(2);
                return;
            }
            // Swaps the entry form for the phone-number form and moves loginStep to 1.
            accountLayout.setVisibility(View.GONE);
            if (passwordLayout == null) {
                passwordLayout = phoneFormBinding.getRoot();
                mainBinding.flContainer.addView(passwordLayout);

            } else {
                passwordLayout.setVisibility(View.VISIBLE);
            }
            loginStep = 1;
        } else if (view == phoneFormBinding.getCodeButton) {
            if (!mainBinding.checkbox.isChecked()) {
                showPolicyDialog(3);
                return;
            }
            if (!UMConfigure.getInitStatus()) {
                UmengClient.init(getApplication(), AppUtils.getChannel());
                submitPolicyResult(true);
            }
            // Requests an SMS code for the phone and area code. The screen changes only in the
            // success callback, so a failed send leaves the phone form in place.
            UserApi SendMSg = new UserApi("account/send");
            SendMSg.setMobile(phoneFormBinding.phoneEdit.getText().toString())
                    .setMobileArea(areaCode);
            EasyHttp.post(this).api(SendMSg).request(new HttpCallback<HttpData>(this) {

                @Override
                public void onSucceed(HttpData data) {
                    // Hides the phone form and the other-login row, then shows the code form,
                    // attaching it the first time.
                    passwordLayout.setVisibility(View.GONE);
                    mainBinding.rlOtherLoginType.setVisibility(View.GONE);
                    if (verifyCodeLayout == null) {
                        verifyCodeLayout = codeBinding.getRoot();
                        mainBinding.flContainer.addView(verifyCodeLayout);

                    } else {
                        verifyCodeLayout.setVisibility(View.VISIBLE);
                    }
                    // Clears any earlier entry so that onCodeFinish fires again for the new code.
                    codeBinding.vcvCode.clear();
                    loginStep = 2;
                    codeBinding.tvLoginHint.setText(String.format("验证码已发送至 +"
                            + areaCode
                            + " %s", phoneFormBinding.phoneEdit.getText()));
                    // Starts the 60-second countdown that keeps the resend button disabled until
                    // onFinish.
                    countDownTimer.start();
                    codeBinding.vcvCode.requestFocus();
                    // Disabled at once because the first onTick also keeps it off every second.
                    codeBinding.btnGetCode.setEnabled(false);

                }
            });

        } else if (view == codeBinding.btnGetCode) {

            // Resend from the code screen: it stays on the current form and, on success, restarts
            // the countdown and clears the entry.
            UserApi SendMSg = new UserApi("account/send");
            SendMSg.setMobile(phoneFormBinding.phoneEdit.getText().toString())
                    .setMobileArea(areaCode);
            EasyHttp.post(this).api(SendMSg).request(new HttpCallback<HttpData>(this) {
                @Override
                public void onSucceed(HttpData data) {
                    // start() restarts the timer from the full 60 seconds.
                    countDownTimer.start();
                    codeBinding.btnGetCode.setEnabled(false);
                    codeBinding.vcvCode.clear();
                }
            });
        } else if (view == mainBinding.btnLoginMm) {
            //微信登录
            if (!UmengClient.isAppInstalled(this, Platform.WECHAT)) {
                new ToastUtil(this).showToast("手机未安装微信,无法使用微信登录");
                return;
            }
        } else if (view == mainBinding.btnLoginQq) {
            // Sets up the SDK early for QQ when consent is already given, before the installed
            // check.
            if (mainBinding.checkbox.isChecked()) {
                if (!UMConfigure.getInitStatus()) {
                    UmengClient.init(getApplication(), AppUtils.getChannel());
                    submitPolicyResult(true);
                }
            }
            //QQ登录
            if (!UmengClient.isAppInstalled(this, Platform.QQ)) {
                new ToastUtil(this).showToast("手机未安装QQ,无法使用QQ登录");
                return;
            }
        }
        // Shared path for both third-party buttons: a consent check with dialog code 4 for WeChat
        // and 5 for QQ, lazy SDK init, then the Umeng login.
        if (view == mainBinding.btnLoginMm || view == mainBinding.btnLoginQq) {
            if (!mainBinding.checkbox.isChecked()) {
                showPolicyDialog(view == mainBinding.btnLoginMm ? 4 : 5);
                return;
            }
            if (!UMConfigure.getInitStatus()) {
                UmengClient.init(getApplication(), AppUtils.getChannel());
                submitPolicyResult(true);
            }
            // Closes SplashActivity through ActivityManager2 before handing control to the
            // third-party app.
            ActivityManager2.getInstance().finishActivity(SplashActivity.class);
            Platform platform;
            if (view == mainBinding.btnLoginMm) {
                platform = Platform.WECHAT;
            } else if (view == mainBinding.btnLoginQq) {
                platform = Platform.QQ;
            } else {
                throw new IllegalStateException("are you ok?");
            }
            // The outcome arrives in this activity's onSucceed or onError, since it is passed as
            // the OnLoginListener.
            UmengClient.login(this, platform, this);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Delivered on the main thread. Only the WX_AUTH message is handled: its code is exchanged
        // at account/oauthLogin with oauth set to "0".
        if (messageEvent.message.equals("WX_AUTH")) {

            UserApi wxLogin = new UserApi("account/oauthLogin");
            wxLogin.setWxcode(messageEvent.mWxcode)
                    .setOauth("0");

            EasyHttp.post(this).api(wxLogin).request(new HttpCallback<HttpData<UserModel>>(this) {

                @Override
                public void onSucceed(HttpData<UserModel> data) {
                    UserModel user = data.getData();
                    // A null user or a non-empty token goes to onLoginSuccess, where null becomes
                    // a toast. An empty token means no linked phone, so the user binds one with
                    // LOGIN_TYPE 0, the openid and the access token.
                    if (user == null || !TextUtils.isEmpty(user.token)){
                        onLoginSuccess(user);
                    }else {
                        Intent intent = new Intent(LoginActivity.this, LoginBindPhoneActivity.class);
                        intent.putExtra("LOGIN_TYPE", 0);
                        intent.putExtra("openid", user.openid);
                        intent.putExtra("access_token", user.access_token);
                        startActivity(intent);
                    }



                }
            });


        }
    }


    // 比较隐晦的方式：当输入法中的回车键被按下时 -> 模拟点击登录按钮

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing the keyboard's done key behaves like tapping loginButton, but only while that
        // button is enabled.
        if (actionId == EditorInfo.IME_ACTION_DONE && loginButton.isEnabled()) {
            onClick(loginButton);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the code screen, back returns to the phone form and consumes the event. The
        // other-login row is restored even if verifyCodeLayout is null. Other keys and steps get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && loginStep == 2) {
            if (verifyCodeLayout != null) {

                passwordLayout.setVisibility(View.VISIBLE);
                verifyCodeLayout.setVisibility(View.GONE);
                loginStep = 1;

            }
            mainBinding.rlOtherLoginType.setVisibility(View.VISIBLE);
            return true;

        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // 向上移动内容
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", 0f, -loginButton.getHeight());
        animator.setDuration(animDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

        // 缩放LOGO
        logoView.setPivotX(logoView.getWidth() / 2f);
        logoView.setPivotY(logoView.getHeight());
        // 开始动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Scales the logo from 1.0 to 0.8 and lifts it by the button height, with all three
        // animations running together.
        animatorSet.play(ObjectAnimator.ofFloat(logoView, "scaleX", 1.0f, logoScale))
                .with(ObjectAnimator.ofFloat(logoView, "scaleY", 1.0f, logoScale))
                .with(ObjectAnimator.ofFloat(logoView, "translationY", 0f, -loginButton.getHeight()));
        animatorSet.setDuration(animDuration);
        animatorSet.start();

    }

    @Override
    public void onKeyboardHidden() {
        // 恢复内容
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "translationY", contentLayout.getTranslationY(), 0f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

        // A logo that never moved is already at full size, so the reverse animation is skipped;
        // otherwise it would scale from 0.8 back to 1.0 visibly.
        if (logoView.getTranslationY() == 0f) {
            return;
        }

        // 恢复LOGO
        logoView.setPivotX(logoView.getWidth() / 2f);
        logoView.setPivotY(logoView.getHeight());
        // 开始动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(logoView, "scaleX", logoScale, 1.0f))
                .with(ObjectAnimator.ofFloat(logoView, "scaleY", logoScale, 1.0f))
                .with(ObjectAnimator.ofFloat(logoView, "translationY", logoView.getTranslationY(), 0f));
        animatorSet.setDuration(animDuration);
        animatorSet.start();

    }

    /**
     * 填充输入框内容
     */
    private void fillCredentials(String phone, String password) {
        // Fills both fields, puts the cursor at the end of the password, then submits as if the
        // login button were tapped.
        phoneEdit.setText(phone);
        passwordEdit.setText(password);
        passwordEdit.requestFocus();
        passwordEdit.setSelection(passwordEdit.getText().length());

        onClick(loginButton);
    }

    @Override
    public void onSucceed(Platform platform, UmengLogin.LoginData user) {
        // The SDK callback can arrive after the user left; nothing is done for a finishing or
        // destroyed screen.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Only QQ is handled here; any other platform reaches the empty default.
        switch (platform) {

            case QQ:
                UserApi getMobile = new UserApi("account/qqLogin");
                // The Umeng user id is sent as the unionid to account/qqLogin.
                getMobile.setUnionid(user.getId());
                EasyHttp.post(this).api(getMobile).request(new HttpCallback<HttpData<UserModel>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserModel> data) {

                        UserModel userModel = data.getData();
                        // No user or no token means the QQ account has no linked phone, so the
                        // bind screen gets LOGIN_TYPE 1 plus the unionid, nickname and avatar;
                        // otherwise login completes.
                        if (userModel == null || TextUtils.isEmpty(userModel.token)) {
                            Intent intent = new Intent(LoginActivity.this, LoginBindPhoneActivity.class);
                            intent.putExtra("LOGIN_TYPE", 1);
                            intent.putExtra("unionid", user.getId());
                            intent.putExtra("nickname", user.getName());
                            intent.putExtra("avatar", user.getAvatar());
                            startActivity(intent);

                        } else {
                            onLoginSuccess(userModel);
                        }

                    }
                });
                break;
            default:


        }
    }

    @Override
    public void onError(Platform platform, Throwable t) {
        // Shows the SDK's error message after a fixed prefix.
        new ToastUtil(this).showToast("第三方登录出错：" + t.getMessage());
    }

    /**
     * Runs 60000 ms with a 1000 ms tick. onTick shows whole seconds left, truncated: 45500 ms
     * shows 45s. onDestroy cancels it.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            codeBinding.btnGetCode.setText(String.format("重新获取 %ss", millisUntilFinished / 1000));
            codeBinding.btnGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {

            codeBinding.btnGetCode.setEnabled(true);
            codeBinding.btnGetCode.setText("重新获取");

        }
    };


    public void onLoginSuccess(UserModel user) {

        // A null user or user_id 0 stops here with a toast, so nothing is cached and there is no
        // navigation.
        if (user == null) {
            Toast.makeText(this, "用户数据异常", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (0 == user.user_id) {
                Toast.makeText(this, "用户数据异常，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // 登录环信服务器
        EMClient.getInstance().login(String.valueOf(user.user_id), String.valueOf(user.user_id), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Conversations and groups are loaded before the token is cached and HomeActivity
                // opens.
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();

                // 缓存用户 Token
                MMKV.defaultMMKV().encode("token", user.token);
                MMKV.defaultMMKV().encode("user_data", new Gson().toJson(user));
                MMKV.defaultMMKV().encode("login_time", System.currentTimeMillis());
                EasyConfig.getInstance().addHeader("token", user.token);

                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);

                // CLEAR_TOP removes activities above an existing HomeActivity in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.getBooleanExtra("isLogin", true);
                startActivity(intent);

            }

            @Override
            public void onError(int code, String error) {
                // The default message shows the raw code and error. Code 200 is replaced by a
                // generic retry message, logs out of EMClient and, when on the code screen,
                // returns to the phone form.
                String errorMsg = "code:" + code + " error:" + error;
                if (code == 200) {
                    errorMsg = "登录异常，请稍后重试";
                    EMClient.getInstance().logout(true);

                    if (loginStep == 2 && verifyCodeLayout != null) {
                        // view.post runs the visibility changes on the UI thread through the
                        // view's message queue.
                        verifyCodeLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                // Mirrors the back-key path in onKeyDown: phone form and
                                // other-login row visible, loginStep back to 1.
                                passwordLayout.setVisibility(View.VISIBLE);
                                verifyCodeLayout.setVisibility(View.GONE);
                                mainBinding.rlOtherLoginType.setVisibility(View.VISIBLE);
                                loginStep = 1;
                            }
                        });

                    }

                }

                toast(errorMsg);
            }
        });

    }

    private SpannableString buildAgreementText() {
        // Span bounds come from prefix lengths. The 8-character lead plus a space gives 9, so the
        // user agreement spans 9 to 13. Adding " 和 " gives 16, so the privacy policy spans 16 to
        // 20, the end of the 20-character text.
        int agreeUserIndex = "登录注册代表同意 ".length();
        int agreeUserEndIndex = "登录注册代表同意 用户协议".length();

        int agreePrivacyIndex = "登录注册代表同意 用户协议 和 ".length();
        int agreePrivacyEndIndex = "登录注册代表同意 用户协议 和 隐私政策".length();

        // Grey is applied to the whole text first, then black spans are layered over the two link
        // ranges.
        int agreeTextColor = Color.parseColor("#A09EA5");
        int agreeHighlightColor = Color.parseColor("#000000");
        String agreementText = "登录注册代表同意 用户协议 和 隐私政策";
        SpannableString ss = new SpannableString(agreementText);
        ss.setSpan(new ForegroundColorSpan(agreeTextColor), 0, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty("用户协议")) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // PROTOCOL_TYPE 1 opens the user agreement and 2 the privacy policy, the same
                    // values the dialog handlers use.
                    Intent intent = new Intent(LoginActivity.this, ProtocolActivity.class);
                    intent.putExtra("PROTOCOL_TYPE", 1);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Removes the default link underline; the colour comes from the black
                    // ForegroundColorSpan instead.
                    ds.setUnderlineText(false);
                }
            }, agreeUserIndex, agreeUserEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(agreeHighlightColor), agreeUserIndex, agreeUserEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty("隐私政策")) {
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginActivity.this, ProtocolActivity.class);
                    intent.putExtra("PROTOCOL_TYPE", 2);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, agreePrivacyIndex, agreePrivacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(agreeHighlightColor), agreePrivacyIndex, agreePrivacyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the code form's views after destroy; the unregister
        // matches the register in initView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRightClick(View v) {
        // Opens registration with the current field values; its callback fills them back in and
        // auto-submits through fillCredentials.
        RegisterActivity.start(this, phoneEdit.getText().toString(), passwordEdit.getText().toString(),
                (phone, password) -> fillCredentials(phone, password));
    }

    /**
     * 注册成功的标记
     */
    private void saveRegisterFlags() {
        // Writes three flags to the same "InviteNewUserDialog" file as is_register, synchronously
        // with commit.
        SharedPreferences.Editor sp = getContext().getSharedPreferences("InviteNewUserDialog", MODE_PRIVATE).edit();
        sp.putInt("is_register2", 1);
        sp.putInt("is_register3", 1);
        sp.putInt("is_register4", 1);
        sp.commit();
    }

    /**
     * typeCode names the action blocked by the unchecked box: 1 one-key login, 2 phone form, 3
     * send code, 4 WeChat, 5 QQ. Confirm ticks the box, sets up the SDK if needed and replays that
     * action. The dialog cannot be dismissed by back or outside taps.
     */
    private void showPolicyDialog(int typeCode) {

        new UserProtocolDialog.UserProtocolDialogBuilder(this).setListener(new UserProtocolDialog.UserProtocolListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                // Ticking the box here lets later taps skip this dialog.
                mainBinding.checkbox.setChecked(true);
                if (!UMConfigure.getInitStatus()) {

                    UmengClient.init(getApplication(), AppUtils.getChannel());
                    submitPolicyResult(true);

                }
                switch (typeCode) {
                    case 1:
                        if (!UMConfigure.getInitStatus()) {
                            UmengClient.init(getApplication(), AppUtils.getChannel());
                            submitPolicyResult(true);
                        }

                        break;
                    case 2:
                        // Same steps as the phoneLoginButton branch in onClick.
                        accountLayout.setVisibility(View.GONE);
                        if (passwordLayout == null) {
                            passwordLayout = phoneFormBinding.getRoot();
                            mainBinding.flContainer.addView(passwordLayout);

                        } else {
                            passwordLayout.setVisibility(View.VISIBLE);
                        }
                        loginStep = 1;
                        break;
                    case 3:
                        if (!UMConfigure.getInitStatus()) {
                            UmengClient.init(getApplication(), AppUtils.getChannel());
                            submitPolicyResult(true);
                        }
                        //发送验证码请求
                        UserApi SendMSg = new UserApi("account/send");
                        SendMSg.setMobile(phoneFormBinding.phoneEdit.getText().toString())
                                .setMobileArea(areaCode);
                        EasyHttp.post(LoginActivity.this).api(SendMSg).request(new HttpCallback<HttpData>(LoginActivity.this) {

                            @Override
                            public void onSucceed(HttpData data) {
                                passwordLayout.setVisibility(View.GONE);
                                mainBinding.rlOtherLoginType.setVisibility(View.GONE);
                                if (verifyCodeLayout == null) {
                                    verifyCodeLayout = codeBinding.getRoot();
                                    mainBinding.flContainer.addView(verifyCodeLayout);

                                } else {
                                    verifyCodeLayout.setVisibility(View.VISIBLE);
                                }
                                codeBinding.vcvCode.clear();
                                loginStep = 2;
                                codeBinding.tvLoginHint.setText(String.format("验证码已发送至 +"
                                        + areaCode
                                        + " %s", phoneFormBinding.phoneEdit.getText()));
                                countDownTimer.start();
                                codeBinding.vcvCode.requestFocus();
                                codeBinding.btnGetCode.setEnabled(false);

                            }
                        });
                        break;
                    case 4:
                    case 5:
                        ActivityManager2.getInstance().finishActivity(SplashActivity.class);
                        if (!UMConfigure.getInitStatus()) {
                            UmengClient.init(getApplication(), AppUtils.getChannel());
                            submitPolicyResult(true);
                        }
                        // 执行登录逻辑
                        Platform info = typeCode == 4 ? Platform.WECHAT : Platform.QQ;
                        UmengClient.login(LoginActivity.this, info, LoginActivity.this);
                        break;

                }

            }

            @Override
            public void onUserProtocolClick(BaseDialog dialog) {
                // Lets the user read the user agreement from inside the dialog before deciding.
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("PROTOCOL_TYPE", 1);
                startActivity(intent);
            }

            @Override
            public void onPrivacyProtocolClick(BaseDialog dialog) {
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("PROTOCOL_TYPE", 2);
                startActivity(intent);
            }
        }).setCancelable(false).show();
    }

    /**
     * Reports the consent result to MobSDK; on completion a RestoreSceneListener is installed for
     * MobLink scene restoration.
     */
    private void submitPolicyResult(boolean granted) {
        // 提交用户隐私授权结果
        MobSDK.submitPolicyGrantResult(granted, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                MobLink.setRestoreSceneListener(new RestoreSceneListener());
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });

    }


}
