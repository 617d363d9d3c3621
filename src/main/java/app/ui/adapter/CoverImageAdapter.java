/*
 * Shows a fixed three-by-three grid of pet cover slots. The first slots hold chosen cover images,
 * and the rest show an empty stroke frame with a tag label. The slot count is fixed at nine while
 * the data list may be shorter, so onBindView decides for each position whether it has an item. A
 * slot whose item is a video also shows its length.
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
import cn.jalvanex.pet.http.model.MyPetInfoBean;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.base.BaseAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 宠物封面适配器
 */
public final class CoverImageAdapter extends BaseListAdapter<MyPetInfoBean.CoverImageBean> {

    /**
     * Exactly nine labels, one per slot, with the first labelling the cover slot itself. The
     * list's size must match getItemCount, or get(position) throws.
     */
    private final List<String> coverTags = Arrays.asList(
            "封面","旅行","写真","卖萌","玩耍","搞怪","生日","过节","才艺"
    );

    public CoverImageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CoverViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getItemCount() {
        // Fixed at nine whatever the data size, so empty slots render as placeholders and items
        // past the ninth never show.
        return 9;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Three columns make the nine slots a 3 by 3 grid.
        return new GridLayoutManager(context, 3);
    }

    public final class CoverViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView coverView, deleteView;
        private final TextView coverTextView, firstView, durationView;

        private CoverViewHolder() {
            super(R.layout.pet_cover_item);
            coverView = findViewById(R.id.ivCover);
            coverTextView = findViewById(R.id.tvCover);
            firstView = findViewById(R.id.tvFirst);
            deleteView = findViewById(R.id.ivDelete);
            durationView = findViewById(R.id.tvDuration);
        }

        @Override
        public void onBindView(int position) {
            coverTextView.setText(coverTags.get(position));
            // Duration and the first tag are hidden again on each bind, so a reused holder from a
            // video slot does not keep its label.
            durationView.setVisibility(View.GONE);
            firstView.setVisibility(View.GONE);
            // With 2 items, positions 0 and 1 show images and positions 2 to 8 show empty frames
            // labelled by their tag.
            if (position < getCount()) {//封面
                MyPetInfoBean.CoverImageBean bean = getItem(position);
                coverTextView.setVisibility(View.GONE);
                deleteView.setVisibility(View.VISIBLE);
                //设置封面显示图
                ImageLoader.with(getContext()).load(bean.getCover_image_key())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                        .into(coverView);
                // Type 3 marks a video. Its duration in seconds is multiplied into milliseconds
                // for the formatter, so 75 becomes 75000.
                if (bean.getBgtype()==3) {//封面显示视频
                    durationView.setVisibility(View.VISIBLE);
                    durationView.setText(CommonUtil.stringForTime(bean.getDuration()*1000));
                }
            } else {//什么都没选
                coverTextView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.GONE);
                coverView.setImageResource(R.mipmap.stroke_ic);
            }
        }
    }
}
