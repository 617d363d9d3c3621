/*
 * Binds a list item layout by inflating it and locating its avatar, agree, name, reason and refuse
 * views, which it returns as typed fields. bind checks the five views one by one and throws if any
 * is absent, so a returned holder never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class CircleApplyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefuse;

  private CircleApplyItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeImageView ivAvatar,
      @NonNull ShapeTextView tvAgree, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is created detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters match the parent while bind
    // still gets the item root. Adding to parent happens only when asked, and then parent must not
    // be null.
    View root = inflater.inflate(R.layout.circle_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleApplyItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If, say, tvReason is absent, the break happens with id
    // equal to R.id.tvReason and tvRefuse is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ShapeImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      ShapeTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      // Requires the item's top element to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new CircleApplyItemBinding((RelativeLayout) rootView, ivAvatar, tvAgree, tvName,
          tvReason, tvRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
