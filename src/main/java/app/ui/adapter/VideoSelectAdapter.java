/*
 * Shows videos in a two-column grid. Each cell has a thumbnail loaded from the file path, a check
 * box, a formatted duration and a formatted file size. Whether a cell is checked comes from a
 * selection list handed in by the caller and is tested on every bind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;
import app.util.FileUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.ui.activity.VideoSelectActivity;
import cn.jalvanex.pet.widget.PlayerView;

import com.hjq.base.BaseAdapter;

import java.util.List;

/**
 * 视频选择适配器
 */
public final class VideoSelectAdapter extends BaseListAdapter<VideoSelectActivity.VideoInfo> {

    /**
     * Kept as the caller's own list, not a copy, so selections the caller adds or removes appear
     * the next time a cell is bound. Membership is tested with contains, which relies on
     * VideoInfo.equals.
     */
    private final List<VideoSelectActivity.VideoInfo> videos;

    public VideoSelectAdapter(Context context, List<VideoSelectActivity.VideoInfo> selectedVideos) {
        super(context);
        videos = selectedVideos;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class VideoHolder extends BaseAdapter<?>.ViewHolder {

        private final ImageView thumbnail;
        private final CheckBox checkBox;
        private final TextView durationView;
        private final TextView sizeView;

        /**
         * Inflates the item layout through the base constructor and looks up its four views once
         * per holder.
         */
        private VideoHolder() {
            super(R.layout.video_select_item);
            thumbnail = (ImageView) findViewById(R.id.iv_video_select_image);
            checkBox = (CheckBox) findViewById(R.id.iv_video_select_check);
            durationView = (TextView) findViewById(R.id.tv_video_select_duration);
            sizeView = (TextView) findViewById(R.id.tv_video_select_size);
        }

        @Override
        public void onBindView(int position) {
            final VideoSelectActivity.VideoInfo video = getItem(position);
            ImageLoader.with(getContext())
                    .load(video.getPath())
                    .into(thumbnail);
            // The check state is set on every bind, so a recycled cell never keeps the previous
            // video's mark.
            checkBox.setChecked(videos.contains(getItem(position)));
            // Duration and size go through the shared player-time and file-size formatters;
            // duration is narrowed to int before formatting.
            durationView.setText(PlayerView.formatTime((int) video.getDuration()));
            sizeView.setText(FileUtils.formatSize(video.getSize()));
        }
    }
}
