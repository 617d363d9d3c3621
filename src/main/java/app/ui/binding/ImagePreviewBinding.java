/*
 * Binds the image_preview_activity layout, a FrameLayout root holding five required views: a
 * CircleIndicator, a PhotoViewPager and three text views. inflate builds the tree and hands it to
 * bind, which finds each id in order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.PhotoViewPager;

import com.hjq.shape.view.ShapeTextView;

import me.relex.circleindicator.CircleIndicator;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final AppCompatTextView indicatorText;

  @NonNull
  public final ShapeTextView picButton;

  @NonNull
  public final AppCompatTextView positionText;

  @NonNull
  public final PhotoViewPager pager;

  private ImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull AppCompatTextView indicatorText, @NonNull ShapeTextView picButton,
      @NonNull AppCompatTextView positionText, @NonNull PhotoViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorText = indicatorText;
    this.picButton = picButton;
    this.positionText = positionText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and left detached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the FrameLayout root; attaching happens on the next lines,
    // which require parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that breaking out leaves it on the first missing view; if
    // only tv_position is absent, the first three lookups pass and the message names tv_position.
    missingId: {
      id = R.id.ci_image_preview_indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_image_preview_indicator;
      AppCompatTextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.tvPic;
      ShapeTextView picButton = rootView.findViewById(id);
      if (picButton == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView positionText = rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.vp_image_preview_pager;
      PhotoViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a missing view is reported before a root
      // of the wrong type.
      return new ImagePreviewBinding((FrameLayout) rootView, indicator, indicatorText, picButton,
          positionText, pager);
    }
    // Reached only by a break; the resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
