/*
 * Keeps typed references to the views of the login activity layout, which has a ConstraintLayout
 * root. inflate creates the layout and hands its root to bind. bind finds each of the ten child
 * views, among them two RelativeLayout buttons, a checkbox, a container frame and a library
 * TitleBar. bind returns a binding only when all ten exist; otherwise it throws, naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

/**
 * Fields are public and final, so callers read views directly; the root stays private behind
 * getRoot.
 */
public final class LoginActivityBinding implements ViewBinding {
  /**
   * Top-level view of the inflated tree, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnLoginMm;

  @NonNull
  public final RelativeLayout btnLoginQq;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivPetHi;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final RelativeLayout rlOtherLoginType;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvLoginOther;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private so instances come only through bind after every view has been found.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnLoginMm, @NonNull RelativeLayout btnLoginQq,
      @NonNull CheckBox checkbox, @NonNull FrameLayout flContainer, @NonNull ImageView ivPetHi,
      @NonNull LinearLayout llPlatform, @NonNull RelativeLayout rlOtherLoginType,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvLoginOther,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnLoginMm = btnLoginMm;
    this.btnLoginQq = btnLoginQq;
    this.checkbox = checkbox;
    this.flContainer = flContainer;
    this.ivPetHi = ivPetHi;
    this.llPlatform = llPlatform;
    this.rlOtherLoginType = rlOtherLoginType;
    this.titleBar = titleBar;
    this.tvLoginOther = tvLoginOther;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root layout_ attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // Attaching is manual and needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here, skipping the constructor call and reaching the throw with
    // id unchanged.
    missingId: {
      id = R.id.btn_login_mm;
      // The lookups run in declaration order, so if several views are missing only the first,
      // btn_login_mm before the rest, is reported.
      RelativeLayout btnLoginMm = rootView.findViewById(id);
      if (btnLoginMm == null) {
        break missingId;
      }

      id = R.id.btn_login_qq;
      RelativeLayout btnLoginQq = rootView.findViewById(id);
      if (btnLoginQq == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_pet_hi;
      ImageView ivPetHi = rootView.findViewById(id);
      if (ivPetHi == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = rootView.findViewById(id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.rl_other_login_type;
      RelativeLayout rlOtherLoginType = rootView.findViewById(id);
      if (rlOtherLoginType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar is a library view, found the same way as the platform widgets.
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      AppCompatTextView tvLoginOther = rootView.findViewById(id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded; the root must be a ConstraintLayout, or the cast
      // throws.
      return new LoginActivityBinding((ConstraintLayout) rootView, btnLoginMm, btnLoginQq,
          checkbox, flContainer, ivPetHi, llPlatform, rlOtherLoginType, titleBar, tvLoginOther,
          tvUserAgreement);
    }
    // The message carries the full resource name, for example package:id/tvUserAgreement, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
