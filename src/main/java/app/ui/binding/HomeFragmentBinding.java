/*
 * Holds typed references to the views of the home_fragment layout. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up each required view by ID and passes them to
 * the private constructor, so every field is set once and is non-null. Nothing else is stored, and
 * a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.NestedViewPager;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFriendPopup;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvHomeTab;

  @NonNull
  public final NestedViewPager vpHomePager;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llFriendPopup, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvHomeTab, @NonNull NestedViewPager vpHomePager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llFriendPopup = llFriendPopup;
    this.llTop = llTop;
    this.rvHomeTab = rvHomeTab;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so parent only supplies
    // layout params and addView then attaches the root. A true attachToParent with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so a break leaves it on the ID that failed and the message
    // names that view. For example, with ivSearch found but ll_friend_popup absent, the exception
    // names ll_friend_popup and the later views are not searched.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_friend_popup;
      LinearLayout llFriendPopup = rootView.findViewById(id);
      if (llFriendPopup == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_home_tab;
      RecyclerView rvHomeTab = rootView.findViewById(id);
      if (rvHomeTab == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NestedViewPager vpHomePager = rootView.findViewById(id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new HomeFragmentBinding((LinearLayout) rootView, ivSearch, llFriendPopup, llTop,
          rvHomeTab, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
