/*
 * Binds the circle history layout: a LinearLayoutCompat root with a delete icon and a RecyclerView
 * for past entries. Both inflate entry points end in bind, which looks up the icon and then the
 * list. It builds the binding only when both are found; otherwise it throws, naming the first ID
 * that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

/**
 * View binding for the my-circle history layout.
 */
public final class MyCircleHistoryBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final RecyclerView historyList;

    private MyCircleHistoryBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView clearButtonView,
            @NonNull RecyclerView historyListView
    ) {

        this.rootView = rootView;
        this.clearButton = clearButtonView;
        this.historyList = historyListView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCircleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static MyCircleHistoryBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated against the parent for layout parameters only; it joins the parent
        // through addView, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.layout_my_circle_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCircleHistoryBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if iv_del resolves but rv_circle_history does not,
        // the exception reports rv_circle_history rather than iv_del.
        int id;
        id = R.id.iv_del;
        AppCompatImageView clearButtonView = (AppCompatImageView) rootView.findViewById(id);
        if (clearButtonView != null) {
            id = R.id.rv_circle_history;
            RecyclerView historyListView = (RecyclerView) rootView.findViewById(id);
            if (historyListView != null) {
                // The root cast assumes the layout's top element is a LinearLayoutCompat; any
                // other root type throws here.
                return new MyCircleHistoryBinding(
                        (LinearLayoutCompat) rootView,
                        clearButtonView,
                        historyListView
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
