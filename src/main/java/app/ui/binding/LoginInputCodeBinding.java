/*
 * Gives typed access to the four views of the login_input_code_fragment layout under a
 * ConstraintLayout root: three AppCompatTextViews and a VerificationCodeView. inflate builds the
 * layout and passes its root to bind. bind looks up each child by id and constructs the binding
 * only when all four are found. Otherwise it throws, naming the first id it could not find.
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

public final class LoginInputCodeBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGetCode;

  @NonNull
  public final AppCompatTextView tvLoginHint;

  @NonNull
  public final AppCompatTextView tvLoginTitle;

  @NonNull
  public final VerificationCodeView vcvCode;

  private LoginInputCodeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGetCode,
      @NonNull AppCompatTextView tvLoginHint,
      @NonNull AppCompatTextView tvLoginTitle,
      @NonNull VerificationCodeView vcvCode) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.tvLoginHint = tvLoginHint;
    this.tvLoginTitle = tvLoginTitle;
    this.vcvCode = vcvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the value kept is always the layout's own root, which bind later
    // casts to ConstraintLayout; a non-null parent only lends its layout params unless
    // attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.login_input_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order btn_get_code, tv_login_hint, tv_login_title, vcv_code, and only the
    // first absent one is reported. If two are absent, the second shows up on a later call, after
    // the first has been added to the layout.
    missingId: {
      id = R.id.btn_get_code;
      AppCompatTextView btnGetCode = (AppCompatTextView) rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      AppCompatTextView tvLoginHint = (AppCompatTextView) rootView.findViewById(id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      AppCompatTextView tvLoginTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.vcv_code;
      // The cast requires the view under vcv_code to be a VerificationCodeView; any other class
      // throws ClassCastException instead of the missing-view error.
      VerificationCodeView vcvCode = (VerificationCodeView) rootView.findViewById(id);
      if (vcvCode == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new LoginInputCodeBinding((ConstraintLayout) rootView, btnGetCode, tvLoginHint,
          tvLoginTitle, vcvCode);
    }
    // The id still holds the last value assigned before the break, so the message names the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
