/*
 * Binds the tab_item_design layout, a RelativeLayout root with an icon, a RelativeLayout found by
 * id, a title text and a line view. inflate creates the tree and hands the root to bind. bind
 * resolves the four children by id in a fixed order and throws on the first missing one, so every
 * public field of a built binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for {@link R.layout#tab_item_design}
 */
public final class TabItemDesignBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView secretIcon;

    /**
     * Found by the id rl, not taken from the root. Because findViewById also tests the view it is
     * called on, this holds the root itself only if the root carries that id.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ShapeTextView titleText;

    @NonNull
    public final ShapeView titleLine;

    /**
     * Private; instances come only from bind.
     */
    private TabItemDesignBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView secretIcon,
            @NonNull RelativeLayout container,
            @NonNull ShapeTextView titleText,
            @NonNull ShapeView titleLine) {
        this.rootView = rootView;
        this.secretIcon = secretIcon;
        this.container = container;
        this.titleText = titleText;
        this.titleLine = titleLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent-based LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the tab root that bind searches. Attaching happens
        // afterwards via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_item_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemDesignBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order is ivSecret, rl, tv_tab_design_title, v_tab_design_line. If both the icon and the
        // title are absent, only ivSecret is reported.
        missingId: {
            id = R.id.ivSecret;
            ImageView secretIcon = rootView.findViewById(id);
            if (secretIcon == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_tab_design_title;
            ShapeTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_tab_design_line;
            ShapeView titleLine = rootView.findViewById(id);
            if (titleLine == null) {
                break missingId;
            }

            // Fails with ClassCastException when the root is not a RelativeLayout.
            return new TabItemDesignBinding((RelativeLayout) rootView, secretIcon, container,
                    titleText, titleLine);
        }
        // Builds the message from the resource name of the id that failed, for example one ending
        // ":id/v_tab_design_line".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
