/*
 * Wraps the video_select_item layout. Its root is a RatioFrameLayout holding a FrameLayout, an
 * AppCompatCheckBox, a ScaleImageView and two AppCompatTextViews, all required. Both inflate
 * overloads inflate detached, optionally add the root to the parent, then hand it to bind. bind
 * resolves the five children in declaration order and throws a NullPointerException with the
 * resource name of the first missing one; otherwise every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.ScaleImageView;

public final class VideoSelectItemBinding implements ViewBinding {

    /**
     * getRoot returns this as a RatioFrameLayout, so callers get that type's methods without
     * casting.
     */
    @NonNull
    private final RatioFrameLayout rootView;

    @NonNull
    public final FrameLayout flVideoSelectCheck;

    /**
     * Typed AppCompatCheckBox; the view under iv_video_select_check must be assignable to it, or
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatCheckBox ivVideoSelectCheck;

    @NonNull
    public final ScaleImageView ivVideoSelectImage;

    @NonNull
    public final AppCompatTextView tvVideoSelectDuration;

    @NonNull
    public final AppCompatTextView tvVideoSelectSize;

    private VideoSelectItemBinding(@NonNull RatioFrameLayout rootView,
            @NonNull FrameLayout flVideoSelectCheck,
            @NonNull AppCompatCheckBox ivVideoSelectCheck,
            @NonNull ScaleImageView ivVideoSelectImage,
            @NonNull AppCompatTextView tvVideoSelectDuration,
            @NonNull AppCompatTextView tvVideoSelectSize) {
        this.rootView = rootView;
        this.flVideoSelectCheck = flVideoSelectCheck;
        this.ivVideoSelectCheck = ivVideoSelectCheck;
        this.ivVideoSelectImage = ivVideoSelectImage;
        this.tvVideoSelectDuration = tvVideoSelectDuration;
        this.tvVideoSelectSize = tvVideoSelectSize;
    }

    @Override
    @NonNull
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout params. Attaching, when
        // requested, is the explicit step below.
        View root = inflater.inflate(R.layout.video_select_item, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSelectItemBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, break out with its id.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // set. Only the first missing view in this order is reported: if both the check box and
        // the size text are absent, the message names iv_video_select_check.
        missingId: {
            id = R.id.fl_video_select_check;
            FrameLayout flVideoSelectCheck = rootView.findViewById(R.id.fl_video_select_check);
            if (flVideoSelectCheck == null) {
                break missingId;
            }

            id = R.id.iv_video_select_check;
            AppCompatCheckBox ivVideoSelectCheck = rootView.findViewById(R.id.iv_video_select_check);
            if (ivVideoSelectCheck == null) {
                break missingId;
            }

            id = R.id.iv_video_select_image;
            // Typed lookup: a view of another type under this id causes ClassCastException here
            // rather than the missing-view error.
            ScaleImageView ivVideoSelectImage = rootView.findViewById(R.id.iv_video_select_image);
            if (ivVideoSelectImage == null) {
                break missingId;
            }

            id = R.id.tv_video_select_duration;
            AppCompatTextView tvVideoSelectDuration = rootView.findViewById(R.id.tv_video_select_duration);
            if (tvVideoSelectDuration == null) {
                break missingId;
            }

            id = R.id.tv_video_select_size;
            AppCompatTextView tvVideoSelectSize = rootView.findViewById(R.id.tv_video_select_size);
            if (tvVideoSelectSize == null) {
                break missingId;
            }

            // The root is cast to RatioFrameLayout only after all five lookups succeed; a root of
            // another type throws ClassCastException.
            return new VideoSelectItemBinding((RatioFrameLayout) rootView, flVideoSelectCheck,
                    ivVideoSelectCheck, ivVideoSelectImage, tvVideoSelectDuration,
                    tvVideoSelectSize);
        }
        // Runs only after a break, so id is the lookup that returned null; its resource name
        // becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
