/*
 * Binds the phone_area_activity layout: a letter navigation bar, a WrapRecyclerView, a
 * SmartRefreshLayout, a StatusLayout and a search text view, all under a RelativeLayout root.
 * inflate builds the tree detached and always delegates to bind. bind finds the five IDs in a
 * fixed order and throws a NullPointerException naming the first one missing. The fields are
 * final, so a binding always refers to the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.LetterNavBar;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PhoneAreaActivityBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LetterNavBar letterNavBar;

  /**
   * Found under R.id.recyclerview, so the field and ID names differ in case.
   */
  @NonNull public final WrapRecyclerView recyclerView;

  /**
   * Comes from R.id.rl_status_refresh, not from an ID named after the field.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final StatusLayout statusLayout;

  @NonNull public final ShapeTextView tvSearch;

  private PhoneAreaActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LetterNavBar letterNavBar, @NonNull WrapRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout,
      @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.letterNavBar = letterNavBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.phone_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAreaActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when more than one is absent; a tree lacking
    // both letterNavBar and tvSearch reports letterNavBar.
    missingId: {
      id = R.id.letterNavBar;
      LetterNavBar letterNavBar = rootView.findViewById(id);
      if (letterNavBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_status_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new PhoneAreaActivityBinding((RelativeLayout) rootView, letterNavBar, recyclerView,
          refreshLayout, statusLayout, tvSearch);
    }
    // getResourceName turns the integer id into package:id/entry text, ending with
    // :id/statusLayout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
