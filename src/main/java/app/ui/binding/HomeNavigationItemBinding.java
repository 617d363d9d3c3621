/*
 * Binds the home_navigation_item layout, whose RelativeLayout root holds an icon and two
 * ShapeTextViews. Inflation goes through bind, which looks up the three ids in turn. It either
 * builds the binding from all three or throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HomeNavigationItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHomeNavigationIcon;

  @NonNull
  public final ShapeTextView tvHomeNavigationTitle;

  @NonNull
  public final ShapeTextView tvUnreadCount;

  private HomeNavigationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHomeNavigationIcon,
      @NonNull ShapeTextView tvHomeNavigationTitle, @NonNull ShapeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivHomeNavigationIcon = ivHomeNavigationIcon;
    this.tvHomeNavigationTitle = tvHomeNavigationTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root itself. The caller's attachToParent
    // choice is applied next through addView.
    View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavigationItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_home_navigation_icon;
      AppCompatImageView ivHomeNavigationIcon = rootView.findViewById(R.id.iv_home_navigation_icon);
      if (ivHomeNavigationIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_navigation_title;
      ShapeTextView tvHomeNavigationTitle = rootView.findViewById(R.id.tv_home_navigation_title);
      if (tvHomeNavigationTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      ShapeTextView tvUnreadCount = rootView.findViewById(R.id.tv_unread_count);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of another type fails here
      // with ClassCastException, even though all three children were found.
      return new HomeNavigationItemBinding((RelativeLayout) rootView, ivHomeNavigationIcon,
          tvHomeNavigationTitle, tvUnreadCount);
    }
    // For example, if tv_unread_count is missing, the two earlier views are found, id ends at
    // R.id.tv_unread_count, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
