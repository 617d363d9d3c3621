/*
 * Forwards a click on a row's view to the holder's onAgreeClick, passing along the clicked view
 * and the row position and data item fixed when this listener was created.
 */
package app.ui.adapter;

import android.view.View;

import cn.jalvanex.pet.http.api.PetApplyApi;

public final class AgoClickListener implements View.OnClickListener {
    public final PetApplyAdapter2.PetApplyViewHolder holder;
    public final int position;
    public final PetApplyApi.Bean.AgoBean agoBean;

    @Override
    public final void onClick(View view) {
        holder.onAgreeClick(position, agoBean, view);
    }

    public AgoClickListener(PetApplyAdapter2.PetApplyViewHolder petApplyViewHolder, int position, PetApplyApi.Bean.AgoBean agoBean) {
        this.holder = petApplyViewHolder;
        this.position = position;
        this.agoBean = agoBean;
    }
}
