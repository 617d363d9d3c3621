package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.pet.main.image.loader.ImageLoader;

import cn.jalvanex.pet.R;

import d.g.a.s.h_2;
import d.g.a.s.r.d.e0;
import d.g.a.s.r.d.l_2;

import java.util.List;

/**
 * This shows a list of image URLs, one cell per URL.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private final List<String> imageUrls;
    private final Context context;

    public ImageGridAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String url = imageUrls.get(position);
        // This loads each image with centre crop and rounded dp_2 corners, showing logo_ic while
        // loading or on failure.
        ImageLoader.with(context).q(url).y(context.getResources().getDrawable(R.drawable.logo_ic)).J0(new h_2<>(new l_2(), new e0((int) (context.getResources().getDimension(R.dimen.dp_2)))))
                .k1(holder.imageView);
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
        // The layout is chosen by the total number of images, not per cell. More than 2 images use
        // item_image, otherwise item_image2, so every cell in one grid shares a layout.
        if (imageUrls.size() > 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image2, parent, false);
        }
        return new ImageViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
