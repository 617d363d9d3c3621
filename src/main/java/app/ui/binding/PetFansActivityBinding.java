/*
 * Inflates pet_fans_activity and binds its LinearLayout root to a RecyclerView, a
 * SmartRefreshLayout and a StatusLayout, each found by ID under the root. All construction runs
 * through bind, so a returned binding has all three references set.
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

public final class PetFansActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPetFans;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  private PetFansActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPetFans,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.rvPetFans = rvPetFans;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetFansActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetFansActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pet_fans_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetFansActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The three lookups run in order. If smartRefreshLayout is absent, the first lookup succeeds,
    // the second breaks and statusLayout is never looked up.
    missingId: {
      id = R.id.rvPetFans;
      RecyclerView rvPetFans = rootView.findViewById(id);
      if (rvPetFans == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      return new PetFansActivityBinding((LinearLayout) rootView, rvPetFans, smartRefreshLayout,
          statusLayout);
    }
    // The message is built from the resource name of the ID that failed, e.g. one ending in
    // id/statusLayout when only the third lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
