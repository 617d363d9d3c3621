/*
 * Binds tab_item_sliding, a RelativeLayout that holds a RelativeLayout text container, a shaped
 * title text view and a shaped line view. bind finds the three by ID and passes them to the
 * private constructor, and inflate always routes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class TabItemSlidingBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout textLayout;

    @NonNull
    public final ShapeView slidingLine;

    @NonNull
    public final ShapeTextView titleText;

    /**
     * The parameter order is textLayout, titleText, slidingLine. It matches the call in bind but
     * not the field order, and the assignments go by name, so reordering the parameters means
     * changing the call in bind too.
     */
    private TabItemSlidingBinding(@NonNull RelativeLayout rootView,
                                  @NonNull RelativeLayout textLayout,
                                  @NonNull ShapeTextView titleText,
                                  @NonNull ShapeView slidingLine) {
        this.rootView = rootView;
        this.slidingLine = slidingLine;
        this.textLayout = textLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemSlidingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the tab's own root, which bind then
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemSlidingBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rl_text;
            RelativeLayout textLayout = rootView.findViewById(id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.tv_tab_sliding_title;
            ShapeTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_tab_sliding_line;
            ShapeView slidingLine = rootView.findViewById(id);
            if (slidingLine == null) {
                break missingId;
            }

            // Throws ClassCastException before any binding exists if the root is not a
            // RelativeLayout.
            return new TabItemSlidingBinding((RelativeLayout) rootView, textLayout, titleText,
                    slidingLine);
        }
        // Example: if rl_text and tv_tab_sliding_title exist but v_tab_sliding_line is missing, id
        // was last set to the line's ID, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
