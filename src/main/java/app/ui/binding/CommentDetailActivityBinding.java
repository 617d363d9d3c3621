/*
 * Inflates the comment_detail_activity layout, or wraps a root inflated elsewhere, and exposes
 * twenty child views as typed final fields next to a LinearLayout root. Both inflate overloads
 * lead into bind. bind looks each view up by id in a fixed order and passes them all to the
 * private constructor, so an instance exists only when every view was found. The first id that
 * findViewById cannot resolve ends the lookup and becomes a NullPointerException naming that
 * resource. getRoot hands back the same root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroupComment;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CommentDetailActivityBinding implements ViewBinding {

  /**
   * Reached only through getRoot. bind casts the view it was given to LinearLayout, so a root of
   * any other type fails with a ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id ctl_bar, whose name differs from this field's, so renaming either side
   * means updating bind.
   */
  @NonNull
  public final XCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ShapeTextView etComment;

  @NonNull
  public final FlowViewGroupComment flowViewGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final WrapRecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvAuthor;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView tvFollowed;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Each field is assigned once here and never changes.
   */
  private CommentDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XCollapsingToolbarLayout collapsingToolbar, @NonNull ShapeTextView etComment,
      @NonNull FlowViewGroupComment flowViewGroup, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlMedia,
      @NonNull WrapRecyclerView rvComment, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvAuthor, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull ShapeTextView tvFollowed,
      @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.etComment = etComment;
    this.flowViewGroup = flowViewGroup;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.rlMedia = rlMedia;
    this.rvComment = rvComment;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFollowed = tvFollowed;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching is done separately below so that bind receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.comment_detail_activity, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a root inflated elsewhere. Each lookup searches rootView and
   * its descendants and takes the first match for the id.
   */
  @NonNull
  public static CommentDetailActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A break skips the return, so control reaches the throw below only when a lookup came back
    // null. The success path returns from inside this block.
    missingId: {
      id = R.id.ctl_bar;
      XCollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.ctl_bar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.etComment;
      ShapeTextView etComment = rootView.findViewById(R.id.etComment);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flowViewGroup;
      FlowViewGroupComment flowViewGroup = rootView.findViewById(R.id.flowViewGroup);
      if (flowViewGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(R.id.ivPlay);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rlMedia;
      RelativeLayout rlMedia = rootView.findViewById(R.id.rlMedia);
      if (rlMedia == null) {
        break missingId;
      }

      id = R.id.rvComment;
      WrapRecyclerView rvComment = rootView.findViewById(R.id.rvComment);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      ShapeTextView tvAuthor = rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(R.id.tvCollect);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFollowed;
      ShapeTextView tvFollowed = rootView.findViewById(R.id.tvFollowed);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(R.id.tvLike);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(R.id.tvShare);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(R.id.tvZan);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The arguments must follow the constructor's
      // parameter order, because many parameters share a type such as TextView, and a swap would
      // compile but bind the wrong views.
      return new CommentDetailActivityBinding((LinearLayout) rootView, collapsingToolbar, etComment,
          flowViewGroup, ivAvatar, ivCover, ivPlay, rlMedia, rvComment, smartRefreshLayout,
          titleBar, tvAuthor, tvCollect, tvComment, tvContent, tvFollowed, tvLike, tvName, tvShare,
          tvTime, tvZan);
    }
    // id still holds the value set just before the failed lookup. For example, a missing tvAuthor
    // leaves id at R.id.tvAuthor, with every earlier view already found. getResourceName turns
    // that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a view breaks at bind time, not later when a null
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
