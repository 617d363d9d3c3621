/*
 * Drives the verification-code step of a phone-number flow. The intent extras supply the target
 * mobile, an optional old mobile and an area code. A 60-second countdown gates resending, and a
 * completed code goes to one of two endpoints. With no old mobile, the code is only checked and
 * the user moves on to ChangePhoneNumberActivity. With an old mobile, the number is changed, the
 * cached user_info JSON gets the new mobile, an ACCOUNT_MANAGEMENT_UPDATE event is posted and
 * AccountManagementActivity is brought back. Resending goes through SendCodeCallback, which reads
 * this activity's private state through the static accessors.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.InputVerificationCodeActivityBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.widget.VerificationCodeView;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tencent.mmkv.MMKV;

import com.hjq.http.request.BodyRequest;

import org.greenrobot.eventbus.EventBus;

/**
 *    desc   : 输入验证码
 */
public class InputVerificationCodeActivity extends BaseActivity {

    private InputVerificationCodeActivityBinding binding;

    private String mobile;
    private String oldMobile;
    private String areaCode;

    /**
     * Counts 60 s in 1 s ticks. onTick shows the whole seconds left, e.g. 45300 ms gives "重新获取
     * 45s", and keeps the resend button disabled until onFinish turns it back on.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            binding.getCodeButton.setText(String.format("重新获取 %ss", millisUntilFinished / 1000));
            binding.getCodeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            binding.getCodeButton.setEnabled(true);
            binding.getCodeButton.setText("重新获取");
        }
    };

    /**
     * These static accessors let SendCodeCallback reach private fields. They return the live
     * values, so they see whatever initView stored.
     */
    public static InputVerificationCodeActivityBinding getBinding(InputVerificationCodeActivity activity) {
        return activity.binding;
    }

    public static String getOldMobile(InputVerificationCodeActivity activity) {
        return activity.oldMobile;
    }

    public static String getMobile(InputVerificationCodeActivity activity) {
        return activity.mobile;
    }

    public static String getAreaCode(InputVerificationCodeActivity activity) {
        return activity.areaCode;
    }

    public static CountDownTimer getCountDownTimer(InputVerificationCodeActivity activity) {
        return activity.countDownTimer;
    }

    @Override
    public View createContentView() {
        this.binding = InputVerificationCodeActivityBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mobile = extras.getString("mobile");
            oldMobile = extras.getString("oldMobile");
            // The area code defaults to 86 only when the extra is absent. It is shown after a plus
            // sign in the hint and sent as the mobile area on resend.
            areaCode = extras.getString("areaCode", "86");
            binding.hintText.setText(String.format("验证码已发送至 +%s %s", areaCode, mobile));
            countDownTimer.start();
            binding.codeView.requestFocus();
        }
        // The button is disabled before any countdown, so the first resend has to wait for the
        // timer's onFinish.
        binding.getCodeButton.setEnabled(false);
        binding.codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onCodeFinish(View view, String content) {
                // An empty or null oldMobile means the code only verifies the new number.
                // Otherwise the same code completes the switch from oldMobile to mobile.
                if (TextUtils.isEmpty(oldMobile)) {
                    // 把验证码回传到服务器进行校验
                    BodyRequest postApi = EasyHttp.post(InputVerificationCodeActivity.this)
                            .api(new UserApi("account/code")
                                    .setMobile(mobile)
                                    .setCode(content));
                    postApi.request(new HttpCallback<HttpData>(InputVerificationCodeActivity.this) {

                        @Override
                        public void onSucceed(HttpData result) {
                            Intent intent = new Intent(InputVerificationCodeActivity.this, ChangePhoneNumberActivity.class);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                        }
                    });
                } else {
                    BodyRequest postApi = EasyHttp.post(InputVerificationCodeActivity.this)
                            .api(new UserApi("account/editMobile")
                                    .setMobile(mobile)
                                    .setCode(content)
                                    .setOldMobile(oldMobile));
                    postApi.request(new HttpCallback<HttpData>(InputVerificationCodeActivity.this) {

                        @Override
                        public void onSucceed(HttpData result) {
                            // The cached profile is read, patched with the new mobile and written
                            // back, so later reads of user_info show the changed number. The
                            // posted event lets listening screens refresh.
                            String sss = MMKV.defaultMMKV().decodeString("user_info", "");
                            Gson gson = new Gson();
                            UserInfoModel userInfo = gson.fromJson(sss, UserInfoModel.class);
                            userInfo.mobile = mobile;
                            MMKV.defaultMMKV().encode("user_info", gson.toJson(userInfo));
                            EventBus.getDefault().post(new MessageEvent("ACCOUNT_MANAGEMENT_UPDATE"));
                            Intent intent = new Intent(InputVerificationCodeActivity.this, AccountManagementActivity.class);
                            // CLEAR_TOP returns to an existing AccountManagementActivity and
                            // finishes the activities above it, this one included.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });

                }
            }

            @Override
            public void onCodeChanged(View view, String content) {

            }
        });
        setOnClickListener(R.id.btn_get_code);
    }

    @Override
    public void initData() {

    }


    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Resend asks account/send for a fresh code for the same mobile and area. On success,
            // SendCodeCallback restarts the countdown.
            case R.id.btn_get_code:
                // 重新获取验证码
                BodyRequest postApi = EasyHttp.post(InputVerificationCodeActivity.this)
                        .api(new UserApi("account/send")
                                .setMobile(mobile)
                                .setMobileArea(areaCode));
                postApi.request(new SendCodeCallback(this, this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the binding after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
