/*
 * Binds the dialog_video_progress layout: a RelativeLayout root holding a progress bar and two
 * text views for the current and total time. inflate creates the tree and hands the root to bind.
 * bind resolves the three children by id in a fixed order and throws on the first that is absent,
 * so each public field is non-null once a binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvanex.pet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#dialog_video_progress}
 */
public final class DialogVideoProgressBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView currentTime;

    @NonNull
    public final TextView totalTime;

    /**
     * Private; bind supplies arguments it has already checked.
     */
    private DialogVideoProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull TextView currentTime,
            @NonNull TextView totalTime) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root that bind
        // expects. The parent is used only for LayoutParams, and the later addView requires it to
        // be non-null.
        View root = inflater.inflate(R.layout.dialog_video_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoProgressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order is pb_video_progress, then tv_current_time, then tv_total_time. If the progress
        // bar is missing, the two text views are never looked up.
        missingId: {
            id = R.id.pb_video_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView currentTime = rootView.findViewById(id);
            if (currentTime == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView totalTime = rootView.findViewById(id);
            if (totalTime == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new DialogVideoProgressBinding((RelativeLayout) rootView, progressBar,
                    currentTime, totalTime);
        }
        // Builds the message from the resource name of the id that failed, such as
        // "<package>:id/tv_total_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
