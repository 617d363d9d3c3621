/*
 * Lists friends as item_home_friend rows, each with a round avatar and a nickname. Tapping a row
 * opens UserHomeActivity for that friend, passing the friend's user_id under the extra key
 * USER_ID.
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
import cn.jalvanex.pet.http.model.FriendModel;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.bumptech.glide.request.RequestOptions;
import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;

public class FriendAdapter extends BaseListAdapter<FriendModel> {


    public FriendAdapter(@NonNull @NotNull Context context) {
        super(context);
    }

    @NotNull
    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new FriendViewHolder();
    }

    public final class FriendViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarView;
        private final TextView nameView;
        private final ConstraintLayout rootLayout;

        public FriendViewHolder() {
            super(R.layout.item_home_friend);
            avatarView = (ImageView) findViewById(R.id.iv_friend_user_header);
            nameView = (TextView) findViewById(R.id.tv_friend_username);
            rootLayout = (ConstraintLayout) findViewById(R.id.root);
        }

        @Override
        public void onBindView(int position) {
         FriendModel friend = getItem(position);
            nameView.setText(friend.nickname);
            // One placeholder drawable covers loading, a null avatar URL (fallback) and failure.
            // The later error(...) call in the load chain replaces the failure image with
            // ic_user_head.
            RequestOptions op = new RequestOptions()
                    .placeholder(R.drawable.avatar_placeholder_ic)
                    .fallback(R.drawable.avatar_placeholder_ic)
                    .error(R.drawable.avatar_placeholder_ic);

            // The avatar is cropped to a circle and loads asynchronously into avatarView after
            // this method returns.
            ImageLoader.with(getContext()).load(friend.avatar).circleCrop().apply(op).error(getResources().getDrawable(R.drawable.ic_user_head)).into(avatarView);

            // A new listener is set on every bind, so a recycled row opens the friend it currently
            // shows. The item is read again at click time, using the position captured here.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FriendModel data = getItem(position);
                    Intent intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("USER_ID", data.user_id);
                    getContext().startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
