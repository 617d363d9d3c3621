/*
 * Shows a row or grid of tab titles and tracks which one is selected. The constructor fixes a
 * single view type for every item, so onCreateViewHolder builds either DesignTabHolder (bold
 * title, underline, optional secret marker) or SlidingTabHolder (underline plus an animated text
 * size). Clicks go through onItemClick, where an optional OnTabSelectListener can veto the change
 * before selectedPosition moves and all items rebind. In grid mode, LayoutObserver rebuilds the
 * layout manager on full changes, inserts and removals so the span count follows the tab count,
 * and it shifts selectedPosition when tabs are removed.
 */
package app.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;

public class HomeTabAdapter extends BaseListAdapter<String> implements BaseAdapter.OnItemClickListener {
    //显示样式
    public static final int TYPE_DESIGN = 1; //设计类型
    public static final int TYPE_SLIDING = 2; //滑动类型

    /**
     * Optional gate for clicks; while it is null, every click on another tab is accepted.
     */
    @Nullable
    private OnTabSelectListener tabListener;

    //当前展示的视图类型
    private final int viewType;
    //是否为网格模式
    private final boolean gridMode;
    //是否显示密保
    private boolean showSecret;

    //当前选中的下标
    private int selectedPosition = 0;

    /**
     * Defaults to design-style tabs laid out as a grid.
     */
    public HomeTabAdapter(Context context) {
        this(context, TYPE_DESIGN, true);
    }

    public HomeTabAdapter(Context context, int viewType, boolean gridMode) {
        super(context);
        this.viewType = viewType;
        this.gridMode = gridMode;
        // The adapter listens to its own item clicks, so all selection logic lives in onItemClick.
        setOnItemClickListener(this);
        // Keeps the layout manager and selection in step with data changes; see LayoutObserver.
        registerAdapterDataObserver(new LayoutObserver());
    }

    /**
     * RecyclerView.Adapter 数据变更观察者
     */
    public final class LayoutObserver extends RecyclerView.AdapterDataObserver {

        private LayoutObserver() {
        }

        /**
         * Replaces the layout manager so the grid's span count equals the current item count; does
         * nothing outside grid mode or while no RecyclerView is attached.
         */
        private void updateLayoutManager() {
            if (!gridMode) {
                return;
            }
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            recyclerView.setLayoutManager(generateDefaultLayoutManager(getContext()));
        }

        @Override
        public void onChanged() {
            updateLayoutManager();
        }

        /**
         * Content changes keep the item count, so the span count stays valid and nothing is
         * rebuilt.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateLayoutManager();
        }

        /**
         * A move keeps the item count, so the span count stays valid.
         */
        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateLayoutManager();
            int position = getSelectedPosition();
            // A selection after the removed range moves back by itemCount. A selection inside it
            // moves to the tab now at positionStart, or to the last tab.
            if (position >= positionStart + itemCount) {
                // For example, with 6 tabs and 2 removed at position 1, selection 4 becomes 2,
                // selection 2 falls inside the range and becomes 1, and selection 0 is left as is.
                selectedPosition = position - itemCount;
            } else if (position >= positionStart) {
                // Clamped to 0..getCount()-1; with every tab removed, min gives -1 and max lifts
                // it to 0.
                selectedPosition = Math.max(0, Math.min(positionStart, getCount() - 1));
                // Guards the empty case: with no tabs left, no item is refreshed.
                if (selectedPosition < getCount()) {
                    notifyItemChanged(selectedPosition);
                }
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always the constructor's value because getItemViewType returns it for every
        // position; any value other than the two constants throws when the first holder is
        // created.
        switch (viewType) {
            case TYPE_DESIGN:
                return new DesignTabHolder();
            case TYPE_SLIDING:
                return new SlidingTabHolder();
            default:
                throw new IllegalArgumentException("are you ok?");
        }
    }

    /**
     * 设置 Tab 选择监听
     */
    public void setOnTabSelectListener(@Nullable OnTabSelectListener listener) {
        tabListener = listener;
    }

    /**
     * 设置显示密保
     */
    public void setShowSecret(boolean show) {
        showSecret = show;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * {@link RecyclerView.Adapter}
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With no item animator, the notifyItemChanged and notifyDataSetChanged calls on selection
        // redraw items at once, without change animations.
        recyclerView.setItemAnimator(null);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        if (gridMode) {
            // One column per tab puts all tabs in one row; the floor of 1 is needed because
            // GridLayoutManager rejects smaller span counts. For example, 4 tabs give 4 columns
            // and 0 tabs give 1.
            int spanCount = getCount();
            if (spanCount < 1) {
                spanCount = 1;
            }
            return new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);
        }
        // Outside grid mode, the tabs scroll horizontally in a single row.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public View createItemView(int position, View view, ViewGroup group) {
        return null;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Re-setting the current index does nothing; otherwise both the old and the new item
        // rebind, so just those two swap their selected look.
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        notifyItemChanged(this.selectedPosition);
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Clicking the already selected tab neither calls the listener nor rebinds.
        if (selectedPosition == position) {
            return;
        }
        if (tabListener == null) {
            selectedPosition = position;
            notifyDataSetChanged();
            return;
        }
        // The listener runs before selectedPosition changes, so getSelectedPosition still returns
        // the old tab there; returning false keeps the selection.
        if (tabListener.onTabSelected(recyclerView, position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public interface OnTabSelectListener {

        /**
         * 选择 Tab 回调
         *
         * @return          返回 true 代表选中，返回 false 代表不选中
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    /**
     * Tab item whose title grows from sp_18 to sp_20 and turns bold when selected, shrinking back
     * when deselected.
     */
    public final class SlidingTabHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder implements ValueAnimator.AnimatorUpdateListener {

        private final TextView titleView;
        private final View lineView;

        private final int smallSize;
        private final int largeSize;

        private SlidingTabHolder() {
            super(R.layout.home_tab_sliding);
            titleView = (TextView) findViewById(R.id.tv_tab_sliding_title);
            lineView = findViewById(R.id.v_tab_sliding_line);
            // Both sizes are pixel values truncated to int, so they compare directly with the int
            // text size read in onBindView.
            smallSize = (int) HomeTabAdapter.this.getResources().getDimension(R.dimen.sp_18);
            largeSize = (int) HomeTabAdapter.this.getResources().getDimension(R.dimen.sp_20);
            // Every holder starts at the small size, so a bind animates only toward the large size
            // when the tab is selected.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);
            // In grid mode the item fills its cell's width instead of wrapping its content.
            if (!gridMode) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBindView(int position) {
            // Removes the first "市", then the first "地区", from the item text before showing it.
            titleView.setText(HomeTabAdapter.this.getItem(position).replaceFirst("市","").replaceFirst("地区",""));
            titleView.setSelected(selectedPosition == position);
            lineView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            // The current pixel size decides whether to animate: a holder already at its target
            // size returns early and skips the typeface change. For example, a selected tab
            // rebound at largeSize keeps its bold typeface from the earlier bind.
            int currentSize = (int) titleView.getTextSize();
            if (selectedPosition == position) {
                if (currentSize == largeSize) {
                    return;
                }
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                animateTextSize(smallSize, largeSize);
            } else {
                if (currentSize == smallSize) {
                    return;
                }
                titleView.setTypeface(Typeface.DEFAULT);
                animateTextSize(largeSize, smallSize);
            }
        }

        /**
         * Each call starts a new 100 ms int animator with this holder as the update listener.
         */
        private void animateTextSize(int from, int to) {
            ValueAnimator animator = ValueAnimator.ofInt(from, to);
            animator.addUpdateListener(this);
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value is an Integer because of ValueAnimator.ofInt, and it is applied in pixels
            // to match smallSize and largeSize.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Integer) animation.getAnimatedValue());
        }
    }

    /**
     * Tab item whose selection switches only the typeface and the underline, with no size
     * animation.
     */
    public final class DesignTabHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView titleView;
        private final View lineView;
        private final View secretView;

        private DesignTabHolder() {
            super(R.layout.tab_item_design);
            titleView = (TextView) findViewById(R.id.tv_tab_design_title);
            lineView = findViewById(R.id.v_tab_design_line);
            secretView = findViewById(R.id.ivSecret);
            // In grid mode the item fills its cell's width instead of wrapping its content.
            if (!gridMode) {
                return;
            }
            View itemView = getItemView();
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBindView(int position) {
            titleView.setText(HomeTabAdapter.this.getItem(position).replaceFirst("市","").replaceFirst("地区",""));
            titleView.setSelected(selectedPosition == position);
            lineView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            titleView.setTypeface(selectedPosition == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The marker shows only at positions 3 and 4 while showSecret is true; setShowSecret
            // does not refresh items, so a change appears at the next bind.
            if (showSecret && (position == 3 || position == 4)) {
                secretView.setVisibility(View.VISIBLE);
            } else {
                secretView.setVisibility(View.GONE);
            }
        }
    }

}
