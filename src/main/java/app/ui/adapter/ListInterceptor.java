/*
 * Holds only the InterceptListener callback; the private constructor keeps the class from being
 * instantiated.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 列表点击拦截
 */
public final class ListInterceptor {

    private ListInterceptor() {}

    /**
     * 列表条目点击拦截监听
     */
    public interface InterceptListener {

        /**
         * 返回 true 表示拦截这次点击
         */
        boolean intercept(RecyclerView recyclerView, int position);
    }
}
