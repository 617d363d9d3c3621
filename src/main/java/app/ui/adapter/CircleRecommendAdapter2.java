/*
 * Shows recommended media rows as cards: each row's cover image is center-cropped, given rounded
 * corners and loaded into the image view, and its content text goes in the name view. Rows are
 * built only through onCreateViewHolder, which returns a new RecommendViewHolder each time;
 * createItemView returns null and the header count is zero.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CircleRecommendBean;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.base.BaseAdapter;

public final class CircleRecommendAdapter2 extends BaseListAdapter<CircleRecommendBean.MediaRowBean> {


    public CircleRecommendAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendViewHolder();
    }

    @Override
    public View createItemView(int i, View view, ViewGroup group) {
        // Returns no view; item views come from the holder created in onCreateViewHolder.
        return null;
    }

    @Override
    public int getHeaderCount() {
        // With zero headers, an adapter position maps straight to a data index in getItem.
        return 0;
    }

    //推荐帖子item
    public final class RecommendViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView imageView;
        private final TextView nameView;

        private RecommendViewHolder() {
            // The holder inflates its own layout, so the parent passed to onCreateViewHolder is
            // not used here.
            super(R.layout.item_circle_recommend_posts);
            imageView = (ImageView) findViewById(R.id.iv_recommend_post_url);
            nameView = (TextView) findViewById(R.id.iv_recommend_post_name);
        }

        @Override
        public void onBindView(int position) {

            CircleRecommendBean.MediaRowBean item = getItem(position);

            // MultiTransformation applies CenterCrop first and then RoundedCorners, so the corners
            // are cut from the already cropped bitmap; getDimension returns pixels as a float,
            // truncated to int for the radius.
            ImageLoader.with(getContext())
                    .load(item.getCoverImageKey())
                    .transform(new MultiTransformation<>
                            (new CenterCrop(),new RoundedCorners( (int) getResources().getDimension(R.dimen.dp_10)))
                    )
                    .into(imageView);
            nameView.setText(item.getContent());
        }
    }

}
