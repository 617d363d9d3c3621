/*
 * Binds the dialog_follow_friend layout, a LinearLayout root with a header image, a shape-styled
 * home container, a shape-styled go text, and title and message TextViews. bind resolves these
 * five children by id in a fixed order and returns a binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing id. The inflate overloads just create the
 * tree and route it through bind.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogFollowFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final ShapeLinearLayout homeLayout;

  @NonNull
  public final ShapeTextView goText;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogFollowFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView userHeader,
      @NonNull ShapeLinearLayout homeLayout, @NonNull ShapeTextView goText,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.userHeader = userHeader;
    this.homeLayout = homeLayout;
    this.goText = goText;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params fitted to that parent
    // without adding it; addView below adds it when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_follow_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowFriendBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Checks run from iv_friend_user_header down to tv_title; for instance, with ll_home missing
    // the message names ll_home even if tv_title is missing too, because the break happens at the
    // first null.
    missingId: {
      id = R.id.iv_friend_user_header;
      ImageView userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.ll_home;
      ShapeLinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.tv_go;
      ShapeTextView goText = rootView.findViewById(id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogFollowFriendBinding((LinearLayout) rootView, userHeader, homeLayout, goText,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
