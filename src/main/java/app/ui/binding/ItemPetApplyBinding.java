/*
 * Binds item_pet_apply, a RelativeLayout holding an ImageView avatar, name and reason texts, a
 * ShapeTextView for agree and a TextView for refuse. The three-argument inflate builds the view
 * and passes it to bind. bind resolves all five children by id and throws if any is missing.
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

/** @noinspection all*/
public final class ItemPetApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShapeTextView agreeButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView refuseText;

  private ItemPetApplyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ShapeTextView agreeButton, @NonNull TextView nameText,
      @NonNull TextView reasonText, @NonNull TextView refuseText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.agreeButton = agreeButton;
    this.nameText = nameText;
    this.reasonText = reasonText;
    this.refuseText = refuseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given with attachToParent false, the view gets parent's layout params but is
    // not added to it. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_pet_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetApplyBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, which lets the error path report it after a break.
    int id;
    // Breaks at the first missing child. Lookups go ivAvatar, tvAgree, tvName, tvReason, then
    // tvRefuse, so only the earliest absent id is reported.
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ShapeTextView agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView refuseText = rootView.findViewById(id);
      if (refuseText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPetApplyBinding((RelativeLayout) rootView, avatarImage, agreeButton, nameText, reasonText, refuseText);
    }
    // getResourceName converts the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
