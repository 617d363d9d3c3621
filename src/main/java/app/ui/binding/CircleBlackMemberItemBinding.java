/*
 * Binds one row of the circle_black_member_item layout: a RelativeLayout root holding an ImageView
 * and three TextViews. inflate builds the view tree and hands it to bind, which finds the four
 * children by id in a fixed order and builds the holder only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id, so a caller never receives a holder
 * with an unset field.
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

public final class CircleBlackMemberItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView day;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView reason;

    private CircleBlackMemberItemBinding(@NonNull RelativeLayout root, @NonNull ImageView avatar,
            @NonNull TextView day, @NonNull TextView name, @NonNull TextView reason) {
        this.root = root;
        this.avatar = avatar;
        this.day = day;
        this.name = name;
        this.reason = reason;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CircleBlackMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleBlackMemberItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can compute layout parameters; the root is
        // attached afterwards when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.circle_black_member_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleBlackMemberItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any break leaves the labelled block and skips the constructor call, so reaching the code
        // after the block always means a lookup failed; for example, a missing tvName leaves id at
        // R.id.tvName and tvReason is never searched.
        missingId: {
            id = R.id.ivAvatar;
            ImageView avatar = rootView.findViewById(R.id.ivAvatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView day = rootView.findViewById(R.id.tvDay);
            if (day == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = rootView.findViewById(R.id.tvName);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView reason = rootView.findViewById(R.id.tvReason);
            if (reason == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, checked only after all
            // four lookups succeed.
            return new CircleBlackMemberItemBinding((RelativeLayout) rootView, avatar, day, name,
                    reason);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
