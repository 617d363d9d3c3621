/*
 * Binds the widget_emoji_layout layout, whose RelativeLayout root contains a delete ImageView and
 * an emoji RecyclerView, and hands them out as final fields. A caller obtains an instance either
 * from inflate, which always routes through bind, or by calling bind on a view it already has. The
 * private constructor is reached only from bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class EmojiWidgetBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView ivDelete;

  @NonNull public final RecyclerView rvEmoji;

  private EmojiWidgetBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView below applies it, so a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.ivDelete;
      // findViewById also checks the root itself. The typed result throws ClassCastException if
      // the view with this id is not an ImageView.
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rvEmoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      return new EmojiWidgetBinding((RelativeLayout) rootView, ivDelete, rvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
