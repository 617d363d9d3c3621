/*
 * Exposes the scan_activity layout as typed fields: a finder view, a ray view, a frame layout,
 * gallery and torch images, a linear layout and a tip label, under a ConstraintLayout root.
 * Building follows one path: inflate produces a detached root, attaches it only on request, and
 * calls bind. bind fetches the seven ids in order and returns a binding only when none is missing;
 * otherwise it throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FinderView;
import cn.jalvanex.pet.widget.RayView;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FinderView finderView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final LinearLayout llNothing;

  @NonNull
  public final RayView rayView;

  @NonNull
  public final TextView tipTv;

  /**
   * torch and gallery share the ImageView type; bind assigns them by distinct ids, so their
   * positions in the constructor call must not be swapped.
   */
  @NonNull
  public final ImageView torch;

  private ScanActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FinderView finderView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView gallery, @NonNull LinearLayout llNothing,
      @NonNull RayView rayView, @NonNull TextView tipTv, @NonNull ImageView torch) {
    this.rootView = rootView;
    this.finderView = finderView;
    this.frameLayout = frameLayout;
    this.gallery = gallery;
    this.llNothing = llNothing;
    this.rayView = rayView;
    this.tipTv = tipTv;
    this.torch = torch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The scan_activity root is returned rather than parent because attachToRoot is false; with
    // attachToParent true and a null parent the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.finder_view;
      FinderView finderView = rootView.findViewById(id);
      if (finderView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Lookups run in field order; as soon as one returns null the remaining ids are not looked
      // up at all.
      id = R.id.gallery;
      ImageView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.llNothing;
      LinearLayout llNothing = rootView.findViewById(id);
      if (llNothing == null) {
        break missingId;
      }

      id = R.id.ray_view;
      RayView rayView = rootView.findViewById(id);
      if (rayView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.torch;
      ImageView torch = rootView.findViewById(id);
      if (torch == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout root is one; getRoot then returns this
      // typed instance.
      return new ScanActivityBinding((ConstraintLayout) rootView, finderView, frameLayout, gallery,
          llNothing, rayView, tipTv, torch);
    }
    // Resolving the name after the block keeps a single throw site for all seven lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
