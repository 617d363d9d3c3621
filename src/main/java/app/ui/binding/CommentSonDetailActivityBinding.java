/*
 * Collects 23 child views of the comment_son_detail_activity layout, plus its LinearLayout root,
 * into one object so screen code uses typed fields instead of calling findViewById. Callers either
 * inflate, which creates the layout and optionally adds it to a parent, or call bind on a view
 * they already have; both paths end in bind. bind resolves the ids one at a time inside a labelled
 * block. It constructs the binding only once all are found, and otherwise throws with the resource
 * name of the first missing one. Every field is final and set once in the private constructor, so
 * the references never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.FlowViewGroup;
import cn.jalvanex.pet.widget.StatusLayout;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentSonDetailActivityBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; the child views are public final fields read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XCollapsingToolbarLayout ctlBar;

  @NonNull
  public final ShapeTextView etComment;

  @NonNull
  public final FlowViewGroup flowViewGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMediaCover;

  @NonNull
  public final ImageView ivMediaPlay;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final ShapeRelativeLayout rlMedia;

  @NonNull
  public final WrapRecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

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
  public final ShapeTextView tvMediaContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZan;

  /**
   * Parameters follow the same order as the lookups in bind. Adding or removing a view means
   * changing the field, this signature, the assignments and the constructor call at the end of
   * bind together.
   */
  private CommentSonDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XCollapsingToolbarLayout ctlBar, @NonNull ShapeTextView etComment,
      @NonNull FlowViewGroup flowViewGroup, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMediaCover, @NonNull ImageView ivMediaPlay,
      @NonNull LinearLayout rlContent, @NonNull ShapeRelativeLayout rlMedia,
      @NonNull WrapRecyclerView rvComment, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvAuthor, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull ShapeTextView tvFollowed, @NonNull TextView tvLike,
      @NonNull ShapeTextView tvMediaContent, @NonNull TextView tvName, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ctlBar = ctlBar;
    this.etComment = etComment;
    this.flowViewGroup = flowViewGroup;
    this.ivAvatar = ivAvatar;
    this.ivMediaCover = ivMediaCover;
    this.ivMediaPlay = ivMediaPlay;
    this.rlContent = rlContent;
    this.rlMedia = rlMedia;
    this.rvComment = rvComment;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.tvAuthor = tvAuthor;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvFollowed = tvFollowed;
    this.tvLike = tvLike;
    this.tvMediaContent = tvMediaContent;
    this.tvName = tvName;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static CommentSonDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The root then carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSonDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is always the layout root, which
    // bind expects. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.comment_son_detail_activity, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSonDetailActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Every lookup must succeed before the constructor call is reached. The variable id always
    // holds the id checked last, so the code after the block can report which one failed.
    missingId: {
      // The resource is ctl_bar while the field is ctlBar. Renaming the id in the layout means
      // changing this line as well.
      id = R.id.ctl_bar;
      // findViewById is generic, so its result is cast to XCollapsingToolbarLayout here. A view
      // with this id but of another class fails with ClassCastException rather than reaching the
      // null check.
      XCollapsingToolbarLayout ctlBar = rootView.findViewById(id);
      if (ctlBar == null) {
        break missingId;
      }

      id = R.id.etComment;
      ShapeTextView etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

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

      id = R.id.ivMediaCover;
      ImageView ivMediaCover = rootView.findViewById(id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.ivMediaPlay;
      ImageView ivMediaPlay = rootView.findViewById(id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      id = R.id.rlContent;
      LinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlMedia;
      ShapeRelativeLayout rlMedia = rootView.findViewById(id);
      if (rlMedia == null) {
        break missingId;
      }

      id = R.id.rvComment;
      WrapRecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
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

      // titleBar must be found inside rootView's own subtree. A title bar outside the inflated
      // layout, for example one supplied by a window, would not satisfy this lookup.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      ShapeTextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFollowed;
      ShapeTextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvMediaContent;
      ShapeTextView tvMediaContent = rootView.findViewById(id);
      if (tvMediaContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The last of the 23 checks. Getting past it means no lookup returned null.
      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or a
      // subclass, or this throws ClassCastException.
      return new CommentSonDetailActivityBinding((LinearLayout) rootView, ctlBar, etComment,
          flowViewGroup, ivAvatar, ivMediaCover, ivMediaPlay, rlContent, rlMedia, rvComment,
          smartRefreshLayout, statusLayout, titleBar, tvAuthor, tvCollect, tvComment, tvContent,
          tvFollowed, tvLike, tvMediaContent, tvName, tvShare, tvTime, tvZan);
    }
    // The error reports the name rather than the number. For example, if tvShare is absent, the
    // lookups before it succeed and the message ends in ":id/tvShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
