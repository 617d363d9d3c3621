/*
 * Lists candidate users in a comment screen, each row with a circle-cropped avatar, a nickname and
 * a selection tick. The adapter keeps no selection state of its own. The tick follows each
 * RowsBean's isSelected flag, so a caller changes the flag and refreshes the row to show a new
 * choice.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CommentOtherOwnApi;

import com.hjq.base.BaseAdapter;

public final class CommentOwnerAdapter extends BaseListAdapter<CommentOtherOwnApi.Bean.RowsBean> {

    public CommentOwnerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CommentOwnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same holder, which inflates comment_atohter_owner_item.
        return new CommentOwnerHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup itemView) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class CommentOwnerHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarView;
        private final TextView nameView;
        private final ImageView selectedIcon;

        private CommentOwnerHolder() {
            super(R.layout.comment_atohter_owner_item);
            avatarView = findViewById(R.id.ivAvatar);
            nameView = findViewById(R.id.tvName);
            selectedIcon = findViewById(R.id.ivSelected);
        }

        @Override
        public void onBindView(int position) {
            CommentOtherOwnApi.Bean.RowsBean item = getItem(position);
            ImageLoader.with(getContext()).load(item.getAvatar()).circleCrop().into(avatarView);
            nameView.setText(item.getNickname());
            // GONE rather than INVISIBLE, so an unselected row leaves no blank space for the tick.
            // Setting it in both cases keeps a recycled row from showing a stale tick.
            selectedIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }
    }
}
