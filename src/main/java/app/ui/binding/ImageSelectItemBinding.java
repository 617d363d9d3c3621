/*
 * Holds the three child views of the image_select_item layout under its RatioFrameLayout root: a
 * FrameLayout, an AppCompatCheckBox and a ScaleImageView. Inflating the layout or passing an
 * existing root both lead to bind. bind looks up fl_image_select_check, iv_image_select_check and
 * iv_image_select_image in that order and throws a NullPointerException naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import cn.jalvanex.pet.R;

import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.ScaleImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageSelectItemBinding implements ViewBinding {

    @NonNull
    private final RatioFrameLayout rootView;

    /**
     * Bound from id fl_image_select_check, a separate view from checkBox.
     */
    @NonNull
    public final FrameLayout checkLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ScaleImageView image;

    /**
     * Parameter names follow the layout ids: iv_image_select_check is stored as checkBox and
     * iv_image_select_image as image.
     */
    private ImageSelectItemBinding(@NonNull RatioFrameLayout rootView,
            @NonNull FrameLayout checkLayout,
            @NonNull AppCompatCheckBox iv_image_select_check,
            @NonNull ScaleImageView iv_image_select_image) {
        this.rootView = rootView;
        this.checkLayout = checkLayout;
        this.checkBox = iv_image_select_check;
        this.image = iv_image_select_image;
    }

    @NonNull
    @Override
    public RatioFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment, when requested, happens through
        // addView, so bind always gets the inflated root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.image_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSelectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_image_select_check;
            FrameLayout fl_image_select_check = rootView.findViewById(id);
            if (fl_image_select_check == null) {
                break missingId;
            }

            id = R.id.iv_image_select_check;
            AppCompatCheckBox iv_image_select_check = rootView.findViewById(id);
            if (iv_image_select_check == null) {
                break missingId;
            }

            id = R.id.iv_image_select_image;
            ScaleImageView iv_image_select_image = rootView.findViewById(id);
            if (iv_image_select_image == null) {
                break missingId;
            }

            // Casting to RatioFrameLayout matches getRoot's return type; a root of any other type
            // fails here with ClassCastException.
            return new ImageSelectItemBinding((RatioFrameLayout) rootView, fl_image_select_check,
                    iv_image_select_check, iv_image_select_image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
