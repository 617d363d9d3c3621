/*
 * Binds the fragment_circlemessage layout: an ImageView, a RecyclerView of tabs and a
 * NestedViewPager, all under a LinearLayout root. inflate creates the views and hands the root to
 * bind, which fetches each child by id once and stores it in a final field; getRoot returns the
 * root for the fragment to display. A missing id makes bind throw a NullPointerException naming it
 * instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.NestedViewPager;

public final class FragmentCircleMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final NestedViewPager vpPager;

  private FragmentCircleMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView returnIcon, @NonNull RecyclerView rvTab, @NonNull NestedViewPager vpPager) {
    this.rootView = rootView;
    this.returnIcon = returnIcon;
    this.rvTab = rvTab;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root itself is returned for bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_circlemessage, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Ids are checked as return_icon, rv_tab, vp_pager; the first one absent is reported.
    missingId: {
      id = R.id.return_icon;
      ImageView returnIcon = rootView.findViewById(id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      NestedViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied view is not a LinearLayout.
      return new FragmentCircleMessageBinding((LinearLayout) rootView, returnIcon, rvTab, vpPager);
    }
    // Looks up the resource name of the failing id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
