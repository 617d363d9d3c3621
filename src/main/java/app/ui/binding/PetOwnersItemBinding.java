/*
 * Binds the pet_owners_item layout, a LinearLayout root with one ImageView and one TextView.
 * inflate creates the row and passes it to bind, which finds ivAvatar and then tvName and
 * constructs the holder only if both exist, otherwise throwing a NullPointerException naming the
 * missing id.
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

public final class PetOwnersItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView name;

    private PetOwnersItemBinding(@NonNull LinearLayout root, @NonNull ImageView avatar,
            @NonNull TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PetOwnersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetOwnersItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the row is attached afterwards when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.pet_owners_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetOwnersItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // When ivAvatar is absent, tvName is never searched, so a row missing both views reports
        // only ivAvatar.
        missingId: {
            id = R.id.ivAvatar;
            ImageView avatar = rootView.findViewById(R.id.ivAvatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = rootView.findViewById(R.id.tvName);
            if (name == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new PetOwnersItemBinding((LinearLayout) rootView, avatar, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
