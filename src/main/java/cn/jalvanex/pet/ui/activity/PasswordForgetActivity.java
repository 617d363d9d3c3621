/*
 * Collects a phone number and an SMS code and, when both pass length checks, opens
 * PasswordResetActivity with them and closes itself. Pressing the countdown view only checks the
 * number, shows the sent hint and starts the countdown locally. SendCodeCallback and
 * VerifyCodeCallback perform the same steps from a request reply and reach the private views
 * through the static accessors. Pressing Done on the code keyboard acts as a commit click when the
 * commit button is enabled.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.PasswordForgetBinding;
import app.util.InputTextManager;

import cn.jalvanex.pet.R;

import cn.jalvanex.pet.http.model.HttpData;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.hjq.widget.view.CountdownView;

/**
 *    desc   : 忘记密码界面
 */
public final class PasswordForgetActivity extends BaseActivity
        implements TextView.OnEditorActionListener {

    private PasswordForgetBinding binding;

    @Override
    public View createContentView() {
        this.binding = PasswordForgetBinding.inflate(getLayoutInflater());

        return this.binding.getRoot();
    }

    /**
     * Bound in initView, so the accessors below return null before it runs.
     */
    private EditText phoneInput;
    private EditText codeInput;
    private CountdownView countdownView;
    private Button commitButton;

    // Accessors used by the request callbacks
    public static CountdownView getCountdownView(PasswordForgetActivity activity) {
        return activity.countdownView;
    }

    public static EditText getPhoneInput(PasswordForgetActivity activity) {
        return activity.phoneInput;
    }

    public static EditText getCodeInput(PasswordForgetActivity activity) {
        return activity.codeInput;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Views are found by id rather than through the binding, so these ids must exist in the
        // inflated PasswordForgetBinding layout.
        this.phoneInput = (EditText) findViewById(R.id.et_password_forget_phone);
        this.codeInput = (EditText) findViewById(R.id.et_password_forget_code);
        this.countdownView = (CountdownView) findViewById(R.id.cv_password_forget_countdown);
        this.commitButton = (Button) findViewById(R.id.btn_password_forget_commit);

        setOnClickListener(this.countdownView, this.commitButton);

        this.codeInput.setOnEditorActionListener(this);

        // Both inputs and the commit button are passed to InputTextManager, which manages the
        // button's enabled state; onEditorAction reads that state.
        InputTextManager.with(this)
                .addInput(phoneInput)
                .addInput(codeInput)
                .setMainView(this.commitButton)
                .build();
    }

    /**
     * {@link View.OnClickListener}
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == this.countdownView) {
            // Only the length is checked, so any 11 characters pass, while an empty or 10-digit
            // entry shakes the field and shows the error.
            if (this.phoneInput.getText().toString().length() != 11) {
                this.phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            toast(R.string.common_code_send_hint);
            countdownView.start();
        } else if (view == this.commitButton) {
            if (this.phoneInput.getText().toString().length() != 11) {
                this.phoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_phone_input_error);
                return;
            }

            // The required code length comes from the sms_code_length integer resource, so
            // changing it there changes this check.
            if (this.codeInput.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {
                this.codeInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_code_error_hint);
                return;
            }

            PasswordResetActivity.start(getActivity(), phoneInput.getText().toString(), codeInput.getText().toString());
            // Finishing removes this screen from the back stack after handing the phone number and
            // code to the reset screen.
            finish();
        }
    }

    /**
     * {@link TextView.OnEditorActionListener}
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (commitButton.isEnabled()) {
                onClick(commitButton);
                return true;
            }
        }
        // Returning false for other actions, or when the button is disabled, leaves the keyboard's
        // default handling in place.
        return false;
    }

    public static class SendCodeCallback extends HttpCallback<HttpData<Void>> {
        private final PasswordForgetActivity activity;

        public SendCodeCallback(PasswordForgetActivity activity, OnHttpListener listener) {
            super(listener);
            this.activity = activity;
        }

        @Override
        public void onSucceed(HttpData<Void> result) {
            activity.toast(R.string.common_code_send_hint);
            // Same effect as the local countdown click, but it happens only after the send request
            // succeeds.
            PasswordForgetActivity.getCountdownView(activity).start();
        }
    }
}
