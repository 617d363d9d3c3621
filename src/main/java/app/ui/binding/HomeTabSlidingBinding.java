/*
 * Binds the home_tab_sliding layout, holding a text container, a shape title view and a shape line
 * view under a RelativeLayout root. inflate always goes through bind, which looks up the three IDs
 * in order and stops at the first one absent. Field names differ from the IDs they come from:
 * textContainer comes from rl_text, tabTitle from tv_tab_sliding_title and tabLine from
 * v_tab_sliding_line.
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

/**
 * 首页Tab滑动布局
 */
public final class HomeTabSlidingBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, unlike the three child fields, which callers
     * read directly.
     */
    @NonNull private final RelativeLayout rootView;
    @NonNull public final RelativeLayout textContainer;
    @NonNull public final ShapeTextView tabTitle;
    @NonNull public final ShapeView tabLine;

    private HomeTabSlidingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout textContainer, @NonNull ShapeTextView tabTitle, @NonNull ShapeView tabLine) {
        this.rootView = rootView;
        this.textContainer = textContainer;
        this.tabTitle = tabTitle;
        this.tabLine = tabLine;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HomeTabSlidingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTabSlidingBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; attaching afterwards needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.home_tab_sliding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTabSlidingBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its lookup, so the shared id names the failing view when
        // a break leaves the block.
        missingId: {
            id = R.id.rl_text;
            RelativeLayout textContainer = rootView.findViewById(id);
            if (textContainer == null) {
                break missingId;
            }
            id = R.id.tv_tab_sliding_title;
            ShapeTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.v_tab_sliding_line;
            ShapeView shapeView = rootView.findViewById(id);
            if (shapeView == null) {
                break missingId;
            }
            // 关联控件ID：所有控件整合为一个实体类
            return new HomeTabSlidingBinding((RelativeLayout) rootView, textContainer, titleView, shapeView);
        }
        // 控件ID匹配错误
        String missingId = rootView.getResources().getResourceName(id);
        // If v_tab_sliding_line is absent, the first two lookups succeed and the message ends with
        // :id/v_tab_sliding_line. The root cast is reached only when all three views are found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
