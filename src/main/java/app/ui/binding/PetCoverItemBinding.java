/*
 * Wraps the pet_cover_item layout, whose root must be a ConstraintLayout, in a holder with five
 * typed child views. The inflate overloads inflate the layout, optionally add it to a parent, and
 * hand it to bind. bind looks up each id in order and either builds the holder or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

/**
 * Instances come only from bind; the private constructor takes the five views in the order bind
 * finds them.
 */
public final class PetCoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ShapeTextView firstText;

  private PetCoverItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView deleteImage, @NonNull TextView coverText, @NonNull TextView durationText,
      @NonNull ShapeTextView firstText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.deleteImage = deleteImage;
    this.coverText = coverText;
    this.durationText = durationText;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, while parent still supplies layout parameters.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pet_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetCoverItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run ivCover, ivDelete, tvCover, tvDuration, tvFirst: if ivCover is found but
      // ivDelete is not, the message names ivDelete and tvCover is never searched.
      id = R.id.ivCover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView coverText = rootView.findViewById(id);
      if (coverText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      ShapeTextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PetCoverItemBinding((ConstraintLayout) rootView, coverImage, deleteImage,
          coverText, durationText, firstText);
    }
    // id still holds the failed lookup's id, which is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
