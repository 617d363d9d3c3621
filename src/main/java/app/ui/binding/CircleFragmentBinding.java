/*
 * Binds the circle_fragment layout, exposing a refresh layout, two text views and four nested
 * bindings for included sub-layouts. Lookups run in declaration order inside one labeled block.
 * Each included layout is found by its include ID and passed at once to that sub-layout's own
 * bind, so the nested binding is fully resolved before the next outer lookup. The first null
 * lookup ends the block and is reported by resource name, and the final fields are set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CircleFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final MyCircleHistoryBinding circleHistory;

  @NonNull public final LayoutMyCircleJoinBinding circleJoin;

  @NonNull public final LayoutMyCircleManagerBinding circleManager;

  @NonNull public final CircleRecommendBinding circleRecommend;

  @NonNull public final SmartRefreshLayout smartRefreshLayout;

  @NonNull public final TextView tvCreate;

  @NonNull public final ShapeTextView tvSearch;

  private CircleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleHistoryBinding circleHistory, @NonNull LayoutMyCircleJoinBinding circleJoin,
      @NonNull LayoutMyCircleManagerBinding circleManager,
      @NonNull CircleRecommendBinding circleRecommend,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvCreate,
      @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.circleHistory = circleHistory;
    this.circleJoin = circleJoin;
    this.circleManager = circleManager;
    this.circleRecommend = circleRecommend;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCreate = tvCreate;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent only afterwards; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always names the most recent lookup, and the break paths below rely on that to report
    // which view was absent.
    missingId: {
      id = R.id.circle_history;
      View circleHistory = rootView.findViewById(id);
      if (circleHistory == null) {
        break missingId;
      }
      // The child bind can throw its own missing-view exception for an ID inside the included
      // layout. In that case the outer lookups after this point never run.
      MyCircleHistoryBinding binding_circleHistory = MyCircleHistoryBinding.bind(circleHistory);

      id = R.id.circle_join;
      View circleJoin = rootView.findViewById(id);
      if (circleJoin == null) {
        break missingId;
      }
      LayoutMyCircleJoinBinding binding_circleJoin = LayoutMyCircleJoinBinding.bind(circleJoin);

      id = R.id.circle_manager;
      View circleManager = rootView.findViewById(id);
      if (circleManager == null) {
        break missingId;
      }
      LayoutMyCircleManagerBinding binding_circleManager = LayoutMyCircleManagerBinding.bind(circleManager);

      id = R.id.circle_recommend;
      View circleRecommend = rootView.findViewById(id);
      if (circleRecommend == null) {
        break missingId;
      }
      CircleRecommendBinding binding_circleRecommend = CircleRecommendBinding.bind(circleRecommend);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout for this cast to succeed. The constructor
      // receives the nested bindings, not the raw include views.
      return new CircleFragmentBinding((LinearLayout) rootView, binding_circleHistory,
          binding_circleJoin, binding_circleManager, binding_circleRecommend, smartRefreshLayout,
          tvCreate, tvSearch);
    }
    // For a tree missing tvSearch, id is R.id.tvSearch here and the message ends with
    // :id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
