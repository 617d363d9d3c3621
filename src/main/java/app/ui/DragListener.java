/*
 * Receives drag events: a row moved between positions, a row swiped, and a gesture finished.
 */
package app.ui;

/**
 * 拖曳监听器接口,支持交换和删除
 */
public interface DragListener {
    boolean onItemMoved(int fromPos, int targetPos);

    boolean onItemSwiped(int position);

    boolean onItemCleared();
}
