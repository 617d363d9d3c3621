/*
 * Lists the picked local photos or videos for a post, followed by a trailing add tile while fewer
 * than maxCount are picked. getItemCount sizes the list from the picked count and the limit.
 * onBindView treats any position past the picked items as that tile. The limit defaults to 9 and
 * can be changed, together with the video flag, through setLimit.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;

import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 *    desc   : 拍照列表
 */
public final class PublishPhotoAdapter extends BaseListAdapter<LocalMedia> {

    /**
     * Most items shown; reaching it also removes the add tile.
     */
    private int maxCount;
    private boolean videoDisabled;

    /**
     * Only stores the values; rows that are already bound change on the next refresh.
     */
    public void setLimit(int maxCount, boolean videoDisabled){
        this.maxCount = maxCount;
        this.videoDisabled = videoDisabled;
    }

    public int getMaxCount(){
        return this.maxCount;
    }

    public PublishPhotoAdapter(Context context) {
        this(context, 9);
    }

    public PublishPhotoAdapter(Context context, int maxCount){
        super(context);
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup context, int viewType) {
        return new PhotoViewHolder();
    }

    public final class PhotoViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView photoView;
        private final ImageView deleteView;
        private final ImageView videoPlayView;


        private PhotoViewHolder() {
            super(R.layout.publish_photo_item);
            photoView = findViewById(R.id.iv_publish_post_photo);
            deleteView =  findViewById(R.id.iv_publish_post_del);
            videoPlayView =  findViewById(R.id.iv_publish_video_play);
        }

        @Override
        public void onBindView(int position) {
            List<LocalMedia> selected = getData();
            // Positions at or past the picked count, or any position when there is no data, show
            // the add tile with neither the delete nor the play icon.
            if (selected == null || position >= getCount()) {
                videoPlayView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                ImageLoader.with(getContext())
                        .asBitmap()
                        .load(R.mipmap.publish_photo_ic)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int)getResources().getDimension(R.dimen.dp_1))))
                        .into(photoView);
            } else {
                LocalMedia it = getItem(position);
                ImageLoader.with(getContext())
                        .load(it.getPath())
                        .transform(new MultiTransformation<>(new CenterCrop() , new RoundedCorners((int)getResources().getDimension(R.dimen.dp_10))))
                        .into(photoView);
                // The play icon shows on every picked item unless videoDisabled is set; the media
                // type is not checked.
                videoPlayView.setVisibility(videoDisabled ? View.GONE : View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 9: 3 picked gives 4 rows, the last being the add tile; 9 picked gives 9
        // rows and no tile; 11 picked after the limit is lowered still gives 9, so the extra items
        // are not shown.
        int limit = getCount() < maxCount ? getCount() + 1 : maxCount;
        return limit;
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
