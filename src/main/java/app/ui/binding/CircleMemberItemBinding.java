/*
 * Wraps the circle member row and hands out its avatar, id text, name and type label views.
 * inflate builds the view tree from circle_member_item and passes it to bind. bind looks up each
 * child by id beneath the root and constructs the binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

// Binding for the circle member row layout.
public final class CircleMemberItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // Member avatar.
    @NonNull
    public final ImageView avatar;

    // Member id text.
    @NonNull
    public final TextView idText;

    // Member display name.
    @NonNull
    public final TextView name;

    // Member type label.
    @NonNull
    public final ShapeTextView type;

    private CircleMemberItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView avatar,
            @NonNull TextView idText,
            @NonNull TextView name,
            @NonNull ShapeTextView type) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.idText = idText;
        this.name = name;
        this.type = type;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the row itself rather
        // than the parent, which is what bind needs. Attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.circle_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleMemberItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivAvatar;
            // findViewById searches only the root and its descendants. Ids that other layouts also
            // use, such as ivAvatar and tvName, therefore resolve inside this row.
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView idText = rootView.findViewById(id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvType;
            // The generic findViewById result is cast to ShapeTextView. A view under this id of
            // another class throws ClassCastException here rather than returning null.
            ShapeTextView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            return new CircleMemberItemBinding((RelativeLayout) rootView, avatar, idText, name, type);
        }
        // Reached only through a break, with id still holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
