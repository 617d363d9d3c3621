/*
 * Lists the members banned from one circle and lets a moderator change or lift each ban. Each row
 * shows the member's avatar, nickname, a reason and a ban-length label. Tapping the label opens an
 * operation dialog for that circle and user. The type the dialog reports either removes the row or
 * rewrites the item's ban type and redraws the list. Tapping the avatar opens that user's home
 * page. The circle id given at construction is shared by every dialog the rows open.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;
import app.pet.dialog.CircleBlackRoomOperationDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleBlackRoomApi;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;

public final class BlackRoomAdapter extends BaseListAdapter<CircleBlackRoomApi.Bean.BlackRoomBean> {
    /**
     * Circle whose black room is listed; every operation dialog opened from a row receives it, so
     * its actions apply to this circle.
     */
    private final long circleId;

    public BlackRoomAdapter(Context context,long circleId) {
        super(context);
        this.circleId = circleId;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @NonNull
    @Override
    public BlackRoomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BlackRoomAdapter.BlackRoomViewHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * Binds one banned member; its views are looked up in circle_black_member_item when the holder
     * is built.
     */
    public final class BlackRoomViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView = findViewById(R.id.ivAvatar);
        private final TextView nameView = findViewById(R.id.tvName);
        private final TextView dayView = findViewById(R.id.tvDay);
        private final TextView reasonView = findViewById(R.id.tvReason);

        private BlackRoomViewHolder() {
            super(R.layout.circle_black_member_item);
        }

        @Override
        public void onBindView(int position) {
            CircleBlackRoomApi.Bean.BlackRoomBean item = BlackRoomAdapter.this.getItem(position);
            ImageLoader.with(itemView).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(BlackRoomAdapter.this.getContext(), 8.0f)))).into(this.avatarView);
            this.nameView.setText(item.getUserNickname());
            // A written ban remark takes precedence; when it is empty, the secondary ban type is
            // shown after the "理由：" (reason) prefix instead.
            if (item.getBanRemark().equals("")) {
                TextView textView = this.reasonView;
                textView.setText("理由：" + item.getBanType2());
            } else {
                TextView textView2 = this.reasonView;
                textView2.setText("理由：" + item.getBanRemark());
            }
            // Maps the ban type to a duration label: -1 permanent, 1 three days, 2 seven days, 3
            // one month; any other value leaves the label as it was.
            if (item.getBanType() == -1) {
                this.dayView.setText("永久封禁");
            } else if (item.getBanType() == 1) {
                this.dayView.setText("3天封禁");
            } else if (item.getBanType() == 2) {
                this.dayView.setText("7天封禁");
            } else if (item.getBanType() == 3) {
                this.dayView.setText("1月封禁");
            }
            // Listeners are set again on every bind so a recycled row acts on the item it
            // currently shows.
            dayView.setOnClickListener(v -> {
                showPunishDialog(item, position, v);
            });

            avatarView.setOnClickListener(v->{
                openUserHome(item,v);
            });
        }

        private void openUserHome(CircleBlackRoomApi.Bean.BlackRoomBean bean ,View v){
            Intent intent = new Intent(BlackRoomAdapter.this.getContext(), UserHomeActivity.class);
            // The user id travels as a string extra, e.g. id 42 becomes "42".
            intent.putExtra("USER_ID", "" + bean.getUserId());
            BlackRoomAdapter.this.getContext().startActivity(intent);
        }
        private void showPunishDialog(CircleBlackRoomApi.Bean.BlackRoomBean item, int position, View v) {
                // The dialog is given the circle, the user and the secondary ban type; the type it
                // reports back is handled by onPunishSelected with the position bound to this row.
                new CircleBlackRoomOperationDialog.Builder(BlackRoomAdapter.this.getContext(),circleId,item.getUserId(),item.getBanType2())
                        .setListener((type)->{ onPunishSelected(position, item,type);})
                        .show();
        }

        private void onPunishSelected(int position, CircleBlackRoomApi.Bean.BlackRoomBean dataBean,int type) {
                // Type 0 lifts the ban, so the row leaves the list; any other type becomes the
                // item's new ban type and a full redraw refreshes its label, e.g. type 2 then
                // shows the seven-day text.
                if (type == 0) {
                    BlackRoomAdapter.this.removeItem(position);
                } else {
                    dataBean.setBanType(type);
                    //更新数据
                    BlackRoomAdapter.this.notifyDataSetChanged();
                }
        }
    }
}
