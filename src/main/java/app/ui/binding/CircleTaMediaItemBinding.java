/*
 * Binds the circle_ta_media_item layout: a LinearLayout root holding a CheckBox, two images, a
 * RelativeLayout, a ShapeTextView and a TextView. Inflation feeds into bind, which checks the six
 * ids in a fixed order. Bind returns a complete holder or throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

public final class CircleTaMediaItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final RelativeLayout checkLayout;

    @NonNull
    public final ShapeTextView contentText;

    @NonNull
    public final TextView timeText;

    /**
     * Private so that instances come only from bind, which guarantees every argument is a view
     * already found under the root.
     */
    private CircleTaMediaItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView coverImage, @NonNull ImageView playImage,
            @NonNull RelativeLayout checkLayout, @NonNull ShapeTextView contentText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.playImage = playImage;
        this.checkLayout = checkLayout;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleTaMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item's root gets no layout parameters from a container until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleTaMediaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true the parent must be non-null,
        // because it is added with addView just below.
        View root = inflater.inflate(R.layout.circle_ta_media_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleTaMediaItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            CheckBox checkBox = rootView.findViewById(R.id.cb);
            if (checkBox == null) {
                id = R.id.cb;
                break missingId;
            }

            ImageView coverImage = rootView.findViewById(R.id.ivCover);
            if (coverImage == null) {
                id = R.id.ivCover;
                break missingId;
            }

            // For example, if both ivPlay and tvTime are missing, this check fires first, so the
            // exception names ivPlay and tvTime is never checked.
            ImageView playImage = rootView.findViewById(R.id.ivPlay);
            if (playImage == null) {
                id = R.id.ivPlay;
                break missingId;
            }

            RelativeLayout checkLayout = rootView.findViewById(R.id.rlCb);
            if (checkLayout == null) {
                id = R.id.rlCb;
                break missingId;
            }

            ShapeTextView contentText = rootView.findViewById(R.id.tvContent);
            if (contentText == null) {
                id = R.id.tvContent;
                break missingId;
            }

            TextView timeText = rootView.findViewById(R.id.tvTime);
            if (timeText == null) {
                id = R.id.tvTime;
                break missingId;
            }

            // Reached only after all six lookups returned non-null, so each public field is set
            // from a real view.
            return new CircleTaMediaItemBinding((LinearLayout) rootView, checkBox, coverImage,
                    playImage, checkLayout, contentText, timeText);
        }
        // The id recorded by the failing check is resolved to its resource name so the exception
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
