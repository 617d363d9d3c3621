/*
 * Forwards a click to PetApplyAdapter2.PetApplyViewHolder.onRefuseClick, passing the position and
 * AgoBean captured at construction along with the clicked view.
 */
package app.ui.adapter;

import android.view.View;

import cn.jalvanex.pet.http.api.PetApplyApi;

public final class PetApplyClickListener implements View.OnClickListener {

    public final PetApplyAdapter2.PetApplyViewHolder callback;

    public final PetApplyApi.Bean.AgoBean bean;

    public final int position;

    public PetApplyClickListener(PetApplyAdapter2.PetApplyViewHolder petApplyViewHolder, int position, PetApplyApi.Bean.AgoBean agoBean) {
        this.callback = petApplyViewHolder;
        this.position = position;
        // The values are fixed when the listener is made, so it should be rebuilt on each bind for
        // the row it serves.
        this.bean = agoBean;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onRefuseClick(this.position, this.bean, view);
    }
}
