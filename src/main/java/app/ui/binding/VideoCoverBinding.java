/*
 * Binds the video_layout_cover layout, a RelativeLayout root with 23 id-bound children such as
 * images, progress bars, a seek bar, text views and nested layouts, to typed final fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up every child by id
 * in a fixed order and builds the holder only if all are found, throwing with the name of the
 * first absent id. The root is stored twice, as rootView for getRoot and as the public videoRoot.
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

public final class VideoCoverBinding implements ViewBinding {
    /**
     * The same object as videoRoot, because bind passes the cast root for both parameters.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    /**
     * Both bottomProgressbar and loading are ProgressBar, while progress is a SeekBar; callers
     * must use the types declared here, since bind casts each found view to exactly this class.
     */
    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivEndBg;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final ImageView ivThumb2;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final LinearLayout llEnd;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView lockScreen;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final RelativeLayout rlTimeBg;

    @NonNull
    public final ImageView smallClose;

    @NonNull
    public final ImageView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    /**
     * Despite the similar names, thumb is a RelativeLayout found under R.id.thumb, while ivThumb
     * and ivThumb2 are ImageView fields with their own ids.
     */
    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvReplay;

    @NonNull
    public final TextView tvVideoShare;

    /**
     * Not found by id: bind assigns the root itself, so this is the same view that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout videoRoot;

    /**
     * videoRoot comes between progress and rlTimeBg in this parameter list, not last. The argument
     * list in bind follows that order, and any change to one must be mirrored in the other, or
     * views of the same type could be swapped without a compile error.
     */
    private VideoCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
            @NonNull ImageView fullscreen, @NonNull ImageView ivEndBg, @NonNull ImageView ivThumb,
            @NonNull ImageView ivThumb2, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
            @NonNull LinearLayout llEnd, @NonNull ProgressBar loading, @NonNull ImageView lockScreen,
            @NonNull SeekBar progress, @NonNull RelativeLayout videoRoot, @NonNull RelativeLayout rlTimeBg,
            @NonNull ImageView smallClose, @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
            @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total, @NonNull TextView tvReplay,
            @NonNull TextView tvVideoShare) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivEndBg = ivEndBg;
        this.ivThumb = ivThumb;
        this.ivThumb2 = ivThumb2;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.llEnd = llEnd;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.videoRoot = videoRoot;
        this.rlTimeBg = rlTimeBg;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.title = title;
        this.total = total;
        this.tvReplay = tvReplay;
        this.tvVideoShare = tvVideoShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for creating layout params; the inflater does not attach, and
        // the addView below does it when requested.
        View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCoverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each lookup first records its id, so a break leaves id equal to the child that was not
        // found. For example, if the first 12 views exist but lock_screen does not, id is
        // R.id.lock_screen and the lookups after it never run.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = (ImageView) rootView.findViewById(id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = (ProgressBar) rootView.findViewById(id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = (TextView) rootView.findViewById(id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = (ImageView) rootView.findViewById(id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_end_bg;
            ImageView ivEndBg = (ImageView) rootView.findViewById(id);
            if (ivEndBg == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = (ImageView) rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.iv_thumb2;
            ImageView ivThumb2 = (ImageView) rootView.findViewById(id);
            if (ivThumb2 == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.llEnd;
            LinearLayout llEnd = (LinearLayout) rootView.findViewById(id);
            if (llEnd == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockScreen = (ImageView) rootView.findViewById(id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = (SeekBar) rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            // The root is cast only after the first 14 lookups succeed, so a root that is not a
            // RelativeLayout is reported as a missing view when one of those earlier views is
            // absent. It is reported as a ClassCastException here otherwise.
            RelativeLayout videoRoot = (RelativeLayout) rootView;

            id = R.id.rl_time_bg;
            RelativeLayout rlTimeBg = (RelativeLayout) rootView.findViewById(id);
            if (rlTimeBg == null) {
                break missingId;
            }

            id = R.id.small_close;
            ImageView smallClose = (ImageView) rootView.findViewById(id);
            if (smallClose == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = (ImageView) rootView.findViewById(id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(id);
            if (surfaceContainer == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout; a view with this id of any other class throws
            // ClassCastException instead of the missing-view error.
            id = R.id.thumb;
            RelativeLayout thumb = (RelativeLayout) rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = (TextView) rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tvReplay;
            TextView tvReplay = (TextView) rootView.findViewById(id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.tvVideoShare;
            TextView tvVideoShare = (TextView) rootView.findViewById(id);
            if (tvVideoShare == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeed. The root is cast again for rootView,
            // giving the same object that was stored in videoRoot.
            return new VideoCoverBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
                    current, fullscreen, ivEndBg, ivThumb, ivThumb2, layoutBottom, layoutTop, llEnd,
                    loading, lockScreen, progress, videoRoot, rlTimeBg, smallClose, start, surfaceContainer,
                    thumb, title, total, tvReplay, tvVideoShare);
        }
        // getResourceName turns the int id into its full package:type/entry name, so a missing
        // tvVideoShare gives a message ending in ":id/tvVideoShare".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
