/*
 * Turns the item_circle_recommend layout into an object whose public fields are its five child
 * views, so an item can reach them without repeated id lookups. Both inflate overloads build the
 * view tree and hand it to bind, which can also take a tree inflated elsewhere. bind looks the
 * children up in a fixed order and either returns a complete binding or throws for the first id it
 * misses, so no half-built binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

public final class CircleRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnJoin;

  @NonNull
  public final ImageView ivRecommendCircleUrl;

  @NonNull
  public final RecyclerView rvCircleRecommend;

  @NonNull
  public final TextView tvRecommendCircleName;

  @NonNull
  public final TextView tvRecommendCircleNum;

  private CircleRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnJoin, @NonNull ImageView ivRecommendCircleUrl,
      @NonNull RecyclerView rvCircleRecommend, @NonNull TextView tvRecommendCircleName,
      @NonNull TextView tvRecommendCircleNum) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivRecommendCircleUrl = ivRecommendCircleUrl;
    this.rvCircleRecommend = rvCircleRecommend;
    this.tvRecommendCircleName = tvRecommendCircleName;
    this.tvRecommendCircleNum = tvRecommendCircleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // while the parent still supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_circle_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleRecommendItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.btn_join;
      ShapeTextView btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_recommend_circle_url;
      ImageView ivRecommendCircleUrl = rootView.findViewById(id);
      if (ivRecommendCircleUrl == null) {
        break missingId;
      }

      id = R.id.rv_circle_recommend;
      RecyclerView rvCircleRecommend = rootView.findViewById(id);
      if (rvCircleRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_circle_name;
      TextView tvRecommendCircleName = rootView.findViewById(id);
      if (tvRecommendCircleName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_circle_num;
      TextView tvRecommendCircleNum = rootView.findViewById(id);
      if (tvRecommendCircleNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast needs the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new CircleRecommendItemBinding((ConstraintLayout) rootView, btnJoin,
          ivRecommendCircleUrl, rvCircleRecommend, tvRecommendCircleName, tvRecommendCircleNum);
    }
    // Turns the int id left over from the failed lookup into its package:type/entry name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
