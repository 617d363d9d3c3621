/*
 * Binds the recommend_fragment layout, whose root is a FrameLayout holding a no-data container, a
 * pull-to-refresh layout, two RecyclerViews, a StatusLayout and a share text. bind resolves the
 * six children by id, with each field typed to the widget class it is cast to, and returns a
 * binding only when all are found. The inflate overloads create the tree and route it through
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedLinearLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedLinearLayout noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Kept as WrapRecyclerView, unlike uploadList which is a plain RecyclerView, so callers get that
   * subclass's methods without a cast.
   */
  @NonNull
  public final WrapRecyclerView statusList;

  @NonNull
  public final RecyclerView uploadList;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ShapeTextView shareText;

  private RecommendFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull NestedLinearLayout noDataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull WrapRecyclerView statusList, @NonNull RecyclerView uploadList,
      @NonNull StatusLayout statusLayout, @NonNull ShapeTextView shareText) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.statusList = statusList;
    this.uploadList = uploadList;
    this.statusLayout = statusLayout;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the FrameLayout root layout params for that
    // parent; addView attaches it only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Order decides the reported id: if rl_status_refresh and statusLayout are both missing, the
    // message names rl_status_refresh, the earlier of the two.
    missingId: {
      id = R.id.rlNoData;
      NestedLinearLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      // If the view with this id is some other type, the assignment throws ClassCastException
      // instead of taking the missing-view path.
      WrapRecyclerView statusList = rootView.findViewById(id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.rv_upload_list;
      RecyclerView uploadList = rootView.findViewById(id);
      if (uploadList == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ShapeTextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      return new RecommendFragmentBinding((FrameLayout) rootView, noDataLayout, refreshLayout,
          statusList, uploadList, statusLayout, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
