package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.glide.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CircleRecommendBean;

import d.g.a.s.h_2;
import d.g.a.s.r.d.e0;
import d.g.a.s.r.d.l_2;
import d.n.b.e_2;

/**
 * Recommended posts list: each row shows a cover image and the post content.
 */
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
    public View s(int i, View view, ViewGroup group) {
        return null;
    }

    @Override
    public int t() {
        return 0;
    }

    //推荐帖子item
    public final class RecommendViewHolder extends e_2<e_2<?>.e_3>.e_3 {
        private final ImageView imageView;
        private final TextView nameView;

        private RecommendViewHolder() {
            super(R.layout.item_circle_recommend_posts);
            imageView = (ImageView) findViewById(R.id.iv_recommend_post_url);
            nameView = (TextView) findViewById(R.id.iv_recommend_post_name);
        }

        @Override
        public void c(int position) {

            CircleRecommendBean.MediaRowBean item = getItem(position);

            // The cover is center-cropped and then given rounded corners of dp_10, in that order,
            // so the rounding applies to the cropped image.
            ImageLoader.withContext(getContext())
                    .q(item.getCoverImageKey())
                    .J0(new h_2<>
                            (new l_2(),new e0( (int) getResources().getDimension(R.dimen.dp_10)))
                    )
                    .k1(imageView);
            nameView.setText(item.getContent());
        }
    }

}
