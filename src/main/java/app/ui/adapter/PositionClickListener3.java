/*
 * Click handler tied to one FansHolder and a fixed position; each click calls
 * FansAdapter.refreshItem with the holder's adapter and that position.
 */
package app.ui.adapter;

import android.view.View;

public final class PositionClickListener3 implements View.OnClickListener {
    public final FansAdapter.FansHolder holder;
    public final int position;

    @Override
    public final void onClick(View it) {
        FansAdapter.refreshItem(this.holder.adapter, this.position);
    }

    public PositionClickListener3(FansAdapter.FansHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
