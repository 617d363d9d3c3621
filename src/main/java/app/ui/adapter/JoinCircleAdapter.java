/*
 * Shows circles in a two-column grid, one CircleDesBean per cell, with a rounded cover, the circle
 * name and its member count. BaseListAdapter holds the data. This adapter supplies the
 * GridLayoutManager and a holder that fills item_circle_join.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CircleDesBean;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.base.BaseAdapter;

/**
 * 我加入的圈子
 */
public final class JoinCircleAdapter
        extends BaseListAdapter<CircleDesBean> {

    public JoinCircleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }


    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Two columns filled row by row, so five circles make three rows and the last row has one
        // cell.
        return new GridLayoutManager(context, 2);
    }

    @NonNull
    @Override
    public JoinCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinCircleViewHolder();
    }


    public final class JoinCircleViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView coverView;
        private final TextView nameView;
        private final TextView countView;

        private JoinCircleViewHolder() {
            super(R.layout.item_circle_join);
            coverView = (ImageView) findViewById(R.id.iv_join_circle_url);
            nameView = (TextView) findViewById(R.id.tv_join_circle_name);
            countView = (TextView) findViewById(R.id.tv_join_circle_num);

        }

        @Override
        public void onBindView(int position) {
            CircleDesBean history = getItem(position);
            // Cropping before rounding keeps the corners on the final cover shape. The radius
            // comes from the dp_10 dimension, truncated to an int pixel value.
            ImageLoader.with(getContext()).load(history.getAvatar())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(((int) getResources().getDimension(R.dimen.dp_10)))))
                    .into(coverView);
            nameView.setText(history.getCircleName());
            // The count is appended to a fixed label as is, so a count of 12 shows the label, a
            // space and 12.
            countView.setText("圈友 " + history.getPeopleCount());
        }

    }

}
