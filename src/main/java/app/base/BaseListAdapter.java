/*
 * RecyclerView adapter base that owns a list of items and keeps it in step with RecyclerView
 * change notifications. Replacing or clearing the whole list notifies a full change, while single
 * or appended items notify only the affected range. The list may be null until first set: counts
 * and lookups treat null as empty, and the single-item adders create an ArrayList when needed. It
 * also keeps a last-page flag for paging callers.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 列表数据适配器基类（持有条目数据）
 */
public abstract class BaseListAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    /** 列表数据 */
    private List<T> mDataSet;
    /** 是否是最后一页 */
    private boolean mLastPage;

    public BaseListAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * 额外条目的 View（列表本身不调用，默认没有）
     */
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * 额外条目的数量（列表本身不调用，默认没有）
     */
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        // The item count is just the data size; getHeaderCount and createItemView are not added to
        // it.
        return getCount();
    }

    /**
     * 获取数据总数
     */
    public int getCount() {
        if (mDataSet == null) {
            return 0;
        }
        return mDataSet.size();
    }

    /**
     * 设置新的数据
     */
    public void setData(@Nullable List<T> data) {
        // The caller's list is stored by reference, not copied. Later changes made to it directly
        // need their own notify call.
        mDataSet = data;
        notifyDataSetChanged();
    }

    /**
     * 获取当前数据
     */
    @Nullable
    public List<T> getData() {
        return mDataSet;
    }

    /**
     * 追加一些数据
     */
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // An empty or unset list is replaced wholesale, so the incoming list object itself becomes
        // the backing list.
        if (mDataSet == null || mDataSet.isEmpty()) {
            setData(data);
            return;
        }

        mDataSet.addAll(data);
        // The range starts at the old size. With 5 items plus 3 new ones the size becomes 8, and 8
        // - 3 = 5 is where the inserted range begins.
        notifyItemRangeInserted(mDataSet.size() - data.size(), data.size());
    }

    /**
     * 清空当前数据
     */
    public void clearData() {
        if (mDataSet == null || mDataSet.isEmpty()) {
            return;
        }

        mDataSet.clear();
        notifyDataSetChanged();
    }

    /**
     * 是否包含了某个条目数据
     */
    public boolean containsItem(T item) {
        if (mDataSet == null || item == null) {
            return false;
        }
        // Null items are never reported as contained; matching uses equals().
        return mDataSet.contains(item);
    }

    /**
     * 获取某个位置上的数据
     */
    public T getItem(@IntRange(from = 0) int position) {
        if (mDataSet == null) {
            return null;
        }
        // A null list gives null. Otherwise position must lie between 0 and getCount() - 1.
        return mDataSet.get(position);
    }

    /**
     * 更新某个位置上的数据
     */
    public void setItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        // position must point at an existing item, since List.set replaces and never extends the
        // list.
        mDataSet.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * 添加单条数据
     */
    public void addItem(@NonNull T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }

        addItem(mDataSet.size(), item);
    }

    public void addItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }

        // Positions at or past the end append, and position is corrected to the real index so the
        // notification matches. Adding at 10 to a 4-item list inserts at 4.
        if (position < mDataSet.size()) {
            mDataSet.add(position, item);
        } else {
            mDataSet.add(item);
            position = mDataSet.size() - 1;
        }
        notifyItemInserted(position);
    }

    /**
     * 删除单条数据
     */
    public void removeItem(@NonNull T item) {
        // Finds the first equal item by equals(). If none is found, nothing changes and nothing is
        // notified.
        int index = mDataSet.indexOf(item);
        if (index != -1) {
            removeItem(index);
        }
    }

    public void removeItem(@IntRange(from = 0) int position) {
        // 如果是在for循环删除后要记得i--
        mDataSet.remove(position);
        // 告诉适配器删除数据的位置，会有动画效果
        notifyItemRemoved(position);
    }

    /**
     * 是否是最后一页
     */
    public boolean isLastPage() {
        return mLastPage;
    }

    /**
     * 设置是否为最后一页
     */
    public void setLastPage(boolean last) {
        // The flag is only stored here; paging code reads it back through isLastPage.
        mLastPage = last;
    }

    /**
     * 不需要绑定数据的条目（如固定的头部、占位条目）
     */
    public final class SimpleHolder extends ViewHolder {

        public SimpleHolder(@LayoutRes int id) {
            super(id);
        }

        public SimpleHolder(View itemView) {
            super(itemView);
        }

        /**
         * Binds nothing, for rows whose layout already holds everything they show.
         */
        @Override
        public void onBindView(int position) {}
    }
}
