/*
 * Exposes the views of a title-only alert dialog: a spacer, the title, the cancel and confirm text
 * views, and a divider. inflate turns dialog_alert_only_title into a view tree whose top is a
 * ShapeLinearLayout and hands it to bind. bind fetches the five children by id in order and aborts
 * at the first missing id. Callers then work through the public fields instead of calling
 * findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;

// View-binding container for the title-only alert dialog layout.
public final class DialogAlertOnlyTitleBinding implements ViewBinding {
    /**
     * Typed as ShapeLinearLayout so getRoot returns the concrete container. bind casts the given
     * view to this type, so the layout's top element must be one.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    // Spacer view.
    @NonNull
    public final Space space;

    // Dialog title text.
    @NonNull
    public final SmartTextView title;

    // Cancel button.
    @NonNull
    public final SmartTextView cancel;

    // Confirm button.
    @NonNull
    public final AppCompatTextView confirm;

    // Divider line.
    @NonNull
    public final View line;

    private DialogAlertOnlyTitleBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull Space space,
            @NonNull SmartTextView title,
            @NonNull SmartTextView cancel,
            @NonNull AppCompatTextView confirm,
            @NonNull View line) {
        this.rootView = rootView;
        this.space = space;
        this.title = title;
        this.cancel = cancel;
        this.confirm = confirm;
        this.line = line;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    // Inflate the title-only dialog layout.
    @NonNull
    public static DialogAlertOnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    // Inflate the title-only dialog layout and optionally attach it to a parent view.
    @NonNull
    public static DialogAlertOnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_alert_only_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an existing root view to the title-only dialog layout.
    @NonNull
    public static DialogAlertOnlyTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_title;
            SmartTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_ui_cancel;
            SmartTextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_ui_confirm;
            // confirm is looked up as AppCompatTextView, while cancel is a SmartTextView. Each
            // declared type must fit the view class in the layout, or the assignment throws
            // ClassCastException.
            AppCompatTextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.v_ui_line;
            // Typed as plain View, so any view class under this id passes the lookup.
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            return new DialogAlertOnlyTitleBinding((ShapeLinearLayout) rootView, space, title, cancel, confirm, line);
        }
        // Each break leaves id set to the lookup that failed. For example, if tv_ui_cancel is
        // absent, the space and title lookups have already passed and the message names the cancel
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
