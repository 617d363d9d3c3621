/*
 * Binds the status widget layout: a Lottie animation view, a text view and a retry button under a
 * NestedLinearLayout root. inflate builds the layout, and bind finds the three children. It
 * returns a holder only when all exist and otherwise throws with the missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.layout.NestedLinearLayout;
import com.hjq.widget.view.SmartTextView;

public final class WidgetStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedLinearLayout rootView;

  @NonNull
  public final ShapeButton ivStatusRetry;

  @NonNull
  public final SmartTextView ivStatusText;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  private WidgetStatusLayoutBinding(@NonNull NestedLinearLayout rootView,
      @NonNull ShapeButton ivStatusRetry, @NonNull SmartTextView ivStatusText,
      @NonNull LottieAnimationView ivStatusIcon) {
    this.rootView = rootView;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
    this.ivStatusIcon = ivStatusIcon;
  }

  @Override
  @NonNull
  public NestedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees this widget's own root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon, retry, then text. A layout without iv_status_retry breaks at the second
    // check with id holding that ID, so iv_status_text is not searched.
    missingId: {
      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = rootView.findViewById(id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = rootView.findViewById(id);
      if (ivStatusText == null) {
        break missingId;
      }

      // The root must be a NestedLinearLayout; arguments follow constructor order, not lookup
      // order.
      return new WidgetStatusLayoutBinding((NestedLinearLayout) rootView, ivStatusRetry, ivStatusText,
          ivStatusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
