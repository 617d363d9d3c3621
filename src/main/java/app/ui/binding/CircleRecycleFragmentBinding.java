/*
 * Binds the circle_recycle_fragment layout: a search field above a refresh container, a
 * RecyclerView and a StatusLayout, all inside a LinearLayout root. inflate produces the tree and
 * delegates to bind, which resolves every view by id in one pass and stores them in final fields
 * so fragment code touches each view without further lookups. Field names differ from their ids in
 * two places: refreshLayout comes from rl_status_refresh and recyclerView from rv_status_list. A
 * missing id ends binding with a NullPointerException naming it.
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
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CircleRecycleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  private CircleRecycleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleRecycleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the inflated root, not the parent, reaches bind; the parent
    // argument still supplies matching layout params.
    View root = inflater.inflate(R.layout.circle_recycle_fragment, parent, false);
    // A true flag needs a non-null parent because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleRecycleFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The first missing id in the order etSearch, rl_status_refresh, rv_status_list, statusLayout
    // is the one reported.
    missingId: {
      id = R.id.etSearch;
      ShapeEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // ClassCastException results if the view handed to bind is not a LinearLayout.
      return new CircleRecycleFragmentBinding((LinearLayout) rootView, etSearch, refreshLayout,
          recyclerView, statusLayout);
    }
    // Maps the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
