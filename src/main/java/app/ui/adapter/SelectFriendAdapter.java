/*
 * Adapts a friend list to a RecyclerView for picking friends by checkbox. The selection is kept on
 * the entries themselves: a pet-user id of "-2" marks a friend as chosen and "0" as not. Binding
 * shows the nickname and avatar and restores the checkbox from that marker. It then listens for
 * changes, which rewrite the marker and pass the whole list, chosen or not, to the listener. The
 * listener has to filter by the marker itself.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.FansEntity;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SelectFriendAdapter extends RecyclerView.Adapter<SelectFriendAdapter.SelectFriendViewHolder> {
    private final List<FansEntity> friends;
    private final Context context;
    private final OnFriendSelectListener listener;
    private final int selectedPosition = -1;

    public interface OnFriendSelectListener {
        /**
         * Gets the toggled position and the full friend list, not only the chosen entries.
         */
        void onSelectionChanged(int position, List<FansEntity> selectedList);
    }

    public SelectFriendAdapter(List<FansEntity> friends, OnFriendSelectListener listener, Context context) {
        this.friends = friends;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectFriendViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        FansEntity friend = friends.get(position);
        // 设置昵称
        if (friend.to_nickname != null) {
            holder.nicknameView.setText(friend.to_nickname);
        } else {
            // A null nickname is shown as empty text so a recycled row does not keep the previous
            // friend's name.
            holder.nicknameView.setText("");
        }


        if (friend.to_avatar != null) {
            // Avatar gets 10dp rounded corners and falls back to the default head drawable; a null
            // avatar loads no image, and the default head is shown instead.
            ImageLoader.with(context).load(friend.to_avatar).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(context, 10F)))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(context.getResources().getDrawable(R.drawable.ic_user_head)).into(holder.avatarView);
        } else {
            ImageLoader.with(context).load((String) null).error(context.getResources().getDrawable(R.drawable.ic_user_head)).into(holder.avatarView);
        }

        // The checkbox state is restored from the entry's marker id, with the
        // old callback detached first so a recycled row does not write to its previous entry.
        holder.checkBox.setOnCheckedChangeListener(null);
        // Only the exact string "-2" checks the box; any other value, null included, leaves it
        // unchecked because the literal is the side being compared.
        holder.checkBox.setChecked("-2".equals(friend.getToPetUserId()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking writes "-2" and unchecking writes "0", so unchecking replaces whatever
                // id the entry held before; in both cases a set listener is told about the change.
                if (isChecked) {
                    friends.get(position).setToPetUserId("-2");
                    if (listener!=null) listener.onSelectionChanged(position, friends);
                }else {
                    friends.get(position).setToPetUserId("0");
                    if (listener!=null) listener.onSelectionChanged(position, friends);
                }

            }
        });
    }

    @NonNull
    @Override
    public SelectFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_friend, parent, false);
        return new SelectFriendViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Caches the nickname, avatar and checkbox views once per inflated row.
     */
    public static class SelectFriendViewHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public ImageView avatarView;
        public CheckBox checkBox;

        public SelectFriendViewHolder(@NonNull View itemView) {
            super(itemView);
            nicknameView = itemView.findViewById(R.id.tv_friend_username);
            avatarView = itemView.findViewById(R.id.iv_friend_user_header);
            checkBox = itemView.findViewById(R.id.cb_select_friend);
        }
    }
}
