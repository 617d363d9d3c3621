/*
 * Binds the menu_item layout: a FrameLayout root with a required AppCompatTextView and a plain
 * View. Inflation leads into bind, which checks the two ids in order. Bind returns a holder with
 * both views or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class MenuItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView menuText;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View menuLine;

    private MenuItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView menuText,
            @NonNull View menuLine) {
        this.rootView = rootView;
        this.menuText = menuText;
        this.menuLine = menuLine;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and added below only if requested, so a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            AppCompatTextView menuText = rootView.findViewById(R.id.tv_menu_text);
            if (menuText == null) {
                id = R.id.tv_menu_text;
                break missingId;
            }

            // Checked after tv_menu_text, so if both are missing the message names tv_menu_text
            // only.
            View menuLine = rootView.findViewById(R.id.v_menu_line);
            if (menuLine == null) {
                id = R.id.v_menu_line;
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a FrameLayout or this
            // cast throws.
            return new MenuItemBinding((FrameLayout) rootView, menuText, menuLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
