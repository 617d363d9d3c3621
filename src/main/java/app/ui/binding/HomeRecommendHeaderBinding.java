/*
 * Binds the recommend header layout, a LinearLayout root holding one required LinearLayout,
 * llWrap. Both inflate overloads end in bind, which either returns the binding or throws naming
 * R.id.llWrap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

public final class HomeRecommendHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llWrap;

    private HomeRecommendHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llWrap) {
        this.rootView = rootView;
        this.llWrap = llWrap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens through addView, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.home_recommend_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRecommendHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.llWrap;
        LinearLayout llWrap = rootView.findViewById(id);
        // With only one view to check, a null lookup throws at once, and no labeled block is
        // needed.
        if (llWrap == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The unchecked cast requires the header's root to be a LinearLayout.
        return new HomeRecommendHeaderBinding((LinearLayout) rootView, llWrap);
    }
}
