/*
 * Lists circle members in rows that show a rounded avatar, a nickname, an optional role badge and
 * an ID line, and opens the member's home screen when the avatar is tapped. The adapter only
 * creates holders. Each holder finds its views once when its layout is inflated and fills them for
 * the item at its position in onBindView. Holders are reused for other rows, so each bind sets
 * every visible field again.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;

public final class CircleMemberAdapter extends BaseListAdapter<CircleInfoApi.Bean.MemberListBean> {

    public CircleMemberAdapter(Context context) {
        super(context);
    }


    @Override
    @NonNull
    public CircleMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleMemberHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        return null;
    }

    /**
     * Keeps the four views found once in the member row layout, so binding never has to look them
     * up again.
     */
    public final class CircleMemberHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final TextView typeView;
        private final TextView idView;

        private CircleMemberHolder() {
            super(R.layout.circle_member_item);
            avatarView = findViewById(R.id.ivAvatar);
            nameView = findViewById(R.id.tvName);
            typeView = findViewById(R.id.tvType);
            idView = findViewById(R.id.tvId);
        }

        @Override
        public void onBindView(int position) {
            CircleInfoApi.Bean.MemberListBean member = getItem(position);
            // The avatar corners are rounded with an 8 dp radius, converted to pixels for the
            // current screen. If loading fails, the default user head drawable is shown instead.
            ImageLoader.with(itemView)
                    .load(member.getAvatar2())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                    .error(getResources().getDrawable(R.drawable.ic_user_head))
                    .into(avatarView);
            nameView.setText(member.getUserNickname());
            // The badge is hidden and unselected first because holders are reused; otherwise a
            // plain member could show the badge left by an earlier row. User type 1 shows the
            // admin label unselected, type 2 shows the owner label selected, and any other type
            // leaves the badge hidden.
            typeView.setVisibility(View.GONE);
            typeView.setSelected(false);
            if (member.getUserType() == 1) {
                typeView.setText("管理");
                typeView.setVisibility(View.VISIBLE);
            }
            if (member.getUserType() == 2) {
                typeView.setText("圈主");
                typeView.setSelected(true);
                typeView.setVisibility(View.VISIBLE);
            }
            idView.setText("ID:" + member.getIdno());
            // The listener is set again on each bind so it captures the current member. The user
            // ID is sent as a string, so 42 becomes "42".
            avatarView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("USER_ID", "" + member.getUserId());
                getContext().startActivity(intent);
            });
        }

    }
}
