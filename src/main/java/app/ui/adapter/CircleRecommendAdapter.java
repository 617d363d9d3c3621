/*
 * Lists recommended circles. Each row holds the circle's rounded avatar, its name, a line with
 * member and post counts, and a nested RecyclerView of that circle's posts. All circle fields are
 * read through getCircleInfo(). On bind, the holder builds a new CircleRecommendAdapter2 from the
 * item's mediaRow. It wires that adapter's clicks to open MediaDetailActivity for the tapped post.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CircleRecommendBean;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 圈子推荐适配器
 */
public final class CircleRecommendAdapter extends BaseListAdapter<CircleRecommendBean> {

    public CircleRecommendAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CircleRecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent and viewType are ignored; the holder inflates item_circle_recommend itself.
        return new CircleRecommendHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup itemView) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class CircleRecommendHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView ivRecommendCircle;
        private final TextView tvCircleName;
        private final TextView tvCircleNum;
        private final RecyclerView rvCircleRecommend;

        private CircleRecommendHolder() {
            super(R.layout.item_circle_recommend);

            ivRecommendCircle = findViewById(R.id.iv_recommend_circle_url);
            tvCircleName = findViewById(R.id.tv_recommend_circle_name);
            tvCircleNum = findViewById(R.id.tv_recommend_circle_num);
            rvCircleRecommend = findViewById(R.id.rv_circle_recommend);

        }

        @Override
        public void onBindView(int position) {
            CircleRecommendBean item = getItem(position);
            ImageLoader.with(getContext()).load(item.getCircleInfo().getAvatar())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                    .into(ivRecommendCircle);
            // These lines show circleName as the name, peopleCount as the member count and
            // mediaCount as the post count.
            tvCircleName.setText(item.getCircleInfo().getCircleName());
            // With 12 members and 5 posts the text is "圈友 12  帖子 5", with two spaces before the
            // second label.
            tvCircleNum.setText(new StringBuilder("圈友 ").append(item.getCircleInfo().getPeopleCount()).append("  帖子 ").append(item.getCircleInfo().getMediaCount()).toString());
            // A new inner adapter is made on every bind, so a recycled row never shows the posts
            // of the circle it showed before.
            CircleRecommendAdapter2 adapter2 = new CircleRecommendAdapter2(getContext());
            adapter2.setData(item.getMediaRow());
            // position1 is the tapped index in the inner list and indexes item.getMediaRow()
            // directly. item is the circle captured when this row was bound.
            adapter2.setOnItemClickListener((recyclerView, touchView, position1) -> {
                Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                intent.putExtra("media_id", item.getMediaRow().get(position1).getMediaId());
                intent.putExtra("media_user_id", item.getMediaRow().get(position1).getMediaUserId());
                intent.putExtra("mtype", item.getMediaRow().get(position1).getMtype());
                // changeSize is added only for a portrait cover. A cover 720 wide and 1280 high
                // sets it, while a square or landscape cover leaves the extra absent.
                if (item.getMediaRow().get(position1).getVideoCoverWidth() < item.getMediaRow().get(position1).getVideoCoverHeight()) {
                    intent.putExtra("changeSize", true);
                }
                getContext().startActivity(intent);
            });
            rvCircleRecommend.setAdapter(adapter2);
        }
    }
}
