/*
 * Shows a horizontally scrolling row of circles, one CircleDesBean per item, each with a cover
 * image and the circle name. BaseListAdapter holds the data. This adapter supplies the horizontal
 * LinearLayoutManager and a view holder that inflates item_circle_history and fills it from a bean
 * on each onBindView call.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
 * 圈子历史记录
 */
public final class CircleHistoryAdapter
        extends BaseListAdapter<CircleDesBean> {

    public CircleHistoryAdapter(Context context) {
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
        // Horizontal and not reversed, so the first bean sits at the start of the row and later
        // ones follow toward its end.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @NonNull
    @Override
    public CircleHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and each call builds a fresh
        // holder.
        return new CircleHistoryViewHolder();
    }


    public final class CircleHistoryViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView coverView;
        private final TextView nameView;

        private CircleHistoryViewHolder() {
            super(R.layout.item_circle_history);
            coverView = (ImageView) findViewById(R.id.iv_history_circle_url);
            nameView = (TextView) findViewById(R.id.tv_history_circle_name);

        }

        @Override
        public void onBindView(int position) {
            CircleDesBean history = getItem(position);
            // The cover is centre-cropped first and only then rounded. The corner radius comes
            // from the dp_10 dimension, truncated to whole pixels. Rounding after cropping puts
            // the corners on the final visible shape.
            ImageLoader.with(getContext()).load(history.getAvatar())
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(((int) getResources().getDimension(R.dimen.dp_10)))))
                    .into(coverView);
            nameView.setText(history.getCircleName());
        }


    }
}
