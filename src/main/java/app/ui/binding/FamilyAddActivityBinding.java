/*
 * Binds the family_add_activity layout under a LinearLayout root. It holds a ShapeEditText search
 * field, a WrapRecyclerView list, a SmartRefreshLayout, a StatusLayout, a bottom LinearLayout and
 * a ShapeTextView. inflate creates the views, and bind resolves the six children by id, throwing
 * on the first one that is absent. The binding keeps no state beyond these final references, so it
 * is valid as long as the inflated view tree is in use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** @noinspection all*/
public final class FamilyAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText searchEdit;

  /**
   * Same LinearLayout type as the root but a separate view, found by the llBottom id.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final WrapRecyclerView familyList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ShapeTextView sureButton;

  private FamilyAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText searchEdit, @NonNull LinearLayout bottomLayout,
      @NonNull WrapRecyclerView familyList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout, @NonNull ShapeTextView sureButton) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.bottomLayout = bottomLayout;
    this.familyList = familyList;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. A caller passing attachToParent true must also
    // pass a non-null parent.
    View root = inflater.inflate(R.layout.family_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAddActivityBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so it always identifies the lookup that just ran.
    int id;
    // The block is exited at the first null lookup. For example, if rvFamily is missing, id is
    // left at R.id.rvFamily, and smartRefreshLayout, statusLayout and tvSure are never searched.
    missingId: {
      id = R.id.etSearch;
      ShapeEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rvFamily;
      WrapRecyclerView familyList = rootView.findViewById(id);
      if (familyList == null) {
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

      id = R.id.tvSure;
      ShapeTextView sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      // Returning from inside the block skips the error path. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new FamilyAddActivityBinding((LinearLayout) rootView, searchEdit, bottomLayout, familyList, refreshLayout, statusLayout, sureButton);
    }
    // getResourceName maps the int id to its package:type/name string, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
