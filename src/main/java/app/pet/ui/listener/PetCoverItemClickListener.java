/*
 * Starts a drag on PetCoverActivity when an item in the cover list is long-pressed; ordinary
 * clicks are not handled.
 */
package app.pet.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.ui.activity.PetCoverActivity;

import com.hjq.base.BaseAdapter;

/** 宠物封面图子项点击监听器 */
public final class PetCoverItemClickListener implements BaseAdapter.OnItemLongClickListener {

    private final PetCoverActivity activity;

    public PetCoverItemClickListener(PetCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, View childView, int position) {
        // The activity gets the list, the pressed child view and that child's adapter position.
        activity.onStartDrag(recyclerView, childView, position);
        // Returns true for every long press, whatever onStartDrag does.
        return true;
    }
}
