/*
 * Runs a one-to-one chat screen. It loads the partner's profile and follow state over HTTP and
 * pages stored messages from the local conversation into MessageAdapter3. It sends text, emoji,
 * voice, image and video messages through the EMClient chat manager, and each sent message is
 * appended to the adapter before the list scrolls to the bottom. initData creates the adapter,
 * registers the incoming-message listener and ends with loadChatPartnerInfo, whose success
 * callback triggers the first history load. The isFriend flag, derived from the server's
 * is_subscribe value, gates voice and media input and chooses the limited text path for
 * non-friends. Static accessors at the end let the permission callback classes reach the binding,
 * adapter and conversation id.
 */
package cn.jalvanex.pet.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.aop.Permissions;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.ChatBetaActivityBinding;
import app.ui.adapter.MessageAdapter3;
import app.util.DensityUtil2;
import app.util.EmojiUtils;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.model.FocusFriendModel;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.widget.emoji.EmojiView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.manager.EaseVoiceRecorder;
import com.hyphenate.easeui.modules.chat.EaseChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.EaseChatExtendMenuItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.EaseEmojiconMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatEmojiconMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseCompat;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;
import com.hyphenate.util.VersionUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import com.hjq.http.EasyHttp;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import com.google.gson.Gson;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import timber.log.Timber;

/**
 * 消息聊天界面
 */
public class ChatBetaActivity extends BaseActivity implements EaseEmojiconMenuListener, EaseChatExtendMenuItemClickListener {
    /**
     * Created in createContentView; every view access in this class goes through it, so it is
     * dereferenced by initView, initData and all network callbacks.
     */
    private ChatBetaActivityBinding binding;
    /**
     * Holds the messages on screen. It is created in initData, and scrollToBottom, canSendMessage,
     * the layout listener and every send path read it without a null check of the adapter itself.
     */
    private MessageAdapter3 mAdapter;
    /**
     * Read from the "conversationId" intent extra. It serves as the chat peer id, the to-user id
     * of the HTTP requests, and the title fallback, and followUser parses it with Long.parseLong.
     */
    private String conversationId;
    private UserDataModel userData;
    private UserInfoModel userInfo;
    public File photoFile;
    /**
     * Paging cursor for loadHistoryMessages. Empty means start from the newest stored message and
     * clear the adapter first. After each non-empty page it holds the id of that page's first
     * message, so the next load continues from there.
     */
    private String lastMessageId = "";
    /**
     * Number of messages requested per history page, on the first load and on each
     * pull-to-refresh.
     */
    private final int pageSize = 20;
    private final boolean isLocked = false;
    private EMMessageListener messageListener;
    private boolean isVoiceMode = false;
    /**
     * Set true when the server reports is_subscribe == 2 or when a follow returns 2. It gates the
     * voice and picture buttons, canSendMessage and the resend path.
     */
    private boolean isFriend = false;
    // 表示发送消息的数量
    private int sendCount = 0;

    /**
     * Created in initView with the activity's handler; start, stop and discard go through
     * startVoiceRecording, stopVoiceRecording and cancelVoiceRecording.
     */
    public EaseVoiceRecorder voiceRecorder;
    /**
     * Screen-dim wake lock held only while a recording runs. startVoiceRecording acquires it, and
     * stop, cancel and the start-failure path release it after checking isHeld.
     */
    public PowerManager.WakeLock wakeLock;
    // 录音动画图片
    public Drawable[] voiceLevelDrawables;
    /**
     * Looping frame animation placed on micImage while recording; it is stopped on ACTION_UP.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * handleMessage is empty, so any message delivered to this handler by the voice recorder is
     * dropped.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Flipped on each tap of the emoji button and passed to toggleEmojiPanel to decide between
     * showing and hiding.
     */
    private boolean isEmojiShown = false;
    /**
     * Created on first use in showEmojiMenu and reused afterwards; the same instance is re-added
     * to the container each time.
     */
    private IChatEmojiconMenu emojiMenu;
    /**
     * Created on first use in showExtendMenu with three registered items, then reused.
     */
    private IChatExtendMenu extendMenu;
    /**
     * onExpressionClicked forwards big expressions and non-EaseEmojicon objects here when it is
     * set.
     */
    private ChatInputMenuListener inputMenuListener;

    /**
     * Re-fetches only the follow state, without touching the title, avatars or history. It runs
     * after incoming messages while not a friend, and on a USER_HOME_UPDATE event.
     */
    private void loadUserCenter() {
        final UserApi userHttpApi = new UserApi("user/center");
        userHttpApi.setToUserId(conversationId);
        EasyHttp.post(this).api(userHttpApi).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                // 获取用户数据
                userData = data.getData();

                userInfo = userData.user;
                // 是否已经关注对方
                if (userData.is_subscribe == 0) {
                    binding.focusButton.setVisibility(View.VISIBLE);
                } else {
                    binding.focusButton.setVisibility(View.GONE);
                }
                // 已经互相关注，成为好友
                isFriend = userData.is_subscribe == 2;
            }
        });
    }

    /**
     * Scrolls to the last adapter position only when the list uses a LinearLayoutManager. The
     * scroll is posted with a 50 ms delay, so it runs after work already queued on the view, such
     * as the adapter additions posted by the message listener.
     */
    private void scrollToBottom() {
        final RecyclerView.LayoutManager layoutManager = binding.messageList.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            binding.messageList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) layoutManager).scrollToPosition(mAdapter.getData().size() - 1);
                }
            }, 50);
        }
    }

    /**
     * The annotation requests CAMERA before the body runs. Without storage the method returns and
     * no file is created. The photo file is named after the current user plus the current
     * millisecond time, and handleCameraResult later reads it from photoFile.
     */
    @Permissions(Manifest.permission.CAMERA)
    public void selectPicFromCamera() {
        if (!isSdcardAvailable()) {
            return;
        }
        photoFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                + System.currentTimeMillis() + ".jpg");
        // 确保目录存在
        photoFile.getParentFile().mkdirs();
        // The output Uri comes from EaseCompat.getUriForFile so the camera app can write into
        // photoFile. REQUEST_CODE_CAMERA routes the result to handleCameraResult.
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, EaseCompat.getUriForFile(getContext(), photoFile)),
                REQUEST_CODE_CAMERA);
    }

    /**
     * Builds a listener that infers the keyboard height as the root view's height minus the bottom
     * of the visible window frame, then pads contentView by that amount. Example: a root of 2400
     * px with a visible bottom of 1500 gives a bottom padding of 900. A difference of 0 is treated
     * as keyboard hidden and clears the padding.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener(final View rootView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取屏幕的尺寸
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // 计算键盘的高度
                int heightDifference = rootView.getHeight() - rect.bottom;

                // Padding is only changed when it differs from the current value. Setting it
                // causes another layout pass, and comparing first makes repeated passes with the
                // same height do nothing.
                if (heightDifference != 0) {
                    // 键盘弹出，调整布局
                    if (contentView.getPaddingBottom() != heightDifference) {
                        // 消息列表有数据时，滚动到消息列表最后
                        if (mAdapter.getData() != null) {
                            scrollToBottom();
                        }
                        // 调整底部面板的填充以显示内容
                        contentView.setPadding(0, 0, 0, heightDifference);
                        // Showing the keyboard hides the emoji or extend panel, so the keyboard
                        // and the panel do not both take space below the input.
                        if (binding.extendMenuContainer.getVisibility() == View.VISIBLE) {
                            binding.extendMenuContainer.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // 键盘消失，重置布局
                    if (contentView.getPaddingBottom() != 0) {
                        // 移除底部填充
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Loads one page of up to pageSize messages from the local database before lastMessageId. With
     * an empty cursor it clears the adapter and loads the newest page. Only the first page scrolls
     * to the bottom; later pages are added without scrolling. An absent conversation or an empty
     * page leaves the adapter and cursor unchanged.
     */
    private void loadHistoryMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        if (conversation == null) return;

        if (TextUtils.isEmpty(lastMessageId)) {
            mAdapter.clearData();
        }

        List<EMMessage> messages = conversation.loadMoreMsgFromDB(lastMessageId, pageSize);
        if (messages != null && messages.size() > 0) {
            // The page's first element becomes the next cursor, so the next pull-to-refresh asks
            // for messages before it.
            lastMessageId = messages.get(0).getMsgId();

            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                mAdapter.addHistoryMessages(messages);
                scrollToBottom();
            } else {
                mAdapter.addHistoryMessages(messages);
            }
        }
    }

    /**
     * Runs once from initData. On success it sets the title to the nickname, falling back to
     * conversationId when the nickname is empty. It sets isFriend only when is_subscribe is 2,
     * loads this user's avatar from the MMKV "user_info" JSON and the partner's avatar into the
     * adapter, then loads the first history page. If the request does not succeed, history appears
     * only after a pull-to-refresh.
     */
    private void loadChatPartnerInfo() {
        final UserApi userHttpApi = new UserApi("user/center");
        userHttpApi.setToUserId(conversationId);
        EasyHttp.post(this).api(userHttpApi).request(new HttpCallback<HttpData<UserDataModel>>(this) {
            @Override
            public void onSucceed(HttpData<UserDataModel> data) {
                // 获取用户数据
                userData = data.getData();

                userInfo = userData.user;
                if (userInfo != null) {
                    binding.titleBar.setTitle(TextUtils.isEmpty(userInfo.nickname) ? conversationId : userInfo.nickname);
                }

                // 是否已经关注对方
                if (userData.is_subscribe == 0) {
                    binding.focusButton.setVisibility(View.VISIBLE);
                } else {
                    binding.focusButton.setVisibility(View.GONE);
                    // 已经互相关注，成为好友
                    if (userData.is_subscribe == 2) {
                        isFriend = true;
                    }
                }
                // 从本地缓存中取出自己的头像
                String userInfoJson = MMKV.defaultMMKV().decodeString("user_info", "");
                if (!TextUtils.isEmpty(userInfoJson)) {
                    UserInfoModel fromUserInfo = new Gson().fromJson(userInfoJson, UserInfoModel.class);
                    mAdapter.setMyAvatarUrl(fromUserInfo.avatar);
                }
                // 设置对方头像
                if (userInfo != null) {
                    mAdapter.setPeerAvatarUrl(userInfo.avatar);
                }
                loadHistoryMessages();
            }
        });
    }

    /**
     * Request codes passed to startActivityForResult; onActivityResult acts on CAMERA, IMAGE_PICK
     * and VIDEO_PICK and ignores the three FILE codes.
     */
    public static final int REQUEST_CODE_FILE_1 = 1;
    public static final int REQUEST_CODE_CAMERA = 2;
    public static final int REQUEST_CODE_IMAGE_PICK = 3;
    public static final int REQUEST_CODE_FILE_4 = 4;
    public static final int REQUEST_CODE_VIDEO_PICK = 11;
    public static final int REQUEST_CODE_FILE_12 = 12;

    /**
     * Reads the image header, from the file path when it resolves to an existing file and from the
     * Uri otherwise. Only when the reported mime type is image/heif does it convert the image to
     * JPEG. Each conversion writes to the same fixed temp file name. Any exception is printed and
     * the input Uri is returned unchanged.
     */
    private Uri convertHeifToJpeg(Uri uri) {
        try {
            String filePath = EaseFileUtils.getFilePath(this, uri);
            BitmapFactory.Options options = (!TextUtils.isEmpty(filePath) && (new File(filePath)).exists()) ? ImageUtils.getBitmapOptions(filePath) : ImageUtils.getBitmapOptions(ChatBetaActivity.this, uri);
            if ("image/heif".equalsIgnoreCase(options.outMimeType)) {
                File tempFile = new File(PathUtil.getInstance().getImagePath(), "image_message_temp.jpeg");
                uri = EaseImageUtils.imageToJpeg(ChatBetaActivity.this, uri, tempFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Sets the chat background and installs the keyboard listener on the window's decor view, with
     * containerLayout as the view that receives the bottom padding.
     */
    private void setupChatBackground() {
        View rootView = getWindow().getDecorView();
        binding.containerLayout.setBackgroundResource(R.drawable.ic_chat_bg);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(createGlobalLayoutListener(rootView, binding.containerLayout));
    }

    /**
     * Reads the conversation id, then wires the text watcher, pull-to-refresh, the hold-to-talk
     * button, the recorder, animation and wake lock, the click ids, and the EventBus subscription.
     */
    @Override
    @SuppressLint({"InvalidWakeLockTag"})
    public void initView() {
        // 从 intent 中获取会话id
        conversationId = getIntent().getStringExtra("conversationId");
        // 输入框输入监听
        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断输入框中是否有文字
                if (TextUtils.isEmpty(binding.messageInput.getText().toString())) {
                    // 没有文字时，不显示发送按钮
                    binding.pictureButton.setVisibility(View.VISIBLE);
                    binding.sendButton.setVisibility(View.GONE);
                } else {
                    // 有文字时，显示发送按钮
                    binding.sendButton.setVisibility(View.VISIBLE);
                    binding.pictureButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 设置背景
        setupChatBackground();

        // A pull loads the next older page from the local database and ends the refresh right
        // away, because loadHistoryMessages finishes before returning.
        binding.statusRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                loadHistoryMessages();
                binding.statusRefresh.finishRefresh();
            }
        });
        // Only pull-down is used, to load older history; load-more at the bottom is turned off.
        binding.statusRefresh.setEnableLoadMore(false);

        // 语音按钮触摸事件
        binding.voiceTextButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a completed recording, builds a voice message from the recorder's file path
                // and its length, sends it and appends it to the adapter.
                return handleVoiceTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        // Build an EMMessage object and add it.
                        final EMMessage voiceMessage = EMMessage.createVoiceSendMessage(Uri.parse(voiceFilePath), voiceTimeLength, conversationId);
                        voiceMessage.setChatType(EMMessage.ChatType.Chat);
                        EMClient.getInstance().chatManager().sendMessage(voiceMessage);
                        mAdapter.addItem(voiceMessage);
                        scrollToBottom();
                    }
                });
            }
        });

        // 设置语音录制
        voiceRecorder = new EaseVoiceRecorder(handler);
        // 语音录制动画
        voiceLevelDrawables = new Drawable[] {
                getResources().getDrawable(R.drawable.ic_chat_record_animate_01),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_02),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_03),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_04),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_05),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_06),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_07),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_08),
                getResources().getDrawable(R.drawable.ic_chat_record_animate_09)
        };

        // Nine frames at 50 ms each give a 450 ms cycle, and setOneShot(false) makes it loop until
        // stopped on ACTION_UP.
        voiceAnimation = new AnimationDrawable();
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_01), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_02), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_03), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_04), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_05), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_06), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_07), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_08), 50);
        voiceAnimation.addFrame(getResources().getDrawable(R.drawable.ic_chat_record_animate_09), 50);
        voiceAnimation.setOneShot(false);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while recording; the lint suppression
        // on initView covers this tag.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ChatVoiceRecorder");

        // Taps on these ids are dispatched to onClick.
        setOnClickListener(R.id.tv_focus, R.id.iv_voice, R.id.iv_chat_emoji, R.id.iv_chat_picture, R.id.tv_send);

        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * Converts dp to pixels with the display density. Example: 10 dp at density 3.0 gives 30 px.
     */
    public static float dpToPx(final Context context, final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Drives hold-to-talk recording. ACTION_DOWN stops any playing voice message and starts
     * recording. ACTION_MOVE switches the prompt by finger height. ACTION_UP either discards or
     * stops and sends. Any other action discards and returns false. The three handled actions
     * return true, so the view keeps receiving the rest of the gesture.
     */
    public boolean handleVoiceTouch(View v, MotionEvent event, EaseVoiceRecorderView.EaseVoiceRecorderCallback voiceRecorderCallback) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Called on every press. The permission request comes from the annotation on
                // getAudioPermission, and recording starts right after in the same call.
                getAudioPermission();

                try {
                    EaseChatRowVoicePlayer voicePlayer = EaseChatRowVoicePlayer.getInstance(this);
                    if (voicePlayer.isPlaying())
                        voicePlayer.stop();
                    v.setPressed(true);
                    setVoiceButtonLabel(v, true);
                    startVoiceRecording();
                } catch (Exception e) {
                    // If stopping playback or starting recording throws, the button is shown as
                    // not pressed, but the gesture is still consumed.
                    v.setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The prompt switch uses 10 dp while ACTION_UP discards only below 0. Example: at
                // density 3.0, a finger at y = 20 px shows the release prompt because 20 < 30, yet
                // lifting there still sends because 20 is not below 0.
                if (event.getY() < dpToPx(getContext(), 10)) {
                    setVoiceButtonLabel(v, false);
                    showVoiceReleasePrompt();
                } else {
                    setVoiceButtonLabel(v, true);
                    showVoiceCancelPrompt();
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                setVoiceButtonLabel(v, false);
                if (voiceAnimation.isRunning()) {
                    voiceAnimation.stop();
                }

                // A y below 0 means the finger was released above the button's top edge.
                if (event.getY() < 0) {
                    // Discard the recorded audio.
                    cancelVoiceRecording();
                } else {
                    // Stop recording and send voice file
                    try {
                        int length = stopVoiceRecording();
                        // stopRecoding returns the recorded length. 401 is a special value meaning
                        // there was no recording permission, and it is checked before length > 0.
                        if (length == 401) {
                            // 401 表示没有录音权限
                            Toast.makeText(ChatBetaActivity.this, R.string.Recording_without_permission, Toast.LENGTH_SHORT).show();
                        } else if (length > 0) {
                            if (voiceRecorderCallback != null) {
                                voiceRecorderCallback.onVoiceRecordComplete(getVoiceFilePath(), length);
                            }
                        } else {
                            // A length of 0 or less, other than 401, is reported as too short, and
                            // nothing is sent.
                            Toast.makeText(ChatBetaActivity.this, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ChatBetaActivity.this, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                cancelVoiceRecording();
                return false;
        }
    }

    /**
     * Changes the label only when the button is a ViewGroup whose first child is a TextView;
     * otherwise it does nothing.
     */
    private void setVoiceButtonLabel(View v, boolean isPressed) {
        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0) instanceof TextView) {
                TextView textView = (TextView) viewGroup.getChildAt(0);
                textView.setText(getContext().getString(isPressed ? R.string.button_pushtotalk_pressed : R.string.button_pushtotalk));
            }
        }
    }

    public String getVoiceFileName() {
        return voiceRecorder.getVoiceFileName();
    }

    public String getVoiceFilePath() {
        return voiceRecorder.getVoiceFilePath();
    }

    public boolean isRecording() {
        return voiceRecorder.isRecording();
    }

    /**
     * Shows the default recording hint with the animated mic, hiding the icon and preloading it
     * with the record drawable.
     */
    public void showVoiceCancelPrompt() {
        binding.recordingHint.setText(getString(R.string.move_up_to_cancel));
        binding.recordingHint.setBackgroundColor(Color.TRANSPARENT);
        binding.iconImage.setVisibility(View.GONE);
        binding.iconImage.setImageResource(R.drawable.ic_chat_record);
        binding.micImage.setVisibility(View.VISIBLE);
    }

    /**
     * Shown while the finger is near the top of the button: the cancel icon replaces the mic
     * animation.
     */
    public void showVoiceReleasePrompt() {
        binding.recordingHint.setText(getString(R.string.chat_voice_release_to_cancel));
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.iconImage.setImageResource(R.drawable.ic_chat_record_cancel);
        binding.micImage.setVisibility(View.GONE);
    }

    public void onRecordingFinished() {
    }

    /**
     * Releases the wake lock first whether or not a recording runs. Discarding the recording and
     * hiding the recorder view happen only while the recorder reports that it is recording, and
     * any exception from that step is ignored.
     */
    public void cancelVoiceRecording() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                binding.voiceRecorderView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Ignore exceptions
        }
    }

    /**
     * Without external storage it shows a toast and returns before acquiring anything. Otherwise
     * it acquires the wake lock, shows the recorder view and animation, and starts the recorder
     * last. If any step throws, it releases the lock, discards the recording, hides the view and
     * shows a failure toast.
     */
    public void startVoiceRecording() {
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(this, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // 麦的动画显示
            wakeLock.acquire();
            binding.voiceRecorderView.setVisibility(View.VISIBLE);
            binding.micImage.setImageDrawable(voiceAnimation);
            voiceAnimation.start();

            // 显示录音提示文字
            binding.recordingHint.setText(getString(R.string.chat_voice_move_up_to_cancel));
            binding.recordingHint.setBackgroundColor(Color.TRANSPARENT);
            binding.iconImage.setVisibility(View.GONE);
            binding.micImage.setVisibility(View.VISIBLE);
            voiceRecorder.startRecording(ChatBetaActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            if (voiceRecorder != null)
                voiceRecorder.discardRecording();
            binding.voiceRecorderView.setVisibility(View.INVISIBLE);
            Toast.makeText(this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the recorder view and releases the wake lock before stopping. It returns the
     * recorder's value, which handleVoiceTouch reads as a length, as 401 for no permission, or as
     * too short when 0 or less.
     */
    public int stopVoiceRecording() {
        binding.voiceRecorderView.setVisibility(View.INVISIBLE);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        return voiceRecorder.stopRecoding();
    }

    /**
     * Friends can always send. For non-friends this sets sendCount to their sent messages and
     * always returns false, so the caller takes the limited path.
     */
    public boolean canSendMessage() {
        if (!isFriend) {
            List<EMMessage> messages = mAdapter.getData();
            if (messages == null)
                return false;
            // sendCount is recounted from zero over every adapter message with SEND direction,
            // loaded history included. Example: 2 sent and 3 received messages give 2. When the
            // adapter list is null, the method returns before this point and sendCount keeps its
            // previous value.
            sendCount = 0;
            for (int i = 0; i < messages.size(); i++) {
                EMMessage message = messages.get(i);
                if (EMMessage.Direct.SEND == message.direct())
                    sendCount++;
            }
            // 由于对方没有关注你，在收到回复前你只能发送3条消息。
            return false;
        }
        return true;
    }

    /**
     * Delegates to EaseCommonUtils; selectPicFromCamera uses it to skip the camera when storage is
     * absent.
     */
    public boolean isSdcardAvailable() {
        return EaseCommonUtils.isSdcardExist();
    }

    /**
     * The picked image returns through onActivityResult to handleGalleryResult.
     */
    public void openImagePicker() {
        EaseCompat.openImage(this, REQUEST_CODE_IMAGE_PICK);
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT when the app targets Q or the device runs N or later, and
     * ACTION_GET_CONTENT otherwise. It asks for openable video with read and write Uri grants, and
     * the result goes to sendVideoFromIntent.
     */
    public void openVideoPicker() {
        Intent intent = new Intent();
        if (VersionUtils.isTargetQ(getActivity()) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_VIDEO_PICK);
    }

    /**
     * HEIF images are converted to JPEG before the message is built. The message is sent, then
     * appended as a one-element list and scrolled into view.
     */
    public void sendImageMessage(Uri imagePath, boolean isOriginal) {
        EMMessage message = EMMessage.createImageSendMessage(convertHeifToJpeg(imagePath), isOriginal, conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);

        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        mAdapter.addData(messages);
        scrollToBottom();
    }

    /**
     * The thumbnail path may be an empty string when saveVideoThumbnail could not produce one; the
     * message is sent either way.
     */
    public void sendVideoMessage(Uri videoUri, int videoLength) {
        EMMessage message = EMMessage.createVideoSendMessage(videoUri, saveVideoThumbnail(videoUri), videoLength, conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        EMClient.getInstance().chatManager().sendMessage(message);

        List<EMMessage> messages = new ArrayList<>();
        messages.add(message);
        mAdapter.addData(messages);
        scrollToBottom();
    }

    /**
     * Writes a JPEG thumbnail, at quality 100, named "thvideo" plus the current milliseconds, into
     * the video path. A real file path uses ThumbnailUtils at MICRO_KIND; otherwise a frame is
     * taken from the Uri with MediaMetadataRetriever. It returns the thumbnail's absolute path, or
     * an empty string when the Uri does not exist or any step throws.
     */
    private String saveVideoThumbnail(Uri videoUri) {
        if (!EaseFileUtils.isFileExistByUri(this, videoUri))
            return "";

        boolean isSuccess = false;
        // 获取文件路径
        String videoFilePath = EaseFileUtils.getFilePath(this, videoUri);
        File tempFile = new File(PathUtil.getInstance().getVideoPath(), "thvideo" + System.currentTimeMillis() + ".jpeg");
        // 将视频文件的缩略图保存到文件中
        try {
            if (!TextUtils.isEmpty(videoFilePath) && new File(videoFilePath).exists()) {
                FileOutputStream fos = new FileOutputStream(tempFile);
                Bitmap videoBitmap = ThumbnailUtils.createVideoThumbnail(videoFilePath,
                        MediaStore.Images.Thumbnails.MICRO_KIND);
                videoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } else {
                FileOutputStream fos = new FileOutputStream(tempFile);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, videoUri);
                Bitmap videoBitmap = retriever.getFrameAtTime();
                videoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            }
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            EMLog.e("ChatMedia", e.getMessage());
            isSuccess = false;
        }
        return isSuccess ? tempFile.getAbsolutePath() : "";
    }

    /**
     * Posts a follow request for the partner. With is_subscribe above 0 the follow button hides,
     * and with 2 the user becomes a friend and a fixed text message is sent to the partner. A
     * value of 0 or less shows the button again. Null data returns before the events are posted.
     */
    public void followUser(Long userId) {
        UserApi userHttpApi = new UserApi("subscribe/subscribeUnFollow").setToId(userId).setToType(1);
        EasyHttp.post(this).api(userHttpApi).request(new HttpCallback<HttpData<FocusFriendModel>>(this) {
            @Override
            public void onSucceed(HttpData<FocusFriendModel> data) {
                if (data.getData() == null)
                    return;

                if (data.getData().is_subscribe > 0) {
                    binding.focusButton.setVisibility(View.GONE);
                    // 已经从陌生人变为好友
                    if (data.getData().is_subscribe == 2) {
                        isFriend = true;
                        EMMessage message = EMMessage.createTextSendMessage(getString(R.string.chat_become_friend_hint), conversationId);
                        message.setChatType(EMMessage.ChatType.Chat);
                        EMClient.getInstance().chatManager().sendMessage(message);
                        mAdapter.addItem(message);
                        scrollToBottom();
                    }
                } else {
                    binding.focusButton.setVisibility(View.VISIBLE);
                }
                // 发送用户首页更新
                EventBus.getDefault().post(new MessageEvent("USER_HOME_UPDATE"));
                EventBus.getDefault().post(new MessageEvent("media_delete"));
            }
        });
    }

    @Override
    public void initData() {
        mAdapter = new MessageAdapter3(this);
        binding.messageList.setAdapter(mAdapter);

        // Tapping a message's hint spins it. When the animation ends and canSendMessage allows it,
        // the original message is deleted from the conversation and the adapter, then its text is
        // sent again as a new message at the end. Otherwise the hint view is shown again.
        mAdapter.setHintClickListener(new MessageAdapter3.OnHintClickListener() {
            // 重新发送消息的监听
            @Override
            public void onHintClick(View hintView, View parent, int position, String message) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.chat_message_ratate);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 不显示感叹号
                        parent.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 发送消息
                        if (canSendMessage()) {
                            // 删除本地消息
                            EMClient.getInstance().chatManager().getConversation(conversationId)
                                    .removeMessage(mAdapter.getItem(position).getMsgId());
                            // The conversation removal above reads the message id by position, so
                            // it must happen before the item is removed from the adapter and the
                            // position points elsewhere.
                            mAdapter.removeItem(position);
                            EMMessage sendTxtMessage = EMMessage.createTextSendMessage(message, conversationId);
                            sendTxtMessage.setChatType(EMMessage.ChatType.Chat);
                            EMClient.getInstance().chatManager().sendMessage(sendTxtMessage);
                            mAdapter.addItem(sendTxtMessage);
                            scrollToBottom();
                            EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                        } else
                            parent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                hintView.startAnimation(anim);
            }
        });
        // 手指长按屏幕后的菜单弹出功能
        mAdapter.setLongClickListener(new MessageAdapter3.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                final EMMessage emMessage = mAdapter.getItem(position);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_item_menu, null);
                View copyView = inflate.findViewById(R.id.ll_chat_copy);
                View retractView = inflate.findViewById(R.id.ll_chat_revocation);
                View deleteView = inflate.findViewById(R.id.ll_delete_message);
                PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);

                inflate.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int measuredWidth = inflate.getMeasuredWidth();
                int measuredHeight = inflate.getMeasuredHeight();
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                // Copy is hidden for voice, video and image messages and for custom "shareCard"
                // messages; other types keep it, and the copy handler acts only on TXT.
                switch (emMessage.getType()) {
                    case VOICE:
                        copyView.setVisibility(View.GONE);
                        break;
                    case VIDEO:
                        copyView.setVisibility(View.GONE);
                        break;
                    case IMAGE:
                        copyView.setVisibility(View.GONE);
                        break;
                    case CUSTOM:
                        if (((EMCustomMessageBody) emMessage.getBody()).event().equals("shareCard")) {
                            copyView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // Revoke is offered only for messages this user sent.
                if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                    // 不是发送消息，不能撤销
                    retractView.setVisibility(View.GONE);
                }

                popupWindow.setContentView(inflate);
                popupWindow.setOutsideTouchable(true);
                // Example: an item at x = 100 and 600 px wide with a 300 px popup gives x = 100 +
                // 300 - 150 = 250. The popup sits its own height plus 12 dp above the item's top.
                popupWindow.showAtLocation(itemView, Gravity.NO_GRAVITY,
                        location[0] + itemView.getWidth() / 2 - measuredWidth / 2,
                        location[1] - measuredHeight - DensityUtil2.dp2px(getContext(), 12));

                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the message digest, converted to emoji spans, as plain clipboard
                        // text; the popup closes for any type.
                        EMMessage message = mAdapter.getItem(position);
                        if (message.getType() == EMMessage.Type.TXT) {
                            // 复制消息
                            Spannable text = EmojiUtils.toEmojiSpannable(getContext(), EaseCommonUtils.getMessageDigest(message, getContext()));
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("ChatClip", text);
                            clipboard.setPrimaryClip(clip);
                        }
                        popupWindow.dismiss();
                    }
                });
                // Revoke only shows a toast and closes the popup.
                retractView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 撤回消息
                        toast("功能暂未开放");
                        popupWindow.dismiss();
                    }
                });
                // Deletes the message from the local conversation. If that leaves no messages it
                // deletes the whole conversation, passing true, then removes the row from the
                // adapter.
                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取当前的会话对象
                        EMConversation currentConversation = EMClient.getInstance().chatManager()
                                .getConversation(conversationId);
                        // 删除指定消息
                        currentConversation.removeMessage(mAdapter.getItem(position).getMsgId());
                        // 当会话中没有消息时，删除会话
                        List<EMMessage> messages = currentConversation.getAllMessages();
                        if (messages == null || messages.size() == 0) {
                            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
                        }
                        // 刷新ui
                        mAdapter.removeItem(position);
                        popupWindow.dismiss();
                    }
                });
            }
        });

        // 监听新消息的接收
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                int size = mAdapter.getData().size();
                for (int i = 0; i < messages.size(); i++) {
                    // 刷新UI，展示新的消息
                    if (messages.get(i).conversationId().equals(conversationId)) {
                        // 通知服务器，消息已经读取
                        ackIncomingMessage2(messages.get(i));
                        final EMMessage receivedMessage = messages.get(i);
                        binding.sendButton.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addData(Collections.singletonList(receivedMessage));
                            }
                        });
                    }
                }
                // 展示最后一条消息
                scrollToBottom();
                // 将所有消息设置为已读
                EMConversation currentConversation = EMClient.getInstance().chatManager()
                        .getConversation(conversationId);
                // If this conversation does not exist locally, nothing is marked.
                if (currentConversation != null) {
                    currentConversation.markAllMessagesAsRead();
                    // 发送消息通知其他页面刷新
                    EventBus.getDefault().post(new MessageEvent("UNREAD_COUNT_REFRESH", currentConversation.getLastMessage()));
                }
                // 更新用户信息
                if (!isFriend) {
                    loadUserCenter();
                }
            }
        };
        // Added here and removed in onDestroy, so the listener lives exactly as long as the
        // activity.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

        // Called after the adapter exists, because its success callback sets avatars on the
        // adapter and loads history into it.
        loadChatPartnerInfo();
    }

    /**
     * Sends a read receipt only for single-chat messages not yet acknowledged. A
     * HyphenateException is printed and otherwise ignored.
     */
    private void ackIncomingMessage2(EMMessage message) {
        EMMessage.ChatType chatType = message.getChatType();
        if (!message.isAcked() && chatType == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_voice:
                // Voice input is offered only to friends. VoicePermissionCallback toggles between
                // text and voice input once all four permissions are granted.
                if (isFriend) {
                    XXPermissions.with(this)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .request(new VoicePermissionCallback(ChatBetaActivity.this));
                } else
                    toast("非好友，暂时无法发送");
                break;
            case R.id.iv_chat_emoji:
                isEmojiShown = !isEmojiShown;
                toggleEmojiPanel(isEmojiShown);
                break;
            case R.id.iv_chat_picture:
                // Media sending is offered only to friends. MediaPermissionCallback opens a
                // single-item picker once the permissions are granted.
                if (isFriend) {
                    XXPermissions.with(this)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.CAMERA)
                            .permission(Manifest.permission.READ_PHONE_STATE)
                            .request(new MediaPermissionCallback(ChatBetaActivity.this));
                } else {
                    toast("非好友，暂时无法发送");
                }
                break;
            case R.id.tv_send:
                // Friends send the text directly. For non-friends, canSendMessage returns false
                // after refreshing sendCount, and the branch below chooses by that count.
                if (canSendMessage()) {
                    final EMMessage emMessage = EMMessage.createTextSendMessage(binding.messageInput.getText().toString(), conversationId);
                    emMessage.setChatType(EMMessage.ChatType.Chat);
                    EMClient.getInstance().chatManager().sendMessage(emMessage);
                    binding.messageInput.setText("");
                    List<EMMessage> messages = new ArrayList<>();
                    messages.add(emMessage);
                    mAdapter.addData(messages);
                } else {
                    // 判断发送消息的次数是否达标
                    if (sendCount >= 4) {
                        // 插入一条本地提示消息
                        final EMMessage sysInsertMsg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                        EMConversation sysInsertConversation = EMClient.getInstance().chatManager().getConversation(conversationId);
                        sysInsertMsg.setAttribute("content", "你已经发送了3条消息，请耐心等待回复~");
                        sysInsertMsg.setAttribute("message", binding.messageInput.getText().toString());
                        sysInsertMsg.setAttribute("is_delivery", false);
                        sysInsertMsg.addBody(new EMCustomMessageBody("hint"));
                        sysInsertMsg.setTo(conversationId);
                        sysInsertMsg.setChatType(EMMessage.ChatType.Chat);
                        sysInsertConversation.insertMessage(sysInsertMsg);
                        binding.messageInput.setText("");
                        mAdapter.addItem(sysInsertMsg);
                    } else {
                        EMMessage emMessage = EMMessage.createTextSendMessage(binding.messageInput.getText().toString(), conversationId);
                        emMessage.setChatType(EMMessage.ChatType.Chat);
                        // 判断发送消息为第一条时，附带一条提示信息
                        if (sendCount == 0) {
                            String message = "由于对方没有关注你，在收到回复前你只能发送3条消息";
                            Timber.i(message);
                            emMessage.setAttribute("hint", message);
                        }
                        EMClient.getInstance().chatManager().sendMessage(emMessage);
                        binding.messageInput.setText("");
                        List<EMMessage> messages = new ArrayList<>();
                        messages.add(emMessage);
                        mAdapter.addData(messages);
                    }
                }
                // Runs after every send branch: scroll, hide the keyboard and tell other screens
                // to refresh the chat.
                scrollToBottom();
                hideKeyboard(binding.messageInput);
                EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                break;
            case R.id.tv_focus:
                // Long.parseLong throws NumberFormatException when the conversation id is not
                // numeric.
                followUser(Long.parseLong(conversationId));
                break;

        }
    }

    /**
     * The body is empty; any permission request comes from the annotation when handleVoiceTouch
     * calls this on ACTION_DOWN.
     */
    @Permissions(Manifest.permission.RECORD_AUDIO)
    private void getAudioPermission() {
        // 权限由注解切面申请
    }

    /**
     * Unregisters the EventBus subscriber and removes the message listener that initData added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅者注册
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    // 消息事件，刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.message.equals("USER_HOME_UPDATE")) {
            loadUserCenter();
        }
    }

    /**
     * Deletes the character before the cursor by dispatching a DEL key-down to the input, and only
     * when the input is not empty.
     */
    @Override
    public void onDeleteImageClicked() {
        if (!TextUtils.isEmpty(binding.messageInput.getText())) {
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
            binding.messageInput.dispatchKeyEvent(event);
        }
    }

    /**
     * Small emoji are inserted at the cursor as emoji spans, and one with null text inserts
     * nothing. In both cases the method returns here. Big expressions and non-EaseEmojicon objects
     * fall through to inputMenuListener when it is set.
     */
    @Override
    public void onExpressionClicked(Object emojicon) {
        if (emojicon instanceof EaseEmojicon) {
            EaseEmojicon easeEmojicon = (EaseEmojicon) emojicon;
            if (easeEmojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                if (easeEmojicon.getEmojiText() != null) {
                    binding.messageInput
                            .getText()
                            .insert(
                                    binding.messageInput.getSelectionEnd(),
                                    EmojiUtils.toEmojiSpannable(
                                            getContext(),
                                            easeEmojicon.getEmojiText()));
                }
                return;
            }
        }
        if (inputMenuListener != null) {
            inputMenuListener.onExpressionClicked(emojicon);
        }
    }

    /**
     * Hides the keyboard first. Showing puts the emoji view into the shared extend container, and
     * hiding hides that container whichever panel is in it.
     */
    public void toggleEmojiPanel(boolean show) {
        hideKeyboard(binding.messageInput);
        if (show) {
            showEmojiMenu();
        } else {
            binding.extendMenuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same as toggleEmojiPanel but fills the shared container with the extend menu, replacing the
     * emoji view if it was there.
     */
    public void toggleExtendMenu(boolean show) {
        hideKeyboard(binding.messageInput);
        if (show) {
            showExtendMenu();
        } else {
            binding.extendMenuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the emoji view on first use. Each show clears the container, re-adds the same view
     * and sets this activity as its listener.
     */
    private void showEmojiMenu() {
        // 显示表情面板
        if (emojiMenu == null) {
            emojiMenu = new EmojiView(getContext());
            ((EmojiView) emojiMenu).setUpEmojis();
        }
        if (emojiMenu instanceof View) {
            binding.extendMenuContainer.setVisibility(View.VISIBLE);
            binding.extendMenuContainer.removeAllViews();
            binding.extendMenuContainer.addView((View) emojiMenu);
            emojiMenu.setEmojiconMenuListener(this);
        }
    }

    /**
     * On first use, registers three items: picture, take picture and video. Each show clears the
     * container and re-adds the menu, with clicks going to onChatExtendMenuItemClick.
     */
    private void showExtendMenu() {
        // 显示更多选项面板
        if (extendMenu == null) {
            extendMenu = new EaseChatExtendMenu(getContext());
            ((EaseChatExtendMenu) extendMenu).init();
            extendMenu.clear();
            extendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
            extendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
            extendMenu.registerMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, R.id.extend_item_video);
        }
        if (extendMenu instanceof View) {
            binding.extendMenuContainer.setVisibility(View.VISIBLE);
            binding.extendMenuContainer.removeAllViews();
            binding.extendMenuContainer.addView((View) extendMenu);
            extendMenu.setEaseChatExtendMenuItemClickListener(this);
        }
    }

    public void onEmojiPanelClosed() {
    }

    /**
     * Back closes an open emoji or extend panel before it can close the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.extendMenuContainer.getVisibility() == View.VISIBLE) {
            binding.extendMenuContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Inflates the binding that every other method reads, and returns its root as the content
     * view.
     */
    @Override
    public View createContentView() {
        binding = ChatBetaActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled camera or picker sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    handleCameraResult(data);
                    break;
                case REQUEST_CODE_IMAGE_PICK:
                    handleGalleryResult(data);
                    break;
                case REQUEST_CODE_FILE_1:
                case REQUEST_CODE_FILE_4:
                case REQUEST_CODE_FILE_12:
                    break;
                case REQUEST_CODE_VIDEO_PICK:
                    sendVideoFromIntent(data);
                    break;
            }
        }
    }

    /**
     * Gets the video duration by preparing a MediaPlayer on the picked Uri. A failed prepare is
     * printed and the flow still goes on to read the duration and send the message. Null intent
     * data returns without sending.
     */
    private void sendVideoFromIntent(Intent data) {
        if (data == null)
            return;

        Uri videoUri = data.getData();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(ChatBetaActivity.this, videoUri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int duration = mediaPlayer.getDuration();
        EMLog.d("ChatMedia", "path = " + videoUri.getPath() + ",duration=" + duration);
        sendVideoMessage(videoUri, duration);
    }

    /**
     * Ignores the intent and uses photoFile from selectPicFromCamera. It sends only when that file
     * exists, as a non-original image, after any HEIF-to-JPEG conversion.
     */
    public void handleCameraResult(Intent data) {
        if (photoFile != null && photoFile.exists()) {
            EMMessage message = EMMessage.createImageSendMessage(convertHeifToJpeg(Uri.parse(photoFile.getAbsolutePath())), false, conversationId);
            message.setChatType(EMMessage.ChatType.Chat);
            EMClient.getInstance().chatManager().sendMessage(message);
            List<EMMessage> messages = new ArrayList<>();
            messages.add(message);
            mAdapter.addData(messages);
            scrollToBottom();
        }
    }

    /**
     * Prefers the resolved file path when it exists. Otherwise it persists the Uri permission from
     * the result intent and sends the content Uri itself.
     */
    public void handleGalleryResult(@Nullable Intent data) {
        if (data == null)
            return;
        Uri imageUri = data.getData();
        if(imageUri == null)
            return;

        String filePath = EaseFileUtils.getFilePath(this, imageUri);
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            sendImageMessage(Uri.parse(filePath), false);
        } else {
            EaseFileUtils.saveUriPermission(this, imageUri, data);
            sendImageMessage(imageUri, false);
        }
    }

    /**
     * Take picture opens the camera. Picture and video each open PictureHelper for one item and
     * send the first result. The location item does nothing.
     */
    @Override
    // EaseChatExtendMenuItemClickListener
    public void onChatExtendMenuItemClick(int itemId, View view) {
        if (itemId == R.id.extend_item_take_picture) {
            selectPicFromCamera();
        } else if (itemId == R.id.extend_item_picture) {
            PictureHelper pictureHelper = new PictureHelper(this.getContext(), new PictureHelper.SelectionCallback() {
                @Override
                public void onSelected(List<LocalMedia> result) {
                    // Unlike sendImageMessage, this path sends without setting the chat type or
                    // running the HEIF conversion.
                    EMMessage message = EMMessage.createImageSendMessage(Uri.parse(result.get(0).getPath()), false, conversationId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    mAdapter.addItem(message);
                    scrollToBottom();
                }
            });
            pictureHelper.pickImages(1, null, SelectMimeType.ofImage());
        } else if (itemId == R.id.extend_item_location) {
        } else if (itemId == R.id.extend_item_video) {
            PictureHelper pictureHelper = new PictureHelper(this.getContext(), new PictureHelper.SelectionCallback() {
                @Override
                public void onSelected(List<LocalMedia> result) {

                    // Same duration and thumbnail steps as sendVideoFromIntent, applied to the
                    // picker's path.
                    Uri videoUri = Uri.parse(result.get(0).getPath());
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(getContext(), videoUri);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    int duration = mediaPlayer.getDuration();
                    EMMessage message = EMMessage.createVideoSendMessage(videoUri,
                            saveVideoThumbnail(videoUri), duration, conversationId);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    mAdapter.addItem(message);
                    scrollToBottom();
                }
            });
            pictureHelper.pickImages(1, null, SelectMimeType.ofVideo());
        }
    }

    // 以下静态方法供同包的权限回调类访问
    public static ChatBetaActivityBinding getBinding(ChatBetaActivity activity) {
        // The static accessors below expose private state and methods to MediaPermissionCallback
        // and VoicePermissionCallback.
        return activity.binding;
    }

    public static String createVideoThumbnailFor(ChatBetaActivity activity, Uri videoUri) {
        return activity.saveVideoThumbnail(videoUri);
    }

    public static boolean isVoiceMode(ChatBetaActivity activity) {
        return activity.isVoiceMode;
    }

    /**
     * Stores the flag and returns the same value it was given.
     */
    public static boolean setVoiceMode(ChatBetaActivity activity, boolean voiceMode) {
        activity.isVoiceMode = voiceMode;
        return voiceMode;
    }

    public static String getConversationId(ChatBetaActivity activity) {
        return activity.conversationId;
    }

    public static MessageAdapter3 getMessageAdapter(ChatBetaActivity activity) {
        return activity.mAdapter;
    }

    public static void scrollToLatestMessage(ChatBetaActivity activity) {
        activity.scrollToBottom();
    }
}
