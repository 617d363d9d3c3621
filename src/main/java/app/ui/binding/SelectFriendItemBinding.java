/*
 * Binds the item_select_friend layout, a LinearLayout row with a checkbox, a header ImageView and
 * a username text view, and exposes the row itself a second time as itemLayout. Instances come
 * only from bind, reached directly or through either inflate overload. bind resolves the ids in
 * field order and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class SelectFriendItemBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatCheckBox cbSelectFriend;

  @NonNull public final ImageView ivFriendUserHeader;

  /**
   * Same object as the root returned by getRoot; bind assigns it by cast, not by id lookup.
   */
  @NonNull public final LinearLayout itemLayout;

  @NonNull public final AppCompatTextView tvFriendUsername;

  private SelectFriendItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelectFriend,
      @NonNull ImageView ivFriendUserHeader,
      @NonNull LinearLayout itemLayout,
      @NonNull AppCompatTextView tvFriendUsername) {
    this.rootView = rootView;
    this.cbSelectFriend = cbSelectFriend;
    this.ivFriendUserHeader = ivFriendUserHeader;
    this.itemLayout = itemLayout;
    this.tvFriendUsername = tvFriendUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFriendItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. A true attachToParent then adds
    // the row by hand, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFriendItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.cb_select_friend;
      AppCompatCheckBox cbSelectFriend = rootView.findViewById(id);
      if (cbSelectFriend == null) {
        break missingId;
      }

      id = R.id.iv_friend_user_header;
      ImageView ivFriendUserHeader = rootView.findViewById(id);
      if (ivFriendUserHeader == null) {
        break missingId;
      }

      // The cast sits between lookups. When the checkbox and header are found but the root is not
      // a LinearLayout, ClassCastException is thrown before tv_friend_username is ever checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_friend_username;
      AppCompatTextView tvFriendUsername = rootView.findViewById(id);
      if (tvFriendUsername == null) {
        break missingId;
      }

      return new SelectFriendItemBinding(
          (LinearLayout) rootView,
          cbSelectFriend,
          ivFriendUserHeader,
          itemLayout,
          tvFriendUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
