/*
 * Binds the dialog_alert layout: a ShapeLinearLayout root holding title, content, cancel and
 * confirm texts, a Space and a divider view. inflate creates the views from the layout and passes
 * the root to bind. bind looks up all six children by id and builds the binding only if none is
 * missing. The confirm text is an AppCompatTextView while the other three texts are SmartTextView,
 * so each widget in the layout must be of a type assignable to its field, or the lookup throws
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;

/** @noinspection all*/
public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final SmartTextView cancelText;

  @NonNull
  public final SmartTextView contentText;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final SmartTextView titleText;

  /**
   * Typed as plain View, so any widget carrying the v_ui_line id is accepted.
   */
  @NonNull
  public final View divider;

  private DialogAlertBinding(@NonNull ShapeLinearLayout rootView, @NonNull SmartTextView cancelText,
      @NonNull SmartTextView contentText, @NonNull Space space,
      @NonNull AppCompatTextView confirmText, @NonNull SmartTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.space = space;
    this.confirmText = confirmText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached; if attachToParent is true, parent must be non-null for the
    // manual addView below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Tracks the id most recently tried, so the error path can report it.
    int id;
    // Lookup order (space, tv_content, tv_title, tv_ui_cancel, tv_ui_confirm, v_ui_line) differs
    // from constructor order. It only decides which id is reported when several are absent.
    missingId: {
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SmartTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SmartTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor. A root that is not a
      // ShapeLinearLayout throws ClassCastException.
      return new DialogAlertBinding((ShapeLinearLayout) rootView, cancelText, contentText, space, confirmText, titleText, divider);
    }
    // Reached only via a break, when id holds the first unresolved view. The int is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
