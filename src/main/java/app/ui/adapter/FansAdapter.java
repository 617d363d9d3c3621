/*
 * Shows a list of user rows with avatar, nickname, fan count, signature, an optional pet marker
 * and follow controls. follow() posts a FollowApi request built from the row's sub type, user id
 * and pet user id. On success it stores the returned isSubscribe on the row and redraws that row.
 * When the row's subType is 1 and the new value is 2, it also sends a chat text to that user,
 * opens ChatActivity for the conversation and posts a CHAT_REFRESH event. The holder binds each
 * row, gives the follow button and status text their click handlers, and opens the user's home
 * page when the row itself is tapped.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.api.MyFollowApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.ChatActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import app.util2.StringUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import org.greenrobot.eventbus.EventBus;

public final class FansAdapter extends BaseListAdapter<MyFollowApi.Bean.RowsBean> {

    /**
     * When false, onBindView leaves the visibility of the follow button and status text unchanged.
     */
    private final boolean showActions;

    public FansAdapter(Context context, boolean showActions) {
        super(context);
        this.showActions = showActions;
    }

    /**
     * The context is cast to BaseActivity for the request, so this adapter must be created with an
     * activity of that type.
     */
    private void follow(int position) {
        EasyHttp.post((BaseActivity) getContext()).api(new FollowApi().setToType(getItem(position).getSubType()).setToId(getItem(position).getUserId()).setToPetUserId(getItem(position).getToPetUserId())).request(new OnHttpListener<HttpData<FollowApi.Bean>>() {

            @Override
            public void onSucceed(HttpData<FollowApi.Bean> httpData) {
                // The row is looked up again by position, so the update lands on whatever row sits
                // at that index when the response arrives.
                FansAdapter.this.getItem(position).setIsSubscribe(httpData.getData().getIsSubscribe());
                FansAdapter.this.notifyItemChanged(position);
                // Example: a row with subType 1 whose response carries isSubscribe 2 goes on to
                // chat; if the response carries 1, the row is only redrawn.
                if (FansAdapter.this.getItem(position).getSubType() == 1 && httpData.getData().getIsSubscribe() == 2) {
                    // The message text comes from chat_become_friend_hint and is addressed to the
                    // row's user id as a string. The same string becomes the conversationId, so
                    // the chat that opens is the one the message went to.
                    EMMessage emMessage = EMMessage.createTextSendMessage(FansAdapter.this.getString(R.string.chat_become_friend_hint), String.valueOf(FansAdapter.this.getItem(position).getUserId()));
                    emMessage.setChatType(EMMessage.ChatType.Chat);
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                    Intent intent = new Intent(FansAdapter.this.getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", String.valueOf(FansAdapter.this.getItem(position).getUserId()));
                    intent.putExtra("chatType", 1);
                    intent.addFlags(67108864);
                    FansAdapter.this.getContext().startActivity(intent);
                    // The refresh event is posted on the default EventBus after the chat screen
                    // has been started.
                    StringUtils.postMessageEvent("CHAT_REFRESH", EventBus.getDefault());
                }
            }

            @Override
            public void onFail(Exception exc) {
                // On failure the exception message is shown as a toast and the row is left as it
                // was.
                ToastUtils.show(exc.getMessage());
            }
        });
    }

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FansViewHolder();
    }

    @Override
    public View createItemView(int i, View view, ViewGroup group) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class FansViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * These field initializers run after the super constructor has inflated fans_item, so
         * every lookup finds views in that layout.
         */
        private final TextView nameText = ((TextView) findViewById(R.id.tvName));
        private final TextView fansText = ((TextView) findViewById(R.id.tvFans));
        private final TextView signText = ((TextView) findViewById(R.id.tvSign));
        private final ImageView avatarImage = ((ImageView) findViewById(R.id.ivAvatar));
        private final TextView followButton = (TextView) findViewById(R.id.tvFollow);
        private final TextView statusText = (TextView) findViewById(R.id.tvStatus);
        private final ImageView petImage = (ImageView) findViewById(R.id.ivPet);

        private FansViewHolder() {
            super(R.layout.fans_item);
        }

        /**
         * Sends the follow request for this position through the adapter's follow().
         */
        public void handleFollowClick(int position, View view) {
            FansAdapter.this.follow(position);
        }

        public void handleFollowConfirm(int position, BaseDialog dialog) {
            FansAdapter.this.follow(position);
        }

        private void onFollowClick(int position, View view) {
            FansAdapter.this.follow(position);
        }

        private void onFollowCallback(int position, BaseDialog dialog) {
            FansAdapter.this.follow(position);
        }

        /**
         * Asks for confirmation before unfollowing. The dialog has no title, and its listener is a
         * ConfirmClickListener built from this holder and the row's position.
         */
        private void onCancelFollowClick(int position, View view) {
            new ConfirmDialog.Builder(FansAdapter.this.getContext()).setTitle(null).setMessage("确认取消关注？").setConfirm("确认").setListener(new ConfirmClickListener(this, position)).show();
        }

        private void onUserClick(MyFollowApi.Bean.RowsBean rowsBean, View view) {
            Intent intent = new Intent(FansAdapter.this.getContext(), UserHomeActivity.class);
            // The user id is turned into a string by concatenation before being passed under
            // USER_ID.
            intent.putExtra("USER_ID", rowsBean.getUserId() + "");
            FansAdapter.this.getContext().startActivity(intent);
        }

        @Override
        public void onBindView(int position) {
            MyFollowApi.Bean.RowsBean rowsBean = getItem(position);
            // The avatar is circle-cropped, then given a rounded-corner transform of 8 dp
            // converted to pixels for this context; ic_user_head is shown if loading fails.
            ImageLoader.with(FansAdapter.this.getContext()).load(rowsBean.getToAvatar()).circleCrop().error(FansAdapter.this.getResources().getDrawable(R.drawable.ic_user_head)).apply(RequestOptions.bitmapTransform(
                    new RoundedCorners(CommonUtil.dip2px(FansAdapter.this.getContext(), 8.0f))
            )).into(this.avatarImage);
            nameText.setText(rowsBean.getToNickname());
            // Example: a fan count of 12 gives the text "粉丝 12".
            fansText.setText(StringUtils.newBuilder("粉丝 ").append(rowsBean.getFansCount()).toString());

            // An empty signature hides the line. Any other signature shows it, and the visibility
            // is set again on every bind because holders are recycled.
            if (rowsBean.getSign().equals("")) {
                signText.setVisibility(View.GONE);
            } else {
                signText.setVisibility(View.VISIBLE);
                signText.setText(rowsBean.getSign());
            }

            // isSubscribe 0 shows the follow button; any other value shows the status text.
            if (showActions) {
                if (rowsBean.getIsSubscribe() == 0) {
                    statusText.setVisibility(View.GONE);
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    statusText.setVisibility(View.VISIBLE);
                    followButton.setVisibility(View.GONE);
                }
            }


            // subType 1 always hides the pet image. Otherwise toType 2 shows it, and any other
            // pair, such as subType 2 with toType 1, leaves its visibility as it was.
            if (rowsBean.getSubType() == 1) {
                petImage.setVisibility(View.GONE);
            } else if (rowsBean.getToType() == 2) {
                petImage.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind so they carry this row's position and bean
            // rather than a recycled row's.
            followButton.setOnClickListener(new FollowClickListener(this, position));
            statusText.setOnClickListener(view -> FansViewHolder.this.onCancelFollowClick(position, view));
            itemView.setOnClickListener(view -> FansViewHolder.this.onUserClick(rowsBean, view));
        }
    }
}
