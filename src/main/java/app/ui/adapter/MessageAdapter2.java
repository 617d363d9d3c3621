/*
 * Renders one of four message lists (system notices, new followers, likes, comments) in a single
 * adapter. The whole list uses one view type: setViewType stores it, getItemViewType returns it
 * for every position, and onCreateViewHolder uses it to pick the holder class. Each holder casts
 * its item to CommonMessageModel in onBindView, fills its views and sets click handlers that start
 * activities with ids taken from the model. The follower holder loads the nickname and avatar
 * asynchronously from the chat SDK and uses the name view's tag to drop results for a row that has
 * since been rebound. Follow clicks go to an optional FocusClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DensityUtil2;
import app.util.MentionSpanHelper;
import app.util.RoundedCornerTransform;
import app.util.TimeUtils;
import app.util.TimeUtils2;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CommonMessageModel;
import cn.jalvanex.pet.ui.activity.CircleApplyActivity;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.PetAdoptApplyActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.jetbrains.annotations.NotNull;

/**
 * Every holder casts items to CommonMessageModel, so at runtime T must be that type or binding
 * throws ClassCastException.
 */
public class MessageAdapter2<T> extends BaseListAdapter<T> {

    /**
     * Row kind shared by all positions: 0 system, 1 fans, 2 like, 3 comment. Defaults to system
     * messages.
     */
    private int viewType = 0;

    /**
     * Rounds avatars to 5dp corners and shows the default head drawable on load failure. The fans,
     * like and comment holders all apply it.
     */
    private final RequestOptions imageOptions;

    /**
     * Optional. The fans holder checks it for null before forwarding a row click.
     */
    private MessageAdapter2.FocusClickListener clickListener;

    public MessageAdapter2(@NonNull @NotNull Context context) {
        super(context);

        RequestOptions defaultOptions = new RequestOptions()
                .placeholder(R.drawable.ic_user_head)
                .fallback(R.drawable.ic_user_head);
        // dip2px scales 5dp by screen density, so the radius is about 15px at density 3.
        imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.
                dip2px(getContext(), 5))).error(R.drawable.ic_user_head);
    }

    @NonNull
    @NotNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Starting with a system holder means any viewType outside 0..3 still yields a system
        // message row.
        BaseAdapter<?>.ViewHolder viewHolder = new SystemMessageViewHolder();
        switch(viewType) {
            case 0:
                // 系统消息
                viewHolder = new SystemMessageViewHolder();
                break;
            case 1:
                // 粉丝
                viewHolder = new FansViewHolder();
                break;
            case 2:
                // 喜欢
                viewHolder = new LikeViewHolder();
                break;
            case 3:
                // 评论
                viewHolder = new CommentViewHolder();
                break;
        }
        return viewHolder;
    }

    /**
     * Every position reports this value, so the list shows only one kind of row at a time.
     */
    public void setViewType(int viewTpe) {
        this.viewType = viewTpe;
    }

    public void setClickListener(FocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Gets both follow views so the caller can swap their visibility after acting, and the sender
     * id already parsed to a long.
     */
    public interface FocusClickListener {
        void onFocusClick(TextView tvFollow, TextView tvState,  long userId);
    }

    /**
     * Returns the same type for all positions, whatever the item.
     */
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Rows are built from the holders' layouts in onCreateViewHolder, so this path returns no
     * view.
     */
    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Reports no header rows ahead of the items.
     */
    @Override
    public int getHeaderCount() {
        return 0;
    }

    private BaseAdapter.OnItemClickListener listener;
    @Override
    public void setOnItemClickListener(BaseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 系统消息
     */
    public final class SystemMessageViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        /**
         * Looked up once from item_system_message when the holder is built. containerView wraps
         * the icon and name card used for join and pet requests.
         */
        private final ImageView iconView = findViewById(R.id.iv_circle);
        private final TextView timeView = findViewById(R.id.tv_time);
        private final TextView messageView = findViewById(R.id.tv_message);
        private final TextView circleNameView = findViewById(R.id.tv_circle_name);
        private final LinearLayout containerView = findViewById(R.id.ll_container);

        public SystemMessageViewHolder() {
            super(R.layout.item_system_message);
        }

        @Override
        public void onBindView(int position) {
            CommonMessageModel message = (CommonMessageModel) getItem(position);
            // Holders are recycled, so click handlers left by an earlier bind are cleared first.
            // Without this, a plain notice could still open the screen from a previous row.
            getItemView().setOnClickListener(null);
            messageView.setOnClickListener(null);
            messageView.setClickable(false);
            // create_time holds seconds. Multiplying by 1000L keeps the product a long, so
            // 1700000000 becomes 1700000000000 ms without int overflow.
            Date date = new Date(message.create_time * 1000L);
            timeView.setText(TimeUtils.formatTime(getContext(), date));
            // Explicit notice text takes priority: it is shown as plain text and the card is
            // hidden.
            if (!TextUtils.isEmpty(message.notice_content)) {
                messageView.setText(message.notice_content);
                containerView.setVisibility(View.GONE);
            } else {
                // Without notice text, the message is treated as circle-related when circle_id is
                // positive, otherwise as pet-related when pet_id is positive.
                if (message.circle_id > 0) {
                    // Flag 10 is a member leaving, 4 a join request and 5 a member joining. Any
                    // other flag leaves the text and card untouched by this bind.
                    switch(message.flag) {
                        case 10:
                            containerView.setVisibility(View.GONE);
                            // Nickname and circle name are HTML-escaped before going into the
                            // markup, so characters such as < or & show literally. String.valueOf
                            // turns a null into the text "null". The circle name is underlined in
                            // teal to mark it as tappable.
                            String exitMessage = TextUtils.htmlEncode(String.valueOf(message.send_user_nickname)) + "已退出你的圈子" +
                                    "<font color=\"#50ADAD\"><u>"+TextUtils.htmlEncode(String.valueOf(message.circle_name))+"</u></font>";
                            messageView.setText(Html.fromHtml(exitMessage));
                            // Only the message text is tappable here. It opens the circle home
                            // page for this circle_id.
                            messageView.setOnClickListener(v -> {
                                // 圈子主页
                                Intent intent = new Intent(getContext(), CircleInfoActivity.class);
                                intent.putExtra("circleId", message.circle_id);
                                getContext().startActivity(intent);
                            });
                            break;
                        case 4:
                            messageView.setText("有人申请加入你的圈子，等待你同意， 快去处理吧！");
                            // The circle avatar is center-cropped, then rounded with the dp_8
                            // dimension, and falls back to the share default drawable.
                            ImageLoader.with(getContext())
                                    .load(message.circle_avatar)
                                    .transform(new MultiTransformation<>(new CenterCrop(),
                                                new RoundedCorners((int) getResources().
                                                        getDimension(R.dimen.dp_8))))
                                    .placeholder(R.drawable.ic_chat_share_default)
                                    .error(R.drawable.ic_chat_share_default)
                                    .into(iconView);
                            circleNameView.setText(message.circle_name);
                            containerView.setVisibility(View.VISIBLE);
                            // For join requests the whole row is tappable and opens the
                            // application screen for the circle.
                            getItemView().setOnClickListener(v -> {
                                Intent intent = new Intent(getContext(), CircleApplyActivity.class);
                                intent.putExtra("circleId", message.circle_id);
                                getContext().startActivity(intent);
                            });
                            break;
                        case 5:
                            containerView.setVisibility(View.GONE);
                            String joinMessage = TextUtils.htmlEncode(String.valueOf(message.send_user_nickname)) + "加入了你的圈子" +
                                    "<font color=\"#50ADAD\"><u>"+TextUtils.htmlEncode(String.valueOf(message.circle_name))+"</u></font>";
                            // Same markup as the leave case, with a "joined your circle" text.
                            messageView.setText(Html.fromHtml(joinMessage));
                            messageView.setOnClickListener(v -> {
                                // 圈子主页
                                Intent intent = new Intent(getContext(), CircleInfoActivity.class);
                                intent.putExtra("circleId", message.circle_id);
                                getContext().startActivity(intent);
                            });
                            break;
                    }
                } else if (message.pet_id > 0) {
                    // Pet co-raising requests use a fixed icon and label instead of loaded data,
                    // and show the card.
                    messageView.setText("有人申请共养你的宠物，等待你同意， 快去处理吧！");
                    iconView.setImageResource(R.drawable.ic_system_message_pet);
                    circleNameView.setText("宠物共养申请");
                    containerView.setVisibility(View.VISIBLE);
                    // The whole row opens PetAdoptApplyActivity.
                    getItemView().setOnClickListener(v -> {
                        Intent intent = new Intent(getContext(), PetAdoptApplyActivity.class);
                        intent.putExtra("circleId", message.circle_id);
                        getContext().startActivity(intent);
                    });
                }

            }
        }

    }
    // 粉丝
    public final class FansViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Views from item_fans. followView is the follow button and focusStateView shows the
         * existing follow state.
         */
        private final ImageView avatarView = findViewById(R.id.iv_avatar);
        private final TextView nameView = findViewById(R.id.tv_user_name);
        private final TextView timeView = findViewById(R.id.tv_time);
        private final TextView followView = findViewById(R.id.tv_focus);
        private final TextView focusStateView = findViewById(R.id.tv_focus_state);

        public FansViewHolder() {
            super(R.layout.item_fans);
        }

        @Override
        public void onBindView(int position) {
            CommonMessageModel model = (CommonMessageModel) getItem(position);
            // Relative time is computed from the raw create_time and suffixed with "followed you".
            timeView.setText(TimeUtils2.formatRelativeTime(getContext(),
                    model.create_time) + "·关注了你");
            // is_subscribe of 0 or below shows the follow button. A value of 1 or 2 shows the
            // state view instead, and 2 also sets its text to "followed". Values above 2 change
            // neither view.
            if (model.is_subscribe <= 0) {
                followView.setVisibility(View.VISIBLE);
                focusStateView.setVisibility(View.GONE);
            } else if (model.is_subscribe == 1) {
                followView.setVisibility(View.GONE);
                focusStateView.setVisibility(View.VISIBLE);
            } else if (model.is_subscribe == 2) {
                followView.setVisibility(View.GONE);
                focusStateView.setVisibility(View.VISIBLE);
                focusStateView.setText("已关注");
            }
            // The SDK lookup takes an array of ids, so the single sender id is wrapped in one.
            String[] userId = new String[1];
            userId[0] = model.send_user_id;
            // The tag records which sender this holder is bound to now. Both callbacks compare
            // against it before writing.
            nameView.setTag(model.send_user_id);
            // The fetch finishes asynchronously. Both callbacks post to nameView so that view
            // updates run on the main thread.
            EMClient.getInstance().userInfoManager().
                    fetchUserInfoByUserId(userId, new EMValueCallBack<Map<String, EMUserInfo>>() {
                        @Override
                        public void onSuccess(Map<String, EMUserInfo> map) {
                            nameView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // If the holder was rebound to another sender before the
                                    // result arrived, the stale result is dropped. Otherwise it
                                    // would overwrite the new row's name and avatar.
                                    if (!TextUtils.equals(model.send_user_id, (CharSequence) nameView.getTag())) {
                                        return;
                                    }
                                    // Only one id was requested, so the first map value is treated
                                    // as that user.
                                    List<EMUserInfo> userInfos =
                                            new ArrayList<>(map.values());
                                    if (userInfos.size() > 0) {
                                        EMUserInfo userInfo = userInfos.get(0);
                                        // An empty nickname falls back to the raw user id.
                                        if (!TextUtils.isEmpty(userInfo.getNickname())) {
                                            nameView.setText(userInfo.getNickname());
                                        } else {
                                            nameView.setText(model.send_user_id);
                                        }
                                        if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
                                            // An empty avatar URL skips the load and shows the
                                            // default head. Otherwise the load uses imageOptions
                                            // for corners and fallback.
                                            ImageLoader.with(getContext())
                                                    .load(userInfo.getAvatarUrl())
                                                    .error(getResources().getDrawable(R.drawable.ic_user_head))
                                                    .apply(imageOptions)
                                                    .into(avatarView);
                                        } else {
                                            avatarView.setImageResource(R.drawable.ic_user_head);
                                        }
                                    } else {
                                        // An empty result map is handled like an error: the id is
                                        // shown as the name with the default head.
                                        nameView.setText(model.send_user_id);
                                        avatarView.setImageResource(R.drawable.ic_user_head);
                                    }

                                }
                            });
                        }

                        @Override
                        public void onError(int i, String s) {
                            // On failure the row still shows the sender id and default head, as
                            // long as it is still bound to this sender.
                            nameView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.equals(model.send_user_id, (CharSequence) nameView.getTag())) {
                                        return;
                                    }
                                    nameView.setText(model.send_user_id);
                                    avatarView.setImageResource(R.drawable.ic_user_head);
                                }
                            });
                        }
                    });

            // Tapping the avatar opens the sender's home page, passing the id as a string.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),
                            UserHomeActivity.class);
                    intent.putExtra("USER_ID", model.send_user_id);
                    getContext().startActivity(intent);
                }
            });

            // A row tap delegates following to the external listener. Long.parseLong throws
            // NumberFormatException if send_user_id is not numeric.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onFocusClick(followView, focusStateView, Long.parseLong(model.send_user_id));
                    }
                }
            });
        }

    }

    // 喜欢
    public final class LikeViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Views from item_like, including the cover and the play overlay for the liked media.
         */
        private final ImageView avatarView = findViewById(R.id.iv_avatar);
        private final TextView nameView = findViewById(R.id.tv_name);
        private final TextView focusStateView = findViewById(R.id.tv_focus_state);
        private final TextView timeView = findViewById(R.id.tv_time);
        private final TextView contentView = findViewById(R.id.tv_content);
        private final ImageView coverView = findViewById(R.id.iv_media_cover);
        private final ImageView playView = findViewById(R.id.iv_play);

        public LikeViewHolder() {
            super(R.layout.item_like);
        }

        @Override
        public void onBindView(int position) {
            CommonMessageModel model = (CommonMessageModel) getItem(position);
            nameView.setText(model.send_nickname);
            timeView.setText(TimeUtils2.formatRelativeTime(getContext(), model.create_time) + "·喜欢");
            // Here is_subscribe 0 labels the sender "you follow" and 1 "your friend". Any other
            // value hides the label and clears its text.
            if (model.is_subscribe == 0) {
                focusStateView.setText("你的关注");
                focusStateView.setVisibility(View.VISIBLE);
            } else if (model.is_subscribe == 1) {
                focusStateView.setText("你的好友");
                focusStateView.setVisibility(View.VISIBLE);
            } else {
                focusStateView.setText("");
                focusStateView.setVisibility(View.GONE);
            }
            // Without media text, the label falls back to an image or video tag by mtype (2 image,
            // 3 video). Other types set nothing.
            if (!TextUtils.isEmpty(model.media_content)) {
                contentView.setText(model.media_content);
            } else {
                if (model.mtype == 2) {
                    contentView.setText("[图片]");
                } else if (model.mtype == 3) {
                    contentView.setText("[视频]");
                }
            }

            // Loads the sender avatar with a 5dp corner transform, then applies imageOptions on
            // top.
            ImageLoader.with(getContext())
                    .load(model.send_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.
                            dip2px(getContext(), 5))))
                    .apply(imageOptions)
                    .into(avatarView);

            //封面
            if (!TextUtils.isEmpty(model.media_cover)) {
                // 设置圆角
                RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform(getContext(), DensityUtil2.dp2px(getContext(), 10.0F));
                // The 10dp radius is converted to pixels and applied only to the corners these
                // flags select.
                roundedCornerTransform.setCorners(false, true, false, true);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_chat_share_default);
                requestOptions.transform(roundedCornerTransform);
                ImageLoader.with(getContext()).load(model.media_cover).apply(requestOptions).into(coverView);
                // The play overlay appears only for video media (mtype 3).
                if (model.mtype == 3) {
                    playView.setVisibility(View.VISIBLE);
                } else {
                    playView.setVisibility(View.GONE);
                }
            } else {
                // With no cover URL the image is cleared, so a recycled row does not keep a
                // previous cover.
                coverView.setImageDrawable(null);
                playView.setVisibility(View.GONE);
            }

            // 头像 点击
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(),
                            UserHomeActivity.class);
                    intent.putExtra("USER_ID", model.send_user_id);
                    getContext().startActivity(intent);
                }
            });

            // A row tap opens the media detail with the media id, its owner and its type.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", model.media_id);
                    intent.putExtra("media_user_id", model.media_user_id);
                    intent.putExtra("mtype", model.mtype);
                    getContext().startActivity(intent);
                }
            });
        }

    }

    //评论
    public final class CommentViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        /**
         * Views from item_comment. commentView holds the comment and contentView the commented
         * media's text.
         */
        private final ImageView avatarView = findViewById(R.id.iv_avatar);
        private final TextView nameView = findViewById(R.id.tv_name);
        private final TextView focusStateView = findViewById(R.id.tv_focus_state);
        private final TextView timeView = findViewById(R.id.tv_time);
        private final TextView commentView = findViewById(R.id.tv_comment);
        private final TextView contentView = findViewById(R.id.tv_content);
        private final ImageView coverView = findViewById(R.id.iv_media_cover);
        private final ImageView playView = findViewById(R.id.iv_play);


        public CommentViewHolder() {
            super(R.layout.item_comment);
        }

        @Override
        public void onBindView(int position) {
            CommonMessageModel model = (CommonMessageModel) getItem(position);
            nameView.setText(model.send_nickname);
            // The time suffix is "comment" by default. It is replaced with "@you" when the comment
            // mentions users.
            timeView.setText(TimeUtils2.formatRelativeTime(getContext(), model.create_time) + "·评论");
            // Same follow-label mapping as the like holder, but only the text changes here, never
            // the visibility.
            if (model.is_subscribe == 0) {
                focusStateView.setText("你的关注");
            } else if (model.is_subscribe == 1) {
                focusStateView.setText("你的好友");
            } else {
                focusStateView.setText("");
            }

            // When the comment has pet mentions, commentView shows the plain comment text.
            if (model.at_pet == null || model.at_pet.size() <= 0) {
                // User mentions are used only when no pet is mentioned. MentionSpanHelper builds
                // the styled text for the mentioned users.
                if (model.at_user != null && model.at_user.size() > 0) {
                    timeView.setText(TimeUtils2.formatRelativeTime(getContext(), model.create_time) + "·@你");
                    commentView.setText(MentionSpanHelper.createCommentMentionText(
                            getContext(), model.comment_content,
                            model.at_user));
                    // LinkMovementMethod lets the clickable spans in the mention text react to
                    // taps.
                    commentView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // 评论
                    if (TextUtils.isEmpty(model.comment_content)) {
                        // An empty comment shows the image tag in place of text.
                        commentView.setText("[图片]");
                    } else {
                        commentView.setText(model.comment_content);
                    }
                }
            } else {
                commentView.setText(model.comment_content);
            }

            // Same media-text fallback as the like holder: 2 gives the image tag, 3 the video tag.
            if (!TextUtils.isEmpty(model.media_content)) {
                contentView.setText(model.media_content);
            } else {
                if (model.mtype == 2) {
                    contentView.setText("[图片]");
                } else if (model.mtype == 3) {
                    contentView.setText("[视频]");
                }
            }

            // Same avatar load as the like holder. This holder sets no avatar click handler.
            ImageLoader.with(getContext())
                    .load(model.send_avatar)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.
                            dip2px(getContext(), 5))))
                    .apply(imageOptions)
                    .into(avatarView);

            //封面
            if (!TextUtils.isEmpty(model.media_cover)) {
                // 设置圆角
                RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform(getContext(), DensityUtil2.dp2px(getContext(), 10.0F));
                // Same cover treatment: a 10dp radius on the flagged corners, plus the share
                // default placeholder.
                roundedCornerTransform.setCorners(false, true, false, true);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.ic_chat_share_default);
                requestOptions.transform(roundedCornerTransform);
                ImageLoader.with(getContext()).load(model.media_cover).apply(requestOptions).into(coverView);
                if (model.mtype == 3) {
                    playView.setVisibility(View.VISIBLE);
                } else {
                    playView.setVisibility(View.GONE);
                }
            } else {
                // Clears a recycled cover when this comment's media has none.
                coverView.setImageDrawable(null);
                playView.setVisibility(View.GONE);
            }

            // A row tap opens the media detail for the commented media.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", model.media_id);
                    intent.putExtra("media_user_id", model.media_user_id);
                    intent.putExtra("mtype", model.mtype);
                    getContext().startActivity(intent);
                }
            });
        }

    }
}
