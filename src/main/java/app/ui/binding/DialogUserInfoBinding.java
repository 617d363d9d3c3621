/*
 * Binds the dialog_user_info layout into an object that holds its ShapeLinearLayout root and 18
 * child views. Eight of those form pairs: a view and a twin whose id ends in _screenshot, covering
 * avatar, logo, QR code, sex, root, address, user id and user name. The other two are ll_save and
 * ll_share. The inflate overloads create the layout and hand it to bind. bind finds each id in
 * turn and either returns a fully filled binding or throws naming the first id that is absent. The
 * constructor is private, so bind is the only way to obtain an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class DialogUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the children are public final fields.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ShapeImageView ivAvatarScreenshot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoScreenshot;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivQrCodeScreenshot;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSexScreenshot;

  /**
   * The twins are not always the same type: llRoot is a ShapeRelativeLayout while llRootScreenshot
   * is declared as RelativeLayout, so code treating them alike can use only RelativeLayout methods
   * on both.
   */
  @NonNull
  public final ShapeRelativeLayout llRoot;

  @NonNull
  public final RelativeLayout llRootScreenshot;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ShapeTextView tvAddress;

  @NonNull
  public final ShapeTextView tvAddressScreenshot;

  @NonNull
  public final ShapeTextView tvUserId;

  @NonNull
  public final ShapeTextView tvUserIdScreenshot;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameScreenshot;

  /**
   * Argument order mirrors the lookup order in bind: each view comes right before its _screenshot
   * twin, then llSave and llShare among the rest in sequence.
   */
  private DialogUserInfoBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeImageView ivAvatar, @NonNull ShapeImageView ivAvatarScreenshot,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoScreenshot, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivQrCodeScreenshot, @NonNull ImageView ivSex,
      @NonNull ImageView ivSexScreenshot, @NonNull ShapeRelativeLayout llRoot,
      @NonNull RelativeLayout llRootScreenshot, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llShare, @NonNull ShapeTextView tvAddress,
      @NonNull ShapeTextView tvAddressScreenshot, @NonNull ShapeTextView tvUserId,
      @NonNull ShapeTextView tvUserIdScreenshot, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameScreenshot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarScreenshot = ivAvatarScreenshot;
    this.ivLogo = ivLogo;
    this.ivLogoScreenshot = ivLogoScreenshot;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeScreenshot = ivQrCodeScreenshot;
    this.ivSex = ivSex;
    this.ivSexScreenshot = ivSexScreenshot;
    this.llRoot = llRoot;
    this.llRootScreenshot = llRootScreenshot;
    this.llSave = llSave;
    this.llShare = llShare;
    this.tvAddress = tvAddress;
    this.tvAddressScreenshot = tvAddressScreenshot;
    this.tvUserId = tvUserId;
    this.tvUserIdScreenshot = tvUserIdScreenshot;
    this.tvUserName = tvUserName;
    this.tvUserNameScreenshot = tvUserNameScreenshot;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the returned view is the layout root that bind requires.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    // Attaching is done here instead, and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The block ends either in the return at its end or by a break. After a break, id is the id
    // just looked up, which the code below turns into a name.
    missingId: {
      // The ids here are snake_case, such as iv_avatar, while the fields are camelCase. Each line
      // pairs one id with its field.
      id = R.id.iv_avatar;
      ShapeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Each _screenshot view must exist in the same layout as its partner; missing either one
      // stops binding.
      id = R.id.iv_avatar_screenshot;
      ShapeImageView ivAvatarScreenshot = rootView.findViewById(id);
      if (ivAvatarScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_screenshot;
      ImageView ivLogoScreenshot = rootView.findViewById(id);
      if (ivLogoScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_screenshot;
      ImageView ivQrCodeScreenshot = rootView.findViewById(id);
      if (ivQrCodeScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_sex_screenshot;
      ImageView ivSexScreenshot = rootView.findViewById(id);
      if (ivSexScreenshot == null) {
        break missingId;
      }

      // ll_root is looked up as ShapeRelativeLayout. A view with this id of another class throws
      // ClassCastException here instead of breaking out.
      id = R.id.ll_root;
      ShapeRelativeLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_root_screenshot;
      RelativeLayout llRootScreenshot = rootView.findViewById(id);
      if (llRootScreenshot == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_address;
      ShapeTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_screenshot;
      ShapeTextView tvAddressScreenshot = rootView.findViewById(id);
      if (tvAddressScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      ShapeTextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_id_screenshot;
      ShapeTextView tvUserIdScreenshot = rootView.findViewById(id);
      if (tvUserIdScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The last lookup. All 18 views have been found once execution passes this check.
      id = R.id.tv_user_name_screenshot;
      TextView tvUserNameScreenshot = rootView.findViewById(id);
      if (tvUserNameScreenshot == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ShapeLinearLayout.
      return new DialogUserInfoBinding((ShapeLinearLayout) rootView, ivAvatar, ivAvatarScreenshot,
          ivLogo, ivLogoScreenshot, ivQrCode, ivQrCodeScreenshot, ivSex, ivSexScreenshot, llRoot,
          llRootScreenshot, llSave, llShare, tvAddress, tvAddressScreenshot, tvUserId,
          tvUserIdScreenshot, tvUserName, tvUserNameScreenshot);
    }
    // For example, if ll_share is absent, every lookup before it succeeds and the message ends in
    // ":id/ll_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
