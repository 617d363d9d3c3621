/*
 * Binds a list item showing an avatar, a selection image and a name inside a RelativeLayout.
 * inflate creates the item tree, and bind fetches the three views, throwing with the missing ID's
 * resource name if any lookup returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class PetOwnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  private PetOwnerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSelected, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetOwnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the item take the parent's layout parameters; a
    // true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pet_owner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetOwnerItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run avatar, selection, then name. If ivSelected is missing, id equals
    // R.id.ivSelected at the break and tvName is never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new PetOwnerItemBinding((RelativeLayout) rootView, ivAvatar, ivSelected, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
