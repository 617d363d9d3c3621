/*
 * Wraps the home_search_content_activity layout, with a LinearLayout root, and five children: a
 * ShapeEditText, an ImageView, a RecyclerView, a TextView and a NestedViewPager. The inflate
 * overloads build the views and pass the root to bind. bind looks up each id in turn, building the
 * binding only when all five are present and otherwise throwing with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.widget.layout.NestedViewPager;

public final class HomeSearchContentActivityBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final NestedViewPager vpPager;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private HomeSearchContentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etSearch, @NonNull ImageView ivCancel, @NonNull RecyclerView rvTab,
      @NonNull TextView tvCancel, @NonNull NestedViewPager vpPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivCancel = ivCancel;
    this.rvTab = rvTab;
    this.tvCancel = tvCancel;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchContentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchContentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.home_search_content_activity, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchContentActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Ids mix styles: etSearch, ivCancel and tvCancel are camelCase, while rv_tab and vp_pager are
    // snake_case. Each lookup uses the exact resource name.
    missingId: {
      id = R.id.etSearch;
      ShapeEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      NestedViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new HomeSearchContentActivityBinding((LinearLayout) rootView, etSearch, ivCancel,
          rvTab, tvCancel, vpPager);
    }
    // For example, without vp_pager the message ends in ":id/vp_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
