/*
 * Binds the empty_control_video layout, whose RelativeLayout root is also exposed as the container
 * field, together with an ImageView and a FrameLayout found by id. inflate builds the layout and
 * hands its root to bind. bind looks up iv_test first, then surface_container, and throws with the
 * name of whichever is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class VideoControlBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTest;

  /**
   * Same object as the root: bind assigns the root to it without any lookup, so container and
   * getRoot() are always identical.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout surfaceContainer;

  private VideoControlBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivTest,
      @NonNull RelativeLayout container,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.ivTest = ivTest;
    this.container = container;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater never attaches the root; it joins the parent below only when
    // attachToParent is true, and bind gets the root itself.
    View root = inflater.inflate(R.layout.empty_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_test;
      ImageView ivTest = (ImageView) rootView.findViewById(id);
      if (ivTest == null) {
        break missingId;
      }

      // No id is assigned for this step, so container can never be the reported missing view. If
      // the cast fails because the root is not a RelativeLayout, a ClassCastException is thrown
      // here, before surface_container is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is passed twice, once as the root and
      // once as container.
      return new VideoControlBinding((RelativeLayout) rootView, ivTest, container, surfaceContainer);
    }
    // Since id is set only for iv_test and surface_container, the message can name only one of
    // those two views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
