/*
 * Inflates fragment_pet_family and binds its RelativeLayout root to eight children, ranging from
 * two LinearLayouts and two ShapeRelativeLayouts to a MaxHeightRecyclerView and a plain View. bind
 * is the single place where IDs are resolved. The inflate overloads build the tree and pass it on,
 * and the private constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.MaxHeightRecyclerView;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;

public final class PetFamilyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final ShapeRelativeLayout rlAddPeople;

  @NonNull
  public final ShapeRelativeLayout rlBottomAddPeople;

  @NonNull
  public final MaxHeightRecyclerView rvPeople;

  @NonNull
  public final TextView tvAddPeople;

  @NonNull
  public final ShapeTextView tvBackFamily;

  /**
   * Typed as plain View, so bind accepts whatever view class carries v_bottom_height.
   */
  @NonNull
  public final View vBottomHeight;

  private PetFamilyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCreate,
      @NonNull ShapeRelativeLayout rlAddPeople, @NonNull ShapeRelativeLayout rlBottomAddPeople,
      @NonNull MaxHeightRecyclerView rvPeople, @NonNull TextView tvAddPeople,
      @NonNull ShapeTextView tvBackFamily, @NonNull View vBottomHeight) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llCreate = llCreate;
    this.rlAddPeople = rlAddPeople;
    this.rlBottomAddPeople = rlBottomAddPeople;
    this.rvPeople = rvPeople;
    this.tvAddPeople = tvAddPeople;
    this.tvBackFamily = tvBackFamily;
    this.vBottomHeight = vBottomHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetFamilyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays outside any hierarchy until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetFamilyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the optional addView below does that
    // instead. It throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pet_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetFamilyFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups go in declaration order, ll_bottom first and v_bottom_height last. A break leaves id
    // at the ID that failed, and any views found earlier are discarded.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.rl_add_people;
      ShapeRelativeLayout rlAddPeople = rootView.findViewById(id);
      if (rlAddPeople == null) {
        break missingId;
      }

      id = R.id.rl_bottom_add_people;
      ShapeRelativeLayout rlBottomAddPeople = rootView.findViewById(id);
      if (rlBottomAddPeople == null) {
        break missingId;
      }

      id = R.id.rv_people;
      // findViewById is generic, so the cast to MaxHeightRecyclerView happens at this assignment.
      // A view of another class under rv_people throws ClassCastException rather than the
      // missing-ID error.
      MaxHeightRecyclerView rvPeople = rootView.findViewById(id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.tvAddPeople;
      TextView tvAddPeople = rootView.findViewById(id);
      if (tvAddPeople == null) {
        break missingId;
      }

      id = R.id.tv_back_family;
      ShapeTextView tvBackFamily = rootView.findViewById(id);
      if (tvBackFamily == null) {
        break missingId;
      }

      id = R.id.v_bottom_height;
      View vBottomHeight = rootView.findViewById(id);
      if (vBottomHeight == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root itself must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new PetFamilyFragmentBinding((RelativeLayout) rootView, llBottom, llCreate,
          rlAddPeople, rlBottomAddPeople, rvPeople, tvAddPeople, tvBackFamily, vBottomHeight);
    }
    // For example, a layout without tv_back_family reaches here after six successful lookups, and
    // the message ends with the resource name of tv_back_family.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
