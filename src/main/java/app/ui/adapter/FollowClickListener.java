/*
 * Forwards a click to the holder's handleFollowClick together with the position fixed at
 * construction, so each listener instance is tied to one row position.
 */
package app.ui.adapter;

import android.view.View;

/**
 * Click listener for the follow button of a fans row: follows back the fan at the position
 * captured when this listener was created.
 */
public final class FollowClickListener implements View.OnClickListener {
    public final FansAdapter.FansViewHolder holder;
    public final int position;

    public FollowClickListener(FansAdapter.FansViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.handleFollowClick(position, view);
    }
}
