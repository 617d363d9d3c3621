/*
 * Wraps an inflated album row and exposes its icon, check box, name and remark views as final
 * fields, so callers do not repeat lookups. Both inflate overloads end in bind, which resolves the
 * four child views by id under the root and throws if any is absent, so a returned binding always
 * holds non-null references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.widget.view.ScaleImageView;

// ViewBinding for the album item layout.
public final class AlbumItemBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot with its concrete LinearLayout type, so callers can
     * add it to a list or container without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    // Album item icon image view.
    @NonNull
    public final ScaleImageView icon;

    // Album item selection check box.
    @NonNull
    public final AppCompatCheckBox checkBox;

    // Album item name text view.
    @NonNull
    public final AppCompatTextView name;

    // Album item remark text view.
    @NonNull
    public final AppCompatTextView remark;

    private AlbumItemBinding(@NonNull LinearLayout rootView,
            @NonNull ScaleImageView icon,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView name,
            @NonNull AppCompatTextView remark) {
        this.rootView = rootView;
        this.icon = icon;
        this.checkBox = checkBox;
        this.name = name;
        this.remark = remark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Inflate the album item layout.
    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // Inflate the album item layout and optionally attach it to a parent view.
    @NonNull
    public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used here to build layout params. Attaching is done by hand with
        // addView, so with attachToParent true and a null parent the next step throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.album_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Bind an existing root view to the album item layout.
    @NonNull
    public static AlbumItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this labeled block
        // leaves id naming the view that was not found. Lookups run in the order shown and stop at
        // the first miss.
        missingId: {
            id = R.id.iv_album_icon;
            ScaleImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.rb_album_check;
            AppCompatCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tv_album_name;
            AppCompatTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_album_remark;
            AppCompatTextView remark = rootView.findViewById(id);
            if (remark == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout, even after all four lookups have succeeded.
            return new AlbumItemBinding((LinearLayout) rootView, icon, checkBox, name, remark);
        }
        // getResourceName yields the full package:type/entry name, so the message points at the
        // exact id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
