/*
 * Holds typed references to the child views of the add_pet_success_dialog layout, so callers use
 * fields instead of repeated lookups. Either inflate method builds the layout and hands the root
 * to bind, which finds all seven child views by id and passes them with the root to the private
 * constructor. The object is immutable after construction, and getRoot returns the same
 * RelativeLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.SmartTextView;

public final class AddPetSuccessDialogBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SmartTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AddPetSuccessDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull RelativeLayout rlGender, @NonNull Space space,
      @NonNull TextView tvName, @NonNull SmartTextView tvUiCancel,
      @NonNull AppCompatTextView tvUiConfirm) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.rlGender = rlGender;
    this.space = space;
    this.tvName = tvName;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPetSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached anywhere and gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPetSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a given parent only supplies LayoutParams for the
    // root element, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.add_pet_success_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPetSuccessDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks past the constructor with id still holding that view's id; e.g. with
    // ivAvatar and ivGender found but rlGender absent, id equals R.id.rlGender when the block
    // exits.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = (ImageView) rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.rlGender;
      RelativeLayout rlGender = (RelativeLayout) rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView tvUiCancel = (SmartTextView) rootView.findViewById(id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView tvUiConfirm = (AppCompatTextView) rootView.findViewById(id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AddPetSuccessDialogBinding((RelativeLayout) rootView, ivAvatar, ivGender, rlGender,
          space, tvName, tvUiCancel, tvUiConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
