/*
 * Runs a one-to-one chat screen built on the chat kit's fragment, deciding what the user may send
 * from the is_subscribe value returned by the "user/center" request. initView reads the
 * conversation id, registers the custom row kinds, prepares the fragment and subscribes to
 * EventBus. loadUserInfo, started from initData, sets the title, follow button, profile provider
 * and avatar style on success, then calls loadChatHistory, which counts earlier sent messages and
 * attaches the fragment. Text, photo, video, voice and resend actions each fetch "user/center"
 * again and go ahead fully only at status 2; otherwise text is capped by sentCount. Follow changes
 * and updates from other screens travel as EventBus messages.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.ChatActivityBinding;
import cn.jalvanex.pet.other.PermissionCallback;
import app.pet.dialog.ConfirmDialog;
import app.util.DensityUtil2;
import app.util.PictureHelper;
import app.ui.chat.PetFamilyInviteDelegate;
import app.ui.chat.ShareCardDelegate;
import app.ui.chat.StrangerDelegate;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.FocusFriendModel;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
import timber.log.Timber;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.hjq.http.EasyHttp;

/**
 * 私聊会话界面
 */
public class ChatActivity extends BaseActivity
        implements OnChatLayoutListener {

    /**
     * Peer's id, used as the conversation id, the API target user and, in onClick, a numeric user
     * id. The empty default is replaced in initView by the intent extra, which is null when the
     * extra is absent.
     */
    private String conversationId = "";
    /**
     * Created in initView but added to the container only by loadChatHistory, after the first
     * profile request succeeds; until then any use of its chatLayout has nothing on screen behind
     * it.
     */
    private EaseChatFragment chatFragment;
    private ChatActivityBinding binding;
    /**
     * Every "user/center" response overwrites this field and peerUserInfo, so they always reflect
     * the latest check.
     */
    private UserDataModel userData;
    private UserInfoModel peerUserInfo;
    /**
     * Own profile, decoded from the JSON cached in MMKV; it stays null when nothing is cached.
     */
    private UserInfoModel ownUserInfo;
    /**
     * Set to true when a response reports status 2. Nothing in this class sets it back to false,
     * and the send paths check is_subscribe directly.
     */
    private boolean isFriend = false;
    /**
     * Count of messages this user has sent to a non-friend. loadChatHistory seeds it from stored
     * history and sendMessageChecked raises it. The value 3 is the limit before sends become
     * local-only notices.
     */
    private int sentCount = 0;
    /**
     * Explanation dialog shown while a permission request is pending. Each grant or deny branch
     * dismisses it; each new showPermissionDialog call replaces it.
     */
    private BaseDialog.Builder<?> permissionDialog;

    @Override
    public void initData() {
        // Only starts the profile request. The chat itself appears later, when that request
        // succeeds.
        loadUserInfo();
    }

    @Override
    public View createContentView() {
        binding = ChatActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The same id is also put into the fragment's arguments just below, so both sides work on
        // the same conversation.
        conversationId = getIntent().getStringExtra("conversationId");
        // The app's custom rows (shared cards, family invites, stranger notices) join the kit's
        // row kinds before the chat list is built.
        EaseMessageTypeSetManager.getInstance()
                .addMessageType(ShareCardDelegate.class)
                .addMessageType(PetFamilyInviteDelegate.class)
                .addMessageType(StrangerDelegate.class);
        // The fragment gets the conversation id and chat type 1 through its arguments. It is not
        // attached here; loadChatHistory attaches it.
        chatFragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putInt("chatType", 1);
        chatFragment.setArguments(args);
        chatFragment.setOnChatLayoutListener(this);
        // A tap on the follow button reaches onClick, which calls toggleFollow.
        setOnClickListener(R.id.tv_focus);
        // Registers for onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Avatar style passed to the kit in loadUserInfo: shape 2 with a 10 dp corner radius,
     * converted to pixels for the current screen.
     */
    private EaseAvatarOptions createAvatarOptions() {
        EaseAvatarOptions options = new EaseAvatarOptions();
        //set avatar style
        options.setAvatarShape(2);
        //set avatar radius, it's available when avatar style is rectangle
        options.setAvatarRadius(DensityUtil2.dp2px(getContext(), 10.0F));

        return options;
    }

    /**
     * Fetches the peer's profile and follow status. Everything that shows the chat is chained
     * inside onSucceed, so a failed request leaves the fragment unattached.
     */
    private void loadUserInfo() {
        UserApi userApi = new UserApi("user/center");
        userApi.setToUserId(conversationId);
        EasyHttp.post(this).api(userApi).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                userData = data.getData();
                peerUserInfo = userData.user;
                if (peerUserInfo != null) {
                    // TextUtils.isEmpty is true for both null and "", so a missing nickname shows
                    // "-".
                    binding.titleBar.setTitle(TextUtils.isEmpty(peerUserInfo.nickname) ? "-" : peerUserInfo.nickname);
                }
                // Status 0 shows the follow button. Any other value hides it, and only 2 counts as
                // friends. For example, 1 hides the button but leaves isFriend false.
                if (userData.is_subscribe == 0) {
                    binding.focusText.setVisibility(View.VISIBLE);
                } else {
                    binding.focusText.setVisibility(View.GONE);
                    if (userData.is_subscribe == 2) {
                        isFriend = true;
                    }
                }
                String userInfoJson = MMKV.defaultMMKV().decodeString("user_info", "");
                if (!TextUtils.isEmpty(userInfoJson)) {
                    ownUserInfo = new Gson().fromJson(userInfoJson, UserInfoModel.class);
                    Timber.i("我的头像" + ownUserInfo.avatar);
                    // The current time is appended as a query parameter, so the own avatar URL
                    // differs on each load of this screen.
                    EaseUserUtils.OWN_AVATAR_URL = ownUserInfo.avatar + "?time=" + System.currentTimeMillis();
                }
                //设置监听器
                EaseIM.getInstance().setUserProvider(new EaseUserProfileProvider() {
                    @Override
                    public EaseUser getUser(String username) {
                        EaseUser user = new EaseUser(username);
                        if (peerUserInfo != null) {
                            // user_id is compared by its string form, so a user_id of 1024 matches
                            // the username "1024".
                            if (username.equals(String.valueOf(peerUserInfo.user_id))) {
                                user.setNickname(peerUserInfo.nickname);
                                user.setAvatar(peerUserInfo.avatar);
                            }
                        }
                        return user;
                    }

                    @Override
                    public EaseUser getGroupUser(String groupId, String username) {
                        return EaseUserProfileProvider.super.getGroupUser(groupId, username);
                    }
                });
                // Avatar options are set first, then loadChatHistory attaches the fragment, so the
                // first rows are drawn with both the provider and the style already in place.
                EaseIM.getInstance().setAvatarOptions(createAvatarOptions());
                loadChatHistory();
            }
        });
    }

    /**
     * Reads up to 100 stored messages and counts the ones this user sent into sentCount. Once the
     * count passes 3 it attaches the fragment and returns at once. For example, sent, received,
     * sent, sent, sent reaches 4 on the fifth message. When the conversation is null, or the count
     * never passes 3, the fragment is attached after the loop. The shown code calls this only from
     * loadUserInfo, so the count is not built up twice.
     */
    public void loadChatHistory() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation != null) {
            List<EMMessage> allMessages = conversation.loadMoreMsgFromDB("", 100);
            Timber.i("检测到allMessages.size()======" + allMessages.size());
            for (int i = 0; i < allMessages.size(); i++) {
                EMMessage message = allMessages.get(i);
                if (EMMessage.Direct.SEND == message.direct()) {
                    Timber.i("检测到EMMessage.Direct.SEND");
                    sentCount++;
                }
                //如果消息数量大于3条
                if (sentCount > 3) {
                    Timber.i("检测到CHAT_SEND_COUNT > 3");
                    getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
                    return;
                }
            }
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        hideDialog();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_focus) {
            // Long.parseLong throws NumberFormatException if conversationId is not numeric.
            toggleFollow(Long.parseLong(conversationId));
        }
    }

    /**
     * Follow/unfollow request with target type 1. A returned status above 0 hides the button, 2
     * also marks friends and sends a text notice, and 0 or less shows the button again. A null
     * payload changes nothing and posts no events.
     */
    public void toggleFollow(Long trendUserId) {
        UserApi followApi = new UserApi("subscribe/subscribeUnFollow").setToId(trendUserId).setToType(1);
        EasyHttp.post(this).api(followApi).request(new HttpCallback<HttpData<FocusFriendModel>>(this) {
            @Override
            public void onSucceed(HttpData<FocusFriendModel> data) {
                if (data.getData() != null) {
                    if (data.getData().is_subscribe > 0) {
                        binding.focusText.setVisibility(View.GONE);
                        if (data.getData().is_subscribe == 2) {
                            isFriend = true;
                            String type = getString(R.string.chat_become_friend_hint);
                            // Sent as an ordinary text message, so the friend notice becomes part
                            // of the conversation.
                            chatFragment.chatLayout.sendTextMessage(type);
                        }
                    } else {
                        binding.focusText.setVisibility(View.VISIBLE);
                    }
                    // These events notify other screens. USER_HOME_UPDATE also reaches this
                    // activity's onMessageEvent, which checks the follow button again through
                    // updateFollowButton.
                    EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                    EventBus.getDefault().post(new MessageEvent("USER_HOME_UPDATE"));
                    EventBus.getDefault().post(new MessageEvent("media_delete"));
                }
            }
        });
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    /**
     * Opens the tapped user's home page, passing the username unchanged as the USER_ID extra.
     */
    @Override
    public void onUserAvatarClick(String username) {
        //点击用户头像后，进入用户主页
        Timber.i("onUserAvatarClick username" + username);
        Intent intent = new Intent(getContext(), UserHomeActivity.class);
        if (username.equals(conversationId)) {
            username = conversationId;
        }
        intent.putExtra("USER_ID", username);
        getContext().startActivity(intent);
    }

    @Override
    public void onUserAvatarLongClick(String username) {

    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {

    }

    @Override
    public void onChatError(int code, String errorMsg) {
        // Error 405 gets a fixed message about the 10 MB file limit; any other code shows the raw
        // code and message.
        String msg = code == 405 ? "文件超过最大限制,最大支持 10 MB。" : "code=" + code + " errorMsg=" + errorMsg;
        toast(msg);
    }

    @Override
    public void onChatSuccess(EMMessage message) {
        OnChatLayoutListener.super.onChatSuccess(message);
    }

    @Override
    public void onOtherTyping(String action) {
        OnChatLayoutListener.super.onOtherTyping(action);
    }

    @Override
    public void onOpenVoiceMode() {
        // Voice mode opens only through the friend check and full permission grant in
        // requestVoicePermissions.
        requestVoicePermissions();
    }

    /**
     * Checks the status again first. Only at status 2 does it show the explanation dialog and ask
     * for storage, camera and phone-state permissions. A full grant opens the media picker. A
     * partial grant or a denial shows a dialog whose listener finishes the activity. Non-friends
     * get only a toast.
     */
    private void requestPhotoPermissions() {
        UserApi api = new UserApi("user/center");
        api.setToUserId(conversationId);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                userData = data.getData();
                peerUserInfo = userData.user;
                if (userData.is_subscribe == 2) {
                    String title = "存储空间、相机、设备信息权限使用说明";
                    String content = "为了方便您使用聊天功能，宠圈需要访问您的存储与相机";
                    // The explanation dialog is shown before the request, so it is already on
                    // screen while the system prompts appear.
                    showPermissionDialog(title, content, ChatActivity.this);
                    XXPermissions.with(ChatActivity.this)
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .permission("android.permission.READ_EXTERNAL_STORAGE")
                            .permission("android.permission.CAMERA")
                            .permission("android.permission.READ_PHONE_STATE")
                            .request(new PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        if (permissionDialog != null) permissionDialog.dismiss();
                                        PictureHelper pictureHelper = new PictureHelper(getContext(), new PictureHelper.SelectionCallback() {
                                            @Override
                                            public void onSelected(List<LocalMedia> results) {
                                                // Only the first result is used. A mime type
                                                // containing "video" takes the video path, so
                                                // "video/mp4" is sent as video and "image/jpeg" as
                                                // an image.
                                                boolean videoState = results.get(0).getMimeType().contains("video");
                                                LocalMedia mediaObject = results.get(0);
                                                if (videoState) {
                                                    Uri uri = Uri.parse(mediaObject.getPath());
                                                    // The player is prepared synchronously only to read
                                                    // the clip length. getDuration gives milliseconds,
                                                    // which are passed with the uri to sendVideoMessage.
                                                    MediaPlayer player = new MediaPlayer();
                                                    try {
                                                        player.setDataSource(getContext(), uri);
                                                        player.prepare();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    int duration = player.getDuration();
                                                    //直接发送消息
                                                    chatFragment.chatLayout.sendVideoMessage(uri, duration);
                                                } else {
                                                    //发送图片消息
                                                    chatFragment.chatLayout.sendImageMessage(Uri.parse(mediaObject.getPath()));
                                                }
                                                EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                                            }
                                        });
                                        // SelectMimeType.ofAll() lets the picker offer both images
                                        // and videos, which is why onSelected branches on the mime
                                        // type.
                                        pictureHelper.pickImages(1, null, SelectMimeType.ofAll());
                                    } else {
                                        if (permissionDialog != null) permissionDialog.dismiss();
                                        // The dialog cannot be closed by touching outside it, and
                                        // its listener finishes the activity, so a partial grant
                                        // ends the chat screen.
                                        new ConfirmDialog.Builder(getContext())
                                                .setTitle(R.string.btn_setting_check_for_updates_title)
                                                .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                                                .setConfirm("")
                                                .setCanceledOnTouchOutside(false)
                                                .setListener(dialog -> finish())
                                                .show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (permissionDialog != null) permissionDialog.dismiss();
                                    new ConfirmDialog.Builder(getContext())
                                            .setTitle(R.string.btn_setting_check_for_updates_title)
                                            .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                                            .setConfirm("")
                                            .setCanceledOnTouchOutside(false)
                                            .setListener(dialog -> finish())
                                            .show();
                                }

                                public void onDismissRationale(BaseDialog dialog) {
                                    finish();
                                }

                                public void onCancelRationale(BaseDialog dialog) {
                                    finish();
                                }

                                private void onDismissSetting(BaseDialog dialog) {
                                    finish();
                                }

                                private void onCancelSetting(BaseDialog dialog) {
                                    finish();
                                }
                            });
                } else {
                    toast("非好友，暂时无法发送");
                }
            }
        });
    }

    @Override
    public void onOpenPhotoClick() {
        Timber.i("onOpenPhotoClick");
        requestPhotoPermissions();
    }

    /**
     * Same gate as requestPhotoPermissions, but it asks for storage, phone-state and record-audio
     * permissions. A full grant switches the input menu into voice mode.
     */
    private void requestVoicePermissions() {
        UserApi api = new UserApi("user/center");
        api.setToUserId(conversationId);
        EasyHttp.post(this).api(api).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                userData = data.getData();
                peerUserInfo = userData.user;
                if (userData.is_subscribe == 2) {
                    String title = "存储空间、麦克风权限使用说明";
                    String content = "为了方便您使用聊天功能，宠圈需要访问您的存储与麦克风";
                    showPermissionDialog(title, content, ChatActivity.this);
                    XXPermissions.with(ChatActivity.this)
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .permission("android.permission.READ_EXTERNAL_STORAGE")
                            .permission("android.permission.READ_PHONE_STATE")
                            .permission("android.permission.RECORD_AUDIO")
                            .request(new PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        if (permissionDialog != null) permissionDialog.dismiss();
                                        chatFragment.chatLayout.getChatInputMenu().getPrimaryMenu().showVoiceStatus();
                                    } else {
                                        if (permissionDialog != null) permissionDialog.dismiss();
                                        new ConfirmDialog.Builder(getContext())
                                                .setTitle(R.string.btn_setting_check_for_updates_title)
                                                .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                                                .setConfirm("")
                                                .setCanceledOnTouchOutside(false)
                                                .setListener(dialog -> finish())
                                                .show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (permissionDialog != null) permissionDialog.dismiss();
                                    new ConfirmDialog.Builder(getContext())
                                            .setTitle(R.string.btn_setting_check_for_updates_title)
                                            .setMessage("部分权限未正常授予,请前往设置界面打开权限!")
                                            .setConfirm("")
                                            .setCanceledOnTouchOutside(false)
                                            .setListener(dialog -> finish())
                                            .show();
                                }

                                public void onDismissRationale(BaseDialog dialog) {
                                    finish();
                                }

                                public void onCancelRationale(BaseDialog dialog) {
                                    finish();
                                }

                                private void onDismissSetting(BaseDialog dialog) {
                                    finish();
                                }

                                private void onCancelSetting(BaseDialog dialog) {
                                    finish();
                                }
                            });
                } else {
                    toast("非好友，暂时无法发送");
                }
            }
        });
    }

    /**
     * Refreshes only the follow button's visibility. Unlike the other "user/center" callbacks, it
     * leaves userData, peerUserInfo and isFriend untouched, and it does nothing when the payload
     * is null.
     */
    private void updateFollowButton() {
        UserApi userApi = new UserApi("user/center");
        userApi.setToUserId(conversationId);
        EasyHttp.post(this).api(userApi).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                if (data.getData() != null) {
                    if (data.getData().is_subscribe > 0) {
                        binding.focusText.setVisibility(View.GONE);
                    } else {
                        binding.focusText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Decides how text is sent. Friends (status 2) send normally. Below 3 sends, a non-friend's
     * text goes out through the presenter, and only the first carries the "hint" attribute. At 3
     * or more, a local-only "stranger" row holding the text is inserted and nothing is sent. For
     * example, counts 0, 1 and 2 send and move the count to 3; the fourth text becomes a local
     * row.
     */
    private void sendMessageChecked(String content) {
        UserApi userApi = new UserApi("user/center");
        userApi.setToUserId(conversationId);
        EasyHttp.post(this).api(userApi).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                userData = data.getData();
                peerUserInfo = userData.user;
                if (userData.is_subscribe == 2) {
                    chatFragment.chatLayout.sendTextMessage(content);
                    EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                } else {
                    if (sentCount < 3) {
                        Timber.i("非好友，可发消息");
                        // The message is built by hand rather than through sendTextMessage, so the
                        // first one can carry the hint attribute before it is sent.
                        EMMessage message = EMMessage.createTextSendMessage(content, conversationId);
                        //如果是聊天类型，需要设置chatType，默认是单聊
                        message.setChatType(EMMessage.ChatType.Chat);
                        if (sentCount == 0) {
                            Timber.i("由于对方没有关注你，在收到回复前你只能发送3条消息");
                            message.setAttribute("hint", "由于对方没有关注你，在收到回复前你只能发送3条消息");
                        }
                        chatFragment.chatLayout.getPresenter().sendMessage(message);
                        sentCount++;
                    } else {
                        Timber.i("非好友，发送超过三条消息");
                        // The text is kept under "message" so onCustomResendClick can send it
                        // later; "is_delivery" false marks the row as not sent.
                        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
                        String hint = "你已经发送了3条消息，请耐心等待回复~";
                        message.setAttribute("content", hint);
                        message.setAttribute("message", content);
                        message.setAttribute("is_delivery", false);
                        // 自定义消息内容对象
                        EMCustomMessageBody body = new EMCustomMessageBody("stranger");
                        message.addBody(body);
                        // 此处需要传入会话id属性
                        message.setTo(conversationId);
                        // 如果是聊天类型，需要设置chatType，默认是单聊
                        message.setChatType(EMMessage.ChatType.Chat);
                        // 插入本地消息
                        conversation.insertMessage(message);
                        // 刷新消息列表,显示当前插入的情况
                        chatFragment.chatLayout.getChatMessageListLayout().refreshToLatest();
                    }
                    EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                }
            }
        });
    }

    @Override
    public void onSendMessage(String content) {
        sendMessageChecked(content);
    }

    @Override
    public void onCustomResendClick(EMMessage message) {
        Timber.i("onCustomResendClick");
        //再次点击重发，首先删除这条，然后再次调用发送消息接口
        UserApi userApi = new UserApi("user/center");
        userApi.setToUserId(conversationId);
        EasyHttp.post(this).api(userApi).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                userData = data.getData();
                peerUserInfo = userData.user;
                if (userData.is_subscribe == 2) {
                    chatFragment.chatLayout.deleteMessage(message);
                    String messageText = message.getStringAttribute("message", "");
                    chatFragment.chatLayout.sendTextMessage(messageText);
                    EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                } else {
                    toast("由于对方没有关注你，在收到回复前你只能发送3条消息");
                }
            }
        });
    }

    /**
     * Runs on the main thread because updateFollowButton updates views. Every event other than
     * USER_HOME_UPDATE is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (message.message.equals("USER_HOME_UPDATE")) {
            updateFollowButton();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Builds the explanation dialog from dialog_permissions, fills in the title and text, and
     * shows it at the top of the screen without dimming the background. It is kept in
     * permissionDialog so the permission callbacks can dismiss it.
     */
    private void showPermissionDialog(String title, String content, Activity activity) {
        permissionDialog = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_permissions);
        TextView titleText = (TextView) permissionDialog.findViewById(R.id.tvTitle);
        TextView contentText = (TextView) permissionDialog.findViewById(R.id.tvContent);
        titleText.setText(title);
        contentText.setText(content);
        permissionDialog.setGravity(Gravity.TOP).setBackgroundDimEnabled(false).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
