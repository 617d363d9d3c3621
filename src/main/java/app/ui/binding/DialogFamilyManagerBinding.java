/*
 * Holds typed references to the fourteen views of the dialog_family_manager layout under a
 * ShapeLinearLayout root: two ShapeImageView avatars with their ShapeRelativeLayout holders, an
 * ImageView, six LinearLayout rows and three TextViews. Either inflate overload builds the tree
 * and forwards its root to bind, which looks up each view by id in a fixed order and, only after
 * all fourteen are found, builds one instance with every field final. getRoot returns the root for
 * use as the dialog content. Binding stops at the first id that is not found, throwing a
 * NullPointerException whose message names that id, so a partial binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;

public final class DialogFamilyManagerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeImageView ivPetAvatar;

  @NonNull
  public final ShapeImageView ivPetAvatar2;

  /**
   * Bound from the id ivpetjiao, whose spelling differs from this field's name.
   */
  @NonNull
  public final ImageView ivPetJiao;

  @NonNull
  public final ShapeRelativeLayout llAvatar;

  @NonNull
  public final ShapeRelativeLayout llAvatar2;

  @NonNull
  public final LinearLayout llDelInfo;

  @NonNull
  public final LinearLayout llDelPeople;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llUpManager;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private DialogFamilyManagerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeImageView ivPetAvatar, @NonNull ShapeImageView ivPetAvatar2,
      @NonNull ImageView ivPetJiao, @NonNull ShapeRelativeLayout llAvatar,
      @NonNull ShapeRelativeLayout llAvatar2, @NonNull LinearLayout llDelInfo,
      @NonNull LinearLayout llDelPeople, @NonNull LinearLayout llEditInfo,
      @NonNull LinearLayout llManager, @NonNull LinearLayout llUpManager,
      @NonNull LinearLayout llUser, @NonNull TextView tvCancel, @NonNull TextView tvManager,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPetAvatar = ivPetAvatar;
    this.ivPetAvatar2 = ivPetAvatar2;
    this.ivPetJiao = ivPetJiao;
    this.llAvatar = llAvatar;
    this.llAvatar2 = llAvatar2;
    this.llDelInfo = llDelInfo;
    this.llDelPeople = llDelPeople;
    this.llEditInfo = llEditInfo;
    this.llManager = llManager;
    this.llUpManager = llUpManager;
    this.llUser = llUser;
    this.tvCancel = tvCancel;
    this.tvManager = tvManager;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the dialog root that bind expects; the
    // parent still determines the root's layout params.
    View root = inflater.inflate(R.layout.dialog_family_manager, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Each step stores the id before the lookup so the shared error path below knows which one
    // failed; if ll_del_info and ll_edit_info were both absent, only ll_del_info would appear in
    // the message because it is checked first.
    missingId: {
      id = R.id.ivPetAvatar;
      ShapeImageView ivPetAvatar = rootView.findViewById(id);
      if (ivPetAvatar == null) {
        break missingId;
      }

      id = R.id.ivPetAvatar2;
      ShapeImageView ivPetAvatar2 = rootView.findViewById(id);
      if (ivPetAvatar2 == null) {
        break missingId;
      }

      // The lowercase id ivpetjiao is looked up here although the field is spelled ivPetJiao.
      id = R.id.ivpetjiao;
      ImageView ivPetJiao = rootView.findViewById(id);
      if (ivPetJiao == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      ShapeRelativeLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatar2;
      ShapeRelativeLayout llAvatar2 = rootView.findViewById(id);
      if (llAvatar2 == null) {
        break missingId;
      }

      id = R.id.ll_del_info;
      LinearLayout llDelInfo = rootView.findViewById(id);
      if (llDelInfo == null) {
        break missingId;
      }

      id = R.id.ll_del_people;
      LinearLayout llDelPeople = rootView.findViewById(id);
      if (llDelPeople == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout llEditInfo = rootView.findViewById(id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = rootView.findViewById(id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_up_manager;
      LinearLayout llUpManager = rootView.findViewById(id);
      if (llUpManager == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      // This id is written tvCancel while most ids here use underscores, such as tv_manager and
      // tv_name below.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ShapeLinearLayout.
      return new DialogFamilyManagerBinding((ShapeLinearLayout) rootView, ivPetAvatar, ivPetAvatar2,
          ivPetJiao, llAvatar, llAvatar2, llDelInfo, llDelPeople, llEditInfo, llManager, llUpManager,
          llUser, tvCancel, tvManager, tvName);
    }
    // Recovers the resource name of the first missing id so the failure names the view rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
