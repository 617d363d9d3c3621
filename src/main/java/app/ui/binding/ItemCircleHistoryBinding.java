/*
 * Binds one row of the item_circle_history layout, an ImageView and a TextView inside a
 * LinearLayoutCompat root. inflate builds the row and passes its root to bind, which finds both
 * children by id and keeps them in final fields; getRoot returns the row view. A missing child
 * makes bind throw a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class ItemCircleHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivHistoryCircleUrl;

  @NonNull
  public final TextView tvHistoryCircleName;

  private ItemCircleHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivHistoryCircleUrl, @NonNull TextView tvHistoryCircleName) {
    this.rootView = rootView;
    this.ivHistoryCircleUrl = ivHistoryCircleUrl;
    this.tvHistoryCircleName = tvHistoryCircleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the row root; passing the parent, as a list container would,
    // gives the row layout params sized for it.
    View root = inflater.inflate(R.layout.item_circle_history, parent, false);
    // addView is called on parent, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The image view is checked first, so if both ids are absent iv_history_circle_url is the one
    // named.
    missingId: {
      id = R.id.iv_history_circle_url;
      ImageView ivHistoryCircleUrl = rootView.findViewById(id);
      if (ivHistoryCircleUrl == null) {
        break missingId;
      }

      id = R.id.tv_history_circle_name;
      TextView tvHistoryCircleName = rootView.findViewById(id);
      if (tvHistoryCircleName == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a LinearLayoutCompat.
      return new ItemCircleHistoryBinding((LinearLayoutCompat) rootView, ivHistoryCircleUrl,
          tvHistoryCircleName);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
