/*
 * Item touch callback for a RecyclerView that lets rows be dragged vertically and swiped
 * horizontally, forwarding each event to a DragListener. Moves go to onItemMoved, swipes go to
 * onItemSwiped, and the end of a gesture goes to onItemCleared. While a row is swiped it fades and
 * shrinks in proportion to the swipe distance, and clearView restores it.
 */
package app.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖曳回调
 */
public class DragCallback extends ItemTouchHelper.Callback {

    private final DragListener listener;

    public DragCallback(DragListener listener) {
        super();
        this.listener = listener;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        // 支持长按拖动
        return true;
    }

    /**
     * 对RecyclerView进行滑动事件的监听, getMovementFlags 里面配置的滑动类型,会触发这里面的回调
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 配置可以拖拽或者滑动删除的类型
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every row gets the same flags here: drag up or down, and swipe left or right.
        int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    /**
     * 用来拖拽换位
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            // 不是同一个类型的不能拖动
            return false;
        }
        // The listener's result tells ItemTouchHelper whether the swap happened; both positions
        // are adapter positions at the moment of the move.
        return listener.onItemMoved(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder vh, float dx, float dy, int actionState, boolean isCurrentlyActive) {
        // 在拖动/滑动的时候回调
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with swipe distance: on a 1000px-wide row, a dx of -250 gives 1
            // - 250/1000 = 0.75, and a full-width swipe reaches 0. The same value drives both
            // scales.
            final float alpha = 1 - Math.abs(dx) / (float) vh.itemView.getWidth();
            vh.itemView.setAlpha(alpha);
            vh.itemView.setScaleX(alpha);
            vh.itemView.setScaleY(alpha);
        }
        super.onChildDraw(c, recyclerView, vh, dx, dy, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 恢复原状
        listener.onItemCleared();
        // Rows are recycled, so the fade and scale must be reset to 1 here, or a reused row would
        // show up faded and shrunk.
        viewHolder.itemView.setAlpha(1.0f);
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 滑动删除
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
