/*
 * Binds the sync_pet_item layout, whose root must be a ConstraintLayout, to typed fields for a pet
 * image, a background image, an icon and a name text. inflate creates the layout and passes its
 * root to bind, which finds all four views or throws naming the first missing one; getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class SyncPetItemBinding implements ViewBinding {
    @NonNull
    public final ImageView petBackground;
    @NonNull
    public final AppCompatImageView petJiaoIcon;

    @NonNull
    public final ImageView petImage;

    @NonNull
    public final AppCompatTextView petNameText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order follows bind's lookup order, with petImage first, rather than the field
     * declaration order, which starts with petBackground.
     */
    private SyncPetItemBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageView petImage, @NonNull ImageView petBackground, @NonNull AppCompatImageView petJiaoIcon, @NonNull AppCompatTextView petNameText) {
        super();
        this.rootView = rootView;
        this.petImage = petImage;
        this.petBackground = petBackground;
        this.petJiaoIcon = petJiaoIcon;
        this.petNameText = petNameText;
    }

    @NonNull
    public static SyncPetItemBinding bind(@NonNull View rootView) {
        int id = R.id.iv_pet;
        ImageView petImage = rootView.findViewById(R.id.iv_pet);
        if(petImage != null) {
            id = R.id.iv_petBg;
            ImageView petBackground = rootView.findViewById(R.id.iv_petBg);
            if(petBackground != null) {
                id = R.id.iv_pet_jiao;
                // Declared as AppCompatImageView, unlike the two ImageView fields, so the view
                // under this id must be that class or a subclass.
                AppCompatImageView petJiaoIcon = rootView.findViewById(R.id.iv_pet_jiao);
                if(petJiaoIcon != null) {
                    id = R.id.tv_pet_name;
                    AppCompatTextView petNameText = rootView.findViewById(R.id.tv_pet_name);
                    if(petNameText != null) {
                        // Requires a ConstraintLayout root; any other root type throws
                        // ClassCastException here.
                        return new SyncPetItemBinding(((ConstraintLayout)rootView), petImage, petBackground, petJiaoIcon, petNameText);
                    }
                }
            }
        }

        // id names the first lookup that failed; for example, a missing tv_pet_name means the
        // three image lookups succeeded and the message ends with tv_pet_name's resource name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static SyncPetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return SyncPetItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SyncPetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_pet_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        return SyncPetItemBinding.bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
