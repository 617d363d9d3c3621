/*
 * Binds the family add row: a checkbox and the layout that holds it, an avatar, and the fans,
 * name, sign and status text views. inflate reads family_add_item and delegates to bind. bind must
 * find all seven children under the RelativeLayout root before it builds the binding; the first
 * missing one stops the search and is reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

// ViewBinding for the family add item layout.
public final class FamilyAddItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // Family member selection checkbox.
    @NonNull
    public final CheckBox checkBox;

    // Family member avatar image view.
    @NonNull
    public final ImageView avatar;

    // Layout holding the checkbox.
    @NonNull
    public final RelativeLayout checkBoxLayout;

    // Family member fans text view.
    @NonNull
    public final TextView fans;

    // Family member display name text view.
    @NonNull
    public final TextView name;

    // Family member signature text view.
    @NonNull
    public final TextView sign;

    // Status text view.
    @NonNull
    public final TextView status;

    /**
     * All fields are assigned once here and are final, so a binding stays tied to the one view
     * tree it was built from.
     */
    private FamilyAddItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView avatar, @NonNull RelativeLayout checkBoxLayout, @NonNull TextView fans, @NonNull TextView name, @NonNull TextView sign, @NonNull TextView status) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.avatar = avatar;
        this.checkBoxLayout = checkBoxLayout;
        this.fans = fans;
        this.name = name;
        this.sign = sign;
        this.status = status;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    // Inflate the family add item layout.
    public static FamilyAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    // Inflate the family add item layout and optionally attach it to a parent view.
    public static FamilyAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the row's own root rather
        // than the parent. When attaching is asked for, it happens through addView just after.
        View root = inflater.inflate(R.layout.family_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    // Bind an existing root view to the family add item layout.
    public static FamilyAddItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this fixed order, and the first one that returns null ends the block.
            // When several ids are absent, only the earliest is reported, starting with cb.
            id = R.id.cb;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            // rlCb is taken as a RelativeLayout nested under the RelativeLayout root. The declared
            // type must fit the layout element, or the assignment throws ClassCastException.
            id = R.id.rlCb;
            RelativeLayout checkBoxLayout = rootView.findViewById(id);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.tvFans;
            TextView fans = rootView.findViewById(id);
            if (fans == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvSign;
            TextView sign = rootView.findViewById(id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all seven lookups succeed. A different
            // top element type in family_add_item throws ClassCastException here.
            return new FamilyAddItemBinding((RelativeLayout) rootView, checkBox, avatar, checkBoxLayout, fans, name, sign, status);
        }
        // Only reached via break. getResourceName turns the int id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
