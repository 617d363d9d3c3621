/*
 * Binds the pay_password_dialog layout: a ShapeLinearLayout holding a close icon, a PasswordView,
 * a RecyclerView list, and three SmartTextView labels for title, subtitle and amount. The inflate
 * overloads inflate the layout detached, attach it by hand if asked, and pass the root to bind.
 * bind checks each of the six ids in turn and builds the binding only when all of them resolve.
 * The first missing id becomes the message of a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.PasswordView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;

/**
 * 支付密码弹出框
 */
public final class PayPasswordDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final SmartTextView payMoney;

  @NonNull
  public final SmartTextView paySubTitle;

  @NonNull
  public final SmartTextView payTitle;

  private PayPasswordDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull PasswordView passwordView,
      @NonNull RecyclerView payList, @NonNull SmartTextView payMoney,
      @NonNull SmartTextView paySubTitle, @NonNull SmartTextView payTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.passwordView = passwordView;
    this.payList = payList;
    this.payMoney = payMoney;
    this.paySubTitle = paySubTitle;
    this.payTitle = payTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater size the root for that
    // parent without adding it twice.
    View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPasswordDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block exits to the throw below on the first null, and id then holds the lookup
    // that failed. For example, it reports tv_pay_money when payMoney is absent, even if later ids
    // are also missing.
    missingId: {
      id = R.id.iv_pay_close;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pw_pay_view;
      PasswordView passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView payList = rootView.findViewById(id);
      if (payList == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      SmartTextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_sub_title;
      SmartTextView paySubTitle = rootView.findViewById(id);
      if (paySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      SmartTextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException for a root
      // of another type.
      return new PayPasswordDialogBinding((ShapeLinearLayout) rootView, closeButton, passwordView,
          payList, payMoney, paySubTitle, payTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
