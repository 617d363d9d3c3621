/*
 * Binds the circle_recycle_item layout, a LinearLayout root with ten named child views: images for
 * avatar, cover and play, a shape-styled card container, a shape-styled content text and five
 * plain TextViews. inflate creates the tree and hands it to bind, which resolves the children one
 * at a time in a fixed order. The resulting object keeps final references to each child, so
 * callers reach them without further lookups, and a binding is built only when all ten are
 * present.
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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class CircleRecycleItemBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the inflated root to that type, and returned as is
   * by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ShapeRelativeLayout card;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ShapeTextView content;

  @NonNull
  public final TextView deleteTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView returnLabel;

  private CircleRecycleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView cover, @NonNull ImageView play, @NonNull ShapeRelativeLayout card,
      @NonNull TextView comment, @NonNull ShapeTextView content, @NonNull TextView deleteTime,
      @NonNull TextView name, @NonNull TextView publishTime, @NonNull TextView returnLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.play = play;
    this.card = card;
    this.comment = comment;
    this.content = content;
    this.deleteTime = deleteTime;
    this.name = name;
    this.publishTime = publishTime;
    this.returnLabel = returnLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleRecycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleRecycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done against parent for layout params but never attached by the inflater
    // itself; addView below attaches when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.circle_recycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleRecycleItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order, and the first one to return null breaks out with id still
    // holding its resource id; for example, if ivCover and tvName are both absent, the error names
    // ivCover because it is reached earlier.
    missingId: {
      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_card;
      // findViewById returns whatever type the assignment expects, so a view with this id that is
      // not a ShapeRelativeLayout fails with ClassCastException here rather than returning null.
      ShapeRelativeLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvDeleteTime;
      TextView deleteTime = rootView.findViewById(id);
      if (deleteTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView returnLabel = rootView.findViewById(id);
      if (returnLabel == null) {
        break missingId;
      }

      return new CircleRecycleItemBinding((LinearLayout) rootView, avatar, cover, play, card,
          comment, content, deleteTime, name, publishTime, returnLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
