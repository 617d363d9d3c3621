/*
 * Binds the item_select_family layout, a LinearLayout root with one required TextView. Bind either
 * returns the holder or throws naming the id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class FamilySelectItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView nameText;

    private FamilySelectItemBinding(@NonNull LinearLayout root, @NonNull TextView nameText) {
        this.root = root;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FamilySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FamilySelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent supplies layout parameters only. Attaching is done
        // by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_select_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FamilySelectItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The search covers the root and its descendants. A null result skips the constructor
            // and falls through to the exception.
            TextView nameText = rootView.findViewById(R.id.tvFamilyName);
            if (nameText == null) {
                id = R.id.tvFamilyName;
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws even though tvFamilyName
            // was found.
            return new FamilySelectItemBinding((LinearLayout) rootView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
