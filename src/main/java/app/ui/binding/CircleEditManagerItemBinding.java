/*
 * Binds the circle_edit_manager_item layout, a RelativeLayout row holding a check box in its own
 * RelativeLayout, an avatar image, three plain text views and a shaped text view. inflate creates
 * the row and passes it to bind. bind finds all seven child views by ID and only then builds the
 * immutable holder, so a row that lacks any of them never yields a binding.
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

import com.hjq.shape.view.ShapeTextView;

public final class CircleEditManagerItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RelativeLayout checkBoxLayout;

    @NonNull
    public final TextView idText;

    @NonNull
    public final ShapeTextView manageText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView typeText;

    private CircleEditManagerItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CheckBox checkBox,
            @NonNull ImageView avatarImage,
            @NonNull RelativeLayout checkBoxLayout,
            @NonNull TextView idText,
            @NonNull ShapeTextView manageText,
            @NonNull TextView nameText,
            @NonNull TextView typeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.avatarImage = avatarImage;
        this.checkBoxLayout = checkBoxLayout;
        this.idText = idText;
        this.manageText = manageText;
        this.nameText = nameText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleEditManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleEditManagerItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, because inflating with attach true would return
        // the parent and the RelativeLayout cast in bind would then apply to the wrong view.
        // Passing the parent still gives the row layout params that fit it.
        View root = inflater.inflate(R.layout.circle_edit_manager_item, parent, false);
        // A true flag needs a non-null parent; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleEditManagerItemBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The lookups run in this fixed order, so the ID that gets reported is the first
            // absent one in this sequence, not necessarily the first one in the layout file.
            id = R.id.cb;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            // findViewById searches the whole tree under the root, so rlCb may be nested at any
            // depth. If an ID occurs twice, the first match found is the one bound.
            id = R.id.rlCb;
            RelativeLayout checkBoxLayout = rootView.findViewById(id);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView idText = rootView.findViewById(id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.tvManage;
            ShapeTextView manageText = rootView.findViewById(id);
            if (manageText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView typeText = rootView.findViewById(id);
            if (typeText == null) {
                break missingId;
            }

            // The cast assumes the top element is a RelativeLayout; another root type throws
            // ClassCastException instead of the missing-view error.
            return new CircleEditManagerItemBinding((RelativeLayout) rootView, checkBox, avatarImage,
                    checkBoxLayout, idText, manageText, nameText, typeText);
        }
        // id is the last value assigned before the break. For example, if rlCb is absent, the
        // message names rlCb's resource and the four lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
