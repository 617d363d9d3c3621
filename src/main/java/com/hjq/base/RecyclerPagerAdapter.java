/*
 * Wraps a RecyclerView adapter so a ViewPager can show its items as pages. Each page is a fresh
 * view holder created and bound from the wrapped adapter, its item view is added to the container,
 * and the holder itself is the page key. Any data change the wrapped adapter reports becomes a
 * full pager refresh, and because every page reports POSITION_NONE, all live pages are then
 * destroyed and rebuilt.
 */
package com.hjq.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 *    desc   : 将 RecyclerView 适配器转换成 ViewPager 适配器
 */
public final class RecyclerPagerAdapter extends PagerAdapter {

    /** RecyclerView 适配器 */
    private final RecyclerView.Adapter<?> mAdapter;

    public RecyclerPagerAdapter(RecyclerView.Adapter<?> adapter) {
        mAdapter = adapter;
        // 列表数据变化时刷新 ViewPager
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return mAdapter.getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No holder is recycled: each call asks the adapter for a new holder of the item's view
        // type and binds it.
        RecyclerView.ViewHolder holder = createAndBind(mAdapter, container, position);
        container.addView(holder.itemView);
        return holder;
    }

    /**
     * The type parameter captures the adapter's wildcard, so the new holder can be passed back to
     * onBindViewHolder.
     */
    private static <VH extends RecyclerView.ViewHolder> VH createAndBind(RecyclerView.Adapter<VH> adapter, ViewGroup container, int position) {
        VH holder = adapter.createViewHolder(container, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((RecyclerView.ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((RecyclerView.ViewHolder) object).itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 数据变化后重新创建全部页面
        return POSITION_NONE;
    }
}
