/*
 * Lets the user enter a phone number and an SMS code for a phone reset, checking the input locally
 * before confirming. Tapping the countdown checks that the number has 11 characters, shows the
 * "code sent" hint and starts the timer. Commit also checks the code length, then shows a
 * two-second tips dialog whose dismissal finishes the screen. Pressing Done on the code field
 * triggers commit only while the commit button is enabled. The nested `SendCodeCallback` repeats
 * the countdown branch's hint and timer start when its HTTP request succeeds.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalvanex.pet.aop.Log;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.PhoneResetBinding;
import app.util.InputTextManager;
import app.pet.dialog.TipsDialog;

import cn.jalvanex.pet.R;

import cn.jalvanex.pet.http.model.HttpData;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.hjq.widget.view.CountdownView;

import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

public final class PhoneResetActivity extends BaseActivity
        implements TextView.OnEditorActionListener {

    /**
     * Extra key shared by `start` and `initData`.
     */
    private static final String CODE_KEY = "code";

    /**
     * 启动当前页
     */
    @Log
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra(CODE_KEY, code);
        // Starting an activity from a context that is not an Activity requires
        // `FLAG_ACTIVITY_NEW_TASK` on Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private EditText phoneInput;
    private EditText codeInput;
    private CountdownView countdown;
    private Button commitButton;

    private String code;

    private PhoneResetBinding binding;

    @Override
    public void initData() {
        code = getString(CODE_KEY);
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.et_phone_reset_phone);
        codeInput = findViewById(R.id.et_phone_reset_code);
        countdown = findViewById(R.id.cv_phone_reset_countdown);
        commitButton = findViewById(R.id.btn_phone_reset_commit);

        // Routes clicks on both views to `onClick`, which tells them apart by identity.
        setOnClickListener(countdown, commitButton);
        codeInput.setOnEditorActionListener(this);

        // InputTextManager binds the commit button to the phone and code fields, so its enabled state
        // follows their contents.
        InputTextManager.with(this)
                .addInput(phoneInput)
                .addInput(codeInput)
                .setMainView(commitButton)
                .build();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == countdown) {
            // 判断手机号是否不合法
            if (phoneInput.getText().toString().length() != 11) {

                // 输入框抖动
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }
            toast(R.string.common_code_send_hint);
            // In this branch the timer starts without any request being sent.
            countdown.start();

        } else if (view == commitButton) {
            // 判断手机号是否不合法
            if (phoneInput.getText().toString().length() != 11) {
                // 输入框抖动
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            // 判断验证码是否是正确
            if (codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                ToastUtils.show(R.string.common_code_error_hint);
                return;
            }

            hideKeyboard(getCurrentFocus());

            // Duration is 2000 ms; dismissing the dialog calls `onFinishEvent`, which closes the
            // activity.
            new TipsDialog.Builder(this)
                    .setIcon(R.drawable.tips_finish_ic)
                    .setMessage(R.string.phone_reset_commit_succeed)
                    .setDuration(1000 * 2)
                    .addOnDismissListener(this::onFinishEvent).show();

        }
    }

    public void onFinishEvent(BaseDialog dialog) {
        finish();
    }

    /**
     * Package-private so `SendCodeCallback` can start the timer after a successful send.
     */
    CountdownView getCountdown() {
        return countdown;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Done action; any other action, or Done while the button is
        // disabled, returns false and keeps the default IME handling.
        if (actionId == EditorInfo.IME_ACTION_DONE &&
                commitButton.isEnabled()) {
            onClick(commitButton);
            return true;
        }
        return false;
    }

    @Override
    public View createContentView() {

        binding = PhoneResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Keeps a reference to the activity so that, on success, it can call the activity's toast and
     * countdown.
     */
    public static class SendCodeCallback extends HttpCallback<HttpData<Void>> {

        public final PhoneResetActivity activity;

        public SendCodeCallback(PhoneResetActivity activity, OnHttpListener api) {
            super(api);
            this.activity = activity;
        }

        @Override
        public void onSucceed(HttpData<Void> data) {

            activity.toast(R.string.common_code_send_hint);
            activity.getCountdown().start();
        }

    }
}
