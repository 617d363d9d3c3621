/*
 * Gives typed access to the five TextViews of the circle_media_operation_dialog layout, under a
 * ShapeLinearLayout root. inflate turns the layout into a view tree and hands the root to bind.
 * bind resolves each child by id, returning a binding only when every one is found and throwing
 * otherwise. Callers then read the public final fields and show the view returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/** @noinspection all*/
public final class CircleMediaOperationDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView jiajinText;

  @NonNull
  public final TextView mediaText;

  private CircleMediaOperationDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView closeText, @NonNull TextView deleteText,
      @NonNull TextView jiajinText, @NonNull TextView mediaText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.closeText = closeText;
    this.deleteText = deleteText;
    this.jiajinText = jiajinText;
    this.mediaText = mediaText;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleMediaOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleMediaOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params at this step. When attachToParent is true, parent must
    // be non-null or the addView call below fails with NullPointerException.
    View root = inflater.inflate(R.layout.circle_media_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleMediaOperationDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still names the view that could
    // not be found.
    int id;
    // The labeled block is left at the first missing view. Lookups run tvCancel, tvClose,
    // tvDelete, tvJiajin, then tvMedia, so if both tvClose and tvMedia are absent, only tvClose is
    // reported.
    missingId: {
      id = R.id.tvCancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvJiajin;
      TextView jiajinText = rootView.findViewById(id);
      if (jiajinText == null) {
        break missingId;
      }

      id = R.id.tvMedia;
      TextView mediaText = rootView.findViewById(id);
      if (mediaText == null) {
        break missingId;
      }

      // The layout root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new CircleMediaOperationDialogBinding((ShapeLinearLayout) rootView, cancelText, closeText, deleteText, jiajinText, mediaText);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
