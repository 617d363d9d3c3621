/*
 * Registration screen that checks a phone number, an SMS code and a password typed twice, then
 * hands the phone and password back to whichever activity launched it. start() puts any pre-filled
 * values into the launch Intent, initData() copies them into the fields, and the launcher's result
 * callback turns the returned Intent into OnRegisterListener calls. Submitting runs three checks
 * in order and stops at the first that fails; on success the button shows progress, then success,
 * then returnResult() finishes the screen. The static getters and the nested callback let separate
 * classes drive the same button and countdown views.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.aop.Log;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.AppActivity;
import app.ui.binding.RegisterActivityBinding;
import app.util.InputTextManager;

import cn.jalvanex.pet.R;

import cn.jalvanex.pet.http.model.HttpData;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.hjq.base.BaseActivity;
import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.SubmitButton;
import com.gyf.immersionbar.ImmersionBar;

/**
 *    desc   : 注册界面
 */
public final class RegisterActivity extends AppActivity
        implements TextView.OnEditorActionListener {

    /**
     * Used as extra keys both on the launch Intent in start() and on the result Intent in
     * returnResult(); RegisterCallback writes the same literal strings, so they must stay equal.
     */
    private static final String INTENT_KEY_PHONE = "phone";
    private static final String INTENT_KEY_PASSWORD = "password";

    private RegisterActivityBinding binding;

    /** 手机号输入框 */
    private EditText phoneInput;
    /** 验证码发送控件  */
    private CountdownView countdownView;
    /** 验证码输入框 */
    private EditText codeInput;
    /** 密码输入框 */
    private EditText passwordInput;
    /** 确认密码输入框 */
    private EditText confirmPasswordInput;
    /** 提交按钮 */
    private SubmitButton submitButton;

    /**
     * Package-level callbacks cannot read the private view fields, so these static getters expose
     * them; they return null until initView() has run.
     */
    public static CountdownView getCountdownView(RegisterActivity activity) {
        return activity.countdownView;
    }

    public static SubmitButton getSubmitButton(RegisterActivity activity) {
        return activity.submitButton;
    }

    public static EditText getPasswordInput(RegisterActivity activity) {
        return activity.passwordInput;
    }

    public static EditText getPhoneInput(RegisterActivity activity) {
        return activity.phoneInput;
    }

    @Override
    public View createContentView() {
        // The binding is kept, but the fields below are still looked up by id in initView(), so
        // the layout ids must match those calls.
        binding = RegisterActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @NonNull @Override
    public ImmersionBar createStatusBarConfig() {
        // 修改状态栏颜色和字体颜色
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.white)
                .keyboardEnable(true);
    }

    @Override
    public void initView() {
        phoneInput = (EditText) findViewById(R.id.et_register_phone);
        countdownView = (CountdownView) findViewById(R.id.cv_register_countdown);
        codeInput = (EditText) findViewById(R.id.et_register_code);
        passwordInput = (EditText) findViewById(R.id.et_register_password1);
        confirmPasswordInput = (EditText) findViewById(R.id.et_register_password2);
        submitButton = (SubmitButton) findViewById(R.id.btn_register_commit);
        // Both views go to onClick(View), which tells them apart by identity.
        setOnClickListener(countdownView, submitButton);
        // Pressing Done on the last field can submit without touching the button; see
        // onEditorAction.
        confirmPasswordInput.setOnEditorActionListener(this);
        ImmersionBar.setTitleBar(this, findViewById(R.id.tv_register_title));
        // Registers the four fields with submitButton as their main view; onEditorAction only
        // submits while that button is enabled.
        InputTextManager.with(this)
                .addInput(phoneInput)
                .addInput(codeInput)
                .addInput(passwordInput)
                .addInput(confirmPasswordInput)
                .setMainView(submitButton)
                .build();
    }

    @Override
    public void initData() {
        // The password goes into both password fields, so a pre-filled password already passes the
        // match check in onClick.
        phoneInput.setText(getString(INTENT_KEY_PHONE));
        passwordInput.setText(getString(INTENT_KEY_PASSWORD));
        confirmPasswordInput.setText(getString(INTENT_KEY_PASSWORD));
    }

    /**
     * Receives the outcome of a screen opened with start(); onCancel has an empty default, so
     * callers may implement only onRegister.
     */
    public interface OnRegisterListener {

        /**
         * 注册成功
         *
         * @param phone 手机号
         * @param password 密码
         */
        void onRegister(String phone, String password);

        /**
         * 取消注册
         */
        default void onCancel() {}
    }

    /**
     * 启动注册界面
     */
    @Log
    public static void start(BaseActivity activity, String phone, String password, OnRegisterListener listener) {
        // The same keys are read back from the result, so a caller gets what the user finally
        // typed, not the values passed in.
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        intent.putExtra(INTENT_KEY_PASSWORD, password);
        activity.startActivityForResult(intent, (resultCode, data) -> {

            // With no listener, or with a null result Intent, neither method is called, so
            // onCancel only fires when a non-OK result still carries an Intent.
            if (listener == null || data == null) {
                return;
            }
            if (resultCode == RESULT_OK) {
                listener.onRegister(data.getStringExtra(INTENT_KEY_PHONE),
                        data.getStringExtra(INTENT_KEY_PASSWORD));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Done action; any other action, or a disabled button, returns
        // false and the keyboard handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled()) {
            onClick(submitButton);
            return true;
        }
        return false;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == countdownView) {
            // Only the length is checked: a 10-character entry shakes the field and shows the
            // error toast, and no countdown starts.
            if (phoneInput.getText().toString().length() != 11) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            toast(R.string.common_code_send_hint);
            countdownView.start();
        } else if (view == submitButton) {
            // Each failed check shakes the offending field, puts the button in its error state and
            // returns, so later checks run only after earlier ones pass.
            if (phoneInput.getText().toString().length() != 11) {
                phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(3000);
                toast(R.string.common_phone_input_error);
                return;
            }

            // 比对验证码长度
            if (codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(3000);
                toast(R.string.common_code_error_hint);
                return;
            }

            //比对两次密码是否一致
            if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                passwordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                confirmPasswordInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                submitButton.showError(3000);
                toast(R.string.common_password_input_unlike);
                return;
            }

            // 隐藏软键盘
            hideKeyboard(getCurrentFocus());
            // Progress shows for 2000 ms, showSuccess() then waits another 1000 ms, so the screen
            // closes about 3 seconds after a valid submit.
            submitButton.showProgress();
            //延迟成功
            postDelayed(() -> showSuccess(), 2000);
        }
    }

    /**
     * 显示成功提示
     */
    private void showSuccess() {
        submitButton.showSucceed();
        postDelayed(() -> returnResult(), 1000);
    }

    /**
     * 返回结果
     */
    private void returnResult() {
        // Returns passwordInput, not the confirm field; they are equal here because the match
        // check passed.
        setResult(RESULT_OK, new Intent()
                .putExtra(INTENT_KEY_PHONE, phoneInput.getText().toString())
                .putExtra(INTENT_KEY_PASSWORD, passwordInput.getText().toString()));
        finish();
    }

    /**
     *    desc   : 发送验证码回调
     */
    public static class SendCodeCallback extends HttpCallback<HttpData<Void>> {

        /**
         * Holds the screen whose countdown is restarted when the request finishes.
         */
        public final RegisterActivity activity;

        public SendCodeCallback(RegisterActivity activity, OnHttpListener callback) {
            super(callback);
            this.activity = activity;
        }

        @Override
        public void onFail(Exception e) {
            // After the parent's failure handling, the countdown still starts, just as it does on
            // success.
            super.onFail(e);
            RegisterActivity.getCountdownView(activity).start();
        }

        @Override
        public void onSucceed(HttpData<Void> result) {
            // On success the hint toast shows before the countdown begins.
            activity.toast(R.string.common_code_send_hint);
            RegisterActivity.getCountdownView(activity).start();
        }
    }
}
