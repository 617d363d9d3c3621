/* Stand-in for the EaseIM UI kit as the app customised it (com.hyphenate.easeui.adapter): the grid of
   the app's emojis in the emoji panel, items built in code; a click reports the emoji. */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.ArrayList;
import java.util.List;

public class CustomEmojiconGridAdapter extends RecyclerView.Adapter<CustomEmojiconGridAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;

        ViewHolder(ImageView iconView) {
            super(iconView);
            this.iconView = iconView;
        }
    }

    private final Context context;
    private final List<EaseEmojicon> emojicons;
    private OnItemClickListener listener;

    public CustomEmojiconGridAdapter(Context context, List<EaseEmojicon> emojicons) {
        this.context = context;
        this.emojicons = emojicons == null ? new ArrayList<>() : emojicons;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        int padding = size / 6;
        ImageView iconView = new ImageView(parent.getContext());
        iconView.setPadding(padding, padding, padding, padding);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iconView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size + 2 * padding));
        return new ViewHolder(iconView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final EaseEmojicon emojicon = emojicons.get(position);
        if (emojicon.getIcon() != 0) {
            holder.iconView.setImageResource(emojicon.getIcon());
        } else {
            holder.iconView.setImageDrawable(null);
        }
        holder.iconView.setContentDescription(emojicon.getEmojiText());
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExpressionClicked(emojicon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojicons.size();
    }
}
