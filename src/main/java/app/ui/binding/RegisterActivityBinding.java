/*
 * Inflates register_activity and binds its NestedScrollView root to seven children: a
 * SubmitButton, a CountdownView, two RegexEditTexts, two PasswordEditTexts and an
 * AppCompatTextView. The inflate overloads only create the tree and optionally attach it. bind
 * resolves every ID once, so code holding the binding reads the public fields instead of searching
 * the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.CountdownView;
import com.hjq.widget.view.PasswordEditText;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SubmitButton btnRegisterCommit;

  @NonNull
  public final CountdownView cvRegisterCountdown;

  @NonNull
  public final RegexEditText etRegisterCode;

  @NonNull
  public final PasswordEditText etRegisterPassword1;

  @NonNull
  public final PasswordEditText etRegisterPassword2;

  @NonNull
  public final RegexEditText etRegisterPhone;

  @NonNull
  public final AppCompatTextView tvRegisterTitle;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private RegisterActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull SubmitButton btnRegisterCommit, @NonNull CountdownView cvRegisterCountdown,
      @NonNull RegexEditText etRegisterCode, @NonNull PasswordEditText etRegisterPassword1,
      @NonNull PasswordEditText etRegisterPassword2, @NonNull RegexEditText etRegisterPhone,
      @NonNull AppCompatTextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btnRegisterCommit = btnRegisterCommit;
    this.cvRegisterCountdown = cvRegisterCountdown;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterPassword1 = etRegisterPassword1;
    this.etRegisterPassword2 = etRegisterPassword2;
    this.etRegisterPhone = etRegisterPhone;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  /**
   * Narrows the View return type declared by ViewBinding to NestedScrollView, the type bind cast
   * the root to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent is handled just below by calling addView on
    // parent, which therefore must not be null in that case.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the lookup in progress. Breaking out of the labeled block skips the constructor
    // call and falls through to the error with that id.
    missingId: {
      id = R.id.btn_register_commit;
      SubmitButton btnRegisterCommit = rootView.findViewById(id);
      if (btnRegisterCommit == null) {
        break missingId;
      }

      id = R.id.cv_register_countdown;
      CountdownView cvRegisterCountdown = rootView.findViewById(id);
      if (cvRegisterCountdown == null) {
        break missingId;
      }

      id = R.id.et_register_code;
      RegexEditText etRegisterCode = rootView.findViewById(id);
      if (etRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_register_password1;
      PasswordEditText etRegisterPassword1 = rootView.findViewById(id);
      if (etRegisterPassword1 == null) {
        break missingId;
      }

      // The two password fields use separate IDs. With et_register_password2 absent, four lookups
      // have succeeded and the error names et_register_password2.
      id = R.id.et_register_password2;
      PasswordEditText etRegisterPassword2 = rootView.findViewById(id);
      if (etRegisterPassword2 == null) {
        break missingId;
      }

      id = R.id.et_register_phone;
      RegexEditText etRegisterPhone = rootView.findViewById(id);
      if (etRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_title;
      AppCompatTextView tvRegisterTitle = rootView.findViewById(id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // Cast after all seven lookups; a root of another class throws ClassCastException here
      // instead of the missing-ID error.
      return new RegisterActivityBinding((NestedScrollView) rootView, btnRegisterCommit,
          cvRegisterCountdown, etRegisterCode, etRegisterPassword1, etRegisterPassword2,
          etRegisterPhone, tvRegisterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
