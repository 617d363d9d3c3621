/*
 * Renders a chat row for shared content, choosing a received or sent layout by sender side and
 * filling it from message attributes keyed by an integer shareType. Setup reads shareType and the
 * optional picture URL, then branches. Each case sets the title, caption, preview image and
 * usually the leading icon, and some reveal the pet-info or circle-info blocks. Preview images
 * load through ImageLoader with a center crop followed by rounded corners, falling back to a
 * default share drawable when no URL is present. Share types not listed in the switch change
 * nothing beyond the inflated layout.
 */
package cn.jalvanex.pet.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Map;

public class ChatRowTxtNew extends EaseChatRow {

    private ImageView icon;
    private TextView titleView;
    /**
     * Holds the circle member and post count line. It is made visible only for circle shares whose
     * member count is present.
     */
    private LinearLayout circleInfoLayout;
    private TextView contentView;
    private TextView circleFriendView;
    private TextView articleView;
    /**
     * Holds the sign and fans lines. It is made visible for pet homepage shares and co-raising
     * invites.
     */
    private LinearLayout petInfoLayout;
    private TextView signView;
    private TextView fansView;
    /**
     * Play marker over the preview. It is made visible only when is_video is 3.
     */
    private ImageView playIcon;
    private ImageView pictureView;

    public ChatRowTxtNew(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        // Every child view is resolved from the layout inflated in onInflateView. Each field is
        // used by at least one share type, so both layouts need all these ids.
        icon = findViewById(R.id.icon);
        titleView = findViewById(R.id.tv_title);
        pictureView = findViewById(R.id.imageview);
        playIcon = findViewById(R.id.iv_play);
        contentView = findViewById(R.id.tv_content);
        circleInfoLayout = findViewById(R.id.ll_circle_info);
        circleFriendView = findViewById(R.id.tv_circle_friend);
        articleView = findViewById(R.id.tv_article);
        petInfoLayout = findViewById(R.id.ll_pet_info);
        signView = findViewById(R.id.tv_sign);
        fansView = findViewById(R.id.tv_fans);
    }

    @Override
    public void onInflateView() {
        inflater.inflate(!isSender ? R.layout.ease_row_received_txt_new : R.layout.ease_row_sent_txt_new, this);
    }

    @Override
    public void onSetUpView() {
        message.getBody();
        // Any attribute read below that throws HyphenateException jumps to the catch. Views
        // already set stay set, and later ones keep their layout defaults.
        try {
            // shareType must be readable as an int attribute; if it is not, nothing in the row is
            // filled.
            int type = message.getIntAttribute("shareType");
            String pictureUrl = "";
            // The picture attribute is optional. A failed read is swallowed here so the row still
            // renders, and a null result becomes the empty string so the later TextUtils.isEmpty
            // checks pick the default drawable.
            try {
                pictureUrl = message.getStringAttribute("contentpic");
            } catch (Exception e) {
            }
            if (pictureUrl == null) {
                pictureUrl = "";
            }
            String petName;
            String sign;
            String fans;
            String content;
            switch (type) {
                case 2:
                    playIcon.setVisibility(View.GONE);
                    // User homepage share: the leading icon is not changed, and the preview is
                    // made visible only when a picture URL exists.
                    String userName = message.getStringAttribute("user_name");
                    titleView.setText("分享好友");
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        pictureView.setVisibility(View.VISIBLE);
                        String url = pictureUrl;
                        // CenterCrop runs before RoundedCorners, so corners are rounded on the
                        // cropped bitmap. The dp_10 dimension is converted to pixels and truncated
                        // to an int radius.
                        ImageLoader.with(getContext())
                                .load(url)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                .into(pictureView);
                    } else {
                        pictureView.setImageResource(R.drawable.ic_chat_share_default);
                    }
                    // The caption is the user name followed by a homepage suffix, or empty when
                    // the name is missing.
                    contentView.setText(TextUtils.isEmpty(userName) ? "" : userName + "的主页");
                    break;
                case 3:
                    playIcon.setVisibility(View.GONE);
                    // Pet homepage share reads three string attributes. Any of these reads can
                    // throw and abort the rest of this case.
                    petName = message.getStringAttribute("pet_name");
                    sign = message.getStringAttribute("sign");
                    fans = message.getStringAttribute("fans");
                    icon.setImageResource(R.drawable.ic_message_pet_home);
                    titleView.setText("分享宠物主页");
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        String url = pictureUrl;
                        ImageLoader.with(getContext())
                                .load(url)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                .into(pictureView);
                    } else {
                        pictureView.setImageResource(R.drawable.ic_chat_share_default);
                    }
                    contentView.setText(TextUtils.isEmpty(petName) ? "" : petName);
                    petInfoLayout.setVisibility(View.VISIBLE);
                    // An empty sign falls back to a fixed placeholder line. Empty fans leaves the
                    // count blank; otherwise the number gets a fans suffix, e.g. "8" becomes 8
                    // followed by that suffix.
                    signView.setText(TextUtils.isEmpty(sign) ? "这是一只神秘的宠物~" : sign);
                    fansView.setText(TextUtils.isEmpty(fans) ? "" : fans + "个粉丝");
                    break;
                case 4:
                    playIcon.setVisibility(View.GONE);
                    // Sent circle shares take everything from message attributes. Received ones
                    // prefer the custom body's parameters and fall back to attributes for any
                    // parameter that is missing.
                    if (isSender) {
                        petName = message.getStringAttribute("circle_name");
                        content = message.getStringAttribute("circle_friend");
                        String article = message.getStringAttribute("article");
                        icon.setImageResource(R.drawable.ic_message_cicle);
                        titleView.setText("分享圈子");
                        if (!TextUtils.isEmpty(pictureUrl)) {
                            String url = pictureUrl;
                            ImageLoader.with(getContext())
                                    .load(url)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                    .into(pictureView);
                        } else {
                            pictureView.setImageResource(R.drawable.ic_chat_share_default);
                        }
                        contentView.setText(TextUtils.isEmpty(petName) ? "" : petName);
                        if (content != null) {
                            circleInfoLayout.setVisibility(View.VISIBLE);
                            // Example: 12 members and 30 posts render as the members label, 12,
                            // three spaces, the posts label, then 30.
                            circleFriendView.setText("圈友 " + content + "   帖子 " + article);
                        }
                    } else {
                        // This cast assumes a received circle share carries an
                        // EMCustomMessageBody.
                        Map<String, String> map = ((EMCustomMessageBody) message.getBody()).getParams();
                        String circleName = map.get("content");
                        String article = map.get("article");
                        String circleFriend = map.get("circle_friend");
                        String contentPic = map.get("contentpic");
                        icon.setImageResource(R.drawable.ic_message_cicle);
                        titleView.setText("分享圈子");
                        if (circleName != null) {
                            contentView.setText(circleName);
                        }
                        if (circleFriend != null) {
                            circleInfoLayout.setVisibility(View.VISIBLE);
                            circleFriendView.setText("圈友 " + circleFriend + "   帖子 " + article);
                        }
                        // Picture priority for received circles is the body's contentpic, then the
                        // attribute-based pictureUrl, then the default drawable.
                        if (contentPic != null) {
                            ImageLoader.with(getContext())
                                    .load(contentPic)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                    .into(pictureView);
                        } else if (TextUtils.isEmpty(pictureUrl)) {
                            pictureView.setImageResource(R.drawable.ic_chat_share_default);
                        } else {
                            String url = pictureUrl;
                            ImageLoader.with(getContext())
                                    .load(url)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                    .into(pictureView);
                        }
                        // The attribute fallbacks run only for parameters the body lacked, so body
                        // values win when both exist.
                        if (circleName == null) {
                            circleName = message.getStringAttribute("circle_name");
                            contentView.setText(circleName);
                        }
                        if (circleFriend == null) {
                            String cFriend = message.getStringAttribute("circle_friend");
                            String artical = message.getStringAttribute("article");
                            if (cFriend != null) {
                                circleInfoLayout.setVisibility(View.VISIBLE);
                                circleFriendView.setText("圈友 " + cFriend + "   帖子 " + artical);
                            }
                        }
                    }
                    break;
                case 5:
                    content = message.getStringAttribute("content");
                    // is_video classifies the post: 3 marks a video and 2 a picture post, matching
                    // the bracketed placeholders below.
                    int articalContent = message.getIntAttribute("is_video");
                    icon.setImageResource(R.drawable.ic_message_article);
                    titleView.setText("分享帖子");
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        pictureView.setVisibility(View.VISIBLE);
                        String url = pictureUrl;
                        ImageLoader.with(getContext())
                                .load(url)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into(pictureView);
                        // The play marker needs both a picture and is_video 3. Without a picture
                        // it stays hidden even for a video post.
                        if (articalContent == 3) {
                            playIcon.setVisibility(View.VISIBLE);
                        } else {
                            playIcon.setVisibility(View.GONE);
                        }
                    } else {
                        pictureView.setImageResource(R.drawable.ic_chat_share_default);
                        playIcon.setVisibility(View.GONE);
                    }
                    // With no text, the caption becomes a bracketed picture or video placeholder
                    // for is_video 2 or 3, otherwise it is empty.
                    if (!TextUtils.isEmpty(content)) {
                        contentView.setText(content);
                    } else if (articalContent == 2) {
                        contentView.setText("[图片]");
                    } else if (articalContent == 3) {
                        contentView.setText("[视频]");
                    } else {
                        contentView.setText("");
                    }
                    break;
                case 19:
                    // Activity share follows the post case step for step, differing only in its
                    // title. The same is_video rules apply to the play marker and the placeholder
                    // captions.
                    content = message.getStringAttribute("content");
                    int isVideo = message.getIntAttribute("is_video");
                    icon.setImageResource(R.drawable.ic_message_article);
                    titleView.setText("分享活动");
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        pictureView.setVisibility(View.VISIBLE);
                        String url = pictureUrl;
                        ImageLoader.with(getContext())
                                .load(url)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                .into(pictureView);
                        if (isVideo == 3) {
                            playIcon.setVisibility(View.VISIBLE);
                        } else {
                            playIcon.setVisibility(View.GONE);
                        }
                    } else {
                        pictureView.setImageResource(R.drawable.ic_chat_share_default);
                        playIcon.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        contentView.setText(content);
                    } else if (isVideo == 2) {
                        contentView.setText("[图片]");
                    } else if (isVideo == 3) {
                        contentView.setText("[视频]");
                    } else {
                        contentView.setText("");
                    }
                    break;
                case 6:
                    // Comment share: unlike posts, the play marker follows is_video alone. The
                    // caption branches below overwrite the GONE set while the picture loads.
                    content = message.getStringAttribute("content");
                    int is_video = message.getIntAttribute("is_video");
                    icon.setImageResource(R.drawable.ic_message_comment);
                    titleView.setText("分享评论");
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        pictureView.setVisibility(View.VISIBLE);
                        playIcon.setVisibility(View.GONE);
                        String url = pictureUrl;
                        // This case also passes the default share drawable as the loader's error
                        // image, which no other case does.
                        ImageLoader.with(getContext())
                                .load(url)
                                .error(getResources().getDrawable(R.drawable.ic_chat_share_default))
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                .into(pictureView);
                    } else {
                        playIcon.setVisibility(View.GONE);
                        pictureView.setImageResource(R.drawable.ic_chat_share_default);
                    }
                    // The caption is the content when present, otherwise a placeholder for
                    // is_video 2 or 3. Example: empty content with is_video 3 shows the video
                    // placeholder and the play marker.
                    if (!TextUtils.isEmpty(content)) {
                        if (is_video == 2) {
                            contentView.setText(content);
                            playIcon.setVisibility(View.GONE);
                        } else if (is_video == 3) {
                            contentView.setText(content);
                            playIcon.setVisibility(View.VISIBLE);
                        } else {
                            contentView.setText(content);
                            playIcon.setVisibility(View.GONE);
                        }
                    } else {
                        if (is_video == 2) {
                            contentView.setText("[图片]");
                            playIcon.setVisibility(View.GONE);
                        } else if (is_video == 3) {
                            contentView.setText("[视频]");
                            playIcon.setVisibility(View.VISIBLE);
                        } else {
                            contentView.setText("");
                            playIcon.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    // Co-raising invite applies the pet homepage rules, including the sign
                    // placeholder and fans suffix, with its own icon and title.
                    playIcon.setVisibility(View.GONE);
                    petName = message.getStringAttribute("pet_name");
                    sign = message.getStringAttribute("sign");
                    fans = message.getStringAttribute("fans");
                    icon.setImageResource(R.drawable.ic_message_pet_adopt_invite);
                    titleView.setText("宠物共养邀请");
                    if (!TextUtils.isEmpty(pictureUrl)) {
                        String url = pictureUrl;
                        ImageLoader.with(getContext())
                                .load(url)
                                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                                .into(pictureView);
                    } else {
                        pictureView.setImageResource(R.drawable.ic_chat_share_default);
                    }
                    contentView.setText(TextUtils.isEmpty(petName) ? "" : petName);
                    petInfoLayout.setVisibility(View.VISIBLE);
                    signView.setText(TextUtils.isEmpty(sign) ? "这是一只神秘的宠物~" : sign);
                    fansView.setText(TextUtils.isEmpty(fans) ? "" : fans + "个粉丝");
                    break;
            }
        } catch (HyphenateException e) {
            // Only HyphenateException is caught here. It is printed, and the row keeps whatever
            // was set before the failing read.
            e.printStackTrace();
        }
    }

}
