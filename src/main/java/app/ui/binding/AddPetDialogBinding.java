/*
 * Binds the views of the add_pet_dialog layout to typed fields, so callers can reach its two
 * images, two texts and three action views without repeated lookups. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or pass an already inflated
 * root to bind directly. bind looks up each required view by id in a fixed order. It returns a
 * binding only when all seven are found; otherwise it throws with the first missing id. Every
 * field is final and is set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class AddPetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ShapeLinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ShapeTextView addPet;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ShapeTextView searchPet;

  private AddPetDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ShapeTextView addPet, @NonNull TextView cancel, @NonNull ShapeTextView searchPet) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.addPet = addPet;
    this.cancel = cancel;
    this.searchPet = searchPet;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the view is inflated detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching is done below so one path serves both cases.
    View root = inflater.inflate(R.layout.add_pet_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here despite its Nullable mark; a null parent with attachToParent
      // true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tvAddPet;
      ShapeTextView addPet = rootView.findViewById(id);
      if (addPet == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvSearchPet;
      ShapeTextView searchPet = rootView.findViewById(id);
      if (searchPet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ShapeLinearLayout.
      return new AddPetDialogBinding((ShapeLinearLayout) rootView, firstImage, secondImage,
          firstText, secondText, addPet, cancel, searchPet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
