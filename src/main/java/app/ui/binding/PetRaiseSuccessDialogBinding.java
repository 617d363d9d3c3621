/*
 * Binds the pet_raise_success_dialog layout: a LinearLayout root with an avatar image, a pet name
 * text and an OK button. inflate makes the tree and calls bind. bind resolves the three children
 * by id in a fixed order and throws on the first that is absent, so a built binding has all fields
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#pet_raise_success_dialog}
 */
public final class PetRaiseSuccessDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ShapeTextView okButton;

    @NonNull
    public final TextView petName;

    /**
     * Private; callers go through inflate or bind.
     */
    private PetRaiseSuccessDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatar,
            @NonNull ShapeTextView okButton,
            @NonNull TextView petName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.okButton = okButton;
        this.petName = petName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetRaiseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Root comes back detached and without parent-based LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetRaiseSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the result is the dialog root that bind needs.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.pet_raise_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetRaiseSuccessDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order is ivPetAvatar, tvOk, tvPetName. If the avatar is missing, the method reports
        // ivPetAvatar and never looks for the other two.
        missingId: {
            id = R.id.ivPetAvatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tvOk;
            ShapeTextView okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.tvPetName;
            TextView petName = rootView.findViewById(id);
            if (petName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PetRaiseSuccessDialogBinding((LinearLayout) rootView, avatar, okButton,
                    petName);
        }
        // Converts the failing id to its "package:id/name" form for the message, for example
        // "...:id/tvOk".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
