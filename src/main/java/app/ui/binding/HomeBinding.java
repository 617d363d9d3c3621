/*
 * Binds the home_activity layout, exposing its LinearLayout root, the rv_home_navigation
 * RecyclerView and the vp_home_pager NoScrollViewPager as final fields. Both inflate overloads
 * inflate without letting the inflater attach, add the root to the parent only when asked, and
 * then return bind's result. bind reports the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.NoScrollViewPager;

public final class HomeBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView rvHomeNavigation;

  @NonNull public final NoScrollViewPager vpHomePager;

  private HomeBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeNavigation,
      @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.rvHomeNavigation = rvHomeNavigation;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      // If both views are missing, only this first id appears in the error, because the block is
      // left on the first null.
      id = R.id.rv_home_navigation;
      RecyclerView rvHomeNavigation = rootView.findViewById(id);
      if (rvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = rootView.findViewById(id);
      if (vpHomePager == null) {
        break missingId;
      }

      // Both children are non-null at this point; only the LinearLayout cast of the root can still
      // fail.
      return new HomeBinding((LinearLayout) rootView, rvHomeNavigation, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
