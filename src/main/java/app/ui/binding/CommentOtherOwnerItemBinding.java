/*
 * Binds a layout whose relative-layout root holds an avatar image, a selection image and a name
 * text. The inflate overloads create the tree from the layout resource and route it through bind.
 * bind resolves the three children in order and builds the binding, or throws a
 * NullPointerException naming the first one not found.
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

public final class CommentOtherOwnerItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView nameText;

  private CommentOtherOwnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView selectedImage,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.selectedImage = selectedImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentOtherOwnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentOtherOwnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name is used exactly as spelled, and the R reference exists only if it
    // matches the layout file. With attachToRoot false the inflater returns the layout root
    // itself, which is the view bind expects.
    View root = inflater.inflate(R.layout.comment_atohter_owner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentOtherOwnerItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView selectedImage = rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after the three lookups, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new CommentOtherOwnerItemBinding((RelativeLayout) rootView, avatarImage, selectedImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
