/*
 * Shows picked media as a grid of thumbnails followed by an add tile while there is room.
 * getItemCount adds one cell past the data until the limit is reached. onBindView treats any
 * position past the data as that add tile. setConfig changes the limit and whether the play icon
 * is hidden.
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

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.base.BaseAdapter;

import java.util.List;

public class PublishPhotoAdapter2
        extends BaseListAdapter<LocalMedia> {

    /**
     * Upper bound on cells, 9 unless another value is given to the constructor or to setConfig.
     */
    private int maxCount;
    private boolean isEditable;

    public PublishPhotoAdapter2(Context context) {
        this(context, 9);
    }

    public PublishPhotoAdapter2(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getItemCount() {
        // With a limit of 9, 4 items give 5 cells, the last being the add tile. 9 or more items
        // give 9 cells with no add tile, and items past the ninth are not shown.
        return getCount() < maxCount ? getCount() + 1 : maxCount;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Both values are read only during binding and nothing is refreshed here, so rows change when
     * they are next bound.
     */
    public void setConfig(int maxCount, boolean isEditable) {
        this.maxCount = maxCount;
        this.isEditable = isEditable;
    }

    public final class PhotoViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView photoView;
        private final ImageView deleteView;
        private final ImageView playView;

        private PhotoViewHolder() {
            super(R.layout.item_feed_photo);
            photoView = findViewById(R.id.iv_publish_post_photo);
            deleteView = findViewById(R.id.iv_publish_post_del);
            playView = findViewById(R.id.iv_publish_video_play);
        }

        @Override
        public void onBindView(int position) {
            List<LocalMedia> uriList = getData();
            // A null list or a position past the data means the add tile.
            if (uriList != null && position < getCount()) {
                LocalMedia media = getItem(position);
                ImageLoader.with(getContext()).load(media.getPath())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                        .into(photoView);
                // The play icon shows only when isEditable is false.
                playView.setVisibility(isEditable?View.GONE:View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
            } else {
                playView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                // The add tile loads a drawable resource with the dp_1 corner radius, smaller than
                // the dp_10 used for the photos.
                ImageLoader.with(getContext()).asDrawable().load(R.mipmap.publish_photo_ic)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_1))))
                        .into(photoView);
            }
        }
    }
}
