/*
 * Binds a list of EMMessage chat messages into two row layouts, one for received and one for sent
 * messages, picked per row from the message direction. Each bind resets the row, shows a timestamp
 * when the gap to the previous message exceeds two minutes, loads the avatar, then fills the part
 * for the message type: text, image, voice, video, or a custom share-card or hint event. Taps call
 * back into the adapter's helpers, which play voice, open image or video viewers, fetch missing
 * files, or check a share card with the server before opening its screen. Avatar URLs and
 * listeners are adapter fields read at bind or tap time.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import app.util.EmojiUtils;
import app.util.TimeUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.MediaCommentDetailApi;
import cn.jalvanex.pet.http.api.MediaDetailApi;
import cn.jalvanex.pet.http.api.PersonalMediaApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;
import cn.jalvanex.pet.ui.activity.CommentSonDetailActivity;
import cn.jalvanex.pet.ui.activity.FeedBackActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.PetRaiseActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.hyphenate.easeui.ui.EaseShowVideoActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseFileUtils;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.hyphenate.easeui.utils.EaseVoiceLengthUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.TextFormater;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import com.hjq.http.EasyHttp;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.core.content.ContextCompat;
import com.hjq.base.BaseAdapter;
import com.hjq.http.listener.OnHttpListener;

/**
 * Rows are typed by direction only; the message type is handled inside each holder's bind, so one
 * holder owns the views for every message kind and shows one kind at a time.
 */
public class MessageAdapter3 extends BaseListAdapter<EMMessage> {

    //区分发送者还是接收者类型
    public static final int VIEW_TYPE_SENT = 0;
    /**
     * View-type codes: getItemViewType returns VIEW_TYPE_RECEIVED for messages with direction
     * RECEIVE and VIEW_TYPE_SENT otherwise, and onCreateViewHolder builds a ReceivedViewHolder for
     * 1 and a SentViewHolder for any other code.
     */
    public static final int VIEW_TYPE_RECEIVED = 1;

    //监听者：item长按和发送状态图标点击
    private OnHintClickListener hintClickListener;
    /**
     * Both listeners stay null until their setters run; every call site checks for null, so a tap
     * or long press with no listener set is ignored. They are read when the event fires, not when
     * the row is bound.
     */
    private OnItemLongClickListener longClickListener;
    /**
     * Avatar URLs for sent and received rows. The empty default (or null) makes TextUtils.isEmpty
     * true, so the bind shows the ic_user_head placeholder instead of loading an image.
     */
    private String myAvatarUrl = "";
    private String peerAvatarUrl = "";

    public MessageAdapter3(@NonNull @NotNull Context context) {
        super(context);
    }

    //标记语音消息已读、已听
    private void markVoiceListened(EMMessage message) {
        // Marks a received voice message as heard. The read ack is sent only for one-to-one chats
        // whose message is not yet acked; group messages skip it. A HyphenateException from the
        // ack is printed and swallowed, so the listened flag below is still set when the ack
        // fails.
        EMMessage.ChatType chatType = message.getChatType();
        if (!message.isAcked() && chatType == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        // Checked first so setVoiceMessageListened runs once per message; replaying an already
        // heard message changes nothing here.
        if (!message.isListened()) {
            EMClient.getInstance().chatManager().setVoiceMessageListened(message);
        }
    }

    private void downloadAttachment(EMMessage message) {
        // Runs the SDK attachment download on an AsyncTask worker thread, so the calling click
        // handler on the main thread returns at once. onPostExecute only calls super, so nothing
        // in this adapter redraws the row when the download ends; the row changes only on a later
        // bind or tap.
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
            }
        }.execute();
    }

    //******************* 视频 *******************
    private void bindVideoView(EMMessage message, RelativeLayout videoLayout, TextView lengthView, TextView sizeView,
            ImageView thumbView) {
        // Fills a video row's duration, size and thumbnail into the views the holder passes in.
        // The cast assumes a VIDEO message, which holds because both holders call this only from
        // their VIDEO case.
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        // A duration of zero or less leaves lengthView's text as it was; positive values are
        // formatted by EaseDateUtils.toTime.
        if (body.getDuration() > 0) {
            lengthView.setText(EaseDateUtils.toTime(body.getDuration()));
        }
        // Sent videos always show their size; received ones only once the SDK reports a positive
        // file length. TextFormater.getDataSize turns the byte count into a readable size string.
        if (message.direct() != EMMessage.Direct.RECEIVE || body.getVideoFileLength() > 0L) {
            sizeView.setText(TextFormater.getDataSize(body.getVideoFileLength()));
        }
        EMLog.d("EMClient", "video thumbnailStatus:" + body.thumbnailDownloadStatus());
        // Thumbnail decision, traced: received and not DOWNLOADING gives the placeholder then the
        // real thumb; received and DOWNLOADING gives the placeholder only. Sent with any status
        // other than DOWNLOADING, PENDING or FAILED gives placeholder then thumb; PENDING gives
        // the thumb without the placeholder step; DOWNLOADING or FAILED falls through to the
        // placeholder at the end.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            if (body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING) {
                thumbView.setImageResource(R.drawable.ease_default_image);
                showVideoThumb(message, videoLayout, thumbView);
                return;
            }
        } else {
            if (body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                    && body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.PENDING
                    && body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.FAILED) {
                thumbView.setImageResource(R.drawable.ease_default_image);
                showVideoThumb(message, videoLayout, thumbView);
                return;
            }
            // For a sent video a PENDING thumbnail still goes through showVideoThumb, which also
            // resizes videoLayout from the params EaseImageUtils returns.
            if (body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                showVideoThumb(message, videoLayout, thumbView);
                return;
            }
        }
        // Reached for received DOWNLOADING and sent DOWNLOADING or FAILED thumbnails;
        // setLayoutSize is not called on this path, so the container keeps the size it last had.
        thumbView.setImageResource(R.drawable.ease_default_image);
    }

    //******************* 语音 *******************
    private void bindVoiceView(EMMessage message, TextView lengthView, ImageView voiceIcon, ImageView unreadIcon,
            boolean isSender) {
        // Fills a voice row. The cast assumes a VOICE message. isSender picks the mirrored icon
        // and the side that gets extra padding; the received holder passes false and the sent
        // holder true.
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        int length = body.getLength();
        int voiceLength;
        // Length is the whole seconds stored in the body. For length 5 the label reads 5" and
        // EaseVoiceLengthUtils maps 5 to a pixel width used as padding, so longer clips draw wider
        // bubbles. Length 0 hides the label with INVISIBLE, which keeps its space, and adds no
        // padding.
        if (length > 0) {
            voiceLength = EaseVoiceLengthUtils.getVoiceLength(getContext(), length);
            lengthView.setText(body.getLength() + "\"");
            lengthView.setVisibility(View.VISIBLE);
        } else {
            lengthView.setVisibility(View.INVISIBLE);
            voiceLength = 0;
        }
        // Received rows put the extra width on the label's left, sent rows on its right, mirroring
        // the two layouts.
        if (!isSender) {
            voiceIcon.setImageResource(R.drawable.ease_chatfrom_voice_playing);
            lengthView.setPadding(voiceLength, 0, 0, 0);
        } else {
            voiceIcon.setImageResource(R.drawable.ease_chatto_voice_playing);
            lengthView.setPadding(0, 0, voiceLength, 0);
        }
        // The unread dot shows for received voice messages until isListened turns true, which
        // markVoiceListened sets on first local playback; the null check allows a layout without
        // the dot.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            if (unreadIcon != null) {
                if (message.isListened()) {
                    unreadIcon.setVisibility(View.INVISIBLE);
                } else {
                    unreadIcon.setVisibility(View.VISIBLE);
                }
            }
            if (body.downloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                    || body.downloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                EMClient.getInstance().getOptions().getAutodownloadThumbnail();
            }
        } else {
            unreadIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void onVideoClick(EMMessage message) {
        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        EMLog.d("EMClient", "video view is on click");
        // Opens the full-screen video screen when thumbnails auto-download, or when the thumbnail
        // status is none of DOWNLOADING, PENDING and FAILED; && binds tighter than ||, so the
        // three status tests form one group. Otherwise only a thumbnail download is requested and
        // nothing opens, so another tap is needed once it arrives.
        if (EMClient.getInstance().getOptions().getAutodownloadThumbnail() || body.thumbnailDownloadStatus()
                != EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                && body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.PENDING
                && body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.FAILED) {
            Intent intent = new Intent(getContext(), EaseShowVideoActivity.class);
            intent.putExtra("msg", message);
            // A received one-to-one message that is not yet acked gets a read ack before the
            // screen opens; any exception is printed and the screen still opens.
            if (message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()
                    && message.getChatType() == EMMessage.ChatType.Chat) {
                try {
                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            getContext().startActivity(intent);
            return;
        }
        //缩略图未就绪时先下载缩略图
        EMClient.getInstance().chatManager().downloadThumbnail(message);
    }

    private void playVoice(EMMessage message, ImageView voiceIcon, ImageView unreadIcon, AnimationDrawable voiceAnimation,
            EaseChatRowVoicePlayer voicePlayer) {
        // Handles a tap on a voice bubble. The player comes from
        // EaseChatRowVoicePlayer.getInstance, so isPlaying reflects whatever is playing, not just
        // this row.
        String msgId = message.getMsgId();
        // Playback in progress is stopped first. If it was this same message the tap acts as a
        // stop toggle and returns; a different message goes on to play below.
        if (voicePlayer.isPlaying()) {
            voicePlayer.stop();
            //再次点击正在播放的语音时只停止播放
            if (msgId.equals(voicePlayer.getCurrentPlayingId())) {
                return;
            }
        }
        // Received messages (any direction other than SEND) depend on download state; sent
        // messages play straight from their local file.
        if (message.direct() != EMMessage.Direct.SEND) {
            String hint = getContext().getResources().getString(R.string.Is_download_voice_click_later);
            // When the message itself arrived successfully and thumbnail auto-download is on, the
            // local file is taken as ready and played; otherwise the attachment's download status
            // decides below.
            if (message.status() == EMMessage.Status.SUCCESS) {
                if (EMClient.getInstance().getOptions().getAutodownloadThumbnail()) {
                    playLocalVoice(message, voiceIcon, unreadIcon, voiceAnimation, voicePlayer);
                    return;
                }
                EMFileMessageBody body = (EMVoiceMessageBody) message.getBody();
                EMLog.i("EMClient", "Voice body download status: " + body.downloadStatus());
                // DOWNLOADING shows the wait hint, SUCCESSED plays, FAILED and PENDING break out
                // to the download call at the end, and any other status returns silently.
                switch (body.downloadStatus()) {
                    case DOWNLOADING:
                        Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
                        return;
                    case SUCCESSED:
                        playLocalVoice(message, voiceIcon, unreadIcon, voiceAnimation, voicePlayer);
                        return;
                    case FAILED:
                    case PENDING:
                        //下载失败或未下载时重新下载
                        break;
                    default:
                        return;
                }
            } else {
                // When the message itself is not in SUCCESS: INPROGRESS only shows the hint; any
                // status other than FAIL, such as CREATE, returns; FAIL shows the hint and then
                // falls through to request the attachment again.
                if (message.status() == EMMessage.Status.INPROGRESS) {
                    Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (message.status() != EMMessage.Status.FAIL) {
                    return;
                }
                Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A sent voice plays when its local file exists. This path skips markVoiceListened;
            // sent rows have no unread dot, which bindVoiceView hides for them.
            String localUrl = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
            File file = new File(localUrl);
            if (file.exists() && file.isFile()) {
                playVoiceMessage(message, voiceIcon, voiceAnimation, voicePlayer);
                startVoiceAnimation(message, voiceIcon, unreadIcon, voiceAnimation);
                return;
            }
        }
        // Reached for received FAILED or PENDING attachments, a received message in FAIL status,
        // and a sent voice whose local file is gone; the download runs in the background and
        // playback waits for a later tap.
        downloadAttachment(message);
    }

    //******************* 图片 *******************
    private void showBigImage(EMMessage message) {
        // The cast assumes an IMAGE message; both holders call this only from their IMAGE case.
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        // With thumbnail auto-download on, a FAILED thumbnail is requested again but the viewer
        // still opens. With it off, a DOWNLOADING, PENDING or FAILED thumbnail triggers a download
        // and the method returns without opening anything.
        if (EMClient.getInstance().getOptions().getAutodownloadThumbnail()) {
            if (body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.FAILED) {
                EMClient.getInstance().chatManager().downloadThumbnail(message);
            }
        } else if (body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                || body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING
                || body.thumbnailDownloadStatus() == EMFileMessageBody.EMDownloadStatus.FAILED) {
            EMClient.getInstance().chatManager().downloadThumbnail(message);
            return;
        }
        Intent intent = new Intent(getContext(), EaseShowBigImageActivity.class);
        Uri localUri = body.getLocalUri();
        // Persistable read permission is requested for the local URI before it is checked and
        // handed to the viewer.
        EaseFileUtils.takePersistableUriPermission(getContext(), localUri);
        EMLog.e("Tag",
                "big image uri: " + localUri + "  exist: " + EaseFileUtils.isFileExistByUri(getContext(), localUri));
        // An existing local file is passed to the viewer by URI; otherwise the viewer gets the
        // message id and file name under messageId and filename instead.
        if (EaseFileUtils.isFileExistByUri(getContext(), localUri)) {
            intent.putExtra("uri", localUri);
        } else {
            intent.putExtra("messageId", message.getMsgId());
            intent.putExtra("filename", body.getFileName());
        }
        // The read ack is skipped when EaseIM's send-channel-ack setting is on, and otherwise sent
        // only for received, not yet acked, one-to-one messages; a failure is printed and the
        // image still opens.
        if (!EaseIM.getInstance().getConfigsManager().enableSendChannelAck()
                && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()
                && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getContext().startActivity(intent);
    }

    //******************* 分享卡片点击 *******************
    private void handleShareCard(EMMessage message) {
        // Acts on a tap on a share card, choosing by the integer shareType attribute. Types 2, 4
        // and 19 build an intent and reach the shared startActivity after the switch; types 1, 3,
        // 5 and 6 first post a request and open their screen only from onSucceed, toasting the
        // exception message on failure. Any other value shows an unknown-type toast.
        try {
            // The one-argument attribute getters throw HyphenateException when the key is missing,
            // and Long.parseLong throws NumberFormatException on a non-numeric id; both are caught
            // at the end, so a malformed card prints a stack trace and opens nothing.
            int shareType = message.getIntAttribute("shareType");
            Intent intent;
            switch (shareType) {
                // Type 1, the pet co-raising invite card: user_id, pet_id and pet_invite_user_id
                // must all parse as longs. The pet-center request acts as a gate only, since its
                // HttpData<Void> response is not read; success opens PetRaiseActivity with the
                // three ids plus the conversation id parsed as a long.
                case 1: {
                    String userId = message.getStringAttribute("user_id");
                    String petId = message.getStringAttribute("pet_id");
                    String inviteUserId = message.getStringAttribute("pet_invite_user_id");
                    // The context is cast to BaseActivity here and in onFail, so these
                    // request-based cases require the adapter to be built with a BaseActivity
                    // context.
                    EasyHttp.post((BaseActivity) getContext())
                            .api(new PersonalMediaApi("pet/petCenterInfo").setUserId(Long.parseLong(userId))
                                    .setPetId(Long.parseLong(petId)).setNextToken(""))
                            .request(new OnHttpListener<HttpData<Void>>() {
                                @Override
                                public void onSucceed(HttpData<Void> data) {
                                    Intent petIntent = new Intent(MessageAdapter3.this.getContext(), PetRaiseActivity.class);
                                    petIntent.putExtra("petId", Long.parseLong(petId));
                                    petIntent.putExtra("petOwnerId", Long.parseLong(userId));
                                    petIntent.putExtra("inviteUserId", Long.parseLong(inviteUserId));
                                    petIntent.putExtra("conversationId", Long.parseLong(message.conversationId()));
                                    MessageAdapter3.this.getContext().startActivity(petIntent);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ((BaseActivity) MessageAdapter3.this.getContext()).toast(e.getMessage());
                                }
                            });
                    return;
                }
                // Type 2, a shared user: USER_ID is passed as the raw string without parsing, so
                // this case cannot fail on number format.
                case 2: {
                    String userId = message.getStringAttribute("user_id");
                    intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("USER_ID", userId);
                    break;
                }
                // Type 3, a shared pet page: same pet-center request as type 1 without the inviter
                // id; success opens PetPageActivity with petId and userId as longs.
                case 3: {
                    String userId = message.getStringAttribute("user_id");
                    String petId = message.getStringAttribute("pet_id");
                    EasyHttp.post((BaseActivity) getContext())
                            .api(new PersonalMediaApi("pet/petCenterInfo").setUserId(Long.parseLong(userId))
                                    .setPetId(Long.parseLong(petId)).setNextToken(""))
                            .request(new OnHttpListener<HttpData<Void>>() {
                                @Override
                                public void onSucceed(HttpData<Void> data) {
                                    Intent petIntent = new Intent(MessageAdapter3.this.getContext(), PetPageActivity.class);
                                    petIntent.putExtra("petId", Long.parseLong(petId));
                                    petIntent.putExtra("userId", Long.parseLong(userId));
                                    MessageAdapter3.this.getContext().startActivity(petIntent);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ((BaseActivity) MessageAdapter3.this.getContext()).toast(e.getMessage());
                                }
                            });
                    return;
                }
                // Type 4, a shared circle: circle_id is parsed before the intent is started, so a
                // bad id throws into the catch and nothing opens.
                case 4: {
                    String circleId = message.getStringAttribute("circle_id");
                    intent = new Intent(getContext(), CircleInfoActivity.class);
                    intent.putExtra("circleId", Long.parseLong(circleId));
                    break;
                }
                // Type 5, a shared post: the media request uses media_id and media_user_id, and
                // success opens MediaDetailActivity with the same ids and is_video passed
                // unchanged as mtype.
                case 5: {
                    String mediaId = message.getStringAttribute("media_id");
                    String mediaUserId = message.getStringAttribute("media_user_id");
                    int isVideo = message.getIntAttribute("is_video");
                    EasyHttp.post((BaseActivity) getContext())
                            .api(new MediaDetailApi("media/get").setMediaId(Long.parseLong(mediaId))
                                    .setMediaUserId(Long.parseLong(mediaUserId)))
                            .request(new OnHttpListener<HttpData<Void>>() {
                                @Override
                                public void onSucceed(HttpData<Void> data) {
                                    Intent mediaIntent = new Intent(MessageAdapter3.this.getContext(), MediaDetailActivity.class);
                                    mediaIntent.putExtra("media_id", Long.parseLong(mediaId));
                                    mediaIntent.putExtra("media_user_id", Long.parseLong(mediaUserId));
                                    mediaIntent.putExtra("mtype", isVideo);
                                    MessageAdapter3.this.getContext().startActivity(mediaIntent);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ((BaseActivity) MessageAdapter3.this.getContext()).toast(e.getMessage());
                                }
                            });
                    return;
                }
                // Type 6, a shared comment: all six attributes must exist, or the first missing
                // one throws before the request is sent. Every id except pet_ids is parsed as a
                // long; pet_ids is passed on as the raw string.
                case 6: {
                    String mediaId = message.getStringAttribute("media_id");
                    String mediaUserId = message.getStringAttribute("media_user_id");
                    String userId = message.getStringAttribute("user_id");
                    String commentId = message.getStringAttribute("comment_id");
                    String pid = message.getStringAttribute("pid");
                    String petIds = message.getStringAttribute("pet_ids");
                    // The comment-detail request is built from user_id and comment_id with the get
                    // flag 1; media ids and pid are used only in the intent.
                    EasyHttp.post((BaseActivity) getContext())
                            .api(new MediaCommentDetailApi().setUserId(Long.parseLong(userId)).setGetFlag("1")
                                    .setCommentId(Long.parseLong(commentId)))
                            .request(new OnHttpListener<HttpData<Void>>() {
                                @Override
                                public void onSucceed(HttpData<Void> data) {
                                    Intent commentIntent = new Intent(MessageAdapter3.this.getContext(), CommentSonDetailActivity.class);
                                    commentIntent.putExtra("media_user_id", Long.parseLong(mediaUserId));
                                    commentIntent.putExtra("media_id", Long.parseLong(mediaId));
                                    commentIntent.putExtra("user_id", Long.parseLong(userId));
                                    commentIntent.putExtra("comment_id", Long.parseLong(commentId));
                                    commentIntent.putExtra("pid", Long.parseLong(pid));
                                    commentIntent.putExtra("petIds", petIds);
                                    MessageAdapter3.this.getContext().startActivity(commentIntent);
                                }

                                @Override
                                public void onFail(Exception e) {
                                    ((BaseActivity) MessageAdapter3.this.getContext()).toast(e.getMessage());
                                }
                            });
                    return;
                }
                // Type 19, a shared activity: the id is read from the media_id attribute and
                // passed as activity_id to FeedBackActivity.
                case 19: {
                    String activityId = message.getStringAttribute("media_id");
                    intent = new Intent(getContext(), FeedBackActivity.class);
                    intent.putExtra("activity_id", Long.parseLong(activityId));
                    break;
                }
                // Unknown types toast and return, so the shared startActivity below runs only for
                // types that assigned intent.
                default:
                    Toast.makeText(getContext(), "未知消息类型，无法识别", Toast.LENGTH_SHORT).show();
                    return;
            }
            // Only types 2, 4 and 19 reach this line; the request-based cases return right after
            // sending, and their screens open later from the callback.
            getContext().startActivity(intent);
        } catch (HyphenateException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays a received voice from its local file: marks it listened, starts playback, then swaps
     * in the animated icon. A missing file is only logged; no download is started from this
     * method.
     */
    private void playLocalVoice(EMMessage message, ImageView voiceIcon, ImageView unreadIcon,
            AnimationDrawable voiceAnimation, EaseChatRowVoicePlayer voicePlayer) {
        String localUrl = ((EMVoiceMessageBody) message.getBody()).getLocalUrl();
        File file = new File(localUrl);
        if (file.exists() && file.isFile()) {
            markVoiceListened(message);
            playVoiceMessage(message, voiceIcon, voiceAnimation, voicePlayer);
            startVoiceAnimation(message, voiceIcon, unreadIcon, voiceAnimation);
        } else {
            EMLog.e("EMClient", "file not exist");
        }
    }

    /**
     * Starts playback on the shared player with a completion callback that restores the static
     * icon; the AnimationDrawable given here is the one handed to stopVoiceAnimation when playback
     * ends.
     */
    private void playVoiceMessage(EMMessage message, ImageView voiceIcon, AnimationDrawable voiceAnimation,
            EaseChatRowVoicePlayer voicePlayer) {
        voicePlayer.play(message, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                MessageAdapter3.this.stopVoiceAnimation(message, voiceIcon, voiceAnimation);
            }
        });
    }

    /**
     * Writes width and height into the layout's existing LayoutParams object in place, without
     * calling setLayoutParams or requestLayout; the values are read at the layout's next measure.
     */
    private void setLayoutSize(RelativeLayout layout, int width, int height) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @SuppressLint("StaticFieldLeak")
    private void showVideoThumb(EMMessage message, RelativeLayout videoLayout, ImageView thumbView) {
        // EaseImageUtils.showVideoThumb loads the thumbnail into thumbView and returns params
        // sized for it; their width and height are copied onto the outer video container.
        ViewGroup.LayoutParams params = EaseImageUtils.showVideoThumb(getContext(), thumbView, message);
        setLayoutSize(videoLayout, params.width, params.height);
    }

    @Override
    public int getItemViewType(int position) {
        // Direction alone chooses the row type: RECEIVE gives 1, SEND gives 0.
        return getItem(position).direct() == EMMessage.Direct.RECEIVE ? VIEW_TYPE_RECEIVED : VIEW_TYPE_SENT;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View contentView, ViewGroup parent) {
        return null;
    }

    @NonNull
    @NotNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // viewType 1 gives a ReceivedViewHolder with item_chat_received_message; every other value
        // gives a SentViewHolder with item_chat_sent_message.
        return viewType == VIEW_TYPE_RECEIVED ? new ReceivedViewHolder() : new SentViewHolder();
    }

    //Holder

    /**
     * 接收者
     */
    public class ReceivedViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        //************ 文本 **************
        private final TextView timestampView;
        private final ImageView avatarView;
        private final RelativeLayout bubbleLayout;
        private final TextView contentView;

        //************ 图片 **************
        private final ImageView imageView;

        //************ 语音 **************
        private final RelativeLayout voiceLayout;
        private final TextView voiceLengthView;
        private final ImageView voiceIcon;
        /**
         * Passed into playVoice from the bubble's click handler, which reads this field at tap
         * time rather than bind time.
         */
        private AnimationDrawable voiceAnimation;
        private final ImageView unreadVoiceIcon;
        /**
         * Set on each VOICE bind from EaseChatRowVoicePlayer.getInstance; null until this holder
         * first binds a voice message.
         */
        private EaseChatRowVoicePlayer voicePlayer;

        //************ 视频 **************
        private final RelativeLayout videoLayout;
        private final ImageView videoThumbView;
        private final LinearLayout videoDataArea;
        private final TextView videoSizeView;
        private final TextView videoLengthView;

        //************ 分享卡片 ***********
        public int shareType;
        /**
         * Share-card values copied from the message attributes during a bind. Holders are reused
         * across rows, so these keep the last bound card's values until a later shareCard bind
         * overwrites the ones its type reads.
         */
        public String shareContent;
        public int shareIsVideo;
        public String shareImageUrl;
        private final LinearLayout shareCardLayout;
        private final ImageView shareIcon;
        private final TextView shareTitleView;
        private final ImageView shareImageView;
        private final ImageView playIcon;
        private final TextView shareContentView;

        //**************圈内帖子卡片**************
        public String circleName;
        /**
         * Circle card values, set only for shareType 4.
         */
        public String circleFriend;
        public String article;
        private final LinearLayout circleInfoLayout;
        private final TextView circleFriendView;
        private final TextView articleView;

        //*************** 宠物个人资料页面 ******************
        public String petName;
        /**
         * Pet card values, set for shareType 1 and 3.
         */
        public String petSign;
        public String petFans;
        private final LinearLayout petInfoLayout;
        private final TextView signView;
        private final TextView fansView;

        //************** userName **************
        public String userName;


        /**
         * Inflates item_chat_received_message and looks up every view once; binds only toggle
         * visibility and content, so each of these ids must exist in that layout.
         */
        public ReceivedViewHolder() {
            super(R.layout.item_chat_received_message);

            timestampView = findViewById(R.id.timestamp);
            avatarView = findViewById(R.id.iv_userhead);
            bubbleLayout = findViewById(R.id.bubble);
            contentView = findViewById(R.id.tv_chatcontent);
            imageView = (ImageView) findViewById(R.id.imageview);
            voiceLayout = (RelativeLayout) findViewById(R.id.layoutVoice);
            voiceLengthView = (TextView) findViewById(R.id.tv_length);
            voiceIcon = (ImageView) findViewById(R.id.iv_voice);
            unreadVoiceIcon = (ImageView) findViewById(R.id.iv_unread_voice);

            videoLayout = (RelativeLayout) findViewById(R.id.layoutVideo);
            videoThumbView = (ImageView) findViewById(R.id.chatting_content_iv);
            videoDataArea = (LinearLayout) findViewById(R.id.chatting_video_data_area);
            videoSizeView = (TextView) findViewById(R.id.chatting_size_iv);
            videoLengthView = (TextView) findViewById(R.id.chatting_length_iv);

            //分享卡片
            shareCardLayout = findViewById(R.id.ll_share_card);
            shareIcon = findViewById(R.id.icon);
            shareTitleView = findViewById(R.id.tv_title);
            shareImageView = findViewById(R.id.iv_share);
            playIcon = findViewById(R.id.iv_play);
            shareContentView = findViewById(R.id.tv_content);

            //圈内帖子分享卡片
            circleInfoLayout = findViewById(R.id.ll_circle_info);
            circleFriendView = findViewById(R.id.tv_circle_friend);
            articleView = findViewById(R.id.tv_article);

            //宠物个人卡片
            petInfoLayout = findViewById(R.id.ll_pet_info);
            signView = findViewById(R.id.tv_sign);
            fansView = findViewById(R.id.tv_fans);

        }

        /**
         * Returns a recycled row to a blank state before each bind: receive bubble background, no
         * click listener, and text, image, voice, unread dot, video and share card hidden. Views
         * not listed here keep what the last bind gave them, so any branch that uses them has to
         * set them itself.
         */
        private void resetViews() {
            bubbleLayout.setBackground(ContextCompat.getDrawable(MessageAdapter3.this.getContext(), R.drawable.chat_bubble_receive_bg));
            bubbleLayout.setOnClickListener(null);
            timestampView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            unreadVoiceIcon.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            shareCardLayout.setVisibility(View.GONE);
        }

        @Override
        public void onBindView(int position) {


            // resetViews runs first so the branches below only turn on what their message type
            // needs.
            resetViews();
            Date date;
            String time;
            EMMessage message = MessageAdapter3.this.getItem(position);

            //************ 消息时间 *************
            if (position == 0) {
                // The first row always shows its timestamp, since there is no earlier message to
                // compare with.
                date = new Date(message.getMsgTime());
                time = TimeUtils.formatTime(MessageAdapter3.this.getContext(), date);
                timestampView.setText(time);
                timestampView.setVisibility(View.VISIBLE);
            } else {
                // show time stamp if interval with last message is more than 2 min
                EMMessage prevMessage = MessageAdapter3.this.getItem(position - 1);
                // Gap in whole minutes, truncated by integer division. Example: a 150 000 ms gap
                // gives 150 / 60 = 2, so no stamp; 180 000 ms gives 3, so a stamp shows. A
                // negative gap, where this message is older than the previous row, also counts as
                // at most 2 and hides it.
                long l = (message.getMsgTime() - prevMessage.getMsgTime()) / 1000 / 60;
                if (l <= 2) {
                    timestampView.setText("");
                    timestampView.setVisibility(View.GONE);
                } else {
                    date = new Date(message.getMsgTime());
                    time = TimeUtils.formatTime(MessageAdapter3.this.getContext(), date);
                    timestampView.setText(time);
                    timestampView.setVisibility(View.VISIBLE);
                }
            }

            //************ 头像 ***************
            if (!TextUtils.isEmpty(peerAvatarUrl)) {
                // peerAvatarUrl is read at bind time and drawn with 5 dp rounded corners,
                // converted to pixels by CommonUtil.dip2px.
                ImageLoader.with(MessageAdapter3.this.getContext())
                        .load(peerAvatarUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(MessageAdapter3.this.getContext(), 5))))
                        .into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.ic_user_head);
            }
            //展示布局
            switch (message.getType()) {
                // Text goes through EaseCommonUtils.getMessageDigest for the display string and
                // then EmojiUtils.toEmojiSpannable before it is set.
                case TXT:
                    bubbleLayout.setBackground(ContextCompat.getDrawable(MessageAdapter3.this.getContext(), R.drawable.chat_bubble_receive_bg));
                    contentView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    shareCardLayout.setVisibility(View.GONE);
                    contentView.setText(EmojiUtils.toEmojiSpannable(MessageAdapter3.this.getContext(), EaseCommonUtils.getMessageDigest(message, MessageAdapter3.this.getContext())));
                    break;
                // Images and videos render without the bubble background; a tap on an image opens
                // the full-size viewer through showBigImage.
                case IMAGE:    //图片消息
                    bubbleLayout.setBackground(null);
                    contentView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    shareCardLayout.setVisibility(View.GONE);
                    EaseImageUtils.showImage(MessageAdapter3.this.getContext(), imageView, message);
                    bubbleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            showBigImage(message);
                        }
                    });
                    break;

                case VOICE:
                    voiceLayout.setVisibility(View.VISIBLE);
                    // The shared player is fetched on each VOICE bind; bindVoiceView is given
                    // false so it uses the received icon and left-side padding.
                    voicePlayer = EaseChatRowVoicePlayer.getInstance(MessageAdapter3.this.getContext());
                    bindVoiceView(message, voiceLengthView, voiceIcon, unreadVoiceIcon, false);
                    bubbleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            playVoice(message, voiceIcon, unreadVoiceIcon, voiceAnimation, voicePlayer);
                        }
                    });
                    break;

                // Video rows use bindVideoView for length, size and thumbnail; a tap goes to
                // onVideoClick, which may only request the thumbnail rather than open the player.
                case VIDEO:
                    bubbleLayout.setBackground(null);
                    videoLayout.setVisibility(View.VISIBLE);
                    bindVideoView(message, videoLayout, videoLengthView, videoSizeView, videoThumbView);
                    bubbleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            onVideoClick(message);
                        }
                    });
                    break;

                // Custom messages are told apart by the body's event string. Only shareCard and
                // hint are drawn; any other event leaves the row as resetViews left it, with every
                // content view hidden.
                case CUSTOM:
                    EMCustomMessageBody customMessage = (EMCustomMessageBody) message.getBody();
                    String event = customMessage.event();
                    try {
                        switch (event) {
                            // The circle and pet sub-layouts are hidden first, since only type 4
                            // and types 1 and 3 turn them back on.
                            case "shareCard":
                                bubbleLayout.setBackground(null);
                                shareCardLayout.setVisibility(View.VISIBLE);

                                //隐藏部分信息布局
                                circleInfoLayout.setVisibility(View.GONE);
                                petInfoLayout.setVisibility(View.GONE);

                                // Both reads throw HyphenateException if the attribute is missing;
                                // the catch below then skips the rest, including the click
                                // listener, so the card shows partly filled and does nothing on
                                // tap.
                                shareType = message.getIntAttribute("shareType");//获取分享类型
                                shareImageUrl = message.getStringAttribute("contentpic");//预览图

                                // Each case sets icon, title, preview image and body text for one
                                // card kind; the same numbers select the action in
                                // handleShareCard. Unknown types leave these views as they were.
                                switch (shareType) {
                                    // Type 2 shows the user's name followed by a home-page suffix,
                                    // or an empty line when user_name is empty.
                                    case 2://分享用户
                                        userName = message.getStringAttribute("user_name");
                                        shareTitleView.setText("分享好友");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(userName) ? "" : userName + "的主页");
                                        break;
                                    // Type 3 fills the pet sub-layout: an empty sign shows a stock
                                    // line, and the fans value gets a count suffix only when
                                    // present, so fans 12 shows 12 followed by the fans label.
                                    case 3://分享宠物
                                        petName = message.getStringAttribute("pet_name");
                                        petSign = message.getStringAttribute("sign");
                                        petFans = message.getStringAttribute("fans");
                                        shareIcon.setImageResource(R.drawable.ic_message_pet_home);
                                        shareTitleView.setText("分享宠物主页");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(petName) ? "" : petName);
                                        petInfoLayout.setVisibility(View.VISIBLE);
                                        signView.setText(TextUtils.isEmpty(petSign) ? "这是一只神秘的宠物~" : petSign);
                                        fansView.setText(TextUtils.isEmpty(petFans) ? "" : petFans + "个粉丝");
                                        break;
                                    // Type 1 fills the same pet fields as type 3 and differs only
                                    // in icon and title.
                                    case 1://分享宠物共养邀请
                                        petName = message.getStringAttribute("pet_name");
                                        petSign = message.getStringAttribute("sign");
                                        petFans = message.getStringAttribute("fans");
                                        shareIcon.setImageResource(R.drawable.ic_message_pet_adopt_invite);
                                        shareTitleView.setText("宠物共养邀请");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(petName) ? "" : petName);
                                        petInfoLayout.setVisibility(View.VISIBLE);
                                        signView.setText(TextUtils.isEmpty(petSign) ? "这是一只神秘的宠物~" : petSign);
                                        fansView.setText(TextUtils.isEmpty(petFans) ? "" : petFans + "个粉丝");
                                        break;
                                    case 4://分享圈子
                                        circleName = message.getStringAttribute("circle_name");
                                        circleFriend = message.getStringAttribute("circle_friend");
                                        article = message.getStringAttribute("article");
                                        shareIcon.setImageResource(R.drawable.ic_message_cicle);
                                        shareTitleView.setText("分享圈子");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(circleName) ? "" : circleName);
                                        // The detail row appears only when circle_friend is
                                        // non-null, showing the member and post counts together in
                                        // circleFriendView.
                                        if (circleFriend != null) {
                                            circleFriendView.setText("圈友 " + circleFriend + "   帖子 " + article);
                                            circleInfoLayout.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    // Type 5: is_video drives both the play badge and the
                                    // empty-content fallback.
                                    case 5://分享帖子
                                        shareContent = message.getStringAttribute("content");
                                        shareIsVideo = message.getIntAttribute("is_video");

                                        shareIcon.setImageResource(R.drawable.ic_message_article);
                                        shareTitleView.setText("分享帖子");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                            // The play badge shows only when an image URL exists
                                            // and is_video is 3; without an image it is hidden.
                                            if (shareIsVideo == 3) {
                                                playIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                playIcon.setVisibility(View.GONE);
                                            }

                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                            playIcon.setVisibility(View.GONE);
                                        }

                                        //内容处理 - 对shareContent相关类型进行处理
                                        if (!TextUtils.isEmpty(shareContent)) {
                                            shareContentView.setText(shareContent);
                                        } else {
                                            // Empty content falls back to a label: is_video 2
                                            // gives the picture label, 3 the video label, anything
                                            // else an empty string.
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText("[图片]");
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText("[视频]");
                                            } else {
                                                shareContentView.setText("");
                                            }
                                        }
                                        break;
                                    case 6://分享帖子评论
                                        shareContent = message.getStringAttribute("content");
                                        shareIsVideo = message.getIntAttribute("is_video");

                                        shareIcon.setImageResource(R.drawable.ic_message_comment);
                                        shareTitleView.setText("分享评论");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            playIcon.setVisibility(View.GONE);
                                            // Type 6 never shows the play badge; this load has an
                                            // error drawable, so a failed download shows the
                                            // default share image.
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .error(MessageAdapter3.this.getResources().getDrawable(R.drawable.ic_chat_share_default))
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            playIcon.setVisibility(View.GONE);
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }

                                        //内容处理 - 对shareContent相关类型进行处理
                                        if (!TextUtils.isEmpty(shareContent)) {
                                            // All three branches set the same text; is_video only
                                            // matters when the content is empty.
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText(shareContent);
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText(shareContent);
                                            } else {
                                                shareContentView.setText(shareContent);
                                            }
                                        } else {
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText("[图片]");
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText("[视频]");
                                            } else {
                                                shareContentView.setText("");
                                            }
                                        }

                                        break;
                                    // Type 19 follows type 5's image, badge and fallback rules and
                                    // reuses its icon, with its own title.
                                    case 19://分享活动
                                        shareContent = message.getStringAttribute("content");
                                        shareIsVideo = message.getIntAttribute("is_video");

                                        shareIcon.setImageResource(R.drawable.ic_message_article);
                                        shareTitleView.setText("分享活动");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                            if (shareIsVideo == 3) {
                                                playIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                playIcon.setVisibility(View.GONE);
                                            }
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                            playIcon.setVisibility(View.GONE);
                                        }

                                        if (!TextUtils.isEmpty(shareContent)) {
                                            shareContentView.setText(shareContent);
                                        } else {
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText("[图片]");
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText("[视频]");
                                            } else {
                                                shareContentView.setText("");
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                //卡片点击事件
                                bubbleLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        // The handler reads the attributes again from the message
                                        // on tap, so it does not depend on the holder's share
                                        // fields.
                                        handleShareCard(message);
                                    }
                                });
                                break;
                            // A received hint event shows the message attribute in the text view;
                            // a missing key throws into the catch and the row stays blank.
                            case "hint":
                                String bottomContent = message.getStringAttribute("message");
                                message.getStringAttribute("content");
                                message.getBooleanAttribute("is_delivery");
                                contentView.setVisibility(View.VISIBLE);
                                contentView.setText(EmojiUtils.toEmojiSpannable(MessageAdapter3.this.getContext(), bottomContent));
                                break;
                        }
                    } catch (HyphenateException e) {
                        // Attribute errors are printed and swallowed, keeping whatever the branch
                        // had already set.
                        e.printStackTrace();
                    }
                    break;
                default:
                    //默认文本
                    contentView.setText("未知消息类型，无法识别");
                    break;
            }

            //**************气泡长按事件 *****************
            bubbleLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View clickedView) {
                    // Reports the position this holder was bound at, captured when the listener
                    // was created.
                    if (longClickListener != null)
                        longClickListener.onItemLongClick(clickedView, position);
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the bubble's click when the finger lifts.
                    return false;
                }
            });

            //*************** 头像事件 ******************
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // The peer's page opens with the conversation id as USER_ID; in a one-to-one
                    // chat the conversation id names the other user.
                    Intent intent = new Intent(MessageAdapter3.this.getContext(), UserHomeActivity.class);
                    intent.putExtra("USER_ID", message.conversationId());
                    MessageAdapter3.this.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Row for messages the user sent. Compared with the received row it adds a delivery icon and a
     * hint line, takes its avatar from myAvatarUrl, and draws the hint event with a tappable
     * delivery icon.
     */
    public class SentViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        //************ 文本 **********************
        private final TextView timestampView;
        private final ImageView avatarView;
        private final RelativeLayout bubbleLayout;
        private final TextView contentView;
        /**
         * Shown for messages still in CREATE status and, for hint events, when is_delivery is
         * false; its tap goes to hintClickListener.
         */
        private final ImageView deliveredIcon;
        /**
         * Extra line under the bubble, filled from a text message's hint attribute or a hint
         * event's content.
         */
        private final TextView hintView;

        //************ 图片 *****************
        private final ImageView imageView;

        //************ 语音 **********************
        private final RelativeLayout voiceLayout;
        private final TextView voiceLengthView;
        private final ImageView voiceIcon;
        private AnimationDrawable voiceAnimation;
        private final ImageView unreadVoiceIcon;
        private EaseChatRowVoicePlayer voicePlayer;

        //************ 视频 **********************
        private final RelativeLayout videoLayout;
        private final ImageView videoThumbView;
        private final LinearLayout videoDataArea;
        private final TextView videoSizeView;
        private final TextView videoLengthView;

        //************ 分享卡片 ***********
        public int shareType;
        /**
         * Same per-bind share state as on the received side; each shareCard bind overwrites the
         * fields its type reads.
         */
        public String shareContent;
        public int shareIsVideo;
        public String shareImageUrl;
        private final LinearLayout shareCardLayout;
        private final ImageView shareIcon;
        private final TextView shareTitleView;
        private final ImageView shareImageView;
        private final ImageView playIcon;
        private final TextView shareContentView;

        //**************圈内帖子卡片**************
        public String circleName;
        public String circleFriend;
        public String article;
        private final LinearLayout circleInfoLayout;
        private final TextView circleFriendView;
        private final TextView articleView;

        //*************** 宠物个人资料页面 ******************
        public String petName;
        public String petSign;
        public String petFans;
        private final LinearLayout petInfoLayout;
        private final TextView signView;
        private final TextView fansView;

        //************** userName **************
        public String userName;

        /**
         * Inflates item_chat_sent_message; the ids match the received layout plus
         * iv_chat_delivered and tv_hint.
         */
        public SentViewHolder() {
            super(R.layout.item_chat_sent_message);
            timestampView =  findViewById(R.id.timestamp);
            avatarView = findViewById(R.id.iv_userhead);
            bubbleLayout = findViewById(R.id.bubble);
            contentView = findViewById(R.id.tv_chatcontent);
            deliveredIcon = findViewById(R.id.iv_chat_delivered);
            hintView = findViewById(R.id.tv_hint);
            imageView = (ImageView) findViewById(R.id.imageview);
            voiceLayout = (RelativeLayout) findViewById(R.id.layoutVoice);
            voiceLengthView = (TextView) findViewById(R.id.tv_length);
            voiceIcon = (ImageView) findViewById(R.id.iv_voice);
            unreadVoiceIcon = (ImageView) findViewById(R.id.iv_unread_voice);
            videoLayout = (RelativeLayout) findViewById(R.id.layoutVideo);
            videoThumbView = (ImageView) findViewById(R.id.chatting_content_iv);
            videoDataArea = (LinearLayout) findViewById(R.id.chatting_video_data_area);
            videoSizeView = (TextView) findViewById(R.id.chatting_size_iv);
            videoLengthView = (TextView) findViewById(R.id.chatting_length_iv);

            //分享卡片
            shareCardLayout = findViewById(R.id.ll_share_card);
            shareIcon = findViewById(R.id.icon);
            shareTitleView = findViewById(R.id.tv_title);
            shareImageView = findViewById(R.id.iv_share);
            playIcon = findViewById(R.id.iv_play);
            shareContentView = findViewById(R.id.tv_content);

            //圈内帖子分享卡片
            circleInfoLayout = findViewById(R.id.ll_circle_info);
            circleFriendView = findViewById(R.id.tv_circle_friend);
            articleView = findViewById(R.id.tv_article);

            //宠物个人卡片
            petInfoLayout = findViewById(R.id.ll_pet_info);
            signView = findViewById(R.id.tv_sign);
            fansView = findViewById(R.id.tv_fans);

        }

        /**
         * Resets more than the received row: avatar and bubble are forced visible, and the
         * delivery icon's listener and the hint line are cleared, since only some branches set
         * them.
         */
        private void resetViews() {
            timestampView.setVisibility(View.GONE);
            avatarView.setVisibility(View.VISIBLE);
            bubbleLayout.setVisibility(View.VISIBLE);
            bubbleLayout.setBackground(ContextCompat.getDrawable(MessageAdapter3.this.getContext(), R.drawable.chat_bubble_send_bg));
            bubbleLayout.setOnClickListener(null);
            deliveredIcon.setOnClickListener(null);
            contentView.setVisibility(View.GONE);
            deliveredIcon.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            unreadVoiceIcon.setVisibility(View.GONE);
            videoLayout.setVisibility(View.GONE);
            shareCardLayout.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }

        @Override
        public void onBindView(int position) {
            resetViews();
            Date date;
            String time;
            EMMessage message = MessageAdapter3.this.getItem(position);

            //************ 消息时间 *************
            if (position == 0) {
                date = new Date(message.getMsgTime());
                time = TimeUtils.formatTime(MessageAdapter3.this.getContext(), date);
                timestampView.setText(time);
                timestampView.setVisibility(View.VISIBLE);
            } else {
                // show time stamp if interval with last message is more than 2 min
                EMMessage prevMessage = MessageAdapter3.this.getItem(position - 1);
                // Same two-minute rule as the received row: a 120 000 ms gap gives 2 and hides the
                // stamp; 181 000 ms gives 3 and shows it.
                long l = (message.getMsgTime() - prevMessage.getMsgTime()) / 1000 / 60;
                if (l <= 2) {
                    timestampView.setText("");
                    timestampView.setVisibility(View.GONE);
                } else {
                    date = new Date(message.getMsgTime());
                    time = TimeUtils.formatTime(MessageAdapter3.this.getContext(), date);
                    timestampView.setText(time);
                    timestampView.setVisibility(View.VISIBLE);
                }
            }

            //************ 头像 ***************
            if (!TextUtils.isEmpty(myAvatarUrl)) {
                // Sent rows draw myAvatarUrl with 5 dp rounded corners; an empty URL falls back to
                // the placeholder.
                ImageLoader.with(MessageAdapter3.this.getContext())
                        .load(myAvatarUrl)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(MessageAdapter3.this.getContext(), 5))))
                        .into(avatarView);
            } else {
                avatarView.setImageResource(R.drawable.ic_user_head);
            }

            //************ 不同气泡布局显示 ****************
            if (EMMessage.Status.CREATE == message.status()) {
                // CREATE means the SDK has not started sending, so the delivery icon shows; later
                // statuses hide it. The hint branch below may override this.
                deliveredIcon.setVisibility(View.VISIBLE);
            } else {
                deliveredIcon.setVisibility(View.GONE);
            }
            switch (message.getType()) {
                case TXT:  //文本消息
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setText(EmojiUtils.toEmojiSpannable(MessageAdapter3.this.getContext(), EaseCommonUtils.getMessageDigest(message, MessageAdapter3.this.getContext())));
                    // The two-argument getStringAttribute returns the default instead of throwing,
                    // so a plain text message without a hint attribute just shows no hint line.
                    if (!TextUtils.isEmpty(message.getStringAttribute("hint", ""))) {
                        String tip = message.getStringAttribute("hint", "");
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(tip);
                    }
                    break;
                // As on the received side, images and videos drop the bubble background and open
                // their viewers on tap.
                case IMAGE:    //图片消息
                    bubbleLayout.setBackground(null);
                    imageView.setVisibility(View.VISIBLE);
                    EaseImageUtils.showImage(MessageAdapter3.this.getContext(), imageView, message);
                    bubbleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            showBigImage(message);
                        }
                    });
                    break;
                case VIDEO:
                    bubbleLayout.setBackground(null);
                    videoLayout.setVisibility(View.VISIBLE);
                    bindVideoView(message, videoLayout, videoLengthView, videoSizeView, videoThumbView);
                    bubbleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            onVideoClick(message);
                        }
                    });
                    break;

                // bindVoiceView gets true, selecting the sent icon and right-side padding and
                // hiding the unread dot.
                case VOICE:
                    voiceLayout.setVisibility(View.VISIBLE);
                    voicePlayer = EaseChatRowVoicePlayer.getInstance(MessageAdapter3.this.getContext());
                    bindVoiceView(message, voiceLengthView, voiceIcon, unreadVoiceIcon, true);
                    bubbleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View clickedView) {
                            playVoice(message, voiceIcon, unreadVoiceIcon, voiceAnimation, voicePlayer);
                        }
                    });
                    break;

                case CUSTOM:
                    EMCustomMessageBody customMessage = (EMCustomMessageBody) message.getBody();
                    String event = customMessage.event();
                    try {
                        // Same event split as the received row; the sent hint event also drives
                        // the hint line and delivery icon.
                        switch (event) {
                            case "shareCard":
                                bubbleLayout.setBackground(null);
                                shareCardLayout.setVisibility(View.VISIBLE);
                                //隐藏部分信息布局
                                circleInfoLayout.setVisibility(View.GONE);
                                petInfoLayout.setVisibility(View.GONE);
                                // As on the received side, a missing shareType or contentpic
                                // throws and the click listener is never attached.
                                shareType = message.getIntAttribute("shareType");
                                shareImageUrl = message.getStringAttribute("contentpic");

                                // The per-type drawing matches the received row case for case, so
                                // a change to a card's look has to be made in both holders.
                                switch (shareType) {
                                    case 2://分享用户
                                        userName = message.getStringAttribute("user_name");
                                        shareTitleView.setText("分享好友");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(userName) ? "" : userName + "的主页");
                                        break;
                                    case 3://分享宠物
                                        petName = message.getStringAttribute("pet_name");
                                        petSign = message.getStringAttribute("sign");
                                        petFans = message.getStringAttribute("fans");
                                        shareIcon.setImageResource(R.drawable.ic_message_pet_home);
                                        shareTitleView.setText("分享宠物主页");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(petName) ? "" : petName);
                                        petInfoLayout.setVisibility(View.VISIBLE);
                                        signView.setText(TextUtils.isEmpty(petSign) ? "这是一只神秘的宠物~" : petSign);
                                        fansView.setText(TextUtils.isEmpty(petFans) ? "" : petFans + "个粉丝");
                                        break;
                                    case 1://分享宠物共养邀请
                                        petName = message.getStringAttribute("pet_name");
                                        petSign = message.getStringAttribute("sign");
                                        petFans = message.getStringAttribute("fans");
                                        shareIcon.setImageResource(R.drawable.ic_message_pet_adopt_invite);
                                        shareTitleView.setText("宠物共养邀请");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(petName) ? "" : petName);
                                        petInfoLayout.setVisibility(View.VISIBLE);
                                        signView.setText(TextUtils.isEmpty(petSign) ? "这是一只神秘的宠物~" : petSign);
                                        fansView.setText(TextUtils.isEmpty(petFans) ? "" : petFans + "个粉丝");
                                        break;
                                    case 4://分享圈子
                                        circleName = message.getStringAttribute("circle_name");
                                        circleFriend = message.getStringAttribute("circle_friend");
                                        article = message.getStringAttribute("article");
                                        shareIcon.setImageResource(R.drawable.ic_message_cicle);
                                        shareTitleView.setText("分享圈子");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }
                                        shareContentView.setText(TextUtils.isEmpty(circleName) ? "" : circleName);
                                        // A non-null circle_friend shows the member and post
                                        // counts line.
                                        if (circleFriend != null) {
                                            circleFriendView.setText("圈友 " + circleFriend + "   帖子 " + article);
                                            circleInfoLayout.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 5://分享帖子
                                        shareContent = message.getStringAttribute("content");
                                        shareIsVideo = message.getIntAttribute("is_video");

                                        shareIcon.setImageResource(R.drawable.ic_message_article);
                                        shareTitleView.setText("分享帖子");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                            // The badge appears only for is_video 3 with a preview
                                            // image present.
                                            if (shareIsVideo == 3) {
                                                playIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                playIcon.setVisibility(View.GONE);
                                            }
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                            playIcon.setVisibility(View.GONE);
                                        }

                                        //内容处理 - 对shareContent相关类型进行处理
                                        if (!TextUtils.isEmpty(shareContent)) {
                                            shareContentView.setText(shareContent);
                                        } else {
                                            // Empty content falls back to the picture label for 2,
                                            // the video label for 3, else an empty string.
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText("[图片]");
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText("[视频]");
                                            } else {
                                                shareContentView.setText("");
                                            }
                                        }
                                        break;
                                    case 6://分享帖子评论
                                        shareContent = message.getStringAttribute("content");
                                        shareIsVideo = message.getIntAttribute("is_video");

                                        shareIcon.setImageResource(R.drawable.ic_message_comment);
                                        shareTitleView.setText("分享评论");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            playIcon.setVisibility(View.GONE);
                                            // The error drawable makes a failed preview load show
                                            // the default share image.
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .error(MessageAdapter3.this.getResources().getDrawable(R.drawable.ic_chat_share_default))
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                        } else {
                                            playIcon.setVisibility(View.GONE);
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                        }

                                        //内容处理 - 对shareContent相关类型进行处理
                                        if (!TextUtils.isEmpty(shareContent)) {
                                            // Non-empty content is shown as is for every is_video
                                            // value.
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText(shareContent);
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText(shareContent);
                                            } else {
                                                shareContentView.setText(shareContent);
                                            }
                                        } else {
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText("[图片]");
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText("[视频]");
                                            } else {
                                                shareContentView.setText("");
                                            }
                                        }

                                        break;
                                    case 19://分享活动
                                        shareContent = message.getStringAttribute("content");
                                        shareIsVideo = message.getIntAttribute("is_video");

                                        shareIcon.setImageResource(R.drawable.ic_message_article);
                                        shareTitleView.setText("分享活动");
                                        if (!TextUtils.isEmpty(shareImageUrl)) {
                                            shareImageView.setVisibility(View.VISIBLE);
                                            ImageLoader.with(MessageAdapter3.this.getContext())
                                                    .load(shareImageUrl)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) MessageAdapter3.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(shareImageView);
                                            // Same badge rule as type 5: only is_video 3 with an
                                            // image shows it.
                                            if (shareIsVideo == 3) {
                                                playIcon.setVisibility(View.VISIBLE);
                                            } else {
                                                playIcon.setVisibility(View.GONE);
                                            }
                                        } else {
                                            shareImageView.setImageResource(R.drawable.ic_chat_share_default);
                                            playIcon.setVisibility(View.GONE);
                                        }

                                        if (!TextUtils.isEmpty(shareContent)) {
                                            shareContentView.setText(shareContent);
                                        } else {
                                            if (shareIsVideo == 2) {
                                                shareContentView.setText("[图片]");
                                            } else if (shareIsVideo == 3) {
                                                shareContentView.setText("[视频]");
                                            } else {
                                                shareContentView.setText("");
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }

                                //卡片点击事件
                                bubbleLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        // Tapping a sent card opens the same target as on the
                                        // received side.
                                        handleShareCard(message);
                                    }
                                });
                                break;
                            case "hint":
                                // message is the bubble text, content the optional hint line, and
                                // is_delivery decides the icon; all three are required, since the
                                // one-argument reads throw when a key is missing.
                                String bottomContent = message.getStringAttribute("message");
                                String tipContent = message.getStringAttribute("content");
                                // The boxed Boolean from the SDK is unboxed at the visibility
                                // check below.
                                Boolean isDelivered = message.getBooleanAttribute("is_delivery");
                                contentView.setVisibility(View.VISIBLE);
                                contentView.setText(EmojiUtils.toEmojiSpannable(MessageAdapter3.this.getContext(), bottomContent));
                                // An empty content hides the hint line.
                                if (TextUtils.isEmpty(tipContent)) {
                                    hintView.setVisibility(View.GONE);
                                } else {
                                    hintView.setVisibility(View.VISIBLE);
                                    hintView.setText(tipContent);
                                }
                                // is_delivery true hides the icon and false shows it, overriding
                                // the CREATE-status rule applied earlier.
                                deliveredIcon.setVisibility(isDelivered ? View.GONE : View.VISIBLE);
                                // The listener is attached even when the icon is hidden; a GONE
                                // view receives no taps, so it only fires while visible.
                                deliveredIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickedView) {
                                        if (hintClickListener != null) {
                                            // Passes the icon and hint views themselves, the bound
                                            // position and the bubble text.
                                            hintClickListener.onHintClick(deliveredIcon, hintView, position, bottomContent);
                                        }
                                    }
                                });
                                break;
                        }
                    } catch (HyphenateException e) {
                        // Attribute errors are printed and swallowed, keeping whatever the branch
                        // had already set.
                        e.printStackTrace();
                    }
                    break;
                default:
                    contentView.setText("未知消息类型，无法识别");
                    break;
            }

            //长按事件
            bubbleLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View clickedView) {
                    // Same as the received row: the bound position is reported and the press is
                    // left unconsumed.
                    if (longClickListener != null)
                        longClickListener.onItemLongClick(clickedView, position);
                    return false;
                }
            });

        }
    }

    /**
     * Setters only store the value and trigger no refresh; a new listener takes effect on the next
     * event.
     */
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setHintClickListener(OnHintClickListener hintClickListener) {
        this.hintClickListener = hintClickListener;
    }

    /**
     * Avatar URLs are read during each bind, so rows already on screen keep the old avatar until
     * they are bound again.
     */
    public void setPeerAvatarUrl(String peerAvatarUrl) {
        this.peerAvatarUrl = peerAvatarUrl;
    }

    public void setMyAvatarUrl(String myAvatarUrl) {
        this.myAvatarUrl = myAvatarUrl;
    }

    /**
     * A page of older messages goes above the messages already shown.
     */
    public void addHistoryMessages(List<EMMessage> messages) {
        // Builds a new list with the older page first, then the current data. Example: shown [m3,
        // m4] plus page [m1, m2] gives [m1, m2, m3, m4]. The page must already be in ascending
        // time order, because the timestamp rule compares each row with the one before it.
        List<EMMessage> data = new ArrayList<>(messages);
        // With no current data, the page alone becomes the list.
        if (getData() != null) {
            data.addAll(getData());
        }
        setData(data);
    }


    //******************* 语音动画 *******************
    @SuppressLint("ResourceType")
    public void startVoiceAnimation(EMMessage message, ImageView voiceRes, ImageView unreadRes, AnimationDrawable voiceAnimation) {
        // Swaps in the frame animation for the message direction. The resource is an animation
        // drawable under R.anim, hence the ResourceType suppression; getDrawable is then cast to
        // AnimationDrawable and started.
        voiceRes.setImageResource(message.direct() == EMMessage.Direct.RECEIVE ? R.anim.voice_from_icon : R.anim.voice_to_icon);
        voiceAnimation = (AnimationDrawable) voiceRes.getDrawable();
        voiceAnimation.start();
        // Playing a received voice hides its unread dot at once, matching the listened flag that
        // markVoiceListened sets.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            unreadRes.setVisibility(View.INVISIBLE);
        }
    }

    public void stopVoiceAnimation(EMMessage message, ImageView voiceRes, AnimationDrawable voiceAnimation) {
        // A null animation is allowed; the static icon is restored either way.
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        voiceRes.setImageResource(message.direct() == EMMessage.Direct.RECEIVE ? R.drawable.ease_chatfrom_voice_playing : R.drawable.ease_chatto_voice_playing);
        //在播放结束后要将动画复原至其实状态
    }

    //****************** Listener *****************
    public interface OnItemLongClickListener {
        /**
         * Called with the long-pressed bubble and the row position.
         */
        void onItemLongClick(View clickedView, int position);
    }

    public interface OnHintClickListener {
        /**
         * view is the delivery icon, hintView the hint line, and message the hint event's bubble
         * text.
         */
        void onHintClick(View view, View hintView, int position, String message);
    }

}
