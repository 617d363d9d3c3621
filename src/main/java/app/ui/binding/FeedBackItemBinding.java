/*
 * Wraps the feedback list item layout, whose root view is itself the only text view, so the
 * binding holds one TextView under two fields. Callers either inflate the layout through inflate
 * or inflateWithParent, which both end in bind, or pass an already inflated view straight to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import java.util.Objects;

public final class FeedBackItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView feedBackText;

    private FeedBackItemBinding(@NonNull TextView rootView, @NonNull TextView feedBackTextView) {
        this.rootView = rootView;
        this.feedBackText = feedBackTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedBackItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FeedBackItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedBackItemBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root must be a TextView or this cast throws; the same object then fills both
        // rootView and feedBackText.
        TextView textView = (TextView) rootView;
        return new FeedBackItemBinding(textView, textView);
    }
}
