/*
 * Binds the fans list item layout to typed fields for an avatar image, a ShapeTextView and three
 * TextViews. The inflate overloads turn the layout resource into a tree and pass its root to bind.
 * For list items, the three-argument form with the list as parent gives the root its layout
 * params. bind checks the five children in a fixed order and throws, naming the first missing one,
 * before any binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.view.ShapeTextView;

public final class FansItemBinding2 implements ViewBinding {

    /**
     * Returned by getRoot, and always the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ShapeTextView tvFocus;

    @NonNull
    public final TextView tvFocusState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * Private, so every instance comes from bind with all five views already checked for null.
     */
    private FansItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ShapeTextView tvFocus, @NonNull TextView tvFocusState, @NonNull TextView tvTime,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvFocus = tvFocus;
        this.tvFocusState = tvFocusState;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FansItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FansItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. Attaching is done by the addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FansItemBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Resource ids use underscores while fields are camel case, for example
        // R.id.tv_focus_state fills tvFocusState. If tv_time is absent, three lookups succeed, id
        // stays R.id.tv_time, and tv_user_name is never looked up.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar != null) {
                id = R.id.tv_focus;
                ShapeTextView tvFocus = rootView.findViewById(id);
                if (tvFocus != null) {
                    id = R.id.tv_focus_state;
                    TextView tvFocusState = rootView.findViewById(id);
                    if (tvFocusState != null) {
                        id = R.id.tv_time;
                        TextView tvTime = rootView.findViewById(id);
                        if (tvTime != null) {
                            id = R.id.tv_user_name;
                            TextView tvUserName = rootView.findViewById(id);
                            if (tvUserName != null) {
                                // Reached only when all five views exist. The unchecked cast
                                // requires the item's root to be a LinearLayout.
                                return new FansItemBinding2((LinearLayout) rootView, ivAvatar, tvFocus,
                                        tvFocusState, tvTime, tvUserName);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // A missing iv_avatar, the first view checked, falls off the end of the labeled block to
        // reach this line. Every other absence breaks out to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
