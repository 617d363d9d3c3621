/*
 * Wraps the circle_black_room_operation_dialog layout in an object that holds its root and six
 * text views, so callers read typed fields instead of searching the view tree each time. Both
 * inflate overloads create the views and then call bind. bind looks up each child by id, one after
 * another, and either builds the binding or throws an error that names the first id it could not
 * find. Instances come only from bind, because the constructor is private, so a binding exists
 * only when every view was found.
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

public final class CircleBlackRoomOperationDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ShapeLinearLayout so callers need no cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tv3Day;

  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForever;

  @NonNull
  public final TextView tvFreedom;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so only bind can create an instance, and only after all six lookups returned
   * non-null.
   */
  private CircleBlackRoomOperationDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tv3Day, @NonNull TextView tv7Day, @NonNull TextView tvCancel,
      @NonNull TextView tvForever, @NonNull TextView tvFreedom, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tv3Day = tv3Day;
    this.tv7Day = tv7Day;
    this.tvCancel = tvCancel;
    this.tvForever = tvForever;
    this.tvFreedom = tvFreedom;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleBlackRoomOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleBlackRoomOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the call returns the layout's own root rather
    // than the parent. That root is what bind needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.circle_black_room_operation_dialog, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleBlackRoomOperationDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order tv3Day, tv7Day, tvCancel, tvForever, tvFreedom, tvMonth. If several
    // are absent, the error names the earliest of them. findViewById searches rootView and its
    // descendants.
    missingId: {
      id = R.id.tv3Day;
      TextView tv3Day = rootView.findViewById(id);
      if (tv3Day == null) {
        break missingId;
      }

      id = R.id.tv7Day;
      TextView tv7Day = rootView.findViewById(id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvForever;
      TextView tvForever = rootView.findViewById(id);
      if (tvForever == null) {
        break missingId;
      }

      id = R.id.tvFreedom;
      TextView tvFreedom = rootView.findViewById(id);
      if (tvFreedom == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ShapeLinearLayout.
      return new CircleBlackRoomOperationDialogBinding((ShapeLinearLayout) rootView, tv3Day, tv7Day,
          tvCancel, tvForever, tvFreedom, tvMonth);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a layout
    // lacking tvMonth gives a message ending in ":id/tvMonth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
