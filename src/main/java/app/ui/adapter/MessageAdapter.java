/*
 * Renders chat messages as conversation rows: a digest chosen by message type or custom event, a
 * formatted time, and a title and avatar chosen by conversation id. Four reserved ids get fixed
 * labels and icons. Any other id is treated as a user: the avatar comes from the chat SDK's user
 * info and the nickname from a follow-up HTTP profile request. The title view's tag records which
 * conversation a row shows, so late async results are dropped. Taps mark the message read and open
 * the matching screen; long presses go to an optional listener.
 */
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
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import app.util2.StringUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends BaseListAdapter<EMMessage> {

    /**
     * Built once per adapter and reused by every avatar load in user rows.
     */
    private final RequestOptions options;

    public MessageAdapter(@NonNull @NotNull Context context) {
        super(context);
        RequestOptions options0 = new RequestOptions().placeholder(R.drawable.ic_user_head);
        // dip2px turns 8dp into pixels for the current density; the default head image is used
        // when the URL is null or loading fails.
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8.0f)))
                .fallback(R.drawable.ic_user_head)
                .error(R.drawable.ic_user_head);
    }

    public interface MessageActionListener {
        void onMessageLongPress(EMMessage message);
    }

    /**
     * Optional; read when a long press happens, so it may be set after rows are bound.
     */
    private MessageActionListener listener;

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    @NonNull
    @NotNull
    public ConversationHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new ConversationHolder();
    }

    /**
     * Each bind rewrites this row's digest, time, title, avatar and both tap handlers, since rows
     * are recycled.
     */
    public final class ConversationHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarView;
        private final ImageView topIconView;
        private final TextView titleView;
        private final TextView messageView;
        private final TextView timeView;
        private final TextView unreadView;
        private final RelativeLayout rootView;

        public ConversationHolder() {
            super(R.layout.item_search_conversation);
            avatarView = findViewById(R.id.iv_friend_user_header);
            topIconView = findViewById(R.id.iv_conversation_top);
            titleView = findViewById(R.id.tv_title);
            messageView = findViewById(R.id.tv_message);
            timeView = findViewById(R.id.tv_time);
            unreadView = findViewById(R.id.tv_conversation_unread_count);
            rootView = findViewById(R.id.rootView);
        }

        @Override
        public void onBindView(int position) {
            final EMMessage message = getItem(position);
            // Null items and messages without a type are skipped, leaving the row's views
            // untouched.
            if (message == null) {
                return;
            }

            if (message == null) {
                return;
            }

            if (message.getType() == null) {
                return;
            }
            switch (message.getType()) {
                case TXT://文本消息
                    // Text messages show EaseCommonUtils' digest of the message, turned by
                    // EmojiUtils into a spannable for display.
                    messageView.setText(EmojiUtils.toEmojiSpannable(getContext(), EaseCommonUtils.getMessageDigest(message, getContext())));
                    break;
                // Image, video and voice messages show fixed bracketed labels instead of their
                // content.
                case IMAGE://图片消息
                    messageView.setText("[图片]");
                    break;
                case VIDEO://视频消息
                    messageView.setText("[视频]");
                    break;
                case VOICE://语音消息
                    messageView.setText("[语音]");
                    break;
                case CUSTOM://自定义消息
                    // Custom messages branch on the body's event name. shareCard branches further
                    // on its integer shareType attribute, and a shareType not listed shows the
                    // generic custom label.
                    String customEventEntity = ((EMCustomMessageBody) message.getBody()).event();
                    // Reading an attribute may throw HyphenateException. The catch logs it, and
                    // the digest keeps whatever text the row already had.
                    try {
                        if (customEventEntity.equals("shareCard")) {
                            int type = message.getIntAttribute("shareType");
                            switch (type) {
                                case 19:
                                    //分享活动
                                    messageView.setText("[分享活动]");
                                    break;
                                case 1:
                                    messageView.setText("[宠物共养邀请]");
                                    break;
                                case 2:
                                    // 分享用户主页
                                    String user_name = message.getStringAttribute("user_name");
                                    // An empty user_name shows an empty digest rather than a
                                    // half-built phrase.
                                    messageView.setText(TextUtils.isEmpty(user_name) ? "" : "分享" + user_name + "主页");
                                    break;
                                case 3:
                                    // 分享宠物主页
                                    messageView.setText("[分享宠物主页]");
                                    break;
                                case 4:
                                    // 分享圈子
                                    messageView.setText("[分享圈子]");
                                    break;
                                case 5:
                                    // 分享贴子
                                    messageView.setText("[分享帖子]");
                                    break;
                                case 6:
                                    // 分享评论
                                    messageView.setText("[分享评论]");
                                    break;
                                default:
                                    messageView.setText("[自定义消息]");
                                    break;
                            }
                        } else if (customEventEntity.equals("hint")) {
                            // hint shows its message attribute text as is, as does stranger below.
                            // An event matching none of the four names leaves the digest
                            // unchanged.
                            String message_string = message.getStringAttribute("message");
                            messageView.setText(message_string);
                        } else if (customEventEntity.equals("pet_family_invite")) {
                            messageView.setText("[加入家庭邀请]");
                        } else if (customEventEntity.equals("stranger")) {
                            String message_string = message.getStringAttribute("message");
                            messageView.setText(message_string);
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Any other type shows the slice of the body's string form that
                    // StringUtils.substringTrim returns for indices 1 and 5.
                    messageView.setText(StringUtils.substringTrim(message.getBody().toString(), 1, 5));
                    break;
            }
            // This row never shows an unread count; the badge is cleared on every bind.
            unreadView.setText("");
            unreadView.setVisibility(View.GONE);

            //消息时间
            Date msgDate = new Date(message.getMsgTime());
            // getMsgTime is a millisecond timestamp; it is wrapped in a Date for TimeUtils to
            // format.
            timeView.setText(TimeUtils.formatTime(getContext(), msgDate));


            // The tag marks which conversation this row shows now, and the async callbacks below
            // compare against it. If the row is rebound from u1 to u2 before u1's lookup returns,
            // the tag reads u2 and u1's result is dropped.
            titleView.setTag(message.conversationId());
            // The reserved ids notice, fans, commentat and like get a fixed title and icon with no
            // network call.
            switch (message.conversationId()) {
                case "notice":
                    titleView.setText("系统消息");
                    avatarView.setImageResource(R.drawable.ic_system_message);
                    break;
                case "fans":
                    titleView.setText("粉丝");
                    avatarView.setImageResource(R.drawable.ic_fans);
                    break;
                case "commentat":
                    titleView.setText("评论和@");
                    avatarView.setImageResource(R.drawable.ic_comment);
                    break;
                case "like":
                    titleView.setText("喜欢");
                    avatarView.setImageResource(R.drawable.ic_like);
                    break;
                default:
                    // Any other id is looked up as a user id through the chat SDK, one id per
                    // request.
                    String[] userIds = new String[]{message.conversationId()};
                    EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(userIds, new EMValueCallBack<Map<String, EMUserInfo>>() {
                        @Override
                        public void onSuccess(Map<String, EMUserInfo> userInfoMap) {
                            // post queues the update on titleView's UI thread before any view is
                            // touched.
                            titleView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!message.conversationId().equals(titleView.getTag())) return;

                                    // Only the first returned user info is used; an empty map
                                    // falls through to showing the raw id.
                                    ArrayList<EMUserInfo> mLists = new ArrayList<EMUserInfo>(userInfoMap.values());
                                    if (mLists.size() > 0) {
                                        EMUserInfo userInfo = mLists.get(0);
                                        // The title comes from a separate user/center profile
                                        // request for this id, while the avatar comes from the SDK
                                        // user info. The callback casts the context to
                                        // BaseActivity, so the adapter's context must be one.
                                        UserApi api = new UserApi("user/center");
                                        api.setToUserId(message.conversationId());
                                        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new HttpCallback<HttpData<UserDataModel>>((BaseActivity) getContext()) {
                                            @Override
                                            public void onSucceed(HttpData<UserDataModel> userInfoModelHttpData) {
                                                // Data may be null, and the tag is checked again
                                                // because the row can be rebound while the HTTP call
                                                // runs.
                                                if (userInfoModelHttpData.getData() != null && message.conversationId().equals(titleView.getTag())) {
                                                    UserInfoModel userInfoModel = userInfoModelHttpData.getData().user;
                                                    // An empty nickname falls back to the conversation
                                                    // id.
                                                    titleView.setText(TextUtils.isEmpty(userInfoModel.nickname) ? message.conversationId() : userInfoModel.nickname);
                                                }
                                            }
                                        });
                                        // An empty avatar URL skips loading and shows the default
                                        // head image.
                                        if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                                            ImageLoader.with(getContext())
                                                    .load(userInfo.getAvatarUrl())
                                                    .error(getResources().getDrawable(R.drawable.ic_user_head))
                                                    .apply(options)
                                                    .into(avatarView);
                                        } else {
                                            avatarView.setImageResource(R.drawable.ic_user_head);
                                        }
                                    } else {
                                        titleView.setText(message.conversationId());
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
                                    if (!message.conversationId().equals(titleView.getTag())) return;
                                    titleView.setText(message.conversationId());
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
                    // Marking read is local: the flag is cleared, the badge hidden, and
                    // UNREAD_COUNT_REFRESH is posted to the default EventBus through
                    // StringUtils.postMessageEvent.
                    if (message.isUnread()) {
                        message.setUnread(false);
                        unreadView.setText("");
                        unreadView.setVisibility(View.GONE);
                        StringUtils.postMessageEvent("UNREAD_COUNT_REFRESH", EventBus.getDefault());
                    }
                    // A chat intent is built first. The reserved ids replace it with a
                    // CommonMessageActivity intent carrying MESSAGE_TYPE 0 for notice, 1 for fans,
                    // 2 for like and 3 for commentat. That new intent has no conversationId extra.
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", String.valueOf(message.conversationId()));
                    if (message.conversationId().equals("notice")) {
                        intent = new Intent(getContext(), CommonMessageActivity.class);
                        intent.putExtra("MESSAGE_TYPE", 0);
                    } else if (message.conversationId().equals("fans")) {
                        intent = new Intent(getContext(), CommonMessageActivity.class);
                        intent.putExtra("MESSAGE_TYPE", 1);
                    } else if (message.conversationId().equals("like")) {
                        intent = new Intent(getContext(), CommonMessageActivity.class);
                        intent.putExtra("MESSAGE_TYPE", 2);
                    } else if (message.conversationId().equals("commentat")) {
                        intent = new Intent(getContext(), CommonMessageActivity.class);
                        intent.putExtra("MESSAGE_TYPE", 3);
                    } else {
                        // Only user conversations get chatType 1 added to the chat intent.
                        intent.putExtra("chatType", 1);
                    }
                    getContext().startActivity(intent);
                }
            });
            // 设置长按监听
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onMessageLongPress(message);
                    }
                    // Returning true when a listener ran consumes the long press, so no click
                    // follows it.
                    return listener != null;
                }
            });
        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
