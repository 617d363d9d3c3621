/*
 * Handles the fullscreen button of a video created by FlowViewGroup.setupMediaVideo. A landscape
 * video shown with an adapter opens MediaDetailActivity for its item, with a MediaDetailCallback
 * that writes the detail screen's result back into the same bean and refreshes the row. Every
 * other case goes fullscreen in place. adapter, bean and position are package-private so that
 * callback can read them.
 */
package cn.jalvanex.pet.widget;

import android.content.Intent;
import android.view.View;

import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.widget.video.SwitchVideo;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;

/**
 * 全屏按钮点击：横屏视频跳转详情，否则进入全屏
 */
public class MediaDetailClickListener implements View.OnClickListener {
    private final int width;
    private final int height;
    final BaseAdapter adapter;
    private final FlowViewGroup flowViewGroup;
    final HomeMediaBean.RowsBean bean;
    private final SwitchVideo video;
    final int position;
    private final OrientationUtils utils;

    public MediaDetailClickListener(FlowViewGroup flowViewGroup, BaseAdapter adapter, int width, int height, HomeMediaBean.RowsBean rowsBean, SwitchVideo video, int position, OrientationUtils utils) {
        this.adapter = adapter;
        this.flowViewGroup = flowViewGroup;
        this.width = width;
        this.height = height;
        this.bean = rowsBean;
        this.video = video;
        this.position = position;
        this.utils = utils;
    }

    @Override
    public void onClick(View v) {
        // The detail path needs a non-null adapter and a width strictly greater than the height,
        // for example 1920 x 1080. A square or portrait video, or a null adapter, goes fullscreen
        // instead. The group's context must be a BaseActivity for the cast below.
        if (adapter != null && width > height) {
            Intent intent = new Intent(flowViewGroup.getContext(), MediaDetailActivity.class);
            intent.putExtra("media_id", bean.getMedia_id());
            intent.putExtra("media_user_id", bean.getMedia_user_id());
            intent.putExtra("mtype", bean.getMtype());
            intent.putExtra("changeSize", true);
            MediaDetailActivity.start(((BaseActivity) flowViewGroup.getContext()), intent, video, new MediaDetailCallback(this));
        } else {
            utils.resolveByClick();
            video.startWindowFullscreen(flowViewGroup.getContext(), false, true);
        }

    }

}
