/*
 * Binds the item_feed_photo layout, whose ConstraintLayout root holds three image views found
 * under iv_publish_post_del, iv_publish_post_photo and iv_publish_video_play. inflate builds the
 * views and passes the root to bind, which looks up the three ids in that order. bind returns a
 * binding only when all three exist; otherwise it throws, naming the first missing id.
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
public final class ItemFeedPhotoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatImageView, so the view under iv_publish_post_del must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivPublishPostDel;

    @NonNull
    public final ImageView ivPublishPostPhoto;

    @NonNull
    public final AppCompatImageView ivPublishVideoPlay;

    private ItemFeedPhotoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivPublishPostDel,
        @NonNull ImageView ivPublishPostPhoto,
        @NonNull AppCompatImageView ivPublishVideoPlay
    ) {
        this.rootView = rootView;
        this.ivPublishPostDel = ivPublishPostDel;
        this.ivPublishPostPhoto = ivPublishPostPhoto;
        this.ivPublishVideoPlay = ivPublishVideoPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedPhotoBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is left to the lines below, so inflate returns the item root rather than
        // parent.
        final View root = inflater.inflate(R.layout.item_feed_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedPhotoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so a break leaves it holding the id of the view that
        // was not found.
        missingId: {
            id = R.id.iv_publish_post_del;
            AppCompatImageView ivPublishPostDel = rootView.findViewById(id);
            if (ivPublishPostDel == null) {
                break missingId;
            }

            id = R.id.iv_publish_post_photo;
            ImageView ivPublishPostPhoto = rootView.findViewById(id);
            if (ivPublishPostPhoto == null) {
                break missingId;
            }

            id = R.id.iv_publish_video_play;
            AppCompatImageView ivPublishVideoPlay = rootView.findViewById(id);
            if (ivPublishVideoPlay == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ItemFeedPhotoBinding((ConstraintLayout) rootView, ivPublishPostDel,
                    ivPublishPostPhoto, ivPublishVideoPlay);
        }
        // The message names the missing view by its full resource name, for example ending in
        // :id/iv_publish_video_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
