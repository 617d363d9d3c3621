/*
 * Binds the varieties row, a LinearLayout holding an icon and a name. inflate reads varieties_item
 * and calls bind. bind resolves ivIcon and then tvName under the root and builds the binding only
 * when both exist; otherwise it throws NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

// Binding for the varieties icon/name item row.
public final class VarietiesItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Item icon.
    @NonNull
    public final ImageView icon;

    // Item name.
    @NonNull
    public final TextView name;

    private VarietiesItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VarietiesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VarietiesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the returned view is the row root; it is then added to the parent
        // by hand when attachToParent is true. A null parent in that case throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.varieties_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VarietiesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // tvName is the same R.id constant used by the circle member and family add bindings.
            // The search is limited to this root's subtree, so it finds this row's name view.
            id = R.id.tvName;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if varieties_item does not start with a
            // LinearLayout.
            return new VarietiesItemBinding((LinearLayout) rootView, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
