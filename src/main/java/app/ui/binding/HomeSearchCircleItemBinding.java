/*
 * Gives typed access to the home_search_circle_item layout, whose LinearLayout root holds an
 * ImageView and three text views. inflate builds the tree and hands its root to bind. bind finds
 * ivAvatar, tvFans, tvName and tvStatus by id in that order and passes them with the root to the
 * private constructor. If any id is absent, bind throws and names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

/**
 * View Binding 视图绑定类
 */
public final class HomeSearchCircleItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvName;

    /**
     * Typed as ShapeTextView, so the view under tvStatus must be that class or a subclass,
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeTextView tvStatus;

    private HomeSearchCircleItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView ivAvatar,
        @NonNull TextView tvFans,
        @NonNull TextView tvName,
        @NonNull ShapeTextView tvStatus
    ) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvFans = tvFans;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSearchCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is built standalone and gets layout parameters only once it
        // is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchCircleItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // inflate is told not to attach, so it returns the item root that bind needs; parent only
        // shapes its layout parameters.
        final View root = inflater.inflate(R.layout.home_search_circle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSearchCircleItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labelled block exits early on the first null, and id still names that view for the
        // message below.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView tvFans = rootView.findViewById(id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            ShapeTextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new HomeSearchCircleItemBinding((LinearLayout) rootView, ivAvatar, tvFans, tvName,
                    tvStatus);
        }
        // getResourceName turns the int id into its full name; a missing tvFans, for example,
        // gives a message ending in :id/tvFans.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
