/*
 * Binds a video player widget layout with a frame-layout root. The root contains a message card
 * and text, control, side and lock images, a LottieAnimationView, top and bottom bars, a seek bar,
 * play-time, title and total-time texts, and a VideoView. inflate builds the tree from the widget
 * layout resource without attaching it and optionally adds it to the parent before handing it to
 * bind. bind resolves thirteen children in a fixed order. When every one is found it returns a
 * binding holding them all; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.widget.view.SmartTextView;

public final class PlayerViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView messageCard;

  @NonNull
  public final ImageView controlImage;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final ShapeImageView lockImage;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShapeLinearLayout bottomLayout;

  @NonNull
  public final ShapeFrameLayout topLayout;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final SmartTextView messageText;

  @NonNull
  public final AppCompatTextView playTimeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView totalTimeText;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so the only way to obtain an instance is bind, which passes views it has already
   * confirmed are present.
   */
  private PlayerViewBinding(@NonNull FrameLayout rootView, @NonNull CardView messageCard,
      @NonNull ImageView controlImage, @NonNull AppCompatImageView leftImage,
      @NonNull ShapeImageView lockImage, @NonNull LottieAnimationView lottieView,
      @NonNull ShapeLinearLayout bottomLayout, @NonNull ShapeFrameLayout topLayout,
      @NonNull AppCompatSeekBar progressBar, @NonNull SmartTextView messageText,
      @NonNull AppCompatTextView playTimeText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView totalTimeText, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.messageCard = messageCard;
    this.controlImage = controlImage;
    this.leftImage = leftImage;
    this.lockImage = lockImage;
    this.lottieView = lottieView;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.playTimeText = playTimeText;
    this.titleText = titleText;
    this.totalTimeText = totalTimeText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it. With false the
   * caller must attach getRoot itself, and a null parent leaves the root without layout parameters
   * derived from a parent.
   */
  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // Each lookup's result is cast to the declared variable type. An element of a different class
    // under one of these ids, for example an ordinary ImageView under iv_player_view_lock, fails
    // with ClassCastException rather than being reported missing.
    missingId: {
      id = R.id.cv_player_view_message;
      CardView messageCard = rootView.findViewById(id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.iv_player_view_control;
      ImageView controlImage = rootView.findViewById(id);
      if (controlImage == null) {
        break missingId;
      }

      id = R.id.iv_player_view_left;
      AppCompatImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv_player_view_lock;
      ShapeImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lav_player_view_lottie;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The ids for the bottom and top bars share the ll_ prefix, but ll_player_view_top is
      // declared as a ShapeFrameLayout; the declared type here, not the prefix, decides what the
      // layout must contain.
      id = R.id.ll_player_view_bottom;
      ShapeLinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_player_view_top;
      ShapeFrameLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.sb_player_view_progress;
      AppCompatSeekBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_player_view_message;
      SmartTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_player_view_play_time;
      AppCompatTextView playTimeText = rootView.findViewById(id);
      if (playTimeText == null) {
        break missingId;
      }

      id = R.id.tv_player_view_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_player_view_total_time;
      AppCompatTextView totalTimeText = rootView.findViewById(id);
      if (totalTimeText == null) {
        break missingId;
      }

      // VideoView is looked up last. For example, a layout with the first twelve views but no
      // vv_player_view_video reaches this break with id set to R.id.vv_player_view_video, and no
      // binding is built.
      id = R.id.vv_player_view_video;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The FrameLayout cast on the root happens only after all thirteen lookups succeed, so a
      // differently typed root throws ClassCastException, not the missing-view error.
      return new PlayerViewBinding((FrameLayout) rootView, messageCard, controlImage, leftImage,
          lockImage, lottieView, bottomLayout, topLayout, progressBar, messageText, playTimeText,
          titleText, totalTimeText, videoView);
    }
    // getResourceName converts the failed id into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
