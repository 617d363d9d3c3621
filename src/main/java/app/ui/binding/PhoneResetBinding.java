/*
 * Wraps the phone_reset_activity layout. inflate builds the tree under a LinearLayout root, and
 * bind gathers four views by id: a commit button, a countdown view and two edit fields, one of
 * them a RegexEditText. The lookups run in a fixed order, and the first that returns null ends the
 * search. Only that id is reported in the NullPointerException, even if later ones are missing
 * too. Callers reach the views through the public final fields and the root through getRoot.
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

public final class PhoneResetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton btnCommit;
    @NonNull
    public final CountdownView countdown;
    @NonNull
    public final AppCompatEditText etPhoneCode;
    @NonNull
    public final RegexEditText etPhonePhone;

    private PhoneResetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
            @NonNull CountdownView countdown, @NonNull AppCompatEditText etPhoneCode,
            @NonNull RegexEditText etPhonePhone) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.countdown = countdown;
        this.etPhoneCode = etPhoneCode;
        this.etPhonePhone = etPhonePhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.phone_reset_activity, parent, false);
        // parent is dereferenced here, so a caller asking to attach must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneResetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each step assigns id before calling findViewById, so when a check breaks out the
            // variable still holds the id that failed.
            id = R.id.btn_phone_reset_commit;
            AppCompatButton btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.cv_phone_reset_countdown;
            CountdownView countdown = rootView.findViewById(id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.et_phone_reset_code;
            AppCompatEditText etPhoneCode = rootView.findViewById(id);
            if (etPhoneCode == null) {
                break missingId;
            }

            id = R.id.et_phone_reset_phone;
            // If a view with this id exists but is not a RegexEditText, the implicit cast on
            // assignment throws ClassCastException instead of reaching the null check.
            RegexEditText etPhonePhone = rootView.findViewById(id);
            if (etPhonePhone == null) {
                break missingId;
            }

            return new PhoneResetBinding((LinearLayout) rootView, btnCommit, countdown, etPhoneCode,
                    etPhonePhone);
        }
        // getResourceName yields the package:type/entry form, so a missing code field gives a
        // message ending in id/et_phone_reset_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
