/*
 * Inflates the item_circle_join layout and keeps typed references to its root ConstraintLayout,
 * one ImageView and two TextViews. Both inflate overloads end in bind, which looks up each child
 * once by ID. bind either returns an instance with every field set or throws, so a caller never
 * gets a partly bound object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class CircleJoinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJoinCircleUrl;

  @NonNull
  public final TextView tvJoinCircleName;

  @NonNull
  public final TextView tvJoinCircleNum;

  private CircleJoinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJoinCircleUrl, @NonNull TextView tvJoinCircleName,
      @NonNull TextView tvJoinCircleNum) {
    this.rootView = rootView;
    this.ivJoinCircleUrl = ivJoinCircleUrl;
    this.tvJoinCircleName = tvJoinCircleName;
    this.tvJoinCircleNum = tvJoinCircleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleJoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleJoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a given parent only supplies LayoutParams for the root.
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_circle_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleJoinItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A break jumps past the return while id still holds the failed lookup. If only
    // tv_join_circle_name is absent, id ends as R.id.tv_join_circle_name and the ImageView already
    // found is dropped.
    missingId: {
      id = R.id.iv_join_circle_url;
      ImageView ivJoinCircleUrl = rootView.findViewById(id);
      if (ivJoinCircleUrl == null) {
        break missingId;
      }

      id = R.id.tv_join_circle_name;
      TextView tvJoinCircleName = rootView.findViewById(id);
      if (tvJoinCircleName == null) {
        break missingId;
      }

      id = R.id.tv_join_circle_num;
      TextView tvJoinCircleNum = rootView.findViewById(id);
      if (tvJoinCircleNum == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three children were found.
      return new CircleJoinItemBinding((ConstraintLayout) rootView, ivJoinCircleUrl,
          tvJoinCircleName, tvJoinCircleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
