/*
 * Exposes the password_forget_activity layout's commit button, countdown view, code input and
 * phone input as typed fields. inflate builds the layout and passes its root to bind, which finds
 * all four views or throws naming the first one missing. The root must be a LinearLayout, and
 * getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.RegexEditText;

public final class PasswordForgetBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnCommit;
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final RegexEditText phoneInput;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, called only from bind; parameter order matches the field declaration order.
     */
    private PasswordForgetBinding(
            @NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit, @NonNull CountdownView countdownView, @NonNull AppCompatEditText codeInput, @NonNull RegexEditText phoneInput) {
        super();
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.countdownView = countdownView;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
    }

    @NonNull
    public static PasswordForgetBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, on failure, it identifies the view that was
        // not found.
        int id = R.id.btn_password_forget_commit;
        AppCompatButton btnCommit = rootView.findViewById(R.id.btn_password_forget_commit);
        if(btnCommit != null) {
            id = R.id.cv_password_forget_countdown;
            CountdownView countdownView = rootView.findViewById(R.id.cv_password_forget_countdown);
            if(countdownView != null) {
                id = R.id.et_password_forget_code;
                AppCompatEditText codeInput = rootView.findViewById(R.id.et_password_forget_code);
                if(codeInput != null) {
                    id = R.id.et_password_forget_phone;
                    RegexEditText phoneInput = rootView.findViewById(R.id.et_password_forget_phone);
                    if(phoneInput != null) {
                        // A root of any type other than LinearLayout fails this cast with
                        // ClassCastException.
                        return new PasswordForgetBinding(((LinearLayout)rootView), btnCommit, countdownView, codeInput, phoneInput);
                    }
                }
            }
        }

        // For example, if et_password_forget_code is absent, the countdown lookup has already
        // succeeded and id equals that code field's id when the message is built.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static PasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return PasswordForgetBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_forget_activity, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return PasswordForgetBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
