/*
 * Holds typed references to the three required views of the item_circle_my_manage layout, whose
 * root is a ConstraintLayout. Each inflate path reaches bind. bind looks up an ImageView, an
 * AppCompatImageView and a TextView in that order and throws, naming the first ID that is not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class ItemCircleManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView circleUrl;

    @NonNull
    public final AppCompatImageView circleType;

    @NonNull
    public final TextView circleName;

    private ItemCircleManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView circleUrl, @NonNull AppCompatImageView circleType,
            @NonNull TextView circleName) {
        this.rootView = rootView;
        this.circleUrl = circleUrl;
        this.circleType = circleType;
        this.circleName = circleName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCircleManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCircleManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Attaching is done by the addView below when
        // requested, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_circle_my_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCircleManageBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.iv_manager_circle_url;
            ImageView circleUrl = rootView.findViewById(id);
            if (circleUrl == null) {
                break missingId;
            }

            id = R.id.tv_circle_type;
            // findViewById infers AppCompatImageView as the target type, so a view with this ID of
            // an unrelated type would throw ClassCastException at this assignment.
            AppCompatImageView circleType = rootView.findViewById(id);
            if (circleType == null) {
                break missingId;
            }

            id = R.id.tv_manager_circle_name;
            TextView circleName = rootView.findViewById(id);
            if (circleName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemCircleManageBinding((ConstraintLayout) rootView, circleUrl, circleType,
                    circleName);
        }
        // When, for example, tv_circle_type is absent, id still holds that value and its resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
