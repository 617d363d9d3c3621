/*
 * Binds the two required views of the item_radio_cancel layout, an icon and a name label under a
 * LinearLayoutCompat root. The inflate overloads delegate to bind, which finds iv_check_cancel,
 * then tv_check_cancel_name. It throws on the first one absent, so a returned binding always holds
 * both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class ItemRadioCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView cancelIcon;

    @NonNull
    public final AppCompatTextView cancelName;

    private ItemRadioCancelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView cancelIcon, @NonNull AppCompatTextView cancelName) {
        this.rootView = rootView;
        this.cancelIcon = cancelIcon;
        this.cancelName = cancelName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRadioCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container sets the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRadioCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the inflater uses it for layout params only. Attaching is the
        // explicit addView below, which needs a parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_radio_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRadioCancelBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.iv_check_cancel;
            AppCompatImageView cancelIcon = rootView.findViewById(id);
            if (cancelIcon == null) {
                break missingId;
            }

            id = R.id.tv_check_cancel_name;
            AppCompatTextView cancelName = rootView.findViewById(id);
            if (cancelName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new ItemRadioCancelBinding((LinearLayoutCompat) rootView, cancelIcon,
                    cancelName);
        }
        // If only the name label is absent, id is tv_check_cancel_name here and that resource name
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
