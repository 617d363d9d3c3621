/*
 * Binds the chat_activity layout, whose LinearLayout root holds a frame container, a title bar and
 * a text view. inflate builds the view tree and passes it to bind. bind looks up each child by id
 * and stops at the first one that is absent. Otherwise it returns a binding whose public fields
 * give callers direct access to those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ChatActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView focusText;

    private ChatActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout containerLayout,
            @NonNull TitleBar titleBar,
            @NonNull ShapeTextView focusText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.titleBar = titleBar;
        this.focusText = focusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActivityBinding bind(@NonNull View view) {

        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below. id
        // keeps the last id tried, so it names the first missing view. For example, if container
        // is found but titleBar is not, id still equals R.id.titleBar when the message is built.
        missingId:
        {
            id = R.id.container;
            FrameLayout containerLayout = view.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = view.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_focus;
            ShapeTextView focusText = view.findViewById(id);
            if (focusText == null) {
                break missingId;
            }

            return new ChatActivityBinding((LinearLayout) view, containerLayout, titleBar, focusText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so its return value is the layout root rather than parent, which
        // is what bind needs; parent is still used to create layout params. A true attachToParent
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.chat_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
