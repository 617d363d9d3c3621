/*
 * Turns the add_family_layout tree into an object holding typed references to four child views and
 * the ConstraintLayout root. Both inflate overloads end in bind. bind looks up each child by id
 * once and stops at the first one that is absent, so a built binding has every public field
 * non-null. Callers keep the binding and read its fields instead of repeating findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#add_family_layout}
 */
public final class AddFamilyLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView familyImage;

    @NonNull
    public final FlowViewGroup petGroup;

    @NonNull
    public final TextView petNameText;

    @NonNull
    public final RelativeLayout petLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private AddFamilyLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView familyImage,
            @NonNull FlowViewGroup petGroup,
            @NonNull TextView petNameText,
            @NonNull RelativeLayout petLayout) {
        this.rootView = rootView;
        this.familyImage = familyImage;
        this.petGroup = petGroup;
        this.petNameText = petNameText;
        this.petLayout = petLayout;
    }

    /**
     * Returns the view handed to bind, which is the inflated layout root and not any parent it was
     * added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build LayoutParams from,
        // and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddFamilyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, because inflating with true returns the parent
        // instead of the layout root, and bind needs the root. The parent is still passed so the
        // root's LayoutParams are built for it. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.add_family_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddFamilyLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in a fixed order, so only the first missing id is reported. If both
        // pet_name_home and relativeLayout_pet are absent, only pet_name_home appears in the
        // exception.
        missingId: {
            id = R.id.pet_famliy_imag;
            ImageView familyImage = rootView.findViewById(id);
            if (familyImage == null) {
                break missingId;
            }

            id = R.id.petGroupfamliy;
            FlowViewGroup petGroup = rootView.findViewById(id);
            if (petGroup == null) {
                break missingId;
            }

            id = R.id.pet_name_home;
            TextView petNameText = rootView.findViewById(id);
            if (petNameText == null) {
                break missingId;
            }

            id = R.id.relativeLayout_pet;
            RelativeLayout petLayout = rootView.findViewById(id);
            if (petLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the supplied view is not a ConstraintLayout,
            // even if all four children were found.
            return new AddFamilyLayoutBinding((ConstraintLayout) rootView, familyImage, petGroup,
                    petNameText, petLayout);
        }
        // getResourceName gives the full "package:id/entry" form, so a missing petGroupfamliy
        // shows up as "<package>:id/petGroupfamliy" in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
