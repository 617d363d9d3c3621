/*
 * Binds the pet_raise_check_dialog layout, giving typed access to two avatars, a relation icon, a
 * spacer, the cancel and confirm texts, and four id and name texts. inflate builds the layout and
 * passes its root to bind; bind looks up all ten children in a fixed order and builds the binding
 * only when every one is found. The root must be a LinearLayout and is returned unchanged by
 * getRoot. Fields are final and set only by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.SmartTextView;

/**
 * Instances come only from bind, which guarantees that every field refers to a view found in the
 * tree.
 */
public final class PetRaiseCheckDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView myAvatar;
    @NonNull
    public final ImageView petAvatar;
    @NonNull
    public final ImageView relationIcon;
    @NonNull
    public final Space spacer;
    @NonNull
    public final SmartTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final TextView myId;
    @NonNull
    public final TextView myName;
    @NonNull
    public final TextView petId;
    @NonNull
    public final TextView petName;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter order matches both the field declaration order and the order of bind's lookups.
     */
    private PetRaiseCheckDialogBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView myAvatar, @NonNull ImageView petAvatar, @NonNull ImageView relationIcon, @NonNull Space spacer, @NonNull SmartTextView cancelText, @NonNull AppCompatTextView confirmText, @NonNull TextView myId, @NonNull TextView myName, @NonNull TextView petId, @NonNull TextView petName) {
        super();
        this.rootView = rootView;
        this.myAvatar = myAvatar;
        this.petAvatar = petAvatar;
        this.relationIcon = relationIcon;
        this.spacer = spacer;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.myId = myId;
        this.myName = myName;
        this.petId = petId;
        this.petName = petName;
    }

    @NonNull
    public static PetRaiseCheckDialogBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the final exception can name it.
        int id = R.id.ivMyAvatar;
        ImageView myAvatar = rootView.findViewById(R.id.ivMyAvatar);
        if(myAvatar != null) {
            id = R.id.ivPetAvatar;
            ImageView petAvatar = rootView.findViewById(R.id.ivPetAvatar);
            if(petAvatar != null) {
                id = R.id.ivRelation;
                ImageView relationIcon = rootView.findViewById(R.id.ivRelation);
                if(relationIcon != null) {
                    // The generic id name space is reused by dialog_user_protocol; each binding
                    // searches only its own root's tree, so the lookups do not interfere.
                    id = R.id.space;
                    Space spacer = rootView.findViewById(R.id.space);
                    if(spacer != null) {
                        id = R.id.tv_cancel;
                        // The declared type is SmartTextView, so the view under tv_cancel must be
                        // that class or a subclass, while tv_confirm below only needs to be an
                        // AppCompatTextView.
                        SmartTextView cancelText = rootView.findViewById(R.id.tv_cancel);
                        if(cancelText != null) {
                            id = R.id.tv_confirm;
                            AppCompatTextView confirmText = rootView.findViewById(R.id.tv_confirm);
                            if(confirmText != null) {
                                id = R.id.tvMyId;
                                TextView myId = rootView.findViewById(R.id.tvMyId);
                                if(myId != null) {
                                    id = R.id.tvMyName;
                                    TextView myName = rootView.findViewById(R.id.tvMyName);
                                    if(myName != null) {
                                        id = R.id.tvPetId;
                                        TextView petId = rootView.findViewById(R.id.tvPetId);
                                        if(petId != null) {
                                            id = R.id.tvPetName;
                                            TextView petName = rootView.findViewById(R.id.tvPetName);
                                            if(petName != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // cast then requires a LinearLayout root.
                                                return new PetRaiseCheckDialogBinding(((LinearLayout)rootView), myAvatar, petAvatar, relationIcon, spacer, cancelText, confirmText, myId, myName, petId, petName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if only tvPetName is absent, the nine earlier lookups succeed, id ends as
        // R.id.tvPetName, and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static PetRaiseCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return PetRaiseCheckDialogBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PetRaiseCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pet_raise_check_dialog, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return PetRaiseCheckDialogBinding.bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
