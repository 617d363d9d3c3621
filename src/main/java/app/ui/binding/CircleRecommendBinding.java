/*
 * Binds the layout_my_circle_recommend layout, whose root is a LinearLayoutCompat holding one
 * RecyclerView. inflate builds the view tree and hands it to bind, which looks up the RecyclerView
 * and throws when it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * View Binding 视图绑定类
 */
public final class CircleRecommendBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private: instances come only from bind, after the RecyclerView has been found.
     */
    private CircleRecommendBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into LayoutParams, so the
        // caller sizes the root when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleRecommendBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates unattached; attachment happens below only when requested.
        final View root = inflater.inflate(R.layout.layout_my_circle_recommend, parent, false);
        if (attachToParent) {
            // Fails with a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        // With one view, the block either returns or breaks with id set to recyclerView.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat.
            return new CircleRecommendBinding((LinearLayoutCompat) rootView, recyclerView);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
