/*
 * Feeds a guide pager with three fixed background images, added in order in the constructor. Each
 * page's holder sets its image from the stored drawable resource id.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;

/**
 * 功能：引导页
 */
public final class GuideAdapter extends BaseListAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
        addItem(R.drawable.guide_1_bg);
        addItem(R.drawable.guide_2_bg);
        addItem(R.drawable.guide_3_bg);
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GuideViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class GuideViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * The root of guide_item must itself be an ImageView, because the item view is cast rather
         * than searched.
         */
        private final ImageView imageView = (ImageView) getItemView();

        private GuideViewHolder() {
            super(R.layout.guide_item);
        }

        @Override
        public void onBindView(int position) {
            // The item is a drawable resource id, e.g. position 0 yields guide_1_bg.
            this.imageView.setImageResource(GuideAdapter.this.getItem(position).intValue());
        }
    }
}
