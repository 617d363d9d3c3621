/*
 * Turns the media_detail_activity1 layout into a holder for its root RelativeLayout and
 * thirty-three typed child views, so callers reach each child through a field instead of repeated
 * lookups. Both inflate overloads end in bind. bind searches the tree once per required id in a
 * fixed order and passes every result to the private constructor. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming it, so a built instance never holds a
 * null field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;
import cn.jalvanex.pet.widget.video.OnlyVerticalVideo;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, because the constructor is private; the ViewBinding contract is met
 * through getRoot.
 */
public final class MediaDetailActivityBinding implements ViewBinding {
  /**
   * This is the exact view bind received, cast to RelativeLayout, so the layout's root must be
   * that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the view with id R.id.connestion; the field name and the id differ, so search for
   * the id when tracing this view in the layout.
   */
  @NonNull
  public final CoordinatorLayout connection;

  @NonNull
  public final ShapeTextView commentInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView avatarImage2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * One of two NestedScrollView fields: this one comes from R.id.nestedScrollView, and
   * homeScrollView comes from R.id.scrollHome.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final RelativeLayout videoLayout2;

  @NonNull
  public final RelativeLayout videoCollapseLayout;

  @NonNull
  public final WrapRecyclerView commentList;

  @NonNull
  public final NestedScrollView homeScrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView circleNameText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView commentText;

  /**
   * Typed as AppCompatEditText even though it is found under R.id.tvContent.
   */
  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final ShapeTextView followText;

  @NonNull
  public final ShapeTextView followText2;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameText2;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView zanText;

  @NonNull
  public final OnlyVerticalVideo videoPlayer;

  /**
   * Held as a plain View from R.id.view_bottom, so only View-level calls such as visibility work
   * on it without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout pictureLayout;

  /**
   * Only stores views that bind has already checked; it does no lookups or null checks itself and
   * relies on bind passing arguments in this exact order.
   */
  private MediaDetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout connection, @NonNull ShapeTextView commentInput,
      @NonNull ImageView avatarImage, @NonNull ImageView avatarImage2,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout contentLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout videoLayout, @NonNull RelativeLayout videoLayout2,
      @NonNull RelativeLayout videoCollapseLayout, @NonNull WrapRecyclerView commentList,
      @NonNull NestedScrollView homeScrollView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView circleNameText, @NonNull TextView collectText,
      @NonNull TextView commentText, @NonNull AppCompatEditText contentEdit,
      @NonNull ShapeTextView followText, @NonNull ShapeTextView followText2,
      @NonNull TextView nameText, @NonNull TextView nameText2, @NonNull TextView numberText,
      @NonNull TextView privateText, @NonNull TextView shareText, @NonNull TextView timeText,
      @NonNull TextView zanText, @NonNull OnlyVerticalVideo videoPlayer, @NonNull View bottomView,
      @NonNull LinearLayout pictureLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.connection = connection;
    this.commentInput = commentInput;
    this.avatarImage = avatarImage;
    this.avatarImage2 = avatarImage2;
    this.linearLayout = linearLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.nestedScrollView = nestedScrollView;
    this.videoLayout = videoLayout;
    this.videoLayout2 = videoLayout2;
    this.videoCollapseLayout = videoCollapseLayout;
    this.commentList = commentList;
    this.homeScrollView = homeScrollView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.circleNameText = circleNameText;
    this.collectText = collectText;
    this.commentText = commentText;
    this.contentEdit = contentEdit;
    this.followText = followText;
    this.followText2 = followText2;
    this.nameText = nameText;
    this.nameText2 = nameText2;
    this.numberText = numberText;
    this.privateText = privateText;
    this.shareText = shareText;
    this.timeText = timeText;
    this.zanText = zanText;
    this.videoPlayer = videoPlayer;
    this.bottomView = bottomView;
    this.pictureLayout = pictureLayout;
  }

  /**
   * Returns the RelativeLayout bind received, narrowed from ViewBinding's View return type, so
   * callers can use RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout parameters and the caller
   * must attach it, for example through setContentView(getRoot()).
   */
  @NonNull
  public static MediaDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout parameters for the root; attachToParent then decides whether
   * the root is also added to it, and true requires a non-null parent because addView is called on
   * it directly.
   */
  @NonNull
  public static MediaDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself here; attaching happens below only when asked,
    // and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.media_detail_activity1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a RelativeLayout. findViewById searches the
   * root and its descendants, so each id may sit at any depth, but only the first match per id is
   * kept.
   */
  @NonNull
  public static MediaDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed;
    // success returns from inside and never reaches the throw below.
    missingId: {
      // Lookups follow constructor-argument order, and only the first missing id is reported: if
      // R.id.appBar is found but R.id.connestion is not, id stays at R.id.connestion and no later
      // id is searched.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.connestion;
      CoordinatorLayout connection = rootView.findViewById(id);
      if (connection == null) {
        break missingId;
      }

      id = R.id.etComment;
      ShapeTextView commentInput = rootView.findViewById(id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView avatarImage2 = rootView.findViewById(id);
      if (avatarImage2 == null) {
        break missingId;
      }

      id = R.id.linealayou;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.rlVideo2;
      RelativeLayout videoLayout2 = rootView.findViewById(id);
      if (videoLayout2 == null) {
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

      id = R.id.scrollHome;
      NestedScrollView homeScrollView = rootView.findViewById(id);
      if (homeScrollView == null) {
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
      ShapeTextView circleNameText = rootView.findViewById(id);
      if (circleNameText == null) {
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
      ShapeTextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tvFollow2;
      ShapeTextView followText2 = rootView.findViewById(id);
      if (followText2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView nameText2 = rootView.findViewById(id);
      if (nameText2 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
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
      OnlyVerticalVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.llPicture;
      LinearLayout pictureLayout = rootView.findViewById(id);
      if (pictureLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups are non-null, and the root cast is applied only
      // here. A non-RelativeLayout root therefore fails only after every child was found.
      return new MediaDetailActivityBinding((RelativeLayout) rootView, appBar, connection,
          commentInput, avatarImage, avatarImage2, linearLayout, bottomLayout, contentLayout,
          nestedScrollView, videoLayout, videoLayout2, videoCollapseLayout, commentList,
          homeScrollView, refreshLayout, statusLayout, titleBar, circleNameText, collectText,
          commentText, contentEdit, followText, followText2, nameText, nameText2, numberText,
          privateText, shareText, timeText, zanText, videoPlayer, bottomView, pictureLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; a missing
    // R.id.tvZan, for instance, yields a name ending in id/tvZan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
