/*
 * Binds the splash layout: a ConstraintLayout root holding a bottom image, a logo image, and the
 * app name and slogan text views. bind finds the four children once and stores them in public
 * final fields, and both inflate overloads inflate the layout and end in bind. A missing child
 * raises a NullPointerException naming its ID, so a returned binding always holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class SplashActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivBottom;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final AppCompatTextView tvAppName;

    @NonNull
    public final AppCompatTextView tvAppSlogan;

    /**
     * Only bind calls this, after checking all four lookups, so no field is ever null.
     */
    private SplashActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView ivBottom,
                                  @NonNull AppCompatImageView logo, @NonNull AppCompatTextView tvAppName,
                                  @NonNull AppCompatTextView tvAppSlogan) {
        this.rootLayout = rootLayout;
        this.ivBottom = ivBottom;
        this.logo = logo;
        this.tvAppName = tvAppName;
        this.tvAppSlogan = tvAppSlogan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // parent supplies layout params only. If attachToParent is true and parent is null,
        // addView throws, and the view is added before bind can throw.
        View root = inflater.inflate(R.layout.splash_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View rootView) {
        // After a break, id names the first missing view. For example, if iv_bottom and logo exist
        // but tv_app_name does not, the message ends in ":id/tv_app_name".
        int id;
        // Leaving the block early keeps the id of the first view that was not found
        missingId:
        {
            id = R.id.iv_bottom;
            AppCompatImageView ivBottom = rootView.findViewById(id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.logo;
            // The typed assignment means a view of another class under R.id.logo throws
            // ClassCastException here rather than the missing-view error.
            AppCompatImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            AppCompatTextView tvAppName = rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_slogan;
            AppCompatTextView tvAppSlogan = rootView.findViewById(id);
            if (tvAppSlogan == null) {
                break missingId;
            }

            return new SplashActivityBinding((ConstraintLayout) rootView, ivBottom, logo, tvAppName, tvAppSlogan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
