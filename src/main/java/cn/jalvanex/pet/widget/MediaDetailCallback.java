/*
 * Receives the item returned by MediaDetailActivity and copies its subscribe, support, collect and
 * comment fields into the bean held by the MediaDetailClickListener that opened the screen, then
 * refreshes that list row.
 */
package cn.jalvanex.pet.widget;

import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;

/**
 * 返回后数据更新
 */
public class MediaDetailCallback implements MediaDetailActivity.OnMediaResultListener {
    private final MediaDetailClickListener clickListener;

    public MediaDetailCallback(MediaDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(HomeMediaBean.RowsBean mediaBean) {
        clickListener.bean.setIs_subscribe(mediaBean.getIs_subscribe());
        clickListener.bean.setIs_support(mediaBean.getIs_support());
        clickListener.bean.setSupport_count(mediaBean.getSupport_count());
        clickListener.bean.setIs_collect(mediaBean.getIs_collect());
        clickListener.bean.setCollect_count(mediaBean.getCollect_count());
        clickListener.bean.setComment_count(mediaBean.getComment_count());
        // The existing bean is updated in place and passed as the payload of notifyItemChanged for
        // the listener's row position.
        clickListener.adapter.notifyItemChanged(clickListener.position, clickListener.bean);
    }



}
