/*
 * Wraps the picker item layout, whose root is a single AppCompatTextView. bind casts the root and
 * exposes that same view twice, as the root and as textView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * No child lookups happen, so no missing-id error is possible; only a null or wrongly typed root
 * fails.
 */
public final class PickerItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as the root, not a child of it.
   */
  @NonNull
  public final AppCompatTextView textView;

  private PickerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the text view itself is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompatTextView, or a ClassCastException is thrown here.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    // Passes one object for both fields, so changes through textView show on the root.
    return new PickerItemBinding((AppCompatTextView) rootView, textView);
  }
}
