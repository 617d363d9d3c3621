/*
 * Binds the layout_set_item layout, a ConstraintLayout row holding an image, a main text and a
 * subtitle. Callers inflate it or pass an existing root to bind. bind resolves the three children
 * by id and also exposes the root itself as container. A missing child stops bind with a
 * NullPointerException naming its id.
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

public final class LayoutSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text;

  private LayoutSetItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView, @NonNull TextView text) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.container = container;
    this.imageView = imageView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.setings_main_include_subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast between lookups, so a missing subtitle is still reported first, but a
      // root that is not a ConstraintLayout throws ClassCastException before the image and text
      // ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.settings_main_include_imageview;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.settings_main_include_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // rootView and container receive the same reference, so getRoot() == container holds for
      // every binding returned.
      return new LayoutSetItemBinding((ConstraintLayout) rootView, subtitle, container, imageView,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
