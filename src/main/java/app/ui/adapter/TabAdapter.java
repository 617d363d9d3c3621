package app.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
 *
 * The three-argument constructor makes the design or sliding style, whose clicks go to the
 * {@link OnTabListener}; in grid mode the layout manager is rebuilt when items are added or
 * removed, so a new span count takes effect. The one-argument constructor makes the message-page
 * style, whose clicks are gated by the {@link TabSelectInterceptor}.
 */
public class TabAdapter extends BaseListAdapter<String> implements BaseAdapter.OnItemClickListener {
    //显示样式
    public static final int TYPE_DESIGN = 1; //设计类型
    public static final int TYPE_SLIDING = 2; //滑动类型
    /** 消息页类型（一个参数的构造函数） */
    private static final int TYPE_MESSAGE = 3;

    //当前展示的视图类型
    private final int viewType;
    //是否为网格模式
    private final boolean gridMode;

    /** 设计类型和滑动类型的 Tab 选择监听 */
    @Nullable
    private OnTabListener tabListener;

    /**
     * Index of the highlighted tab; starts on the first tab and is changed by setSelectedPosition
     * or a click that passes the interceptor.
     */
    private int selectedPosition = 0;

    /**
     * Optional gate consulted before a click changes the selection; when null every click is
     * accepted.
     */
    @Nullable
    private TabSelectInterceptor listener;

    public TabAdapter(@NonNull @NotNull Context context) {
        super(context);
        viewType = TYPE_MESSAGE;
        gridMode = false;
        // The observer watches this adapter's own data changes so the selection can be pulled back
        // when items are removed.
        registerAdapterDataObserver(new TabDataObserver());
    }

    public TabAdapter(Context context, int viewType, boolean gridMode) {
        super(context);
        this.viewType = viewType;
        this.gridMode = gridMode;
        // Listens to its own clicks to track the selected tab.
        setOnItemClickListener(this);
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
        // viewType is always the constructor value (see getItemViewType). Anything other than the
        // known styles throws.
        switch (viewType) {
            case TYPE_DESIGN:
                return new DesignTabHolder();
            case TYPE_SLIDING:
                return new SlidingTabHolder();
            case TYPE_MESSAGE:
                return new TabViewHolder();
            default:
                throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // All items share the one style chosen in the constructor.
        return viewType;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        if (gridMode) {
            int spanCount = getCount();
            // Clamped because GridLayoutManager rejects a span count below 1.
            if (spanCount < 1) {
                spanCount = 1;
            }
            return new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);
        }
        // Outside grid mode the tabs scroll horizontally in a single row.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    /**
     * 设置 Tab 选择监听
     */
    public void setOnTabListener(@Nullable OnTabListener listener) {
        tabListener = listener;
    }

    /**
     * 设置拦截监听
     */
    public void setListener(@Nullable TabSelectInterceptor listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 去除 Item 变化动画
        recyclerView.setItemAnimator(null);
    }

    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        // Both the old and the new position are refreshed so the old tab shrinks back and the new
        // one grows; a no-op call is skipped early.
        notifyItemChanged(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // With a listener, returning false vetoes the selection. Without one, every click on
        // another tab selects it.
        if (selectedPosition == position) {
            return;
        }
        if (tabListener == null) {
            selectedPosition = position;
            // notifyDataSetChanged also reaches TabDataObserver.onChanged, which in grid mode
            // rebuilds the layout manager.
            notifyDataSetChanged();
            return;
        }
        if (tabListener.onTabSelected(recyclerView, position)) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Each holder animates its own title size through this listener while the bind decides
     * direction.
     */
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
            // Sizes are read as raw pixels and cast to int so they can be compared exactly with
            // getTextSize below.
            normalTextSize = (int) getResources().getDimension(R.dimen.sp_18);
            selectedTextSize = (int) getResources().getDimension(R.dimen.sp_20);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        }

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
            // The current rendered size decides whether an animation is needed, so rebinding a tab
            // already in the right state does not replay it.
            int textSize = (int) titleView.getTextSize();

            if (selectedPosition == position) {
                if (textSize != selectedTextSize) {
                    titleView.setTypeface(Typeface.DEFAULT_BOLD);
                    animateTextSize(normalTextSize, selectedTextSize);
                }
            } else {
                if (textSize != normalTextSize) {
                    titleView.setTypeface(Typeface.DEFAULT);
                    animateTextSize(selectedTextSize, normalTextSize);
                }
                // Only unselected tabs get a click listener; a recycled holder that was selected
                // earlier keeps its old listener, which the same-position check inside returns
                // from.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured position is compared with the live selection, so a click on
                        // the tab that is already selected does nothing.
                        if (selectedPosition == position) {
                            return;
                        }
                        if (listener == null) {
                            selectedPosition = position;
                            // A full refresh rebinds every tab, letting each one animate toward
                            // its new state.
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

    public interface OnTabListener {

        /**
         * 选择 Tab 回调
         *
         * @return          返回 true 代表选中，返回 false 代表不选中
         */
        boolean onTabSelected(RecyclerView recyclerView, int position);
    }

    public final class SlidingTabHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder implements ValueAnimator.AnimatorUpdateListener {

        private final TextView titleView;
        private final View lineView;

        private final int smallSize;
        private final int largeSize;

        private SlidingTabHolder() {
            super(R.layout.home_tab_sliding);
            titleView = (TextView) findViewById(R.id.tv_tab_sliding_title);
            lineView = findViewById(R.id.v_tab_sliding_line);
            // Both sizes are stored as whole pixels so they compare directly with getTextSize in
            // onBindView.
            smallSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_18);
            largeSize = (int) TabAdapter.this.getResources().getDimension(R.dimen.sp_20);
            // Every tab starts at the small size, and onBindView animates from there.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallSize);
            if (!gridMode) {
                return;
            }
            // In grid mode each tab fills the width of its cell.
            View itemView = getItemView();
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void onBindView(int position) {
            // The first "市" and then the first "地区" are removed from the title for display.
            titleView.setText(TabAdapter.this.getItem(position).replaceFirst("市","").replaceFirst("地区",""));
            titleView.setSelected(selectedPosition == position);
            lineView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            // If the size already matches the selection, the animation is not restarted on rebind,
            // and the typeface is left unchanged.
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

        private void animateTextSize(int from, int to) {
            ValueAnimator animator = ValueAnimator.ofInt(from, to);
            animator.addUpdateListener(this);
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator was built with ofInt, so the value is an Integer in pixels.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Integer) animation.getAnimatedValue());
        }
    }

    public final class DesignTabHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView titleView;
        private final View lineView;

        private DesignTabHolder() {
            super(R.layout.tab_item_design);
            titleView = (TextView) findViewById(R.id.tv_tab_design_title);
            lineView = findViewById(R.id.v_tab_design_line);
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
            titleView.setText(TabAdapter.this.getItem(position).replaceFirst("市","").replaceFirst("地区",""));
            titleView.setSelected(selectedPosition == position);
            lineView.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
            titleView.setTypeface(selectedPosition == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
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
            final int selectedPosition = getSelectedPosition();
            // Compares against positionStart minus itemCount and selects that index; with
            // positionStart 2 and itemCount 1 a selection at 2 or above moves to 1, and the result
            // can be negative.
            if (selectedPosition > positionStart - itemCount) {
                setSelectedPosition(positionStart - itemCount);
            }
        }

        /**
         * Only grid mode rebuilds, and only once attached to a RecyclerView. The horizontal strip
         * keeps its manager.
         */
        private void updateTabs() {
            if (!gridMode) {
                return;
            }
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            recyclerView.setLayoutManager(generateDefaultLayoutManager(getContext()));
        }
    }

}
