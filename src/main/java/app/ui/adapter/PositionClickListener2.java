/*
 * Forwards a click to CircleMediaAdapter.onPositionClick with the holder's this$0$ and the
 * position fixed when this listener was created.
 */
package app.ui.adapter;

import android.view.View;

public final class PositionClickListener2 implements View.OnClickListener {
    public final CircleMediaAdapter.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        CircleMediaAdapter.onPositionClick(holder.this$0$, position);
    }

    public PositionClickListener2(CircleMediaAdapter.MediaViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }
}
