/*
 * Click handler tied to one MediaViewHolder and a fixed position; each click passes the holder's
 * adapter and that position to MediaAdapter.supportAt.
 */
package app.ui.adapter;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        MediaAdapter.supportAt(this.holder.adapter, this.position);
    }

    public IndexClickListener(MediaAdapter.MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
