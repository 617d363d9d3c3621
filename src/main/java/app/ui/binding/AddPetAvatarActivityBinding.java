/*
 * Holds typed references to the views of the add_pet_avatar_activity layout: a LinearLayout root
 * with a button, an image view and a title bar. inflate builds the view tree and hands it to bind,
 * or a caller can call bind directly on a tree it already has. bind resolves all three child views
 * before the private constructor runs, so once an instance exists every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;

public final class AddPetAvatarActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton nextButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TitleBar titleBar;

    private AddPetAvatarActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ShapeButton nextButton,
            @NonNull ImageView avatarImage,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.avatarImage = avatarImage;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPetAvatarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPetAvatarActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here. With true, LayoutInflater returns the parent instead of the
        // new root, and bind would then search and cast the wrong view. The parent is still passed
        // so that layout params suited to it are generated.
        View root = inflater.inflate(R.layout.add_pet_avatar_activity, parent, false);
        // When this flag is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPetAvatarActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnNext;
            ShapeButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new AddPetAvatarActivityBinding((LinearLayout) rootView, nextButton, avatarImage,
                    titleBar);
        }
        // Example: if btnNext is found but ivAvatar is not, id still holds R.id.ivAvatar, so the
        // message names that resource and titleBar is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
