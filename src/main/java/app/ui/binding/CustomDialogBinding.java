/*
 * Wraps the custom dialog layout, whose root is a CardView holding one required button. inflate
 * builds the layout and passes it to bind, which finds the button or throws with the button's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * Holds only the root and the button; both are fixed once bind succeeds.
 */
public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDialogCustomOk;

  private CustomDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnDialogCustomOk) {
    this.rootView = rootView;
    this.btnDialogCustomOk = btnDialogCustomOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the button's id for the error message below.
    missingId: {
      id = R.id.btn_dialog_custom_ok;
      AppCompatButton btnDialogCustomOk = rootView.findViewById(id);
      if (btnDialogCustomOk == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new CustomDialogBinding((CardView) rootView, btnDialogCustomOk);
    }
    // With a single lookup, any failure here always names btn_dialog_custom_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
