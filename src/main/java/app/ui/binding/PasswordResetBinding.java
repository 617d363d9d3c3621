/*
 * Gives typed access to the views of the password_reset_activity layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required view by id and creates a binding
 * only when all three are found. Because the constructor is private and bind calls it only after
 * every check passes, an existing binding never holds a null view.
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

/**
 * Binds the three required views of the password_reset_activity layout, whose root must be a
 * LinearLayout.
 */
public final class PasswordResetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCommit;

    @NonNull
    public final AppCompatEditText passwordInput1;

    @NonNull
    public final AppCompatEditText passwordInput2;

    private PasswordResetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
                                 @NonNull AppCompatEditText passwordInput1, @NonNull AppCompatEditText passwordInput2) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.passwordInput1 = passwordInput1;
        this.passwordInput2 = passwordInput2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent may be true only when parent is
        // non-null.
        View root = inflater.inflate(R.layout.password_reset_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordResetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing view.
        int id;
        missingId: {
            id = R.id.btn_password_reset_commit;
            AppCompatButton btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.et_password_reset_password1;
            AppCompatEditText passwordInput1 = rootView.findViewById(id);
            if (passwordInput1 == null) {
                break missingId;
            }

            id = R.id.et_password_reset_password2;
            AppCompatEditText passwordInput2 = rootView.findViewById(id);
            if (passwordInput2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout, even if all
            // three ids were found.
            return new PasswordResetBinding((LinearLayout) rootView, btnCommit, passwordInput1, passwordInput2);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view, for example the commit button when it is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
