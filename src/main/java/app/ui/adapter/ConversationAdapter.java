package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;
import app.util.EmojiUtils;
import app.util.TimeUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.ChatActivity;
import cn.jalvanex.pet.ui.activity.CommonMessageActivity;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import app.util2.StringUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 会话列表适配器
 */
public class ConversationAdapter extends BaseListAdapter<EMConversation> {

    /**
     * This holds the avatar request options: 8dp rounded corners, with the default head as the
     * error and fallback image.
     */
    private final RequestOptions requestOptions;

    private OnConversationClickListener listener;


    public ConversationAdapter(@NonNull @NotNull Context context) {
        super(context);
        // Nothing reads this object after it is built; only requestOptions is applied.
        RequestOptions defaultOptions = new RequestOptions()

                .placeholder(R.drawable.ic_user_head);

        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(this.getContext(), 8)))
                .fallback(R.drawable.ic_user_head)
                .error(R.drawable.ic_user_head);
    }


    @Override
    @NonNull
    @NotNull
    public ConversationViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder();
    }

    public void setOnConversationClickListener(OnConversationClickListener listener) {
        this.listener = listener;
    }

    public final class ConversationViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarView;
        private final ImageView topView;
        private final TextView titleView;
        private final TextView messageView;
        private final TextView timeView;
        private final TextView unreadView;
        private final RelativeLayout rootView;

        public ConversationViewHolder() {
            super(R.layout.item_conversation);
            avatarView = findViewById(R.id.iv_friend_user_header);
            topView = findViewById(R.id.iv_conversation_top);
            titleView = findViewById(R.id.tv_title);
            messageView = findViewById(R.id.tv_message);
            timeView = findViewById(R.id.tv_time);
            unreadView = findViewById(R.id.tv_conversation_unread_count);
            rootView = findViewById(R.id.rootView);
        }

        @Override
        public void onBindView(int position) {
            // A binding is skipped when the conversation, its last message or that message's type
            // is missing. In that case the row keeps whatever views it had from a previous
            // binding, because nothing below is reset.
            EMConversation conversation = getItem(position);
            if(conversation == null){
                return;
            }
            EMMessage msg = conversation.getLastMessage();
            if(msg==null){
                return;
            }
            if (msg.getType()==null){
                return;
            }
            switch (msg.getType()){
                case TXT:
                    //文字类型
                    messageView.setText(EmojiUtils.toEmojiSpannable(getContext(),
                            EaseCommonUtils.getMessageDigest(msg, getContext())));
                    break;
                case IMAGE:
                    messageView.setText("[图片]");
                    break;
                case VOICE:
                    //音频类型
                    messageView.setText("[语音]");
                    break;
                case VIDEO:
                    //视频类型
                    messageView.setText("[视频]");
                    break;
                case CUSTOM:
                    //自定义类型
                    String eventType = ((EMCustomMessageBody)msg.getBody()).event();
                    // getIntAttribute and getStringAttribute throw HyphenateException when the
                    // attribute is absent. The exception is only logged, so the preview text from
                    // the row's last binding stays on screen.
                    try {
                        String message;
                        switch (eventType) {
                            case "shareCard":
                                //卡片分享
                                switch (msg.getIntAttribute("shareType")){
                                    case 3:
                                        messageView.setText("[分享宠物主页]");
                                        break;
                                    case 1:
                                        messageView.setText("[宠物共养邀请]");
                                        break;
                                    case 4:
                                        messageView.setText("[分享圈子]");
                                        break;
                                    case 5:
                                        messageView.setText("[分享帖子]");
                                        break;
                                    case 6:
                                        messageView.setText("[分享评论]");
                                        break;
                                    case 19:
                                        messageView.setText("[分享活动]");
                                        break;
                                    case 2:
                                        String create_nick_name = msg.getStringAttribute("user_name");
                                        // If user_name is empty, the preview is cleared rather
                                        // than showing a partial "分享主页".
                                        message = "";
                                        if(!TextUtils.isEmpty(create_nick_name)){
                                            message = "分享" + create_nick_name + "主页";
                                        }
                                        messageView.setText(message);
                                        break;
                                    default:
                                        messageView.setText("[自定义消息]");
                                        break;
                                }
                                break;
                            case "pet_family_invite":
                            //加入家庭请求
                            messageView.setText("[加入家庭邀请]");
                            break;
                            case "stranger":
                                message = msg.getStringAttribute("message");
                                messageView.setText(message);
                            break;
                            case "hint":
                                message = msg.getStringAttribute("message");
                                messageView.setText(message);
                                break;
                            // An unknown custom event leaves messageView untouched, so a recycled
                            // row keeps its earlier preview.
                            default:
                                break;
                        }
                    } catch (HyphenateException ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    // Any other message type shows a slice of the body's toString(), taken from
                    // offset 1 to 5.
                    String ctrlMessage = StringUtils.substringTrim( msg.getBody().toString(),1,5);
                    messageView.setText(ctrlMessage);
                    break;
            }

            // A conversation is pinned only when its ext field is exactly "top". Every other
            // value, null included, hides the pin icon.
            if("top".equals(conversation.getExtField())){
                topView.setVisibility(View.VISIBLE);
            }else{
                topView.setVisibility(View.GONE);
            }

            // The badge is cleared as well as hidden, so a recycled row never shows a stale count.
            if (conversation.getUnreadMsgCount()>0){
                unreadView.setText(String.valueOf(conversation.getUnreadMsgCount()));
                unreadView.setVisibility(View.VISIBLE);
            }else {
                unreadView.setText("");
                unreadView.setVisibility(View.GONE);
            }

            // 显示这条会话消息的最后收到的时间
            Date changeDate = new Date(msg.getMsgTime());
            timeView.setText(TimeUtils.formatTime(getContext(), changeDate));

            // The ids "notice", "commentat", "like" and "fans" are fixed system channels with
            // local titles and icons. Every other id is treated as a user id and resolved
            // remotely.
            titleView.setTag(conversation.conversationId());
            switch (conversation.conversationId()){
                case "notice":
                    //系统通知
                    titleView.setText("系统消息");
                    avatarView.setImageResource(R.drawable.ic_system_message);
                    break;
                case "commentat":
                    //评论跟提到我的
                    titleView.setText("评论和@");
                    avatarView.setImageResource(R.drawable.ic_comment);
                    break;
                case "like":
                    //喜欢
                    titleView.setText("喜欢");
                    avatarView.setImageResource(R.drawable.ic_like);
                    break;
                case "fans":
                    //收到的新粉丝
                    titleView.setText("粉丝");
                    avatarView.setImageResource(R.drawable.ic_fans);
                    break;
                default:
                    String[] userNames = new String[]{conversation.conversationId()};
                    // The lookup runs on every bind and returns off the main thread, so the
                    // results are posted back to the view. A late reply from an earlier binding is
                    // dropped once the row's tag names another conversation.
                    EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(userNames, new EMValueCallBack<Map<String, EMUserInfo>>() {
                        @Override
                        public void onSuccess(Map<String, EMUserInfo> value) {
                            titleView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!conversation.conversationId().equals(titleView.getTag())) return;
                                    // Only one id is requested, so the first map value is the one
                                    // user. An empty result falls back to the raw id and the
                                    // default head.
                                    List<EMUserInfo> userInfos = new ArrayList<>(value.values());
                                    if (userInfos.size()>0){
                                        EMUserInfo userInfo = userInfos.get(0);
                                        UserApi api = new UserApi("user/center");
                                        api.setToUserId(conversation.conversationId());
                                        // The nickname comes from the app's own user-center API,
                                        // not from the chat user info. If the nickname is empty,
                                        // the title shows the conversation id. This cast requires
                                        // the adapter's context to be a BaseActivity.
                                        EasyHttp.post(new ApplicationLifecycle())
                                                .api(api)
                                                .request(new HttpCallback<HttpData<UserDataModel>>(((BaseActivity) getContext())) {
                                                    @Override
                                                    public void onSucceed(HttpData<UserDataModel> data) {
                                                        if (data.getData() != null && conversation.conversationId().equals(titleView.getTag())) {
                                                            UserInfoModel userInfoModel = data.getData().user;
                                                            titleView.setText(TextUtils.isEmpty(userInfoModel.nickname)? conversation.conversationId():userInfoModel.nickname);
                                                        }
                                                    }
                                                });
                                        if (!TextUtils.isEmpty(userInfo.getAvatarUrl())){
                                            ImageLoader.with(getContext())
                                                    .load(userInfo.getAvatarUrl())
                                                    .error(getResources().getDrawable(R.drawable.ic_user_head))
                                                    .apply(requestOptions)
                                                    .into(avatarView);
                                        }else{
                                            avatarView.setImageResource(R.drawable.ic_user_head);
                                        }
                                    }else{
                                        titleView.setText(conversation.conversationId());
                                        avatarView.setImageResource(R.drawable.ic_user_head);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(int error, String errorMsg) {
                            titleView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!conversation.conversationId().equals(titleView.getTag())) return;
                                    titleView.setText(conversation.conversationId());
                                    avatarView.setImageResource(R.drawable.ic_user_head);
                                }
                            });
                        }
                    });
                    break;
            }

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opening a conversation marks it read locally, hides the badge right away and
                    // broadcasts a refresh of the total unread count.
                    if (conversation.getUnreadMsgCount() > 0){
                        conversation.markAllMessagesAsRead();
                        unreadView.setText("");
                        unreadView.setVisibility(View.GONE);
                        StringUtils.postMessageEvent("UNREAD_COUNT_REFRESH", EventBus.getDefault());
                    }
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", String.valueOf(conversation.conversationId()));
                    // The four system channels open CommonMessageActivity with MESSAGE_TYPE values
                    // of 0 for notice, 1 for fans, 2 for like and 3 for commentat. Other chats
                    // open ChatActivity with chatType set to 1 for a single chat, 2 for a group
                    // and 3 for a room.
                    switch (conversation.getType()) {
                        case Chat:
                            if(conversation.conversationId().equals("notice")) {
                                intent = new Intent(getContext(), CommonMessageActivity.class);
                                intent.putExtra("MESSAGE_TYPE", 0);
                            } else if(conversation.conversationId().equals("fans")) {
                                intent = new Intent(getContext(), CommonMessageActivity.class);
                                intent.putExtra("MESSAGE_TYPE", 1);
                            } else if(conversation.conversationId().equals("like")) {
                                intent = new Intent(getContext(), CommonMessageActivity.class);
                                intent.putExtra("MESSAGE_TYPE", 2);
                            } else if(conversation.conversationId().equals("commentat")) {
                                intent = new Intent(getContext(), CommonMessageActivity.class);
                                intent.putExtra("MESSAGE_TYPE", 3);
                            }else{
                                intent.putExtra("chatType", 1);
                            }
                            break;
                        case ChatRoom:
                            intent.putExtra("chatType", 3);
                            break;
                        case GroupChat:
                            intent.putExtra("chatType", 2);
                            break;
                        default:
                            break;
                    }
                    getContext().startActivity(intent);
                }
            });

            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null){
                        listener.onConversationLongClick(conversation);
                    }
                    // Returning true when a listener ran consumes the long press, so no click
                    // follows it.
                    return listener != null;
                }
            });
        }
    }

    /**
     * Lets the owner react to a long press on a row, for example to delete or pin that
     * conversation.
     */
    public interface OnConversationClickListener{

        void onConversationLongClick(EMConversation conversation);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }
}
