/*
 * Wraps the safe_dialog layout: a LinearLayout root holding a CountdownView, an AppCompatEditText
 * and an AppCompatTextView, each required. Both inflate overloads end in bind. bind looks up the
 * three by id in that order and throws a NullPointerException naming the first one missing;
 * otherwise it calls the private constructor, so all fields are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.CountdownView;

public final class SafeDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountdownView cvSafeCountdown;

    @NonNull
    public final AppCompatEditText etSafeCode;

    @NonNull
    public final AppCompatTextView tvSafePhone;

    private SafeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CountdownView cvSafeCountdown,
            @NonNull AppCompatEditText etSafeCode,
            @NonNull AppCompatTextView tvSafePhone) {
        this.rootView = rootView;
        this.cvSafeCountdown = cvSafeCountdown;
        this.etSafeCode = etSafeCode;
        this.tvSafePhone = tvSafePhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent only informs layout params, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.safe_dialog, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SafeDialogBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, break out with its id.
        int id;
        // id holds the id being searched when a lookup returns null. For example, if et_safe_code
        // and tv_safe_phone are both missing, the error names et_safe_code.
        missingId: {
            id = R.id.cv_safe_countdown;
            CountdownView cvSafeCountdown = rootView.findViewById(R.id.cv_safe_countdown);
            if (cvSafeCountdown == null) {
                break missingId;
            }

            id = R.id.et_safe_code;
            AppCompatEditText etSafeCode = rootView.findViewById(R.id.et_safe_code);
            if (etSafeCode == null) {
                break missingId;
            }

            id = R.id.tv_safe_phone;
            AppCompatTextView tvSafePhone = rootView.findViewById(R.id.tv_safe_phone);
            if (tvSafePhone == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, after all three lookups
            // have succeeded.
            return new SafeDialogBinding((LinearLayout) rootView, cvSafeCountdown, etSafeCode,
                    tvSafePhone);
        }
        // Reached only through a break; the resource name of the recorded id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
