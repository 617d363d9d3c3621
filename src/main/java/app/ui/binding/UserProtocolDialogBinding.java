/*
 * Binds the dialog_user_protocol layout, whose root must be a ShapeLinearLayout, exposing the
 * spacer, the two protocol texts, the cancel and confirm texts and a divider line. inflate creates
 * the layout and passes its root to bind, which looks up all six views or throws naming the first
 * one missing. getRoot returns the root passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;

public final class UserProtocolDialogBinding implements ViewBinding {
    @NonNull
    public final View dividerLine;

    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final SmartTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final TextView userProtocolText;
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Parameter order matches bind's lookup order, with dividerLine last, although that field is
     * declared first.
     */
    private UserProtocolDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull Space spacer, @NonNull TextView privacyText, @NonNull SmartTextView cancelText, @NonNull AppCompatTextView confirmText, @NonNull TextView userProtocolText, @NonNull View dividerLine) {
        super();
        this.rootView = rootView;
        this.spacer = spacer;
        this.privacyText = privacyText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.userProtocolText = userProtocolText;
        this.dividerLine = dividerLine;
    }

    @NonNull
    public static UserProtocolDialogBinding bind(@NonNull View rootView) {
        // id is set before each of the first five lookups so a failure among them reports the
        // right view.
        int id = R.id.space;
        Space spacer = rootView.findViewById(R.id.space);
        if(spacer != null) {
            id = R.id.tv_privacy_protocol;
            TextView privacyText = rootView.findViewById(R.id.tv_privacy_protocol);
            if(privacyText != null) {
                id = R.id.tv_ui_cancel;
                SmartTextView cancelText = rootView.findViewById(R.id.tv_ui_cancel);
                if(cancelText != null) {
                    id = R.id.tv_ui_confirm;
                    AppCompatTextView confirmText = rootView.findViewById(R.id.tv_ui_confirm);
                    if(confirmText != null) {
                        id = R.id.tv_user_protocol;
                        TextView userProtocolText = rootView.findViewById(R.id.tv_user_protocol);
                        if(userProtocolText != null) {
                            // Unlike the earlier lookups, the divider is looked up before id is
                            // updated; id is set to v_ui_line only after this lookup fails, so the
                            // message still names it.
                            View dividerLine = rootView.findViewById(R.id.v_ui_line);
                            if(dividerLine != null) {
                                // The cast requires the root to be a ShapeLinearLayout; any other
                                // root type throws ClassCastException.
                                return new UserProtocolDialogBinding(((ShapeLinearLayout)rootView), spacer, privacyText, cancelText, confirmText, userProtocolText, dividerLine);
                            }

                            id = R.id.v_ui_line;
                        }
                    }
                }
            }
        }

        // For example, if only tv_ui_confirm is absent, id equals R.id.tv_ui_confirm and the later
        // lookups never run.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static UserProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return UserProtocolDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static UserProtocolDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_user_protocol, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return UserProtocolDialogBinding.bind(root);
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return this.rootView;
    }
}
