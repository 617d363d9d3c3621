/*
 * Screen where a user enters a new password twice, for a phone number and code that start packs
 * into the launching Intent under the same keys initData reads back. initView wires the two
 * password fields and the commit button. Both a button click and the keyboard Done action on the
 * second field reach onClick, which compares the two entries. A match shows a timed tips dialog
 * whose dismissal closes the screen.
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
import app.ui.binding.PasswordResetBinding;
import app.util.InputTextManager;
import app.pet.dialog.TipsDialog;

import cn.jalvanex.pet.R;

/**
 * 密码重置
 */
public final class PasswordResetActivity extends BaseActivity
        implements TextView.OnEditorActionListener {

    /**
     * Extra keys shared by start and initData; changing one side alone breaks the hand-off of
     * phone and code between them.
     */
    private static final String PHONE_KEY = "phone";
    private static final String CODE_KEY = "code";
    private PasswordResetBinding binding;

    private EditText passwordEdit1;
    private EditText passwordEdit2;
    private Button commitButton;

    private String phone;
    private String code;

    @Log
    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(CODE_KEY, code);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK or Android throws at startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = PasswordResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        phone = getString(PHONE_KEY);
        code = getString(CODE_KEY);

    }

    @Override
    public void initView() {
        passwordEdit1 = (EditText) findViewById(R.id.et_password_reset_password1);
        passwordEdit2 = (EditText) findViewById(R.id.et_password_reset_password2);
        commitButton = (Button) findViewById(R.id.btn_password_reset_commit);

        setOnClickListener(commitButton);

        // Only the second field handles the editor action, so Done pressed in the first field
        // falls back to default handling.
        passwordEdit2.setOnEditorActionListener(this);

        // Ties the commit button to both password fields; the exact rule for enabling the button
        // lives in InputTextManager.
        InputTextManager.with(this)
                .addInput(passwordEdit1)
                .addInput(passwordEdit2)
                .setMainView(commitButton)
                .build();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == commitButton) {
            // Compares exact text, so "abc" against "abc " counts as a mismatch: both fields
            // shake, a toast explains, and the method returns before the keyboard is hidden or any
            // dialog appears.
            if (!passwordEdit1.getText().toString().equals(passwordEdit2.getText().toString())) {
                passwordEdit1.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                passwordEdit2.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                toast(R.string.common_password_input_unlike);
                return;
            }

            // The keyboard is hidden before the dialog opens; once the dialog is dismissed, its
            // listener finishes the activity and the user leaves this screen.
            hideKeyboard(getCurrentFocus());
            new TipsDialog.Builder(this)
                    .setIcon(R.drawable.tips_finish_ic)
                    .setMessage(R.string.password_reset_success)
                    .setDuration(2000)
                    .addOnDismissListener(dialog -> finish())
                    .show();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Submits through onClick only while the button is enabled, and that state comes from the
        // InputTextManager built in initView. Returning false leaves other actions to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && commitButton.isEnabled()) {
            onClick(commitButton);
            return true;
        }
        return false;
    }

}
