/*
 * Binds the dialog_pet_raise_succeed layout, a LinearLayout root holding a ShapeImageView and two
 * text views that bind finds by id and stores in final fields. The inflate overloads inflate the
 * layout and then call bind, which stops at the first id it cannot find and throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogPetRaiseSucceedBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeImageView ivPetHead;

  @NonNull
  public final AppCompatTextView tvConfirmPet;

  @NonNull
  public final TextView tvPetName;

  private DialogPetRaiseSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivPetHead, @NonNull AppCompatTextView tvConfirmPet,
      @NonNull TextView tvPetName) {
    this.rootView = rootView;
    this.ivPetHead = ivPetHead;
    this.tvConfirmPet = tvConfirmPet;
    this.tvPetName = tvPetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetRaiseSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetRaiseSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens next, so the inflated
    // root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.dialog_pet_raise_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetRaiseSucceedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_pet_head;
      ShapeImageView ivPetHead = rootView.findViewById(R.id.iv_pet_head);
      if (ivPetHead == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pet;
      AppCompatTextView tvConfirmPet = rootView.findViewById(R.id.tv_confirm_pet);
      if (tvConfirmPet == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = rootView.findViewById(R.id.tv_pet_name);
      if (tvPetName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. A root that is not a LinearLayout
      // fails this cast.
      return new DialogPetRaiseSucceedBinding((LinearLayout) rootView, ivPetHead, tvConfirmPet,
          tvPetName);
    }
    // For example, if tv_confirm_pet is absent, id was set to it just before its lookup, so the
    // message names tv_confirm_pet rather than the image view found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
