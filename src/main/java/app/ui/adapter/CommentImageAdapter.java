/*
 * Lists the pictures or videos picked for a comment as rounded, center-cropped thumbnails. Each
 * holder inflates comment_photo_item, loads the item's path through ImageLoader, and shows the
 * play icon only when supportVideo is false.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;

import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;

/**
 *    desc   : 评论弹窗里已选的图片/视频（点 iv_del 删除）
 */
public final class CommentImageAdapter extends BaseListAdapter<LocalMedia> {

    /**
     * Defaults to true, so the play icon stays hidden until setSupportVideo(false) is called. The
     * flag applies to every row but is read only in onBindView, so it affects rows bound after the
     * change.
     */
    private boolean supportVideo = true;

    public CommentImageAdapter(Context context) {
        super(context);
    }

    /**
     * true when the picked items are pictures: the play icon is then hidden.
     */
    public void setSupportVideo(boolean supportVideo) {
        this.supportVideo = supportVideo;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder();
    }

    public final class ImageViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView photoView;
        private final ImageView videoPlayView;

        private ImageViewHolder() {
            super(R.layout.comment_photo_item);
            photoView = findViewById(R.id.iv_photo);
            videoPlayView = findViewById(R.id.iv_video_play);
        }

        @Override
        public void onBindView(int position) {
            LocalMedia it = getItem(position);
            ImageLoader.with(getContext())
                    .load(it.getPath())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                    .into(photoView);
            videoPlayView.setVisibility(supportVideo ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }
}
