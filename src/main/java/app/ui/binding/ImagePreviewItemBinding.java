/*
 * Wraps the image preview item layout, whose root is itself a PhotoView with no child views to
 * look up. bind checks only for null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The only view held is the root.
 */
public final class ImagePreviewItemBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  private ImagePreviewItemBinding(@NonNull PhotoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflate-then-bind path as the other bindings, with nothing extra to resolve
    // afterwards.
    View root = inflater.inflate(R.layout.image_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, rather than producing a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a PhotoView itself; any other view type throws ClassCastException.
    return new ImagePreviewItemBinding((PhotoView) rootView);
  }
}
