/*
 * Declares one callback receiving the ViewHolder whose drag has started.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 视图改变监听器
 */
public interface ViewHolderListener {
    void onDragStarted(RecyclerView.ViewHolder viewHolder);
}
