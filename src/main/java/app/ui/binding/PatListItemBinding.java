/*
 * Binds the item_pat_list layout, a LinearLayout root with an ImageView, a TextView and a plain
 * View, to typed fields. Inflating and binding an existing root both end in bind. bind searches
 * iv_img, tv_name and v_height in turn and throws a NullPointerException naming the first absent
 * one.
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

import cn.jalvanex.pet.R;

import androidx.viewbinding.ViewBinding;

public final class PatListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nameText;

    /**
     * Typed only as View, so callers get no widget-specific methods; bound from v_height.
     */
    @NonNull
    public final View heightView;

    private PatListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView image,
            @NonNull TextView nameText,
            @NonNull View heightView) {
        this.rootView = rootView;
        this.image = image;
        this.nameText = nameText;
        this.heightView = heightView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the item's own root is returned. The parent, if given, only
        // shapes its layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_pat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.v_height;
            // The lookup accepts a view of any type at v_height, since the target type is plain
            // View.
            View heightView = rootView.findViewById(id);
            if (heightView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast, matching getRoot.
            return new PatListItemBinding((LinearLayout) rootView, image, nameText,
                    heightView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
