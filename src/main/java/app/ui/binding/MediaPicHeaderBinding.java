/*
 * Inflates media_pic_header_layout and binds its RelativeLayout root to seven child views, among
 * them a FlowViewGroup, a ShapeTextView and an AppCompatEditText. Callers either inflate a new
 * tree through one of the inflate overloads or pass an existing root to bind. Both paths give
 * either a complete binding or a NullPointerException that names the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.hjq.shape.view.ShapeTextView;

public final class MediaPicHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowViewGroup flowViewGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final ShapeTextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that only bind creates instances, after its null checks; the constructor stores the
   * references without checking them again.
   */
  private MediaPicHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowViewGroup flowViewGroup, @NonNull ImageView ivAvatar,
      @NonNull AppCompatEditText tvContent, @NonNull ShapeTextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvPrivate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flowViewGroup = flowViewGroup;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPrivate = tvPrivate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. A non-null parent is used only to build the root's
    // LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.media_pic_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPicHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup searches the whole tree under rootView, not only its direct children. When
    // flowViewGroup is the absent one, the block exits at the first check and no other lookup
    // runs.
    missingId: {
      id = R.id.flowViewGroup;
      FlowViewGroup flowViewGroup = rootView.findViewById(id);
      if (flowViewGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatEditText tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ShapeTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new MediaPicHeaderBinding((RelativeLayout) rootView, flowViewGroup, ivAvatar, tvContent,
          tvFollow, tvName, tvPrivate, tvTime);
    }
    // Runs only after a break, when id names the view that was missing, e.g. R.id.tvTime when the
    // six earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
