/*
 * Gives typed access to the views of the apply_join_circle_dialog layout: a ShapeEditText entry
 * field, a title, and cancel and confirm text views under a ShapeLinearLayout root. Either inflate
 * overload creates the tree and passes its root to bind, which looks up all four views once and
 * keeps them in final fields; getRoot returns that root for use as the dialog's content. Any
 * absent id stops binding with a NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.widget.view.SmartTextView;

public final class ApplyJoinCircleDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmartTextView tvUiCancel;

  @NonNull
  public final AppCompatTextView tvUiConfirm;

  private ApplyJoinCircleDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText etContent, @NonNull TextView tvTitle,
      @NonNull SmartTextView tvUiCancel, @NonNull AppCompatTextView tvUiConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvTitle = tvTitle;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyJoinCircleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyJoinCircleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attach stays false so the returned view
    // is the dialog root, not the container.
    View root = inflater.inflate(R.layout.apply_join_circle_dialog, parent, false);
    // Calls addView on parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyJoinCircleDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Checks go etContent, tvTitle, tv_ui_cancel, tv_ui_confirm; if both buttons were missing,
    // only tv_ui_cancel would be named.
    missingId: {
      id = R.id.etContent;
      ShapeEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView tvUiCancel = rootView.findViewById(id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView tvUiConfirm = rootView.findViewById(id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ShapeLinearLayout.
      return new ApplyJoinCircleDialogBinding((ShapeLinearLayout) rootView, etContent, tvTitle,
          tvUiCancel, tvUiConfirm);
    }
    // Converts the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
