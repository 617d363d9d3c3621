/*
 * Wraps one message tab item: a LinearLayout root that also serves as the container field, a
 * library title text view and a library line view. bind reuses the root for container, then looks
 * up the two child views and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * container and the root refer to the same LinearLayout object.
 */
public final class MessageTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeTextView tvTabSlidingTitle;

  @NonNull
  public final ShapeView vTabSlidingLine;

  /**
   * Receives the root twice, once as rootView and once as container.
   */
  private MessageTabItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ShapeTextView tvTabSlidingTitle, @NonNull ShapeView vTabSlidingLine) {
    this.rootView = rootView;
    this.container = container;
    this.tvTabSlidingTitle = tvTabSlidingTitle;
    this.vTabSlidingLine = vTabSlidingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach=false so the item's own root comes back; attaching, if asked, follows.
    View root = inflater.inflate(R.layout.item_message_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTabItemBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as the container view.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // A break skips the constructor and leaves id on the failed lookup for the message below.
    missingId: {
      id = R.id.tv_tab_sliding_title;
      ShapeTextView tvTabSlidingTitle = rootView.findViewById(id);
      if (tvTabSlidingTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_sliding_line;
      ShapeView vTabSlidingLine = rootView.findViewById(id);
      if (vTabSlidingLine == null) {
        break missingId;
      }

      // container is passed as well as the cast root; both refer to the one object.
      return new MessageTabItemBinding((LinearLayout) rootView, container, tvTabSlidingTitle,
          vTabSlidingLine);
    }
    // For example, if only the line view is missing, the message names v_tab_sliding_line with its
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
