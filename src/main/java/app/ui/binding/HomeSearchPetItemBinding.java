/*
 * Binds the home_search_pet_item layout, a LinearLayout row with two images, three text views and
 * two ShapeTextView buttons. Either inflate overload builds the tree and then calls bind. bind
 * resolves each child once by id, and it throws a NullPointerException naming the first id it
 * cannot find instead of returning a partial binding. A row holder can keep one instance per
 * inflated row and set text and images through the fields without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#home_search_pet_item}
 */
public final class HomeSearchPetItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView petImage;

    @NonNull
    public final TextView fansCount;

    @NonNull
    public final TextView petName;

    @NonNull
    public final ShapeTextView relationButton;

    @NonNull
    public final TextView signText;

    @NonNull
    public final ShapeTextView statusButton;

    /**
     * Reached only from bind, so all seven child arguments are known non-null.
     */
    private HomeSearchPetItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView avatar,
            @NonNull ImageView petImage,
            @NonNull TextView fansCount,
            @NonNull TextView petName,
            @NonNull ShapeTextView relationButton,
            @NonNull TextView signText,
            @NonNull ShapeTextView statusButton) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.petImage = petImage;
        this.fansCount = fansCount;
        this.petName = petName;
        this.relationButton = relationButton;
        this.signText = signText;
        this.statusButton = statusButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSearchPetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row's own layout_width and layout_height have nothing to build
        // LayoutParams from, so list rows are normally inflated through the three-argument
        // overload with their container as parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchPetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here, so the call returns the row root rather than the parent. Attaching,
        // when requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_search_pet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSearchPetItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Seven lookups, ivAvatar first and tvStatus last. The break carries control past the
        // return to the throw, with id left at the failing lookup. If tvName and tvSign are both
        // absent, the message names tvName.
        missingId: {
            id = R.id.ivAvatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ivPet;
            ImageView petImage = rootView.findViewById(id);
            if (petImage == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView fansCount = rootView.findViewById(id);
            if (fansCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView petName = rootView.findViewById(id);
            if (petName == null) {
                break missingId;
            }

            id = R.id.tvRelation;
            ShapeTextView relationButton = rootView.findViewById(id);
            if (relationButton == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView signText = rootView.findViewById(id);
            if (signText == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            ShapeTextView statusButton = rootView.findViewById(id);
            if (statusButton == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout fails this cast with ClassCastException.
            return new HomeSearchPetItemBinding((LinearLayout) rootView, avatar, petImage,
                    fansCount, petName, relationButton, signText, statusButton);
        }
        // getResourceName turns the numeric id into "package:id/name" text so the message names
        // the missing view, for example "...:id/tvRelation".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
