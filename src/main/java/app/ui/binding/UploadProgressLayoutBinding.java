/*
 * Binds the upload_progress_layout tree, a RelativeLayout, to typed fields: cancel, cover and play
 * images, a cover container, a progress bar and a progress text. Both inflate overloads feed bind,
 * which is the only place that builds instances. bind looks up six IDs in order and throws
 * NullPointerException naming the first one missing. rlRoot is not looked up but is the root view
 * itself, so rlRoot and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UploadProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCover;

  /**
   * Holds the same view as rootView, so any change made through one is seen through the other.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvProgress;

  private UploadProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCover, @NonNull ImageView ivVideoPlay,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCover,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCover = ivCover;
    this.ivVideoPlay = ivVideoPlay;
    this.progressBar = progressBar;
    this.rlCover = rlCover;
    this.rlRoot = rlRoot;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true value with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.upload_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadProgressLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = (ImageView) rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // The ID is progress_bar while the field is progressBar; this lookup is where that mapping
      // is made.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlCover;
      RelativeLayout rlCover = (RelativeLayout) rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot reach the missing-ID path and
      // leaves id unchanged. A root that is not a RelativeLayout throws ClassCastException here,
      // before the constructor call.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new UploadProgressLayoutBinding((RelativeLayout) rootView, ivCancel, ivCover,
          ivVideoPlay, progressBar, rlCover, rlRoot, tvProgress);
    }
    // Reached only after a break, when id holds whichever of the six looked-up IDs first came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
