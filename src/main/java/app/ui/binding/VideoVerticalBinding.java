/*
 * Binds the video_vertical layout, whose RelativeLayout root holds twenty-three views looked up by
 * id. These include image buttons, a seek bar, a progress bar, time and title texts, thumbnail
 * views, several sub-layouts and a FrameLayout surface container. Both inflate overloads create
 * the tree and pass it to bind, which checks each id in a fixed order and throws on the first
 * missing one. On success it returns a binding whose twenty-four public fields expose those views
 * plus one extra field that is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class VideoVerticalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView backTinyButton;

    /**
     * bottomProgress comes from bottom_progressbar and is a plain ProgressBar, separate from
     * seekBar, which comes from progress. currentTime and totalText come from current and total.
     */
    @NonNull
    public final ProgressBar bottomProgress;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final ImageView fullscreenButton;

    @NonNull
    public final ImageView endBackground;

    /**
     * thumbImage and thumbImage2 map to iv_thumb and iv_thumb2, while thumbLayout maps to thumb.
     */
    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView thumbImage2;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout endLayout;

    @NonNull
    public final ImageView lockButton;

    @NonNull
    public final SeekBar seekBar;

    /**
     * container is never looked up by id. bind passes the root view for it, so it is the same
     * RelativeLayout object that getRoot returns, and changes made through either reference affect
     * one view.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout timeBackground;

    @NonNull
    public final ImageView smallCloseButton;

    @NonNull
    public final ImageView startButton;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumbLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageView pauseButton;

    /**
     * Parameters arrive in field order. Adding a view means inserting a parameter at the matching
     * position here and in the constructor call at the end of bind.
     */
    private VideoVerticalBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ImageView backTinyButton,
            @NonNull ProgressBar bottomProgress,
            @NonNull TextView currentTime,
            @NonNull ImageView fullscreenButton,
            @NonNull ImageView endBackground,
            @NonNull ImageView thumbImage,
            @NonNull ImageView thumbImage2,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout topLayout,
            @NonNull LinearLayout endLayout,
            @NonNull ImageView lockButton,
            @NonNull SeekBar seekBar,
            @NonNull RelativeLayout container,
            @NonNull RelativeLayout timeBackground,
            @NonNull ImageView smallCloseButton,
            @NonNull ImageView startButton,
            @NonNull FrameLayout surfaceContainer,
            @NonNull RelativeLayout thumbLayout,
            @NonNull TextView titleText,
            @NonNull TextView totalText,
            @NonNull TextView replayText,
            @NonNull TextView shareText,
            @NonNull ImageView pauseButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backTinyButton = backTinyButton;
        this.bottomProgress = bottomProgress;
        this.currentTime = currentTime;
        this.fullscreenButton = fullscreenButton;
        this.endBackground = endBackground;
        this.thumbImage = thumbImage;
        this.thumbImage2 = thumbImage2;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.endLayout = endLayout;
        this.lockButton = lockButton;
        this.seekBar = seekBar;
        this.container = container;
        this.timeBackground = timeBackground;
        this.smallCloseButton = smallCloseButton;
        this.startButton = startButton;
        this.surfaceContainer = surfaceContainer;
        this.thumbLayout = thumbLayout;
        this.titleText = titleText;
        this.totalText = totalText;
        this.replayText = replayText;
        this.shareText = shareText;
        this.pauseButton = pauseButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoVerticalBinding bind(@NonNull View view) {

        int id;
        // Every lookup below sets id first and breaks out of this block on null, so the throw
        // after it names the first view not found. For example, if back and back_tiny exist but
        // bottom_progressbar does not, the message names bottom_progressbar and the remaining
        // twenty lookups are skipped.
        missingId:
        {
            id = R.id.back;
            ImageView backButton = view.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTinyButton = view.findViewById(id);
            if (backTinyButton == null) {
                break missingId;
            }

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgress = view.findViewById(id);
            if (bottomProgress == null) {
                break missingId;
            }

            id = R.id.current;
            TextView currentTime = view.findViewById(id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreenButton = view.findViewById(id);
            if (fullscreenButton == null) {
                break missingId;
            }

            id = R.id.iv_end_bg;
            ImageView endBackground = view.findViewById(id);
            if (endBackground == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView thumbImage = view.findViewById(id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.iv_thumb2;
            ImageView thumbImage2 = view.findViewById(id);
            if (thumbImage2 == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout bottomLayout = view.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout topLayout = view.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.llEnd;
            LinearLayout endLayout = view.findViewById(id);
            if (endLayout == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockButton = view.findViewById(id);
            if (lockButton == null) {
                break missingId;
            }

            // The id progress must resolve to a SeekBar. A view of another class under this id
            // fails the assignment with ClassCastException rather than breaking to the missing-id
            // message.
            id = R.id.progress;
            SeekBar seekBar = view.findViewById(id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.rl_time_bg;
            RelativeLayout timeBackground = view.findViewById(id);
            if (timeBackground == null) {
                break missingId;
            }

            id = R.id.small_close;
            ImageView smallCloseButton = view.findViewById(id);
            if (smallCloseButton == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView startButton = view.findViewById(id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = view.findViewById(id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumbLayout = view.findViewById(id);
            if (thumbLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.total;
            TextView totalText = view.findViewById(id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.tvReplay;
            TextView replayText = view.findViewById(id);
            if (replayText == null) {
                break missingId;
            }

            id = R.id.tvVideoShare;
            TextView shareText = view.findViewById(id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.videoPause;
            ImageView pauseButton = view.findViewById(id);
            if (pauseButton == null) {
                break missingId;
            }

            // The root is passed twice, first as rootView and again as container. Many parameters
            // share the type ImageView or TextView, so the twenty-five arguments must stay in
            // constructor order; a swap would still compile but put views in the wrong fields.
            return new VideoVerticalBinding((RelativeLayout) view, backButton, backTinyButton, bottomProgress, currentTime, fullscreenButton, endBackground, thumbImage, thumbImage2, bottomLayout, topLayout, endLayout, lockButton, seekBar, (RelativeLayout) view, timeBackground, smallCloseButton, startButton, surfaceContainer, thumbLayout, titleText, totalText, replayText, shareText, pauseButton);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no ViewGroup to build layout params from, so the
        // root's layout attributes from the XML are not turned into layout params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate's return value the layout root rather than parent. A true
        // attachToParent requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.video_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
