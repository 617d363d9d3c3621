/*
 * Adds header and footer views to a RecyclerView by chaining three adapters in one ConcatAdapter:
 * headers, the caller's adapter, then footers. setAdapter swaps only the middle adapter and keeps
 * the header and footer adapters for the life of the view, while getAdapter hands back the
 * caller's adapter rather than the ConcatAdapter. For grids, setAdapter and setLayoutManager both
 * wrap the span lookup so headers and footers take a whole row, and for staggered grids the header
 * and footer adapter marks each holder full span when it is attached.
 */
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *    desc   : 支持添加头部和底部的 RecyclerView
 *             (the real adapter sits between a header and a footer adapter in a ConcatAdapter, so
 *             its notifications and getBindingAdapterPosition() keep their own positions)
 */
public class WrapRecyclerView extends RecyclerView {

    /** 头部和底部的适配器 */
    private final HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter();
    /**
     * Created with the view, so headers and footers may be added before or after setAdapter and
     * survive adapter changes.
     */
    private final HeaderFooterAdapter footerAdapter = new HeaderFooterAdapter();

    /** 头部、原有的适配器、底部依次拼接的适配器 */
    @Nullable
    private ConcatAdapter concatAdapter;

    /** 原有的适配器 */
    @Nullable
    private RecyclerView.Adapter<?> realAdapter;

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // One ConcatAdapter for the whole life of the view: a new adapter replaces the old one
        // between the header and the footer.
        if (concatAdapter != null && realAdapter != null) {
            // The old adapter leaves the chain before the new one goes in, so at most one real
            // adapter sits between header and footer.
            concatAdapter.removeAdapter(realAdapter);
        }
        realAdapter = adapter;
        if (adapter == null) {
            // The ConcatAdapter is kept with its header and footer, and a later non-null adapter
            // is put back into it at index 1.
            super.setAdapter(null);
            return;
        }
        if (concatAdapter == null) {
            concatAdapter = new ConcatAdapter(headerAdapter, adapter, footerAdapter);
        } else {
            // Index 1 is just after the header adapter, which always stays at index 0.
            concatAdapter.addAdapter(1, adapter);
        }
        // Calling super.setAdapter again with the same ConcatAdapter is skipped; after a null
        // adapter the check is false, so the chain is attached again.
        if (super.getAdapter() != concatAdapter) {
            super.setAdapter(concatAdapter);
        }
        // Also called from setLayoutManager, so a grid gets its full-row lookup whichever of the
        // two is set first.
        adjustSpanSize();
    }

    /**
     * 返回原有的适配器（不含头部和底部）: adapters reach themselves through getRecyclerView().getAdapter()
     */
    @Nullable
    @Override
    public RecyclerView.Adapter getAdapter() {
        // Null until an adapter is set and after setAdapter(null); the ConcatAdapter itself is
        // only reached through super.getAdapter().
        return realAdapter;
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        // A grid manager set after the adapter still needs its span lookup wrapped.
        adjustSpanSize();
    }

    /**
     * 添加头部 View
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V addHeaderView(@LayoutRes int id) {
        // Inflating against this view with attach false gives the view layout params from the XML
        // without adding it as a child.
        View headerView = LayoutInflater.from(getContext()).inflate(id, this, false);
        addHeaderView(headerView);
        // The cast is unchecked; a wrong V fails with ClassCastException where the caller stores
        // the result.
        return (V) headerView;
    }

    public void addHeaderView(View view) {
        // A null view or one already added is ignored.
        headerAdapter.addView(view);
    }

    /**
     * 移除头部 View
     */
    public void removeHeaderView(View view) {
        // A view that is not a header is ignored.
        headerAdapter.removeView(view);
    }

    /**
     * 添加底部 View
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V addFooterView(@LayoutRes int id) {
        View footerView = LayoutInflater.from(getContext()).inflate(id, this, false);
        addFooterView(footerView);
        return (V) footerView;
    }

    public void addFooterView(View view) {
        footerAdapter.addView(view);
    }

    /**
     * 获取头部 View 总数
     */
    public int getHeaderViewsCount() {
        // One item per header view, so this is the number of header views.
        return headerAdapter.getItemCount();
    }

    /**
     * 获取头部 View 集合
     */
    public List<View> getHeaderViews() {
        // A read-only copy; later changes to the headers do not show in it.
        return headerAdapter.getViews();
    }

    /**
     * 头部和底部在表格布局中占满一行
     */
    private void adjustSpanSize() {
        LayoutManager layoutManager = getLayoutManager();
        // Only GridLayoutManager needs a span lookup; staggered grids are handled when each holder
        // attaches.
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
        // Already wrapped, so calls from both setAdapter and setLayoutManager never stack
        // wrappers.
        if (lookup instanceof WrapSpanSizeLookup) {
            return;
        }
        // Wraps whatever lookup the manager has now, so a custom lookup must be set on the manager
        // before this runs to be wrapped.
        gridLayoutManager.setSpanSizeLookup(new WrapSpanSizeLookup(gridLayoutManager, lookup));
    }

    private final class WrapSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private final GridLayoutManager layoutManager;
        private final GridLayoutManager.SpanSizeLookup realLookup;

        private WrapSpanSizeLookup(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup realLookup) {
            this.layoutManager = layoutManager;
            this.realLookup = realLookup;
        }

        @Override
        public int getSpanSize(int position) {
            // With 2 headers, 10 real items and 3 spans, positions 0 and 1 and 12 onward return 3,
            // while positions 2 to 11 ask the real lookup for 0 to 9.
            int headerCount = headerAdapter.getItemCount();
            int realCount = realAdapter != null ? realAdapter.getItemCount() : 0;
            if (position < headerCount || position >= headerCount + realCount) {
                return layoutManager.getSpanCount();
            }
            return realLookup.getSpanSize(position - headerCount);
        }
    }

    /**
     * 头部或底部 View 的适配器：每个 View 一种条目类型，条目不回收
     */
    private static final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A view's index in this list is its adapter position.
         */
        private final List<View> views = new ArrayList<>();

        private void addView(View view) {
            // A view can only be shown once, so adding it again does nothing.
            if (view == null || views.contains(view)) {
                return;
            }
            views.add(view);
            // The new view is always last, so it is inserted at size - 1.
            notifyItemInserted(views.size() - 1);
        }

        private void removeView(View view) {
            int index = views.indexOf(view);
            if (index == -1) {
                return;
            }
            views.remove(index);
            // Notified at the old index so later items shift down by one.
            notifyItemRemoved(index);
        }

        private List<View> getViews() {
            // Copied first so the caller never sees later changes.
            return Collections.unmodifiableList(new ArrayList<>(views));
        }

        @Override
        public int getItemCount() {
            return views.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type is the view's identity, so a holder always belongs to exactly one view.
            return System.identityHashCode(views.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Finds the view whose identity hash matches the type from getItemViewType.
            View itemView = null;
            for (View view : views) {
                if (System.identityHashCode(view) == viewType) {
                    itemView = view;
                    break;
                }
            }
            // Thrown when the type matches no view still in the list.
            if (itemView == null) {
                throw new IllegalStateException("no header or footer view for type " + viewType);
            }
            // A view still held by an old holder is taken out before it goes into the new one.
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {};
            // Not recyclable, so the holder is never pooled and handed another position.
            holder.setIsRecyclable(false);
            return holder;
        }

        /**
         * Nothing to bind; the views arrive already filled in.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            // 在瀑布流布局中占满一行
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // In a staggered grid the header or footer spans every column; other layout params are
            // left alone.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
