/*
 * Binds the item_pet_rows layout, a LinearLayout root with two ImageViews and one TextView. bind
 * looks the three children up by id in order and returns a binding holding them, or throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class PetRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView petIcon;

  @NonNull
  public final TextView nameText;

  private PetRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView petIcon, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.petIcon = petIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation; addView attaches the row when
    // requested, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_pet_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetRowBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // For example, with ivAvatar present and ivpetjiao absent, the break leaves id at
    // R.id.ivpetjiao and tvName is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivpetjiao;
      ImageView petIcon = rootView.findViewById(id);
      if (petIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; a root that is not a
      // LinearLayout fails the cast here.
      return new PetRowBinding((LinearLayout) rootView, avatar, petIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
