/*
 * Binds the pet_cover_activity layout under a RelativeLayout root. It holds a BannerViewPager with
 * an IndicatorView, an AppCompatImageView and a RecyclerView. inflate builds the views, and bind
 * finds all four children by id, throwing if one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/** @noinspection all*/
public final class PetCoverActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Typed as the plain androidx RecyclerView, unlike the shape or wrap list types in the other
   * bindings.
   */
  @NonNull
  public final RecyclerView coverList;

  private PetCoverActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull IndicatorView indicatorView,
      @NonNull AppCompatImageView coverImage, @NonNull RecyclerView coverList) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.indicatorView = indicatorView;
    this.coverImage = coverImage;
    this.coverList = coverList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetCoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PetCoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens inside inflate itself. The manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pet_cover_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetCoverActivityBinding bind(@NonNull View rootView) {
    // Always set to the id of the lookup just made, so a break leaves the missing view's id here.
    int id;
    // Stops at the first absent view, checking banner_view, indicator_view, ivCover, then rvCover.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rvCover;
      RecyclerView coverList = rootView.findViewById(id);
      if (coverList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new PetCoverActivityBinding((RelativeLayout) rootView, bannerPager, indicatorView, coverImage, coverList);
    }
    // Converts the int id to its full resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
