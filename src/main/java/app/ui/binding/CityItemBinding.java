/*
 * Binds the item_city layout, a LinearLayout root with one required TextView. Inflation leads into
 * bind, which either returns the holder or throws naming the missing id.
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

public final class CityItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView nameText;

    private CityItemBinding(@NonNull LinearLayout root, @NonNull TextView nameText) {
        this.root = root;
        this.nameText = nameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so parent contributes only layout parameters. A null parent combined
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup covers the root and all descendants and takes the first match for tvName.
            // If none exists, the code after the block builds the error message.
            TextView nameText = rootView.findViewById(R.id.tvName);
            if (nameText == null) {
                id = R.id.tvName;
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, even when
            // tvName was found.
            return new CityItemBinding((LinearLayout) rootView, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
