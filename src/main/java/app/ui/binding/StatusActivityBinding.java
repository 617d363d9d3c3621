/*
 * Binds the status_activity layout, whose LinearLayout root holds one StatusLayout found under
 * hl_status_hint. inflate builds the views and hands the root to bind. bind returns a binding
 * holding both views, or throws naming hl_status_hint when that view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.StatusLayout;

/**
 * View Binding 视图绑定类
 */
public final class StatusActivityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under hl_status_hint; that view must be a StatusLayout or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final StatusLayout hlStatusHint;

    private StatusActivityBinding(@NonNull LinearLayout rootView, @NonNull StatusLayout hlStatusHint) {
        this.rootView = rootView;
        this.hlStatusHint = hlStatusHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatusActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Built unattached so bind receives the layout root; attaching, if requested, follows
        // through addView.
        final View root = inflater.inflate(R.layout.status_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatusActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        // The single lookup sets id first, so a break always reports hl_status_hint.
        missingId: {
            id = R.id.hl_status_hint;
            StatusLayout hlStatusHint = rootView.findViewById(id);
            if (hlStatusHint == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
            return new StatusActivityBinding((LinearLayout) rootView, hlStatusHint);
        }
        // The message ends in :id/hl_status_hint, the full resource name of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
