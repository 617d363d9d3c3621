/*
 * Single-choice list of feedback reasons given as plain strings, one TextView per row.
 * selectedPosition starts at the constructor's default and decides which row gets the checked
 * background. A tap moves the selection, reports the position and text to the listener, and
 * redraws the rows. setSelectedPosition can also be called from outside to move the highlight.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;

import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.FeedBackViewHolder> {
    private final List<String> items; // 数据源
    private final OnFeedBackSelectedListener listener; // 回调接口，用于通知选中的项目
    private int selectedPosition = -1; // 当前选中的项

    /**
     * A defSelect of -1, or any value outside the list, highlights no row because no position
     * matches it.
     */
    public FeedBackAdapter(List<String> items, OnFeedBackSelectedListener listener, int defSelect) {
        this.items = items;
        this.listener = listener;
        this.selectedPosition = defSelect;
    }

    @NonNull
    @Override
    public FeedBackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_back, parent, false);
        return new FeedBackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedBackViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String text = items.get(position);
        holder.textView.setText(text);

        // 根据当前选中的状态设置背景
        if (position == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.feed_item_check_bg); // 选中时的背景
        } else {
            holder.itemView.setBackgroundResource(R.drawable.feed_item_def_bg); // 未选中时的背景
        }
        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, taps do nothing at all, not even a change of highlight.
                if (listener != null) {
                    setSelectedPosition(position); // 更新选中的项
                    listener.onFeedBackSelected(position, text); // 回调选中的事件
                    notifyDataSetChanged(); // 刷新以更新背景
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: with row 1 selected, calling this with 3 redraws row 1 without the highlight and
     * then row 3 with it.
     */
    public void setSelectedPosition(int position) {
        notifyItemChanged(selectedPosition); // 刷新之前的选中项
        selectedPosition = position;         // 更新选中项
        notifyItemChanged(selectedPosition); // 刷新新的选中项
    }



    public static class FeedBackViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FeedBackViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole item view is cast to TextView, so the root of item_feed_back must be a
            // TextView.
            textView = (TextView) itemView;
        }
    }

    public interface OnFeedBackSelectedListener {
        void onFeedBackSelected(int position, String item);
    }
}
