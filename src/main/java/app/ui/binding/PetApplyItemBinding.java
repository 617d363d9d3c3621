/*
 * Gives typed access to the eight views of the pet_apply_item layout under a RelativeLayout root:
 * two image views, one of them a ShapeImageView, and six text views, one of them a ShapeTextView.
 * inflate builds the layout and passes its root to bind. bind looks up each view by id in field
 * order and returns a binding only when none is null. Otherwise it throws, naming the first id
 * that was not found.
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

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class PetApplyItemBinding implements ViewBinding {

  /**
   * Top view of the item, returned by getRoot; bind casts the given view to RelativeLayout only
   * after all eight lookups pass.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPetAvatar;

  @NonNull
  public final ShapeImageView ivUserAvatar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ShapeTextView tvAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, with eight non-null views, so every public field of a returned binding
   * can be used without a null check.
   */
  private PetApplyItemBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivPetAvatar,
      @NonNull ShapeImageView ivUserAvatar,
      @NonNull TextView tv,
      @NonNull ShapeTextView tvAgree,
      @NonNull TextView tvName,
      @NonNull TextView tvPetName,
      @NonNull TextView tvRefuse,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPetAvatar = ivPetAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.tv = tv;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvPetName = tvPetName;
    this.tvRefuse = tvRefuse;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. The root is added to the parent by hand
    // only when attachToParent is true, so bind always gets the item's own root.
    View root = inflater.inflate(R.layout.pet_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetApplyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of lookups decides which absent id is reported: with both tvAgree and tvRefuse
    // absent, only tvAgree appears in the message.
    missingId: {
      id = R.id.ivPetAvatar;
      ImageView ivPetAvatar = (ImageView) rootView.findViewById(id);
      if (ivPetAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The cast requires the ShapeImageView subtype, so a plain ImageView under this id fails
      // with ClassCastException rather than the missing-view error.
      ShapeImageView ivUserAvatar = (ShapeImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ShapeTextView tvAgree = (ShapeTextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPetName;
      TextView tvPetName = (TextView) rootView.findViewById(id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = (TextView) rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast throws ClassCastException if
      // the item's top element is not a RelativeLayout.
      return new PetApplyItemBinding((RelativeLayout) rootView, ivPetAvatar, ivUserAvatar, tv,
          tvAgree, tvName, tvPetName, tvRefuse, tvStatus);
    }
    // The id still holds the value of the lookup that broke out, and getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
