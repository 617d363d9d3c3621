/*
 * Wraps a layout whose top view is the RegexEditText itself, so no child lookup is needed: bind
 * checks the given view for null, casts it, and stores it both as the root and as editText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.RegexEditText;

public final class InputDialogBinding implements ViewBinding {

  @NonNull private final RegexEditText rootView;

  @NonNull
  public final RegexEditText editText;

  private InputDialogBinding(@NonNull RegexEditText rootView, @NonNull RegexEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public RegexEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id search here. editText and getRoot() return the same object, and a root of any
    // other class fails with a ClassCastException.
    RegexEditText editText = (RegexEditText) rootView;

    return new InputDialogBinding((RegexEditText) rootView, editText);
  }
}
