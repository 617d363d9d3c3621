/*
 * An emoji panel, built as a LinearLayout that implements IChatEmojiconMenu. It inflates a layout
 * holding a delete button and a RecyclerView. setUpEmojis must be called to wire the delete button
 * and fill the list from EaseCustomEmojiconDatas. Both kinds of click go to the
 * EaseEmojiconMenuListener stored by setEmojiconMenuListener, which is read at click time, so it
 * may be set before or after setup. The group and tab-bar methods do nothing.
 */
package cn.jalvanex.pet.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.EmojiAdapter;
import com.hyphenate.easeui.model.EaseCustomEmojiconDatas;

import cn.jalvanex.pet.R;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.modules.chat.interfaces.EaseEmojiconMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatEmojiconMenu;

import java.util.ArrayList;
import java.util.List;

public class EmojiView extends LinearLayout implements IChatEmojiconMenu {
    private final ImageView deleteView;
    private final RecyclerView emojiRecyclerView;
    private EaseEmojiconMenuListener emojiconMenuListener;

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view first, so the findViewById calls below can find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.widget_emoji_layout, this);
        deleteView = findViewById(R.id.ivDelete);
        emojiRecyclerView = findViewById(R.id.rvEmoji);
    }

    public void setUpEmojis() {
        deleteView.setOnClickListener(view -> {
            if (emojiconMenuListener != null) {
                emojiconMenuListener.onDeleteImageClicked();
            }
        });
        // The array is copied into a list for the adapter in the same order, so list positions
        // match array indexes.
        EaseEmojicon[] emojicons = EaseCustomEmojiconDatas.getData();
        ArrayList<EaseEmojicon> tmp = new ArrayList<>();
        for (EaseEmojicon emojicon : emojicons) {
            tmp.add(emojicon);
        }
        EmojiAdapter emojiAdapter = new EmojiAdapter(getContext());
        emojiAdapter.setData(tmp);
        emojiAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            if (emojiconMenuListener != null) {
                // The adapter position indexes straight into the original array. This works
                // because the array and the list share one order.
                emojiconMenuListener.onExpressionClicked(emojicons[position]);
            }
        });
        // Each call builds a new adapter and replaces the earlier one.
        emojiRecyclerView.setAdapter(emojiAdapter);
    }

    @Override
    public void addEmojiconGroup(EaseEmojiconGroupEntity groupEntity) {

    }

    @Override
    public void addEmojiconGroup(List<EaseEmojiconGroupEntity> groupEntities) {

    }

    @Override
    public void removeEmojiconGroup(int groupPosition) {

    }

    @Override
    public void setEmojiconMenuListener(EaseEmojiconMenuListener emojiconMenuListener) {
        this.emojiconMenuListener = emojiconMenuListener;
    }

    @Override
    public void setTabBarVisibility(boolean visible) {

    }
}
