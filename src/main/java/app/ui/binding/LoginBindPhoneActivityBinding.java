/*
 * Exposes a container frame, an image and a title bar from the login_bind_phone_activity layout as
 * typed fields on a ConstraintLayout root. inflate creates the view tree and hands it to bind, and
 * bind can also be called directly on a view already inflated elsewhere. The views are checked in
 * the order fl_container, iv_pet_hi, titleBar, and only the first one missing is reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoginBindPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivPetHi;

  @NonNull
  public final TitleBar titleBar;

  private LoginBindPhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivPetHi, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivPetHi = ivPetHi;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached until the
   * caller adds it.
   */
  @NonNull
  public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBindPhoneActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_container;
      // findViewById searches the root and all of its descendants. A view with the right ID but
      // another class fails this cast with ClassCastException instead of reaching the missing-ID
      // message.
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_pet_hi;
      ImageView ivPetHi = (ImageView) rootView.findViewById(id);
      if (ivPetHi == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout or this
      // cast throws.
      return new LoginBindPhoneActivityBinding((ConstraintLayout) rootView, flContainer, ivPetHi,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
