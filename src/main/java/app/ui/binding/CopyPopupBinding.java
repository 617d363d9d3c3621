/*
 * Wraps the copy_popup layout, whose only exposed view is its LinearLayout root. bind does no
 * child lookups, only a null check and a cast.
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

public final class CopyPopupBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private CopyPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and optionally added afterwards; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.copy_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyPopupBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, instead of null being
    // passed into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new CopyPopupBinding((LinearLayout) rootView);
  }
}
