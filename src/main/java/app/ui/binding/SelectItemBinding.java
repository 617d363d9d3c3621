/*
 * Binds the select_item layout, a LinearLayout root with a checkbox and a text view, exposed as
 * final fields. Either inflate overload inflates detached, attaches to the parent only on request,
 * and delegates to bind, which finds both children by id before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class SelectItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatCheckBox cbSelectCheckbox;

  @NonNull public final AppCompatTextView tvSelectText;

  private SelectItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelectCheckbox,
      @NonNull AppCompatTextView tvSelectText) {
    this.rootView = rootView;
    this.cbSelectCheckbox = cbSelectCheckbox;
    this.tvSelectText = tvSelectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      // The checkbox is found under the tv_select_checkbox id, not a cb_ name, so the field name
      // and the id differ. A change to the layout id must be mirrored here.
      id = R.id.tv_select_checkbox;
      AppCompatCheckBox cbSelectCheckbox = rootView.findViewById(id);
      if (cbSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      AppCompatTextView tvSelectText = rootView.findViewById(id);
      if (tvSelectText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast is the last thing that can
      // throw.
      return new SelectItemBinding((LinearLayout) rootView, cbSelectCheckbox, tvSelectText);
    }
    // If the checkbox is missing, the message names tv_select_checkbox, since id still holds that
    // value when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
