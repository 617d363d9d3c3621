/*
 * Wraps the dialog_invite_new_user layout, a RelativeLayout root holding a close icon, a photo,
 * two follow labels and a nickname, into an object of typed view fields. Both inflate overloads
 * delegate to bind, which walks the five ids one after another and either builds the binding or
 * throws naming the first absent view.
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

public final class InviteNewUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeImageView ivPhoto;

  @NonNull
  public final ShapeTextView tvFollow;

  @NonNull
  public final ShapeTextView tvFollow2;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private so every instance comes from bind, which has already checked each view for null.
   */
  private InviteNewUserDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeImageView ivPhoto, @NonNull ShapeTextView tvFollow,
      @NonNull ShapeTextView tvFollow2, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.tvFollow = tvFollow;
    this.tvFollow2 = tvFollow2;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteNewUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteNewUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind receives the layout root and
    // not the parent container.
    View root = inflater.inflate(R.layout.dialog_invite_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteNewUserDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShapeImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      ShapeTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      // tv_follow2 is a separate id from tv_follow and is looked up on its own; both must exist
      // for the binding to be built.
      id = R.id.tv_follow2;
      ShapeTextView tvFollow2 = rootView.findViewById(id);
      if (tvFollow2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new InviteNewUserDialogBinding((RelativeLayout) rootView, ivClose, ivPhoto, tvFollow,
          tvFollow2, tvNickname);
    }
    // The message joins the fixed prefix with the resolved name, for example the tv_nickname entry
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
