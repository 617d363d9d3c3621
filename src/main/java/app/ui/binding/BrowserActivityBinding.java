/*
 * Wraps the views of the browser_activity layout in typed, final fields. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up four required children by ID in a
 * fixed order and returns a binding only when every one is found; otherwise it throws, naming the
 * first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.widget.BrowserView;
import cn.jalvanex.pet.widget.StatusLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowserActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StatusLayout statusHint;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BrowserView browserView;

    private BrowserActivityBinding(@NonNull LinearLayout rootView,
            @NonNull StatusLayout statusHint, @NonNull ProgressBar progressBar,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull BrowserView browserView) {
        this.rootView = rootView;
        this.statusHint = statusHint;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.browserView = browserView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the parent supply layout params without attaching the
        // root. Attaching happens below only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.browser_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserActivityBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.hl_browser_hint;
            StatusLayout statusHint = rootView.findViewById(id);
            if (statusHint == null) {
                break missingId;
            }

            id = R.id.pb_browser_progress;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.sl_browser_refresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.wv_browser_view;
            BrowserView browserView = rootView.findViewById(id);
            if (browserView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException even after every child is found.
            return new BrowserActivityBinding((LinearLayout) rootView, statusHint, progressBar,
                    refreshLayout, browserView);
        }
        // Only a break reaches here, so id still holds the lookup that came back null. If
        // pb_browser_progress is absent, the hint view was found and the progress bar's ID name is
        // the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
