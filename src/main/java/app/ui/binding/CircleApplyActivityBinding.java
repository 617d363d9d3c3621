/*
 * Binds the circle application screen: a linear-layout root with two sections, each a layout
 * paired with a recycler list, plus a refresh wrapper, a status layout and a divider view. inflate
 * creates the tree from the layout resource without attaching it, optionally adds it to the
 * parent, then passes it to bind. bind looks up the seven child views in a fixed order and stops
 * at the first absent one. The result is either a new instance with every field set or a
 * NullPointerException naming that view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CircleApplyActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beforeLayout;

  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final RecyclerView beforeList;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final View divider;

  private CircleApplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beforeLayout, @NonNull LinearLayout recentLayout,
      @NonNull RecyclerView beforeList, @NonNull RecyclerView recentList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.beforeLayout = beforeLayout;
    this.recentLayout = recentLayout;
    this.beforeList = beforeList;
    this.recentList = recentList;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers passing attachToParent true must also pass a parent; the one-argument overload passes
   * null and false, so it never attaches.
   */
  @NonNull
  public static CircleApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleApplyActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // Leaving the labeled block by break skips the constructor and falls through to the error
    // path; the return runs only after all seven lookups succeed. For example, with llBefore
    // present but rvBefore absent, id is R.id.rvBefore at the break, the later lookups are
    // skipped, and the message names that resource.
    missingId: {
      id = R.id.llBefore;
      LinearLayout beforeLayout = rootView.findViewById(id);
      if (beforeLayout == null) {
        break missingId;
      }

      id = R.id.llRecent;
      LinearLayout recentLayout = rootView.findViewById(id);
      if (recentLayout == null) {
        break missingId;
      }

      id = R.id.rvBefore;
      RecyclerView beforeList = rootView.findViewById(id);
      if (beforeList == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView recentList = rootView.findViewById(id);
      if (recentList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new CircleApplyActivityBinding((LinearLayout) rootView, beforeLayout, recentLayout,
          beforeList, recentList, refreshLayout, statusLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
