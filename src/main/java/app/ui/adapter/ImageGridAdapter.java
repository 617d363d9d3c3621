/*
 * Shows a list of image URLs in a RecyclerView. Each image is center-cropped with slightly rounded
 * corners, and logo_ic is shown if loading fails. The list's size decides both the item count and
 * which cell layout is inflated.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    /**
     * Kept as given, so changes the caller makes to this list appear after the adapter is
     * notified.
     */
    private final List<String> imageUrls;
    private final Context context;

    public ImageGridAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String url = imageUrls.get(position);
        // The image is center-cropped first, then its corners are rounded by the dp_2 dimension,
        // so the rounding applies to the cropped bitmap.
        ImageLoader.with(context).load(url).error(context.getResources().getDrawable(R.drawable.logo_ic)).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) (context.getResources().getDimension(R.dimen.dp_2)))))
                .into(holder.imageView);
    }


    //动态获取数据行数
    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Depends on the whole list size, not on the position, so every cell in one adapter uses
        // the same layout. For example, three URLs give item_image for all three cells, and one or
        // two URLs give item_image2.
        if (imageUrls.size() > 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image2, parent, false);
        }
        return new ImageViewHolder(view);
    }

    /**
     * Keeps the "imageview" child of either item layout so bind does not look it up again.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
