/*
 * Maps the user_info_activity layout onto thirteen typed view fields. inflate creates the tree and
 * passes its root to bind, which resolves each id in a fixed order and builds the binding only
 * when every lookup succeeds. Callers read the public fields directly and get the top view from
 * getRoot. Any absent id stops the whole bind with a NullPointerException that names it, so a
 * partly filled binding never exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * 编辑个人资料（头像、昵称、性别、生日、地区、签名）
 */
public final class UserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutBirthday;

  /**
   * Looked up separately from rgGender, so the layout must give both buttons their own ids. The
   * binding does not check that they sit inside the group.
   */
  @NonNull
  public final RadioButton rbGenderMan;

  @NonNull
  public final RadioButton rbGenderWoman;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSignCount;

  /**
   * bind is the only caller, and it passes views only after each one has been found, which is what
   * lets every field be marked NonNull.
   */
  private UserInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etNickname, @NonNull EditText etSign, @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutArea, @NonNull LinearLayout layoutAvatar, @NonNull LinearLayout layoutBirthday, @NonNull RadioButton rbGenderMan, @NonNull RadioButton rbGenderWoman, @NonNull RadioGroup rgGender, @NonNull TextView tvArea, @NonNull TextView tvBirthday, @NonNull TextView tvSignCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNickname = etNickname;
    this.etSign = etSign;
    this.ivAvatar = ivAvatar;
    this.layoutArea = layoutArea;
    this.layoutAvatar = layoutAvatar;
    this.layoutBirthday = layoutBirthday;
    this.rbGenderMan = rbGenderMan;
    this.rbGenderWoman = rbGenderWoman;
    this.rgGender = rgGender;
    this.tvArea = tvArea;
    this.tvBirthday = tvBirthday;
    this.tvSignCount = tvSignCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, so that flag may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.user_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it is the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest,
      // for example et_nickname rather than tv_area when both are missing.
      id = R.id.btn_save;
      // findViewById searches the root and all its descendants. The result is cast to the declared
      // type on assignment, so an id bound to a view of another class throws ClassCastException
      // instead of breaking out.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = rootView.findViewById(id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_area;
      LinearLayout layoutArea = rootView.findViewById(id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      LinearLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      LinearLayout layoutBirthday = rootView.findViewById(id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.rb_gender_man;
      RadioButton rbGenderMan = rootView.findViewById(id);
      if (rbGenderMan == null) {
        break missingId;
      }

      id = R.id.rb_gender_woman;
      RadioButton rbGenderWoman = rootView.findViewById(id);
      if (rbGenderWoman == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_sign_count;
      TextView tvSignCount = rootView.findViewById(id);
      if (tvSignCount == null) {
        break missingId;
      }

      // The root cast comes last: a layout whose top view is not a LinearLayout passes every
      // lookup and still fails here with ClassCastException.
      return new UserInfoBinding((LinearLayout) rootView, btnSave, etNickname, etSign, ivAvatar, layoutArea, layoutAvatar, layoutBirthday, rbGenderMan, rbGenderWoman, rgGender, tvArea, tvBirthday, tvSignCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
