/*
 * Binds the activity_setting_switch_include layout, a ConstraintLayout holding two images, two
 * text views and a Switch. inflate makes the tree and passes its root to bind. bind looks up five
 * children by id and throws on the first absent one. The container field is the root itself rather
 * than a looked-up child, so it can never be the reported missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jalvanex.pet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#activity_setting_switch_include}
 */
public final class SettingSwitchIncludeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView switchIcon;

    @NonNull
    public final TextView subtitle;

    /**
     * Refers to the same view as rootView; it is set from the root cast in bind.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final TextView switchText;

    /**
     * A framework android.widget.Switch, so it must appear with that exact type in the layout or
     * the assignment from findViewById fails with ClassCastException.
     */
    @NonNull
    public final Switch switchToggle;

    /**
     * Private; bind passes only views it has checked for null.
     */
    private SettingSwitchIncludeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView switchIcon,
            @NonNull TextView subtitle,
            @NonNull ConstraintLayout container,
            @NonNull ImageView switchImage,
            @NonNull TextView switchText,
            @NonNull Switch switchToggle) {
        this.rootView = rootView;
        this.switchIcon = switchIcon;
        this.subtitle = subtitle;
        this.container = container;
        this.switchImage = switchImage;
        this.switchText = switchText;
        this.switchToggle = switchToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingSwitchIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, with no parent to supply LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingSwitchIncludeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root for bind. The parent is only used to build
        // LayoutParams until addView attaches the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_switch_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingSwitchIncludeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order is iv_switch, setings_main_include_subtitle,
        // settings_switch_include_imageview, settings_switch_include_text, switch1. A missing
        // subtitle stops the search before the remaining three ids are tried.
        missingId: {
            id = R.id.iv_switch;
            ImageView switchIcon = rootView.findViewById(id);
            if (switchIcon == null) {
                break missingId;
            }

            id = R.id.setings_main_include_subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // No lookup is done; a root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.settings_switch_include_imageview;
            ImageView switchImage = rootView.findViewById(id);
            if (switchImage == null) {
                break missingId;
            }

            id = R.id.settings_switch_include_text;
            TextView switchText = rootView.findViewById(id);
            if (switchText == null) {
                break missingId;
            }

            id = R.id.switch1;
            Switch switchToggle = rootView.findViewById(id);
            if (switchToggle == null) {
                break missingId;
            }

            // The second cast repeats one that has already succeeded above, so it cannot fail at
            // this point.
            return new SettingSwitchIncludeBinding((ConstraintLayout) rootView, switchIcon, subtitle,
                    container, switchImage, switchText, switchToggle);
        }
        // The exception names the failed id in "package:id/name" form, for example one ending
        // ":id/switch1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
