/*
 * Shows image URLs in a three-column grid, loading each image as a bitmap and ticking its check
 * box when the URL is in the list passed to the constructor. That list is stored by reference, not
 * copied. The owner can therefore change it and rebind rows to update the ticks. The adapter
 * itself never adds to or removes from it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;

import java.util.List;

public final class ImageSelectAdapter extends BaseListAdapter<String> {

    private final List<String> images;

    public ImageSelectAdapter(Context context, List<String> images) {
        super(context);
        this.images = images;

    }

    @Override
    public int getHeaderCount() {
        return 0;
    }


    @Override
    @NonNull
    public ImageSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSelectHolder();
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new GridLayoutManager(context, 3);
    }

    public final class ImageSelectHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView imageView;
        private final CheckBox checkBox;

        private ImageSelectHolder() {
            super(R.layout.image_select_item);
            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);

        }

        @Override
        public void onBindView(int position) {
            String imageUrl = getItem(position);
            ImageLoader.with(getContext())
                    .asBitmap()
                    .load(imageUrl)
                    .into(imageView);
            // Membership is tested with List.contains, so a tick needs the whole URL string to be
            // equal. Binding only shows the selection; this holder sets no click handler on the
            // box.
            checkBox.setChecked(images.contains(imageUrl));

        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
