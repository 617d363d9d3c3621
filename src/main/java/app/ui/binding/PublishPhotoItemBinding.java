/*
 * Binds publish_photo_item, a ConstraintLayout holding a photo ImageView plus delete and
 * video-play AppCompatImageViews. inflate creates the views and hands the root to bind, which
 * resolves the three images by id and throws on the first that is missing.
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

/** @noinspection all*/
public final class PublishPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final AppCompatImageView videoPlayImage;

  /**
   * Declared as plain ImageView, so any ImageView subclass with the iv_publish_post_photo id is
   * accepted.
   */
  @NonNull
  public final ImageView photoImage;

  /**
   * Parameter order puts photoImage before videoPlayImage, unlike field declaration order. The
   * assignments below map each argument by name.
   */
  private PublishPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteImage, @NonNull ImageView photoImage,
      @NonNull AppCompatImageView videoPlayImage) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.videoPlayImage = videoPlayImage;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.publish_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoItemBinding bind(@NonNull View rootView) {
    // Holds the most recent lookup id, so the error path can name it.
    int id;
    // Lookups run iv_publish_post_del, iv_publish_post_photo, iv_publish_video_play. The block is
    // left at the first that returns null.
    missingId: {
      id = R.id.iv_publish_post_del;
      AppCompatImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_publish_post_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.iv_publish_video_play;
      AppCompatImageView videoPlayImage = rootView.findViewById(id);
      if (videoPlayImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Arguments follow the constructor order: delete,
      // photo, video play.
      return new PublishPhotoItemBinding((ConstraintLayout) rootView, deleteImage, photoImage, videoPlayImage);
    }
    // Turns the int id into its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
