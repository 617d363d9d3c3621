/*
 * Binds the pet_many_layout layout, a RelativeLayout root with two required ImageViews and two
 * required TextViews. Inflation leads into bind, which checks the ids in order. Bind yields a
 * complete holder or throws naming the first id that is absent.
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

public final class PetManyLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView petImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView fansText;

    private PetManyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
                                 @NonNull ImageView petImage,
                                 @NonNull TextView nameText, @NonNull TextView fansText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.petImage = petImage;
        this.nameText = nameText;
        this.fansText = fansText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetManyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetManyLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so parent only provides layout parameters. Adding the
        // root to parent is done by hand just below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.pet_many_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetManyLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        // The lines after this block run only on a break, so reaching them always means id was set
        // by a failed check.
        missingId:
        {
            ImageView avatarImage = rootView.findViewById(R.id.ivAvatar);
            if (avatarImage == null) {
                id = R.id.ivAvatar;
                break missingId;
            }

            ImageView petImage = rootView.findViewById(R.id.ivPet);
            if (petImage == null) {
                id = R.id.ivPet;
                break missingId;
            }

            // The same id name is used by the city item layout. The search is limited to this
            // root's tree, so each binding finds its own view.
            TextView nameText = rootView.findViewById(R.id.tvName);
            if (nameText == null) {
                id = R.id.tvName;
                break missingId;
            }

            // Last of four checks: for example, with ivPet and tvFans both missing, the earlier
            // ivPet check breaks first and this one is not reached.
            TextView fansText = rootView.findViewById(R.id.tvFans);
            if (fansText == null) {
                id = R.id.tvFans;
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; the four views themselves were
            // already confirmed non-null.
            return new PetManyLayoutBinding((RelativeLayout) rootView, avatarImage, petImage,
                    nameText, fansText);
        }
        // Resolves the recorded id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
