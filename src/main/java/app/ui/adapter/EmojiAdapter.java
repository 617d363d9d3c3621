/*
 * Shows EaseEmojicon items through this adapter's own holder, which draws each item's icon
 * resource into an image view. The list has no header rows, and the row-view factory is not used
 * because holders are built in onCreateViewHolder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import cn.jalvanex.pet.R;

import com.hyphenate.easeui.domain.EaseEmojicon;

import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;

public final class EmojiAdapter extends BaseListAdapter<EaseEmojicon> {
    public EmojiAdapter(@NonNull @NotNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmojiHolder();
    }

    @Override
    public int getItemCount() {
        // The count is capped at 90 and never exceeds the data size.
        return Math.min(90, super.getItemCount());
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class EmojiHolder extends BaseAdapter<?>.ViewHolder {
        private final ImageView emojiView;

        /**
         * Inflates the emoji item layout through the base constructor and looks up the image view
         * once, so binding only has to set the picture.
         */
        private EmojiHolder() {
            super(R.layout.emoji_item);
            emojiView = (ImageView) findViewById(R.id.ivEmoji);
        }

        @Override
        public void onBindView(int position) {
            // getIcon is used as a drawable resource id, so each item must carry a valid resource
            // for the image to load.
            emojiView.setImageResource(getItem(position).getIcon());
        }
    }
}
