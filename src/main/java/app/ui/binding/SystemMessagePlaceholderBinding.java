/*
 * Wraps a layout that has no required child views, so its holder carries only the root
 * LinearLayout. inflate creates that layout, and bind merely checks and casts the root it is
 * given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import java.util.Objects;

public final class SystemMessagePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SystemMessagePlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessagePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessagePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_system_message_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessagePlaceholderBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation; a null
    // rootView throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException unless the root is a LinearLayout.
    return new SystemMessagePlaceholderBinding((LinearLayout) rootView);
  }
}
