/*
 * Shows circle search results, one HomeSearchApi.Bean.CirclesBean per home_search_circle_item row.
 * Each row has a round avatar, the circle name and one line combining member and post counts. Only
 * the status label is clickable; it opens CircleInfoActivity for that circle.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.HomeSearchApi;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;

import com.hjq.base.BaseAdapter;

/**
 *搜索圈子
 */
public final class SearchCircleAdapter
        extends BaseListAdapter<HomeSearchApi.Bean.CirclesBean> {

    public SearchCircleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchCircleViewHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * ViewHolder
     */
    public final class SearchCircleViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;
        private final TextView fansView;
        private final ImageView avatarView;
        private final TextView statusView;

        private SearchCircleViewHolder() {
            super(R.layout.home_search_circle_item);
            nameView = (TextView) findViewById(R.id.tvName);
            fansView = (TextView) findViewById(R.id.tvFans);
            avatarView = (ImageView) findViewById(R.id.ivAvatar);
            statusView = (TextView) findViewById(R.id.tvStatus);
        }

        @Override
        public void onBindView(int position) {
            final HomeSearchApi.Bean.CirclesBean data = getItem(position);
            // The avatar is cropped to a circle and loads asynchronously after binding.
            ImageLoader.with(getContext()).load(data.getAvatar()).circleCrop().into(avatarView);
            nameView.setText(data.getCircleName());
            // Both counts go into one string: 30 members and 7 posts give the member label with
            // 30, two spaces, then the post label with 7.
            fansView.setText("圈友 " + data.getPeopleCount() + "  帖子 " + data.getCount());
            // A new listener capturing this row's bean is set on every bind, so a recycled holder
            // opens the circle it now shows.
            statusView.setOnClickListener(v -> openCircle(data, v));
        }

        /**
         * 打开圈子页面
         *
         * @param data 数据
         * @param view view
         */
        private void openCircle(HomeSearchApi.Bean.CirclesBean data, View view) {
            Intent intent = new Intent(getContext(), CircleInfoActivity.class);
            // The circle id is passed as the circleId extra, and the activity is started from the
            // holder's context.
            intent.putExtra("circleId", data.getCircleId());
            getContext().startActivity(intent);
        }
    }

}
