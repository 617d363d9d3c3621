/* Stand-in for BannerViewPager (com.zhpan.bannerview): the adapter a banner's pages come from. */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates {@link #getLayoutId(int)} for each page and fills it through
 * {@link #bindData(BaseViewHolder, Object, int, int)}. A click on a page goes to the banner's
 * page click listener.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected List<T> mList = new ArrayList<>();

    private BannerViewPager.OnPageClickListener mPageClickListener;

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // Each page fills the banner, as ViewPager2 requires.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(params);
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            int clickedPosition = holder.getBindingAdapterPosition();
            if (mPageClickListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                mPageClickListener.onPageClick(view, clickedPosition);
            }
        });
        bindData(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        // Always the number of items in this stub; the library's adapter, when looping with more
        // than one item, reports a much larger count and maps positions back into the list.
        return mList.size();
    }

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    public List<T> getData() {
        return mList;
    }

    void setData(List<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mList.clear();
        mList.addAll(copy);
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener pageClickListener) {
        mPageClickListener = pageClickListener;
    }

    /** Layout of a page of this view type. */
    public abstract int getLayoutId(int viewType);

    /** Fills a page's views with its data; pageSize is the number of pages. */
    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);
}
