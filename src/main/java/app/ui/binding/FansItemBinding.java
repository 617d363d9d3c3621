/*
 * Binds the fans_item layout, one LinearLayout row with two images and five text views, to typed
 * final fields. The one-argument inflate delegates to the three-argument form with no parent. Both
 * forms inflate the layout and pass the root to bind. bind looks up the seven children by id in
 * declaration order and returns the holder only when all are present; the first absent id is
 * reported in the exception.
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

import com.hjq.shape.view.ShapeTextView;

public final class FansItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivPet;

    @NonNull
    public final TextView tvFans;

    /**
     * Unlike the other text fields, this is a ShapeTextView. Code that treats it as a plain
     * TextView still works, since the ShapeTextView is cast to it without error.
     */
    @NonNull
    public final ShapeTextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvStatus;

    private FansItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivPet,
            @NonNull TextView tvFans, @NonNull ShapeTextView tvFollow, @NonNull TextView tvName, @NonNull TextView tvSign,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivPet = ivPet;
        this.tvFans = tvFans;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FansItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FansItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, lets the inflater create layout params for the row; attaching
        // stays under the caller's control through attachToParent.
        View root = inflater.inflate(R.layout.fans_item, parent, false);
        // When this flag is true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FansItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is updated before each lookup. For example, if ivAvatar, ivPet and tvFans are found
        // but tvFollow is not, the block is left with id equal to R.id.tvFollow.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = (ImageView) rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivPet;
            ImageView ivPet = (ImageView) rootView.findViewById(id);
            if (ivPet == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView tvFans = (TextView) rootView.findViewById(id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            ShapeTextView tvFollow = (ShapeTextView) rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView tvSign = (TextView) rootView.findViewById(id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = (TextView) rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; a root that is not a LinearLayout
            // fails the cast here with ClassCastException.
            return new FansItemBinding((LinearLayout) rootView, ivAvatar, ivPet, tvFans, tvFollow,
                    tvName, tvSign, tvStatus);
        }
        // getResourceName gives the package:type/entry form, so a missing tvStatus yields a
        // message ending in ":id/tvStatus".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
