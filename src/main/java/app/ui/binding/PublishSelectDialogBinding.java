/*
 * Binds the publish_select_dialog layout, whose root must be a ShapeRelativeLayout, to five typed
 * child views, among them a RecyclerView and a StatusLayout. Both inflate overloads end in bind.
 * bind looks up the ids in a fixed order and builds the holder only if all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Only bind constructs this class, so every instance has all five views present.
 */
public final class PublishSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Typed as ShapeButton although it is found under R.id.tvSure; a layout that changes that view's
   * type breaks the assignment in bind.
   */
  @NonNull
  public final ShapeButton sureButton;

  @NonNull
  public final TextView titleText;

  private PublishSelectDialogBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView cancelImage, @NonNull RecyclerView selectList,
      @NonNull StatusLayout statusLayout, @NonNull ShapeButton sureButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.selectList = selectList;
    this.statusLayout = statusLayout;
    this.sureButton = sureButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.publish_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checks run ivCancel, rv_select_list, statusLayout, tvSure, tvTitle; if rv_select_list is
      // missing, id stays on it and statusLayout is never searched.
      id = R.id.ivCancel;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.rv_select_list;
      RecyclerView selectList = rootView.findViewById(id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvSure;
      ShapeButton sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only with all five views non-null; the cast throws ClassCastException if the root
      // is not a ShapeRelativeLayout.
      return new PublishSelectDialogBinding((ShapeRelativeLayout) rootView, cancelImage,
          selectList, statusLayout, sureButton, titleText);
    }
    // id holds the failed lookup's id here, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
