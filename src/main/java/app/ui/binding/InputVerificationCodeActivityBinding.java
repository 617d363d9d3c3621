/*
 * Binds the input_verification_code_activity layout under a ConstraintLayout root. It holds a
 * TitleBar, title and hint texts, a get-code text and a VerificationCodeView. inflate builds the
 * view tree and hands the root to bind, which finds each child by id and either constructs the
 * binding or throws naming the missing view. btn_get_code, tv_login_hint and tv_login_title are
 * the same ids that LoginPhoneFragmentBinding looks up; each binding resolves them only within its
 * own root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.VerificationCodeView;

import com.hjq.bar.TitleBar;

/** @noinspection all*/
public final class InputVerificationCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView getCodeButton;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order (getCodeButton, titleBar, hintText, titleText, codeView) differs from field
   * declaration order. Any call must follow this signature, and the assignments below map each
   * argument to its field by name.
   */
  private InputVerificationCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView getCodeButton, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView titleText,
      @NonNull VerificationCodeView codeView) {
    this.rootView = rootView;
    this.getCodeButton = getCodeButton;
    this.codeView = codeView;
    this.hintText = hintText;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputVerificationCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputVerificationCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the views without attaching them. Attaching by hand with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.input_verification_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputVerificationCodeActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it pointing at the missing view.
    int id;
    // Lookups stop at the first absent view, in the order btn_get_code, titleBar, tv_login_hint,
    // tv_login_title, vcv_code.
    missingId: {
      id = R.id.btn_get_code;
      AppCompatTextView getCodeButton = rootView.findViewById(id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      AppCompatTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vcv_code;
      VerificationCodeView codeView = rootView.findViewById(id);
      if (codeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Arguments follow the constructor's own order, not the
      // field order.
      return new InputVerificationCodeActivityBinding((ConstraintLayout) rootView, getCodeButton, titleBar, hintText, titleText, codeView);
    }
    // Only reached after a break. The numeric id is converted to its resource name to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
