/*
 * Wraps the comment_photo_item layout, whose ConstraintLayout root holds three image views found
 * under iv_del, iv_photo and iv_video_play. inflate builds the view tree and hands its root to
 * bind. bind looks the three views up in that order and either returns a binding holding them or
 * throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * View Binding 视图绑定类
 */
public final class CommentPhotoItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatImageView, so the view under iv_del must be that class or a subclass,
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivDel;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final AppCompatImageView ivVideoPlay;

    private CommentPhotoItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivDel,
        @NonNull ImageView ivPhoto,
        @NonNull AppCompatImageView ivVideoPlay
    ) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivPhoto = ivPhoto;
        this.ivVideoPlay = ivVideoPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentPhotoItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Built without attaching, so the returned view is the layout root. Attaching, when asked
        // for, happens separately through addView.
        final View root = inflater.inflate(R.layout.comment_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentPhotoItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before every lookup, so after a break it still holds the id of the missing
        // view. Only when all three are found does control reach the return.
        missingId: {
            id = R.id.iv_del;
            AppCompatImageView ivDel = rootView.findViewById(id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = rootView.findViewById(id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_video_play;
            AppCompatImageView ivVideoPlay = rootView.findViewById(id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new CommentPhotoItemBinding((ConstraintLayout) rootView, ivDel, ivPhoto, ivVideoPlay
            );
        }
        // The thrown message carries that id's resource name, for example one ending in
        // :id/iv_photo when the photo view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
