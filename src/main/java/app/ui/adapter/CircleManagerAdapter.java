/*
 * Shows the circles the user manages as a horizontal strip of rows, each with a rounded avatar,
 * the circle name and a role badge. BaseListAdapter holds the data and supplies getItem. This
 * class picks the layout manager and builds a single holder type. The holder's constructor
 * inflates item_circle_my_manage and looks up its three views once, so onBindView only fills them
 * for each position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CircleDesBean;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 圈子管理适配器
 */
public final class CircleManagerAdapter extends BaseListAdapter<CircleDesBean> {

    public CircleManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // The list is horizontal and not reversed, so the first item sits at the start edge and
        // the list scrolls sideways.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup itemView) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public CircleManagerHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // parent and viewType are not used, so every row gets the same holder and layout.
        return new CircleManagerHolder();
    }

    public final class CircleManagerHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView ivManagerCircleUrl;
        private final ImageView tvCircleType;
        private final TextView tvManagerCircleName;

        private CircleManagerHolder() {
            super(R.layout.item_circle_my_manage);
            ivManagerCircleUrl = findViewById(R.id.iv_manager_circle_url);
            tvCircleType = findViewById(R.id.tv_circle_type);
            tvManagerCircleName = findViewById(R.id.tv_manager_circle_name);


        }

        @Override
        public void onBindView(int position) {
            // getDimension gives pixels as a float, and the cast below drops the fraction, so a
            // dimension of 30.75 px gives corners of 30 px.
            CircleDesBean item = getItem(position);
            // The avatar is first run through CenterCrop and then given corners of the dp_11
            // dimension; the order of the transformations matters, since the corners are cut on
            // the already transformed image.
            ImageLoader.with(getContext())
                    .load(item.getAvatar())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_11))))
                    .into(ivManagerCircleUrl);
            tvManagerCircleName.setText(item.getCircleName());
            // Only userType 2 gets the master badge; any other value, such as 1 or 0, falls to the
            // manager badge. Both branches set an image, so a recycled holder never keeps the
            // previous row's badge.
            if (item.getUserType() == 2) {
                tvCircleType.setImageResource(R.mipmap.ic_circle_master);
            } else {
                tvCircleType.setImageResource(R.mipmap.ic_circle_manager);
            }
        }
    }

}
