package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import b.i0.ViewBinding;

/**
 * Holds the avatar and name views of one circle_manager_item row, with a LinearLayout root.
 */
public final class CircleManagerItemBinding implements ViewBinding {
  @b.b.NonNull
  private final LinearLayout rootView;

  @b.b.NonNull
  public final ImageView ivAvatar;

  @b.b.NonNull
  public final TextView tvName;

  private CircleManagerItemBinding(@b.b.NonNull LinearLayout rootView, @b.b.NonNull ImageView ivAvatar,
      @b.b.NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @b.b.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.NonNull
  public static CircleManagerItemBinding inflate(@b.b.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.NonNull
  public static CircleManagerItemBinding inflate(@b.b.NonNull LayoutInflater inflater,
      @b.b.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.circle_manager_item, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.NonNull
  public static CircleManagerItemBinding bind(@b.b.NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Both views were found at this point; only the root cast can still fail here.
      return new CircleManagerItemBinding((LinearLayout) rootView, ivAvatar, tvName);
    }
    // Reports the first absent view by resource name; a name not defined in the resources makes
    // this lookup throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
