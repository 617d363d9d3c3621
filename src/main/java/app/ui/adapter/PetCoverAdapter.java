/*
 * Banner adapter for a pet's cover items, where each item is shown as an image or a video
 * according to its bgtype. bgtype 2 shows the image view, loaded center-cropped from file_key.
 * bgtype 3 shows the video view with a thumbnail from cover_image_key and records that view under
 * its position in videoMap. getVideos hands out that map to callers and clearVideos empties it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.widget.video.EmptyControlVideo;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.HashMap;

public class PetCoverAdapter extends BaseBannerAdapter<MyPetInfoBean.CoverImageBean> {

    private final HashMap<Integer, EmptyControlVideo> videoMap = new HashMap<>();

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.pet_cover_layout;
    }


    @Override
    public void bindData(BaseViewHolder<MyPetInfoBean.CoverImageBean> holder, MyPetInfoBean.CoverImageBean data, int position, int size) {
        ImageView image = (ImageView) holder.findViewById(R.id.ivCover);
        EmptyControlVideo videoView = (EmptyControlVideo) holder.findViewById(R.id.video);
        // Any bgtype other than 2 or 3 sets neither view's visibility or content.
        if (data.getBgtype() == 2) {
            videoView.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            ImageLoader.with(holder.itemView).load(data.getFile_key()).centerCrop().into(image);
        } else if(data.getBgtype() == 3) {
            // 封面视频
            ImageView thumbImg = new ImageView(image.getContext());
            // The thumbnail view is loaded even when cover_image_key is null; only the setThumb
            // call below is skipped in that case.
            ImageLoader.with(image.getContext()).load(data.getCover_image_key()).fitCenter().into(thumbImg);

            videoView.setThumbImageView(thumbImg);
            if (data.getCover_image_key() != null) {
                videoView.setThumb(data.getCover_image_key());
            }
            videoView.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            // A later bind of the same position replaces the earlier entry. Positions bound as
            // images never remove an entry; only clearVideos does.
            videoMap.put(position, videoView);
        }

    }

    public void clearVideos() {
        videoMap.clear();
    }

    /**
     * Returns the adapter's own map, so callers see later puts and the effect of clearVideos.
     */
    public HashMap<Integer, EmptyControlVideo> getVideos() {
        return videoMap;
    }
}
