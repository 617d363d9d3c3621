/*
 * Binds the media_operation_dialog layout, whose root is a shape-styled LinearLayout holding five
 * TextViews for the cancel, delete, follow, privacy and report entries. Both inflate overloads
 * create the tree and pass it to bind, which finds the five children by id and returns a binding
 * only when all of them exist.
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

public final class MediaOperationDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView report;

  private MediaOperationDialogBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView delete, @NonNull TextView follow, @NonNull TextView privacy,
      @NonNull TextView report) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.follow = follow;
    this.privacy = privacy;
    this.report = report;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaOperationDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Ids are checked from tvCancel to tvReport; the first null breaks out with id left on that
    // entry, so with tvFollow missing the message reads Missing required view with ID: followed by
    // the resource name ending in id/tvFollow.
    missingId: {
      id = R.id.tvCancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException even when all five
      // children were found.
      return new MediaOperationDialogBinding((ShapeLinearLayout) rootView, cancel, delete, follow,
          privacy, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
