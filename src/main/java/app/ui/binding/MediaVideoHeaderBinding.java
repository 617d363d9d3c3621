/*
 * Holds typed references to the nine child views of media_video_header_layout: avatar, video
 * container, circle name, content field, follow label, name, private label, time and video player.
 * inflate creates the tree detached, optionally adds it to a parent, and passes it to bind; bind
 * checks each id in turn and only then calls the private constructor. A failure at any step throws
 * and names the missing id, so callers never receive a binding with null fields.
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
import cn.jalvanex.pet.widget.video.SwitchVideo;

import com.hjq.shape.view.ShapeTextView;

public final class MediaVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ShapeTextView tvCircleName;

  /**
   * tvContent is an AppCompatEditText rather than a plain TextView, so code using it can call the
   * edit text methods.
   */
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

  @NonNull
  public final SwitchVideo videoPlayer;

  private MediaVideoHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RelativeLayout rlVideo, @NonNull ShapeTextView tvCircleName,
      @NonNull AppCompatEditText tvContent, @NonNull ShapeTextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvPrivate, @NonNull TextView tvTime, @NonNull SwitchVideo videoPlayer) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlVideo = rlVideo;
    this.tvCircleName = tvCircleName;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPrivate = tvPrivate;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater resolve the root's layout params
    // against that parent without adding it; adding happens only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.media_video_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaVideoHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlVideo;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tvCircleName;
      ShapeTextView tvCircleName = rootView.findViewById(id);
      if (tvCircleName == null) {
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

      // The video player is the ninth and last lookup, so a missing player is reported only after
      // the eight earlier ids have all resolved.
      id = R.id.videoPlayer;
      SwitchVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root must be a RelativeLayout for this cast to pass.
      return new MediaVideoHeaderBinding((RelativeLayout) rootView, ivAvatar, rlVideo, tvCircleName,
          tvContent, tvFollow, tvName, tvPrivate, tvTime, videoPlayer);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName
    // expands into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
