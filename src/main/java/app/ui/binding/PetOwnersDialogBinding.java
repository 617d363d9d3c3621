/*
 * Binds the pet_owners_dialog layout, a LinearLayout root with two RecyclerViews and three
 * ShapeTextViews. bind finds each one by id and keeps it in a public final field. inflate passes
 * the root to bind, which builds the binding only when all five ids resolve and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PetOwnersDialogBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPetOwners;

  /**
   * Shares its type with rvPetOwners, so which list is which is fixed only by the id bind uses for
   * each.
   */
  @NonNull
  public final RecyclerView rvPetOwners2;

  @NonNull
  public final ShapeTextView tvCount;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final ShapeTextView tvTitle2;

  private PetOwnersDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPetOwners, @NonNull RecyclerView rvPetOwners2,
      @NonNull ShapeTextView tvCount, @NonNull ShapeTextView tvTitle,
      @NonNull ShapeTextView tvTitle2) {
    this.rootView = rootView;
    this.rvPetOwners = rvPetOwners;
    this.rvPetOwners2 = rvPetOwners2;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetOwnersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetOwnersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Attaching is done after inflation,
    // so bind gets the dialog's own root.
    View root = inflater.inflate(R.layout.pet_owners_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetOwnersDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvPetOwners;
      RecyclerView rvPetOwners = rootView.findViewById(R.id.rvPetOwners);
      if (rvPetOwners == null) {
        break missingId;
      }

      id = R.id.rvPetOwners2;
      RecyclerView rvPetOwners2 = rootView.findViewById(R.id.rvPetOwners2);
      if (rvPetOwners2 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      ShapeTextView tvCount = rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      ShapeTextView tvTitle2 = rootView.findViewById(R.id.tvTitle2);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The arguments are ordered to match the constructor. With two RecyclerView and three
      // ShapeTextView parameters, swapping neighbours would compile but mix up the views.
      return new PetOwnersDialogBinding((LinearLayout) rootView, rvPetOwners, rvPetOwners2, tvCount,
          tvTitle, tvTitle2);
    }
    // For example, when only tvTitle2 is absent, the four views before it are found and id is left
    // at R.id.tvTitle2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
