/*
 * Shows a friend list grouped by first letter, where tapping a row opens a chat with that friend.
 * While binding, each row asks indexOfLetter for the first position with its letter. It shows the
 * letter header only if it is that row, so the header appears once per group. Rows with the same
 * letter must sit together for the header to head the whole group.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.FansEntity;
import cn.jalvanex.pet.ui.activity.ChatActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;

public class FriendListAdapter
        extends BaseListAdapter<FansEntity> {

    public FriendListAdapter(@NotNull Context context) {
        super(context);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @NotNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new FriendViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public final class FriendViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView letterView;
        private final ImageView avatarView;
        private final TextView nameView;
        private final ConstraintLayout rootView;

        public FriendViewHolder() {
            super(R.layout.item_home_friend);
            letterView = findViewById(R.id.tv_letter);
            avatarView = findViewById(R.id.iv_friend_user_header);
            nameView = findViewById(R.id.tv_friend_username);
            rootView = findViewById(R.id.root);
        }

        @Override
        public void onBindView(final int position) {
            FansEntity friend = getItem(position);
            // Example: letters A, A, B give index 0 for both A rows and 2 for B, so headers show
            // at positions 0 and 2 only. firstLetter must be non-null, since indexOfLetter calls
            // equalsIgnoreCase on it.
            if (position == indexOfLetter(friend.firstLetter)) {
                letterView.setVisibility(View.VISIBLE);
                letterView.setText(friend.firstLetter);
            } else {
                letterView.setVisibility(View.GONE);
            }
            nameView.setText(friend.to_nickname);
            RequestOptions options = new RequestOptions();
            // The fallback image covers a null avatar URL and the error image covers a failed
            // load, both using the default head.
            options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8F)))
                    .placeholder(R.drawable.ic_user_head).fallback(R.drawable.ic_user_head).error(R.drawable.ic_user_head);
            ImageLoader.with(getContext()).load(friend.to_avatar)
                    .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                    .apply(options)
                    .into(avatarView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read again at click time, using the position captured at bind.
                    FansEntity entity = getItem(position);
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", String.valueOf(entity.to_id));
                    intent.putExtra("chatType", 1);
                    // CLEAR_TOP reuses an existing ChatActivity in the task and closes the screens
                    // above it rather than stacking another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * A case-insensitive linear scan that returns the first match or -1. It runs on every bind, so
     * its cost grows with the list length.
     */
    public int indexOfLetter(String letter) {
        for (int i = 0; i < getCount(); i++) {
            if (letter.equalsIgnoreCase(getItem(i).firstLetter)) {
                return i;
            }
        }
        return -1;
    }
}
