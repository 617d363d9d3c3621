/*
 * Maps the pet_manage_dialog layout onto a fixed set of fields: an avatar, a foot image and seven
 * text labels. The two inflate methods share one path that ends in bind, and bind can also be
 * called on a view built some other way. bind resolves the nine ids in the same order as the
 * fields and builds the binding only after every lookup returned a view; the first null aborts
 * with an exception carrying that id's name.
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

public final class PetManageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ImageView ivFoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelOwner;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTransfer;

  /**
   * Takes views bind has already checked; the argument order mirrors the lookup order in bind,
   * which matters because seven arguments share the TextView type and a swap would still compile.
   */
  private PetManageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeImageView ivAvatar, @NonNull ImageView ivFoot, @NonNull TextView tvCancel,
      @NonNull TextView tvCancelOwner, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvInvite, @NonNull TextView tvName, @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFoot = ivFoot;
    this.tvCancel = tvCancel;
    this.tvCancelOwner = tvCancelOwner;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetManageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetManageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_manage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetManageDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ShapeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFoot;
      ImageView ivFoot = rootView.findViewById(id);
      if (ivFoot == null) {
        break missingId;
      }

      // tvCancel and tvCancelOwner are distinct ids; each is looked up separately and both must be
      // present.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelOwner;
      TextView tvCancelOwner = rootView.findViewById(id);
      if (tvCancelOwner == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = rootView.findViewById(id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException.
      return new PetManageDialogBinding((RelativeLayout) rootView, ivAvatar, ivFoot, tvCancel,
          tvCancelOwner, tvDelete, tvEdit, tvInvite, tvName, tvTransfer);
    }
    // For example, if only tvTransfer were absent, eight lookups succeed first and the message
    // names the tvTransfer entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
