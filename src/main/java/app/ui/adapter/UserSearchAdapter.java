/*
 * Shows users found by a home search, with follow and unfollow done in place. Each row shows an 8
 * dp rounded avatar, the nickname, fan count and an optional signature. It then shows either a
 * follow button or a relation label, chosen from isOwn and isSubscribe. follow() posts FollowApi
 * with toType 1 for the user's id, stores the returned state and redraws the row. When the answer
 * is 2 it also sends a greeting chat message, opens the chat and posts a refresh event. Tapping
 * the row opens the user's home page.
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
import cn.jalvanex.pet.http.api.HomeSearchApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.ChatActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import app.util2.StringUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class UserSearchAdapter extends BaseListAdapter<HomeSearchApi.Bean.UsersBean> {

    public UserSearchAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public UserSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent and viewType are ignored; the holder inflates home_search_user_item itself.
        return new UserSearchHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup itemView) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * The same request follows and unfollows; the server returns the new state. The cast needs
     * getContext() to be a BaseActivity. The user is taken when the request is made, so a reply
     * that arrives after the results change still updates and greets that user.
     */
    private  void  follow(int position){
        HomeSearchApi.Bean.UsersBean user = getItem(position);
        EasyHttp.post((BaseActivity) getContext())
                .api(new FollowApi().setToType(1).setToId(user.getUserId()))
                .request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                    @Override
                    public void onSucceed(HttpData<FollowApi.Bean> data) {
                        user.setIsSubscribe(data.getData().getIsSubscribe());
                        notifyItemChanged(position);
                        // 2 is the value onBindView labels as mutual follow, and only then is the
                        // greeting sent. The message is a plain text chat addressed to the user id
                        // as a string. For example, user 1024 gives the recipient "1024", and the
                        // same string becomes the chat's conversationId.
                        if (data.getData().getIsSubscribe()==2){
                            EMMessage message = EMMessage.createTextSendMessage(getString(R.string.chat_become_friend_hint),String.valueOf(user.getUserId()));
                            message.setChatType(EMMessage.ChatType.Chat);
                            EMClient.getInstance().chatManager().sendMessage(message);
                            Intent intent = new Intent(getContext(), ChatActivity.class);
                            intent.putExtra("conversationId", String.valueOf(user.getUserId()));
                            intent.putExtra("chatType", 1);
                            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                            // ChatActivity in the task rather than stacking another copy on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getContext().startActivity(intent);
                            // The CHAT_REFRESH event goes out on the default EventBus only in this
                            // mutual-follow branch, after the chat screen has been started.
                            StringUtils.postMessageEvent("CHAT_REFRESH", EventBus.getDefault());

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }


    public final class UserSearchHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;
        private final TextView fansView;
        private final TextView signView;
        private final ImageView avatarView;
        private final TextView statusView;
        private final TextView relationView;

        private UserSearchHolder() {
            super(R.layout.home_search_user_item);

            nameView = findViewById(R.id.tvName);
            fansView = findViewById(R.id.tvFans);
            signView = findViewById(R.id.tvSign);
            avatarView = findViewById(R.id.ivAvatar);
            statusView = findViewById(R.id.tvStatus);
            relationView = findViewById(R.id.tvRelation);
        }

        @Override
        public void onBindView(int position) {
            HomeSearchApi.Bean.UsersBean item = getItem(position);

            ImageLoader.with(getContext())
                    .load(item.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                    .into(avatarView);
            nameView.setText(item.getNickname());
            fansView.setText(new StringBuilder("粉丝 ").append(item.getFansCount()).toString());
            // An empty signature hides the line entirely; any other text shows it.
            if(item.getSign().equals("")){
                signView.setVisibility(View.GONE);

            }else {
                signView.setVisibility(View.VISIBLE);
                signView.setText(item.getSign());
            }

            // These views are reset on each bind because holders are recycled. Without this, a row
            // rebound from a followed user would keep the old label. INVISIBLE keeps the views'
            // space.
            statusView.setSelected(true);
            statusView.setVisibility(View.INVISIBLE);
            relationView.setVisibility(View.INVISIBLE);
          // Only isOwn 0 gets a button or a label; for any other isOwn both stay hidden.
          // isSubscribe 0 shows the follow button and 1 shows 已关注. Every other value, such as 2,
          // shows 互相关注.
          if (item.getIsOwn()==0){
              if (item.getIsSubscribe()==0){
                  statusView.setVisibility(View.VISIBLE);
                  statusView.setText("关注");
                  statusView.setSelected(false);
              }else if (item.getIsSubscribe()==1){ relationView.setText("已关注");
                  relationView.setVisibility(View.VISIBLE);
              }
              else {
                  relationView.setVisibility(View.VISIBLE);
                  relationView.setText("互相关注");
              }
          }

            // This checks only isSubscribe, not isOwn. Any followed state, 1 or 2, asks for
            // confirmation before follow() sends the request again to unfollow.
            relationView.setOnClickListener(v -> {
                if (item.getIsSubscribe()!=0){
                        //取消关注
                        new ConfirmDialog.Builder(getContext())
                                .setTitle(null)
                                .setMessage( "确认取消关注？")
                                .setConfirm( "确认")
                                .setListener(dialog -> follow(position))
                                .show();
                }
            });
           // Follows at once, with no dialog, and only while the bound item's isSubscribe is still
           // 0.
           statusView.setOnClickListener(v -> {
               if (item.getIsSubscribe()==0){
                 follow(position);
               }
            });


            // The id is passed as a String extra under USER_ID, so 1024 becomes "1024".
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                intent.putExtra("USER_ID", item.getUserId() + "");
                getContext().startActivity(intent);
            });
        }
    }


}
