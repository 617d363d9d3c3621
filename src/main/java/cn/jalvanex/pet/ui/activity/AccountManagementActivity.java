/*
 * Shows the account-management screen: whether WeChat and QQ logins are bound to the account, the
 * masked mobile number, and entries for changing the number or cancelling the account.
 * refreshAccountInfo fetches the account state from the server and repaints the rows, and it runs
 * again after an unbind and on an ACCOUNT_MANAGEMENT_UPDATE event. Tapping a bound social row
 * confirms and then unbinds it. Tapping an unbound row starts a UmengClient login: QQ is bound
 * from the login callback, while WeChat is bound when a WX_AUTH event arrives with its code. The
 * accountModel field and the codeSending flag, driven by a countdown timer, are the state shared
 * across these paths.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.AccountManagementActivityBinding;
import cn.jalvanex.pet.manager.ActivityManager2;
import app.pet.dialog.AlertOnlyTitleDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.AccountManagementModel;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserModel;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.umeng.UmengClient;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengLogin;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnLoginListener so that UmengClient.login(this, platform, this) reports its start,
 * success, cancel and error back to this activity.
 */
public class AccountManagementActivity extends BaseActivity implements
        UmengLogin.OnLoginListener {

    /**
     * Holds the last server response and stays null until the first refresh succeeds. The
     * change-mobile tap does nothing while it is null, and the unbind paths read the mobile number
     * from it.
     */
    private AccountManagementModel accountModel;
    /**
     * Set true by the timer's ticks and false by onFinish. While the 60,000 ms countdown runs, a
     * repeat tap on the change-mobile row skips the send request.
     */
    private boolean codeSending = false;
    // 验证码发送后 60 秒内不再重复请求
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            codeSending = true;
        }

        @Override
        public void onFinish() {
            codeSending = false;
        }
    };

    /**
     * Created in createContentView, and every view is reached through it, so it must exist before
     * initView runs.
     */
    public AccountManagementActivityBinding binding;

    @Override
    public View createContentView() {
        binding = AccountManagementActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        refreshAccountInfo();
    }

    /**
     * Posts to account/accountManageGet and, on success, stores the model and sets each social
     * row's toggle and icon from the wx and qq flags, where 1 means bound.
     */
    public void refreshAccountInfo() {
        UserApi api = new UserApi("account/accountManageGet");
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<AccountManagementModel>>(this) {
            @Override
            public void onSucceed(HttpData<AccountManagementModel> data) {
                accountModel = data.getData();

                // The toggles' checked state is what onClick reads to choose between unbinding and
                // starting a login, so it must mirror the server here.
                binding.wxItem.switchToggle.setChecked(accountModel.wx == 1);
                binding.qqItem.switchToggle.setChecked(accountModel.qq == 1);

                if (accountModel.wx == 1) {
                    binding.wxItem.switchIcon.setImageResource(R.drawable.ic_switch_on);
                } else {
                    binding.wxItem.switchIcon.setImageResource(R.drawable.ic_switch_off);
                }

                if (accountModel.qq == 1) {
                    binding.qqItem.switchIcon.setImageResource(R.drawable.ic_switch_on);
                } else {
                    binding.qqItem.switchIcon.setImageResource(R.drawable.ic_switch_off);
                }

                // With no mobile number, the subtitle keeps the placeholder text set in initView.
                if (!TextUtils.isEmpty(accountModel.mobile)) {
                    // 手机号中间四位用 * 隐藏
                    StringBuffer mobileBuffer = new StringBuffer(accountModel.mobile);
                    // For example, "13812345678" has indices 3 through 6 replaced, which gives
                    // "138****5678".
                    mobileBuffer.replace(3, 7, "****");
                    binding.changeMobileItem.subtitle.setText(mobileBuffer.toString());
                }
            }
        });
    }


    @Override
    public void initView() {
        // The rows share one layout. The change-mobile and cancel rows hide the toggle and icon
        // and show the arrow image, and only the change-mobile row shows a subtitle.
        binding.changeMobileItem.subtitle.setVisibility(View.VISIBLE);
        binding.changeMobileItem.switchImage.setVisibility(View.VISIBLE);
        binding.changeMobileItem.switchToggle.setVisibility(View.INVISIBLE);
        binding.changeMobileItem.switchIcon.setVisibility(View.INVISIBLE);
        binding.changeMobileItem.subtitle.setText(R.string.btn_setting_change_phone_number_title);
        binding.qqItem.switchText.setText(R.string.btn_setting_qq_title);
        binding.wxItem.switchText.setText(R.string.btn_setting_vx_title);
        binding.cancelAccountItem.switchImage.setVisibility(View.VISIBLE);
        binding.cancelAccountItem.switchToggle.setVisibility(View.INVISIBLE);
        binding.cancelAccountItem.switchIcon.setVisibility(View.INVISIBLE);
        binding.cancelAccountItem.switchText.setText(R.string.btn_setting_unbind_account_title);
        // The toggles are made unclickable so that taps reach the row's own listener, leaving each
        // toggle as a display of bound state that only server responses change.
        binding.qqItem.switchToggle.setChecked(false);
        binding.qqItem.switchToggle.setClickable(false);
        binding.wxItem.switchToggle.setChecked(false);
        binding.wxItem.switchToggle.setClickable(false);

        // onClick dispatches on the view id, so these root views must carry the ids tested in its
        // cases.
        setOnClickListener(binding.changeMobileItem.getRoot(), binding.qqItem.getRoot(), binding.wxItem.getRoot(),
                binding.cancelAccountItem.getRoot());
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ActivityManager2.getInstance().finishActivity(SplashActivity.class);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings_accut_wx:
                // A checked toggle means the platform is bound, so the tap asks for confirmation
                // before unbinding it.
                if (binding.wxItem.switchToggle.isChecked()) {
                    new AlertOnlyTitleDialog.Builder(this)
                            .setContent(R.string.btn_setting_unbind_wechat_title)
                            .setListener(dialog -> unbindWechat(dialog))
                            .show();
                } else {
                    if (UmengClient.isAppInstalled(this, Platform.WECHAT)) {
                        // The icon is switched on before the login outcome is known. onCancel
                        // switches it back, and the toggle stays unchecked until the bind request
                        // succeeds.
                        binding.wxItem.switchIcon.setImageResource(R.drawable.ic_switch_on);
                        UmengClient.login(this, Platform.WECHAT, this);
                    } else {
                        ToastUtils.show("手机未安装微信,无法使用微信登录");
                    }
                }
                break;
            case R.id.settings_accut_qq:
                if (binding.qqItem.switchToggle.isChecked()) {
                    new AlertOnlyTitleDialog.Builder(this)
                            .setContent(R.string.btn_setting_unbind_qq_title)
                            .setListener(dialog -> unbindQq(dialog))
                            .show();
                } else {
                    if (UmengClient.isAppInstalled(this, Platform.QQ)) {
                        binding.qqItem.switchIcon.setImageResource(R.drawable.ic_switch_on);
                        UmengClient.login(this, Platform.QQ, this);
                    } else {
                        ToastUtils.show("手机未安装QQ,无法使用QQ登录");
                    }
                }
                break;
            case R.id.settings_cancel_account:
                startActivity(AccountLogoutActivity.class);
                break;
            case R.id.settings_change_mobilePhoneNumber:
                if (accountModel == null) {
                    break;
                }
                // A verification code is requested only when no countdown is running.
                if (!codeSending) {
                    UserApi api = new UserApi("account/send");
                    api.setMobile(accountModel.mobile);
                    EasyHttp.post(this).api(api).request(new HttpCallback<HttpData>(this) {
                        @Override
                        public void onSucceed(HttpData data) {
                            // The countdown starts only after the server accepts the send, so a
                            // failed request leaves later taps free to retry.
                            countDownTimer.start();
                            Intent intent = new Intent(AccountManagementActivity.this, InputVerificationCodeActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile", accountModel.mobile);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                } else {
                    // While the countdown runs, the code entry screen opens directly with the same
                    // number, reusing the code already sent.
                    Intent intent = new Intent(AccountManagementActivity.this, InputVerificationCodeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", accountModel.mobile);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the third-party login result so UmengClient can deliver it to the OnLoginListener
        // methods below.
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling stops further ticks and onFinish once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void unbindWechat(BaseDialog dialog) {
        binding.wxItem.switchIcon.setImageResource(R.drawable.ic_switch_off);
        // The oauth value "0" marks WeChat, the same code the WX_AUTH bind request uses.
        cancelBind(accountModel.mobile, "0");
    }

    private void unbindQq(BaseDialog dialog) {
        binding.qqItem.switchIcon.setImageResource(R.drawable.ic_switch_off);
        // The oauth value "1" marks QQ, the same code the QQ bind request uses.
        cancelBind(accountModel.mobile, "1");
    }

    /**
     * Posts user/cancelBindLogin with the platform code. On success it refetches the account so
     * the toggles and icons follow the server's new state.
     */
    public void cancelBind(String mobile, String oauth) {
        UserApi api = new UserApi("user/cancelBindLogin");
        api.setOauth(oauth);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData>(this) {
            @Override
            public void onSucceed(HttpData data) {
                refreshAccountInfo();
            }
        });
    }

    @Override
    public void onStart(Platform type) {
        UmengLogin.OnLoginListener.super.onStart(type);
    }

    @Override
    public void onSucceed(Platform type, UmengLogin.LoginData user) {
        // The login result can arrive after the activity has started finishing, and this returns
        // before any view or request is touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (type) {
            // No bind request is made for WeChat here; WeChat is bound when onMessageEvent
            // receives a WX_AUTH event.
            case WECHAT:
                break;
            case QQ:
                UserApi api = new UserApi("user/bindLogin");
                // The QQ login id is sent as the unionid, with oauth "1" marking QQ.
                api.setUnionid(user.getId());
                api.setOauth("1");
                EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<UserModel>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserModel> data) {
                        // The toggle is checked only after the server confirms the bind, so the
                        // next tap on this row offers to unbind.
                        binding.qqItem.switchToggle.setChecked(true);
                        binding.qqItem.switchIcon.setImageResource(R.drawable.ic_switch_on);
                    }
                });
                break;
        }
        Log.i("WWL", new StringBuilder()
                .append("昵称：")
                .append(user.getName())
                .append("\n性别：")
                .append(user.getSex())
                .append("\nid：")
                .append(user.getId())
                .toString());
    }

    @Override
    public void onCancel(Platform type) {
        // Reverts the icon that onClick switched on before starting the login, since the toggle
        // was never checked.
        switch (type) {
            case WECHAT:
                binding.wxItem.switchIcon.setImageResource(R.drawable.ic_switch_off);
                break;
            case QQ:
                binding.qqItem.switchIcon.setImageResource(R.drawable.ic_switch_off);
                break;
            default:
        }
    }

    @Override
    public void onError(Platform type, Throwable throwable) {
        // Shows the throwable's message in a toast for either platform.
        toast("第三方登录出错：" + throwable.getMessage());
    }

    /**
     * Events are delivered on the main thread, so these handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Each event is matched by its message string. ACCOUNT_MANAGEMENT_UPDATE refetches the
        // account, while WX_AUTH binds WeChat.
        if (event.message.equals("ACCOUNT_MANAGEMENT_UPDATE")) {
            refreshAccountInfo();
        } else if (event.message.equals("WX_AUTH")) {
            UserApi api = new UserApi("user/bindLogin");
            // The WeChat code carried by the event is sent with oauth "0". On success, the toggle
            // and icon are switched on the same way as in the QQ path.
            api.setWxcode(event.mWxcode);
            api.setOauth("0");
            EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<UserModel>>(this) {

                @Override
                public void onSucceed(HttpData<UserModel> data) {
                    binding.wxItem.switchToggle.setChecked(true);
                    binding.wxItem.switchIcon.setImageResource(R.drawable.ic_switch_on);
                }
            });
        }
    }
}
