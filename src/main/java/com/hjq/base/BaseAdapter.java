/*
 * A RecyclerView adapter base whose inner ViewHolder routes item and child clicks and long clicks
 * to listeners held by the adapter, each with the item's position. Each holder records the
 * listener version it last wired. Every listener setter bumps the version and rewires the holders
 * on screen, and onBindViewHolder rewires any older holder that is recycled later. While attached,
 * the adapter keeps its RecyclerView and gives it a LinearLayoutManager when none is set. It also
 * stores one position offset from the last bind, which all holders add to their layout position.
 */
package com.hjq.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.action.ResourcesAction;

/**
 *    desc   : RecyclerView 适配器技术基类
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder>
        extends RecyclerView.Adapter<VH> implements ResourcesAction {

    /** 上下文对象 */
    private final Context mContext;

    /** RecyclerView 对象 */
    private RecyclerView mRecyclerView;

    /** 条目点击监听器 */
    private OnItemClickListener mItemClickListener;
    /** 条目长按监听器 */
    private OnItemLongClickListener mItemLongClickListener;

    /** 条目子 View 点击监听器 */
    private SparseArray<OnChildClickListener> mChildClickListeners;
    /** 条目子 View 长按监听器 */
    private SparseArray<OnChildLongClickListener> mChildLongClickListeners;

    /** ViewHolder 位置偏移值 */
    private int mPositionOffset = 0;

    /** 监听器版本（监听器变化后，已创建的 ViewHolder 在绑定时补上监听） */
    private int mListenerVersion = 0;

    /**
     * A context is required, since ViewHolder(int) inflates with it and getContext returns it.
     */
    public BaseAdapter(Context context) {
        mContext = context;
        if (mContext == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // 根据 ViewHolder 绑定的位置和传入的位置进行对比
        // 一般情况下这两个位置值是相等的，但是有一种特殊的情况
        // 在外层添加头部 View 的情况下，这两个位置值是不对等的
        mPositionOffset = position - holder.getAdapterPosition();
        // The cast to the base holder type lets the adapter read the holder's private version
        // field.
        BaseAdapter<?>.ViewHolder viewHolder = holder;
        // Example: after two listener setters the version is 2. A holder wired at version 1 and
        // bound now is rewired before onBindView runs.
        if (viewHolder.mBoundListenerVersion != mListenerVersion) {
            viewHolder.bindListeners();
        }
        holder.onBindView(position);
    }

    /**
     * 获取 RecyclerView 对象
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 条目 ViewHolder，需要子类 ViewHolder 继承
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        /** 已设置的监听器版本 */
        private int mBoundListenerVersion;

        public ViewHolder(@LayoutRes int id) {
            // Passing the attached RecyclerView as parent lets the layout root's size attributes
            // be read. attachToRoot false leaves adding the view to RecyclerView itself.
            this(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // A new holder wires the listeners that exist right now; listeners set later reach it
            // through the version check.
            bindListeners();
        }

        /**
         * 给条目和子 View 设置当前已有的点击和长按监听
         */
        private void bindListeners() {
            // The version is recorded first, so this holder is not rewired again until another
            // setter bumps the count.
            mBoundListenerVersion = mListenerVersion;
            // 设置条目的点击和长按事件
            if (mItemClickListener != null) {
                // A click listener is set on the view only when an item listener exists. Once set
                // it stays, and onClick decides at click time whether anything is called.
                getItemView().setOnClickListener(this);
            }

            if (mItemLongClickListener != null) {
                getItemView().setOnLongClickListener(this);
            }

            // 设置条目子 View 点击事件
            if (mChildClickListeners != null) {
                for (int i = 0; i < mChildClickListeners.size(); i++) {
                    // Ids not found in this item's layout give null and are skipped, so one map of
                    // ids can serve items with different layouts.
                    View childView = findViewById(mChildClickListeners.keyAt(i));
                    if (childView != null) {
                        childView.setOnClickListener(this);
                    }
                }
            }

            // 设置条目子 View 长按事件
            if (mChildLongClickListeners != null) {
                for (int i = 0; i < mChildLongClickListeners.size(); i++) {
                    View childView = findViewById(mChildLongClickListeners.keyAt(i));
                    if (childView != null) {
                        childView.setOnLongClickListener(this);
                    }
                }
            }
        }

        /**
         * 数据绑定回调
         */
        public abstract void onBindView(int position);

        /**
         * 获取 ViewHolder 位置
         */
        protected final int getViewHolderPosition() {
            // 这里解释一下为什么用 getLayoutPosition 而不用 getAdapterPosition
            // 如果是使用 getAdapterPosition 会导致一个问题，那就是快速点击删除条目的时候会出现 -1 的情况，因为这个 ViewHolder 已经解绑了
            // 而使用 getLayoutPosition 则不会出现位置为 -1 的情况，因为解绑之后在布局中不会立马消失，所以不用担心在动画执行中获取位置有异常的情况
            return getLayoutPosition() + mPositionOffset;
        }

        /**
         * {@link View.OnClickListener}
         */
        @Override
        public void onClick(View view) {
            // Positions outside 0 to getItemCount()-1 are ignored. This covers a holder that is
            // still on screen while its item is removed.
            int position = getViewHolderPosition();
            if (position < 0 || position >= getItemCount()) {
                return;
            }

            // The item view is checked before the child map, so an item listener and a child
            // listener never both fire for one click.
            if (view == getItemView()) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mRecyclerView, view, position);
                }
                return;
            }

            if (mChildClickListeners != null) {
                // The lookup is by the clicked view's id, so a child fires only if its id equals
                // the one it was registered under.
                OnChildClickListener childClickListener = mChildClickListeners.get(view.getId());
                if (childClickListener != null) {
                    childClickListener.onChildClick(mRecyclerView, view, position);
                }
            }
        }

        /**
         * {@link View.OnLongClickListener}
         */
        @Override
        public boolean onLongClick(View view) {
            // Returning false here and below leaves the long press unconsumed, so the default
            // handling goes on.
            int position = getViewHolderPosition();
            if (position < 0 || position >= getItemCount()) {
                return false;
            }

            if (view == getItemView()) {
                if (mItemLongClickListener != null) {
                    // The listener's return value decides whether the long press is consumed.
                    return mItemLongClickListener.onItemLongClick(mRecyclerView, view, position);
                }
                return false;
            }

            if (mChildLongClickListeners != null) {
                OnChildLongClickListener childLongClickListener = mChildLongClickListeners.get(view.getId());
                if (childLongClickListener != null) {
                    return childLongClickListener.onChildLongClick(mRecyclerView, view, position);
                }
            }
            return false;
        }

        public final View getItemView() {
            return itemView;
        }

        public final <V extends View> V findViewById(@IdRes int id) {
            return getItemView().findViewById(id);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // mRecyclerView is null before attach and after detach; the listener callbacks and the
        // ViewHolder(int) inflate pass it as it stands.
        mRecyclerView = recyclerView;
        // 判断当前的布局管理器是否为空，如果为空则设置默认的布局管理器
        if (mRecyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = generateDefaultLayoutManager(mContext);
            // A subclass that returns null from generateDefaultLayoutManager leaves the
            // RecyclerView without a manager.
            if (layoutManager != null) {
                mRecyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Cleared on detach, so refreshListeners no longer walks this RecyclerView's children.
        mRecyclerView = null;
    }

    /**
     * 生成默认的布局摆放器
     */
    protected RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * 设置 RecyclerView 条目点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Each setter replaces the previous listener; for the child maps, putting the same id
        // again replaces only that entry.
        mItemClickListener = listener;
        refreshListeners();
    }

    /**
     * 设置 RecyclerView 条目子 View 点击监听
     */
    public void setOnChildClickListener(@IdRes int id, OnChildClickListener listener) {
        if (mChildClickListeners == null) {
            mChildClickListeners = new SparseArray<>();
        }
        mChildClickListeners.put(id, listener);
        refreshListeners();
    }

    /**
     * 设置 RecyclerView 条目长按监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
        refreshListeners();
    }

    /**
     * 设置 RecyclerView 条目子 View 长按监听
     */
    public void setOnChildLongClickListener(@IdRes int id, OnChildLongClickListener listener) {
        if (mChildLongClickListeners == null) {
            mChildLongClickListeners = new SparseArray<>();
        }
        mChildLongClickListeners.put(id, listener);
        refreshListeners();
    }

    /**
     * 监听器在绑定 RecyclerView 之后才设置时，给已经创建的 ViewHolder 补上监听
     */
    private void refreshListeners() {
        // The version goes up even while detached, so holders that exist but are off screen rewire
        // when they are next bound.
        mListenerVersion++;
        if (mRecyclerView == null) {
            return;
        }
        // Only children currently laid out are rewired here; cached or pooled holders catch up
        // through the version check in onBindViewHolder.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            // Holders of other types, for example those from a wrapping adapter, are skipped.
            if (holder instanceof BaseAdapter<?>.ViewHolder) {
                ((BaseAdapter<?>.ViewHolder) holder).bindListeners();
            }
        }
    }

    /**
     * RecyclerView 条目点击监听类
     */
    public interface OnItemClickListener {

        /**
         * 当 RecyclerView 某个条目被点击时回调
         *
         * @param recyclerView      RecyclerView 对象
         * @param itemView          被点击的条目对象
         * @param position          被点击的条目位置
         */
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /**
     * RecyclerView 条目长按监听类
     */
    public interface OnItemLongClickListener {

        /**
         * 当 RecyclerView 某个条目被长按时回调
         *
         * @param recyclerView      RecyclerView 对象
         * @param itemView          被点击的条目对象
         * @param position          被点击的条目位置
         * @return                  是否拦截事件
         */
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    /**
     * RecyclerView 条目子 View 点击监听类
     */
    public interface OnChildClickListener {

        /**
         * 当 RecyclerView 某个条目 子 View 被点击时回调
         *
         * @param recyclerView      RecyclerView 对象
         * @param childView         被点击的条目子 View
         * @param position          被点击的条目位置
         */
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }

    /**
     * RecyclerView 条目子 View 长按监听类
     */
    public interface OnChildLongClickListener {

        /**
         * 当 RecyclerView 某个条目子 View 被长按时回调
         *
         * @param recyclerView      RecyclerView 对象
         * @param childView         被点击的条目子 View
         * @param position          被点击的条目位置
         */
        boolean onChildLongClick(RecyclerView recyclerView, View childView, int position);
    }
}
