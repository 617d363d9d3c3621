/*
 * Binds the login_phone_fragment layout under a ConstraintLayout root. It holds a phone-number
 * ClearEditText inside the ll_tel LinearLayout, an area text, a get-code text, and title and hint
 * texts. inflate creates the view tree, and bind looks up the six children by id, returning a
 * binding or throwing on the first missing one. Callers use the public final fields and getRoot;
 * the binding stores nothing else.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.ClearEditText;

/** @noinspection all*/
public final class LoginPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView areaText;

  @NonNull
  public final AppCompatTextView getCodeButton;

  @NonNull
  public final ClearEditText phoneEdit;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView titleText;

  private LoginPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView areaText, @NonNull AppCompatTextView getCodeButton,
      @NonNull ClearEditText phoneEdit, @NonNull LinearLayout phoneLayout,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.areaText = areaText;
    this.getCodeButton = getCodeButton;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. If attachToParent is true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.login_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneFragmentBinding bind(@NonNull View rootView) {
    // Reassigned for every lookup, so it still holds the failing id when the block is left early.
    int id;
    // Lookup order is btn_get_code, et_phone, ll_tel, tvArea, tv_login_hint, tv_login_title, which
    // differs from constructor order. For example, if et_phone and tvArea are both missing, the
    // message names et_phone.
    missingId: {
      id = R.id.btn_get_code;
      AppCompatTextView getCodeButton = rootView.findViewById(id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.ll_tel;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tvArea;
      AppCompatTextView areaText = rootView.findViewById(id);
      if (areaText == null) {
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

      // Arguments are rearranged into constructor order. A root of any type other than
      // ConstraintLayout throws ClassCastException here.
      return new LoginPhoneFragmentBinding((ConstraintLayout) rootView, areaText, getCodeButton, phoneEdit, phoneLayout, hintText, titleText);
    }
    // The failing int id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
