/*
 * Binds the video_speed_dialog layout, whose root is a ShapeLinearLayout holding one ImageView,
 * ivAnimation. The inflate overloads create the tree and hand it to bind, which checks for
 * ivAnimation and either returns the binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class VideoSpeedDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivAnimation;

  private VideoSpeedDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivAnimation) {
    this.rootView = rootView;
    this.ivAnimation = ivAnimation;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpeedDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivAnimation;
      ImageView ivAnimation = rootView.findViewById(id);
      if (ivAnimation == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout for this cast; getRoot returns it with that type.
      return new VideoSpeedDialogBinding((ShapeLinearLayout) rootView, ivAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, the message always names ivAnimation's resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
