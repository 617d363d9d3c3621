/*
 * Draws a horizontal strip of text tabs and tracks one selected index. The selected tab is bold,
 * larger and shows its underline, and size changes are animated on the holder itself. Taps on
 * other tabs change the selection, optionally vetoed by a TabSelectInterceptor.
 * setSelectedPosition moves it directly, and a data observer registered at construction re-points
 * it when tabs are removed.
 */
package app.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;
import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;

/**
 *    标签适配器
 */
public class TabAdapter extends BaseListAdapter<String> {

    /**
     * Starts at the first tab. It is not range-checked, so callers must keep it within the current
     * tab count.
     */
    private int selectedPosition = 0;

    @Nullable
    private TabSelectInterceptor listener;

    public TabAdapter(@NonNull @NotNull Context context) {
        super(context);
        // Registered here so that every data change the adapter announces, including its own
        // notify calls, reaches the observer.
        registerAdapterDataObserver(new TabDataObserver());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @NonNull
    @NotNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new TabViewHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    /**
     * 设置拦截监听
     */
    public void setListener(@Nullable TabSelectInterceptor listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // With no item animator, a notifyItemChanged call rebinds the tab without the default
        // change animation, so the text-size animation in onBindView is what the user sees.
        super.onAttachedToRecyclerView(recyclerView);
        // 去除 Item 变化动画
        recyclerView.setItemAnimator(null);
    }

    /**
     * Skips the interceptor and refreshes only two tabs. Moving from 2 to 4 rebinds tab 2 to
     * shrink and unbold it, and tab 4 to grow it. Passing the current index returns with no
     * refresh.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    public class TabViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder
            implements ValueAnimator.AnimatorUpdateListener {

        private final LinearLayout rootView;
        private final TextView titleView;
        private final View slidingLine;
        private final int normalTextSize;
        private final int selectedTextSize;

        public TabViewHolder() {
            super(R.layout.item_message_tab);
            rootView = (LinearLayout) findViewById(R.id.rootView);
            titleView = (TextView) findViewById(R.id.tv_tab_sliding_title);
            slidingLine = findViewById(R.id.v_tab_sliding_line);
            normalTextSize = (int) getResources().getDimension(R.dimen.sp_18);
            selectedTextSize = (int) getResources().getDimension(R.dimen.sp_20);
            // Every holder starts at the normal size, so a new holder bound to the selected tab
            // animates up to the selected size.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }

        /**
         * Steps the pixel size from one value to the other over 100 ms, writing each step through
         * onAnimationUpdate.
         */
        private void animateTextSize(int from, int to) {
            ValueAnimator animator = ValueAnimator.ofInt(from, to);
            animator.addUpdateListener(this);
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(getItem(position));
            titleView.setSelected(selectedPosition == position);
            slidingLine.setVisibility(selectedPosition != position ? View.INVISIBLE : View.VISIBLE);
            // Comparing the current size with the target means a rebind of a tab that is already
            // at the right size starts no animation.
            int textSize = (int) titleView.getTextSize();

            if (selectedPosition == position) {
                if (textSize != selectedTextSize) {
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    animateTextSize(normalTextSize, selectedTextSize);
                }
                rootView.setOnClickListener(null);
            } else {
                if (textSize != normalTextSize) {
                    titleView.setTypeface(Typeface.DEFAULT);
                    animateTextSize(selectedTextSize, normalTextSize);
                }
                // Only unselected tabs get a click listener; a selected tab has its listener
                // cleared, so a recycled holder never acts on a position it no longer shows.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A later rebind may already have selected this tab, so a repeated tap
                        // does nothing.
                        if (selectedPosition == position) {
                            return;
                        }
                        // Without an interceptor every tap selects. With one, canSelect returning
                        // false leaves the selection unchanged. Either way the whole strip is
                        // rebound, which also reaches the observer's onChanged.
                        if (listener == null) {
                            selectedPosition = position;
                            notifyDataSetChanged();
                            return;
                        }
                        if (listener.canSelect(position)) {
                            selectedPosition = position;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Integer) animation.getAnimatedValue());
        }
    }

    public interface TabSelectInterceptor {
        /**
         * 是否可以选中该 tab
         *
         * @param position It items' posiotion of view.
         */
        boolean canSelect(int position);
    }

    /**
     * 数据变化观察者
     */
    public final class TabDataObserver extends RecyclerView.AdapterDataObserver {

        private TabDataObserver() {
        }

        @Override
        public void onChanged() {
            updateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateTabs();
            // With six tabs and index 2 selected, removing two tabs from index 3 leaves it at 2,
            // and removing indices 0 and 1 moves it to 0. Removing indices 1 and 2 puts it inside
            // the removed range, so it becomes min(1, 4 - 1) = 1.
            final int selectedPosition = getSelectedPosition();
            // A selection after the removed range shifts back by itemCount; a selection inside it
            // moves to the tab now at positionStart, clamped to the remaining tabs.
            if (selectedPosition >= positionStart + itemCount) {
                setSelectedPosition(selectedPosition - itemCount);
            } else if (selectedPosition >= positionStart) {
                // When every tab is gone, getItemCount() - 1 is -1, and the outer max brings the
                // selection back to 0.
                setSelectedPosition(Math.max(0, Math.min(positionStart, getItemCount() - 1)));
            }
        }

        private void updateTabs() {
        }
    }

}
