/*
 * Holds every view of a received chat message row. These cover text, image, video, voice and
 * shared card content, along with the avatar, the timestamp and status icons. inflate builds
 * item_chat_received_message and hands the tree to bind, which looks up all 31 child views by id
 * in a fixed order under the LinearLayout root. A binding is constructed only when every lookup
 * succeeds, so all 31 views must exist in the layout for bind to return.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jalvanex.pet.R;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hyphenate.easeui.widget.EaseImageView;

// Binding for the received chat message row layout.
public final class ItemChatReceivedMessageBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot with its concrete LinearLayout type. bind casts the
     * incoming view to LinearLayout only after all 31 lookups have succeeded, so a wrong root type
     * surfaces as ClassCastException rather than as the missing-id message.
     */
    @NonNull
    private final LinearLayout rootView;

    // Message bubble container.
    @NonNull
    public final RelativeLayout bubble;

    // Chat content image view.
    @NonNull
    public final EaseImageView chattingContent;

    // Chatting length text view.
    @NonNull
    public final TextView chattingLength;

    // Chatting size text view.
    @NonNull
    public final TextView chattingSize;

    // Message status button.
    @NonNull
    public final ImageView chattingStatus;

    // Video data row.
    @NonNull
    public final LinearLayout chattingVideoDataArea;

    // Icon view.
    @NonNull
    public final ImageView icon;

    // Image content view.
    @NonNull
    public final EaseImageView imageView;

    // Play icon.
    @NonNull
    public final ImageView play;

    // Share icon.
    @NonNull
    public final ImageView share;

    // Unread voice indicator icon.
    @NonNull
    public final ImageView unreadVoice;

    // Sender avatar.
    @NonNull
    public final ImageView userHead;

    // Voice icon.
    @NonNull
    public final ImageView voice;

    // Container for video content.
    @NonNull
    public final RelativeLayout layoutVideo;

    // Container for voice content.
    @NonNull
    public final RelativeLayout layoutVoice;

    // Circle info row.
    @NonNull
    public final LinearLayout circleInfo;

    // Pet info row.
    @NonNull
    public final LinearLayout petInfo;

    // Shared card container.
    @NonNull
    public final ShapeLinearLayout shareCard;

    // Sub bubble container.
    @NonNull
    public final RelativeLayout subBubble;

    // Message timestamp label.
    @NonNull
    public final TextView timestamp;

    // Translation status indicator.
    @NonNull
    public final EaseImageView translationStatus;

    // Article text view.
    @NonNull
    public final TextView article;

    // Message text content.
    @NonNull
    public final TextView chatContent;

    // Circle friend text view.
    @NonNull
    public final TextView circleFriend;

    // Content text view.
    @NonNull
    public final TextView content;

    // Fans text view.
    @NonNull
    public final TextView fans;

    // Length text view.
    @NonNull
    public final TextView length;

    // Signature text view.
    @NonNull
    public final TextView sign;

    // Sub content text view.
    @NonNull
    public final TextView subContent;

    // Title text view.
    @NonNull
    public final TextView title;

    // User id text view.
    @NonNull
    public final TextView userId;

    /**
     * Parameters arrive in the same order as the lookups in bind and the argument list of its
     * final constructor call. Many neighbours share a type, such as the run of TextViews from
     * article to userId. Swapping two of them would still compile yet wire each field to the other
     * view, so keep the three orders aligned when adding or removing a view.
     */
    private ItemChatReceivedMessageBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bubble,
            @NonNull EaseImageView chattingContent,
            @NonNull TextView chattingLength,
            @NonNull TextView chattingSize,
            @NonNull ImageView chattingStatus,
            @NonNull LinearLayout chattingVideoDataArea,
            @NonNull ImageView icon,
            @NonNull EaseImageView imageView,
            @NonNull ImageView play,
            @NonNull ImageView share,
            @NonNull ImageView unreadVoice,
            @NonNull ImageView userHead,
            @NonNull ImageView voice,
            @NonNull RelativeLayout layoutVideo,
            @NonNull RelativeLayout layoutVoice,
            @NonNull LinearLayout circleInfo,
            @NonNull LinearLayout petInfo,
            @NonNull ShapeLinearLayout shareCard,
            @NonNull RelativeLayout subBubble,
            @NonNull TextView timestamp,
            @NonNull EaseImageView translationStatus,
            @NonNull TextView article,
            @NonNull TextView chatContent,
            @NonNull TextView circleFriend,
            @NonNull TextView content,
            @NonNull TextView fans,
            @NonNull TextView length,
            @NonNull TextView sign,
            @NonNull TextView subContent,
            @NonNull TextView title,
            @NonNull TextView userId) {
        // Each field is final and set exactly once here, so a binding stays tied to the one view
        // tree passed to bind.
        this.rootView = rootView;
        this.bubble = bubble;
        this.chattingContent = chattingContent;
        this.chattingLength = chattingLength;
        this.chattingSize = chattingSize;
        this.chattingStatus = chattingStatus;
        this.chattingVideoDataArea = chattingVideoDataArea;
        this.icon = icon;
        this.imageView = imageView;
        this.play = play;
        this.share = share;
        this.unreadVoice = unreadVoice;
        this.userHead = userHead;
        this.voice = voice;
        this.layoutVideo = layoutVideo;
        this.layoutVoice = layoutVoice;
        this.circleInfo = circleInfo;
        this.petInfo = petInfo;
        this.shareCard = shareCard;
        this.subBubble = subBubble;
        this.timestamp = timestamp;
        this.translationStatus = translationStatus;
        this.article = article;
        this.chatContent = chatContent;
        this.circleFriend = circleFriend;
        this.content = content;
        this.fans = fans;
        this.length = length;
        this.sign = sign;
        this.subContent = subContent;
        this.title = title;
        this.userId = userId;
    }

    /**
     * Returns the LinearLayout that bind received, the same object whose children the public
     * fields point into.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root's layout_ attributes are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the message row itself rather than the
        // parent. The parent still supplies layout params. Attaching is left to the addView call
        // below, which throws NullPointerException when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_chat_received_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatReceivedMessageBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, each step stores its id in id before the lookup, and a null
        // result breaks out with id still naming the failed view. Lookups run in the order shown
        // and stop at the first miss. For example, if both bubble and userHead were absent, only
        // bubble would be reported.
        missingId: {
            id = R.id.bubble;
            RelativeLayout bubble = rootView.findViewById(id);
            if (bubble == null) {
                break missingId;
            }

            // Typed lookups rely on the generic findViewById cast. A view that exists under this
            // id but is not an EaseImageView throws ClassCastException here instead of returning
            // null.
            id = R.id.chatting_content_iv;
            EaseImageView chattingContent = rootView.findViewById(id);
            if (chattingContent == null) {
                break missingId;
            }

            // chatting_length_iv and chatting_size_iv are taken as TextView. Whatever class the
            // layout declares for them must be a TextView for these assignments to hold.
            id = R.id.chatting_length_iv;
            TextView chattingLength = rootView.findViewById(id);
            if (chattingLength == null) {
                break missingId;
            }

            id = R.id.chatting_size_iv;
            TextView chattingSize = rootView.findViewById(id);
            if (chattingSize == null) {
                break missingId;
            }

            // Looked up as an ImageView under chatting_status_btn, so only ImageView methods are
            // reachable through the field.
            id = R.id.chatting_status_btn;
            ImageView chattingStatus = rootView.findViewById(id);
            if (chattingStatus == null) {
                break missingId;
            }

            id = R.id.chatting_video_data_area;
            LinearLayout chattingVideoDataArea = rootView.findViewById(id);
            if (chattingVideoDataArea == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The lowercase id imageview maps to the imageView field, a second EaseImageView
            // besides chattingContent.
            id = R.id.imageview;
            EaseImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView share = rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.iv_unread_voice;
            ImageView unreadVoice = rootView.findViewById(id);
            if (unreadVoice == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            ImageView userHead = rootView.findViewById(id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView voice = rootView.findViewById(id);
            if (voice == null) {
                break missingId;
            }

            // layoutVideo and layoutVoice use camelCase ids, unlike most ids in this layout. The
            // R.id names must match the layout exactly.
            id = R.id.layoutVideo;
            RelativeLayout layoutVideo = rootView.findViewById(id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.layoutVoice;
            RelativeLayout layoutVoice = rootView.findViewById(id);
            if (layoutVoice == null) {
                break missingId;
            }

            id = R.id.ll_circle_info;
            LinearLayout circleInfo = rootView.findViewById(id);
            if (circleInfo == null) {
                break missingId;
            }

            id = R.id.ll_pet_info;
            LinearLayout petInfo = rootView.findViewById(id);
            if (petInfo == null) {
                break missingId;
            }

            // ll_share_card is declared as ShapeLinearLayout here, so the field exposes that
            // class's own methods rather than those of a plain LinearLayout.
            id = R.id.ll_share_card;
            ShapeLinearLayout shareCard = rootView.findViewById(id);
            if (shareCard == null) {
                break missingId;
            }

            id = R.id.subBubble;
            RelativeLayout subBubble = rootView.findViewById(id);
            if (subBubble == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            // translation_status is another EaseImageView. Together with chattingContent and
            // imageView, it makes three views of that class in this binding.
            id = R.id.translation_status;
            EaseImageView translationStatus = rootView.findViewById(id);
            if (translationStatus == null) {
                break missingId;
            }

            id = R.id.tv_article;
            TextView article = rootView.findViewById(id);
            if (article == null) {
                break missingId;
            }

            id = R.id.tv_chatcontent;
            TextView chatContent = rootView.findViewById(id);
            if (chatContent == null) {
                break missingId;
            }

            id = R.id.tv_circle_friend;
            TextView circleFriend = rootView.findViewById(id);
            if (circleFriend == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_fans;
            TextView fans = rootView.findViewById(id);
            if (fans == null) {
                break missingId;
            }

            id = R.id.tv_length;
            TextView length = rootView.findViewById(id);
            if (length == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView sign = rootView.findViewById(id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.tv_subContent;
            TextView subContent = rootView.findViewById(id);
            if (subContent == null) {
                break missingId;
            }

            // tv_title is the same R.id constant that the title-only dialog binding uses. The
            // search covers only this row's subtree, so it finds this layout's title view.
            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order one for one. The root is cast to
            // LinearLayout here, which is where a mismatched top element would fail.
            return new ItemChatReceivedMessageBinding((LinearLayout) rootView, bubble,
                    chattingContent, chattingLength, chattingSize, chattingStatus, chattingVideoDataArea,
                    icon, imageView, play, share, unreadVoice,
                    userHead, voice, layoutVideo, layoutVoice,
                    circleInfo, petInfo, shareCard, subBubble,
                    timestamp, translationStatus, article, chatContent, circleFriend,
                    content, fans, length, sign, subContent,
                    title, userId);
        }
        // Reached only by a break. getResourceName turns the int id into its package:type/entry
        // name, so the message names the exact id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
