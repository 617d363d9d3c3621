/*
 * Binds the layout_toast layout. Its LinearLayout root is exposed twice, once through getRoot and
 * once as toastLayout, next to the ShapeTextView for the message. bind casts the root first, then
 * looks up toast_text and throws a NullPointerException naming it if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull public final LinearLayout toastLayout;

  @NonNull public final ShapeTextView toastText;

  private LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastLayout,
      @NonNull ShapeTextView toastText) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when toast_text is present.
      LinearLayout toastLayout = (LinearLayout) rootView;

      id = R.id.toast_text;
      ShapeTextView toastText = rootView.findViewById(id);
      if (toastText == null) {
        break missingId;
      }

      return new LayoutToastBinding((LinearLayout) rootView, toastLayout, toastText);
    }
    // Reached only when toast_text is missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
