/*
 * Binds a dialog layout with a relative-layout root holding an image, a name text and two shape
 * text views used as close and next controls. Creation flows from inflate, which builds the tree
 * unattached and optionally adds it to the given parent, into bind, which resolves the four
 * children in a fixed order. All four must be found for a binding to be returned. The first absent
 * one ends the search, and its resource name goes into a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

public final class DialogPetPushBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final ShapeTextView closeButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView nextButton;

  private DialogPetPushBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pushImage,
      @NonNull ShapeTextView closeButton, @NonNull TextView nameText,
      @NonNull ShapeTextView nextButton) {
    this.rootView = rootView;
    this.pushImage = pushImage;
    this.closeButton = closeButton;
    this.nameText = nameText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added to it directly; with
   * false the parent, if any, only shapes the layout parameters of the inflated root.
   */
  @NonNull
  public static DialogPetPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pet_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetPushBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // For example, if tv_close exists but tv_name does not, the break leaves id at R.id.tv_name
    // and tv_next is never looked up.
    missingId: {
      id = R.id.iv_push;
      ImageView pushImage = rootView.findViewById(id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ShapeTextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      return new DialogPetPushBinding((RelativeLayout) rootView, pushImage, closeButton, nameText,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
