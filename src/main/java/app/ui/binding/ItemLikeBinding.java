/*
 * Binds the item_like layout, a LinearLayout root with seven required views: three images, a
 * ShapeTextView and three text views. inflate creates the tree and calls bind, which finds each id
 * in order and either builds the binding or throws naming the first id missing. Fields are final,
 * so one binding refers to one inflated tree.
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

import com.hjq.shape.view.ShapeTextView;

public final class ItemLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView mediaCover;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeTextView focusButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private ItemLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView mediaCover, @NonNull ImageView playIcon, @NonNull TextView contentText,
      @NonNull ShapeTextView focusButton, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.mediaCover = mediaCover;
    this.playIcon = playIcon;
    this.contentText = contentText;
    this.focusButton = focusButton;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's layout attributes are not applied as layout params,
    // because no container creates them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's root; when given, parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_like, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A failed lookup breaks out with id still set; if iv_play is absent, the first two lookups
    // succeed and the message names iv_play.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_media_cover;
      ImageView mediaCover = rootView.findViewById(id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_focus_state;
      // Typed as ShapeTextView; an id bound to a plain TextView in the layout throws
      // ClassCastException here instead of the missing-view error.
      ShapeTextView focusButton = rootView.findViewById(id);
      if (focusButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast to LinearLayout happens last.
      return new ItemLikeBinding((LinearLayout) rootView, avatar, mediaCover, playIcon, contentText,
          focusButton, nameText, timeText);
    }
    // getResourceName turns the numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
