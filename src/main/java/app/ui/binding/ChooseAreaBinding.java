/*
 * Wraps the choose_area_activity layout so callers get its root LinearLayout and three child views
 * as typed final fields instead of looking them up themselves. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or call bind on a view they
 * already inflated. bind resolves each id in a fixed order and builds the object only once all
 * three are found, so a constructed instance never holds a null view.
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

import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChooseAreaBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView rvArea;

  @NonNull public final SmartRefreshLayout smartRefreshLayout;

  @NonNull public final ShapeTextView tvSearch;

  private ChooseAreaBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArea,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent for layout params
    // without adding the view. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_area_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.rvArea;
      RecyclerView rvArea = rootView.findViewById(id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ChooseAreaBinding((LinearLayout) rootView, rvArea, smartRefreshLayout, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
