/*
 * Binds the video_play_activity layout, whose root view is itself the PlayerView. inflate builds
 * that view and passes it to bind, which performs no id lookup and casts the root directly, so
 * rootView and playerView hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.PlayerView;

public final class VideoPlayActivityBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView playerView;

  private VideoPlayActivityBinding(@NonNull PlayerView rootView,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the PlayerView detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the PlayerView itself rather than the parent.
    View root = inflater.inflate(R.layout.video_play_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test is the only check bind makes before casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a PlayerView.
    PlayerView playerView = (PlayerView) rootView;

    return new VideoPlayActivityBinding((PlayerView) rootView, playerView);
  }
}
