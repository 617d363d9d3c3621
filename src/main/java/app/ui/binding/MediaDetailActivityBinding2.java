/*
 * Holds typed references to the views of the media_detail_activity layout, which include a comment
 * list, a refresh layout, a status layout, a title bar and a SwitchVideo player. The inflate
 * overloads inflate that layout and then call bind, or bind takes a root inflated elsewhere. bind
 * resolves twenty required IDs in a fixed order and throws on the first one absent. Only a
 * complete set reaches the private constructor, so every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;
import cn.jalvanex.pet.widget.video.SwitchVideo;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MediaDetailActivityBinding2 implements ViewBinding {

  /**
   * Private and exposed only through getRoot; it is the LinearLayout that bind cast from its
   * argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names and IDs differ in form, e.g. commentInput comes from R.id.etComment and
   * contentEdit, an AppCompatEditText, from R.id.tvContent. Go by the pairing in bind, not by the
   * prefixes.
   */
  @NonNull
  public final ShapeTextView commentInput;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final RelativeLayout videoCollapseLayout;

  @NonNull
  public final WrapRecyclerView commentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView circleName;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView zanText;

  @NonNull
  public final SwitchVideo videoPlayer;

  /**
   * Only bind calls this. The order of its twenty view arguments must match the order bind passes
   * them, because several share a type such as TextView or ShapeTextView.
   */
  private MediaDetailActivityBinding2(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView commentInput, @NonNull ImageView avatar,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout videoLayout,
      @NonNull RelativeLayout videoCollapseLayout, @NonNull WrapRecyclerView commentList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StatusLayout statusLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView circleName, @NonNull TextView collectText,
      @NonNull TextView commentText, @NonNull AppCompatEditText contentEdit,
      @NonNull ShapeTextView followButton, @NonNull TextView nameText, @NonNull TextView privateText,
      @NonNull TextView shareText, @NonNull TextView timeText, @NonNull TextView zanText,
      @NonNull SwitchVideo videoPlayer) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.videoLayout = videoLayout;
    this.videoCollapseLayout = videoCollapseLayout;
    this.commentList = commentList;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.circleName = circleName;
    this.collectText = collectText;
    this.commentText = commentText;
    this.contentEdit = contentEdit;
    this.followButton = followButton;
    this.nameText = nameText;
    this.privateText = privateText;
    this.shareText = shareText;
    this.timeText = timeText;
    this.zanText = zanText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDetailActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-based layout
    // params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDetailActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout's own root. With true, inflate would return
    // parent and the LinearLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.media_detail_activity, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView and returns a binding only when all twenty are
   * present. rootView must also be a LinearLayout.
   */
  @NonNull
  public static MediaDetailActivityBinding2 bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed check breaks out here and reaches the throw with id naming the first missing view.
    // Views later in the order are never looked up.
    missingId: {
      id = R.id.etComment;
      // The declared local type must fit the view found, e.g. R.id.etComment must be a
      // ShapeTextView, or the assignment throws ClassCastException.
      ShapeTextView commentInput = rootView.findViewById(id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.rlVideoCollapse;
      RelativeLayout videoCollapseLayout = rootView.findViewById(id);
      if (videoCollapseLayout == null) {
        break missingId;
      }

      id = R.id.rvComment;
      WrapRecyclerView commentList = rootView.findViewById(id);
      if (commentList == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCircleName;
      ShapeTextView circleName = rootView.findViewById(id);
      if (circleName == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView collectText = rootView.findViewById(id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatEditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ShapeTextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPrivate;
      TextView privateText = rootView.findViewById(id);
      if (privateText == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView zanText = rootView.findViewById(id);
      if (zanText == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      SwitchVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast happens last, so a non-LinearLayout root is reported only when every child
      // ID was found.
      return new MediaDetailActivityBinding2((LinearLayout) rootView, commentInput, avatar,
          contentLayout, videoLayout, videoCollapseLayout, commentList, refreshLayout, statusLayout,
          titleBar, circleName, collectText, commentText, contentEdit, followButton, nameText,
          privateText, shareText, timeText, zanText, videoPlayer);
    }
    // Turns the failing integer ID into its full resource name, such as the entry for
    // R.id.videoPlayer when the player is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
