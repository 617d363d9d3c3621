/*
 * Shows removed circle content, where each row is either a comment or a post, along with the time
 * it was removed. A row is a comment when its media object is set. It then shows the commenter,
 * the comment text and a quote of the post. Otherwise it shows the publisher and the post's own
 * text. Both kinds end with the same steps: the removal time, an avatar tap that opens the
 * matching user's home, and a card tap that opens the media detail screen with the circle ID given
 * at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;
import app.util.RoundedCornerTransform;
import app.util.TimeUtils2;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleRecycleApi;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;

public final class CircleRecycleAdapter extends BaseListAdapter<CircleRecycleApi.Bean.RowsBean> {

    /**
     * This circle ID is passed to the detail screen. It stays 0 when the one-argument constructor
     * is used.
     */
    private long circleId;

    public CircleRecycleAdapter(Context context, long circleId) {
        super(context);
        this.circleId = circleId;
    }

    public CircleRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public CircleRecycleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleRecycleHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        return null;
    }

    public final class CircleRecycleHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView coverView;
        private final ImageView avatarView;
        private final TextView nameView;
        private final ImageView playView;
        private final TextView contentView;
        private final TextView deleteTimeView;
        private final TextView publishTimeView;
        private final TextView commentView;
        private final ShapeRelativeLayout cardLayout;

        /**
         * Finds every view once in the recycle row layout. cardLayout is the whole card that takes
         * detail taps.
         */
        private CircleRecycleHolder() {
            super(R.layout.circle_recycle_item);
            coverView = findViewById(R.id.ivCover);
            avatarView = findViewById(R.id.ivAvatar);
            nameView = findViewById(R.id.tvName);
            playView = findViewById(R.id.ivPlay);
            contentView = findViewById(R.id.tvContent);
            deleteTimeView = findViewById(R.id.tvDeleteTime);
            publishTimeView = findViewById(R.id.tvPublishTime);
            commentView = findViewById(R.id.tvComment);
            cardLayout = findViewById(R.id.rl_card);
        }

        @Override
        public void onBindView(int position) {
            CircleRecycleApi.Bean.RowsBean recycleBean = getItem(position);
            // The play icon is hidden first and shown again only for video media, because a reused
            // holder may still show it from a video row.
            playView.setVisibility(View.GONE);
            // A non-null media object marks a comment row. The avatar, name and time then belong
            // to the commenter, and the time gets a comment suffix.
            if (recycleBean.getMedia() != null) {
                //评论
                ImageLoader.with(itemView)
                        .load(recycleBean.getComment_user_avatar())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                        .into(avatarView);
                nameView.setText(recycleBean.getComment_user_nickname());
                publishTimeView.setText(TimeUtils2.formatRelativeTime(getContext(), recycleBean.getCreate_time()) + "·评论");
                commentView.setVisibility(View.VISIBLE);
                // The comment text is its content plus one label per attached file: type 2 adds
                // the image label and type 3 adds the video label. For example, content "hi" with
                // three image keys shows "hi[图片][图片][图片]". A null key list still adds one label,
                // but an empty list adds none.
                if (recycleBean.getType2() == 1) {
                    commentView.setText(recycleBean.getContent());
                }else if (recycleBean.getType2() == 2) {
                    if (recycleBean.getFile_key() == null) {
                        commentView.setText(recycleBean.getContent() + "[图片]");
                    }else {
                        String fileStr = "";
                        for (String s : recycleBean.getFile_key()) {
                            fileStr = fileStr + "[图片]";
                        }
                        commentView.setText(recycleBean.getContent() + fileStr);
                    }
                } else if (recycleBean.getType2() == 3) {
                    if (recycleBean.getFile_key() == null) {
                        commentView.setText(recycleBean.getContent() + "[视频]");
                    }else {
                        String fileStr = "";
                        for (String s : recycleBean.getFile_key()) {
                            fileStr = fileStr + "[视频]";
                        }
                        commentView.setText(recycleBean.getContent() + fileStr);
                    }
                }
                // mediaStr holds the label for the parent post's media type: image for 2, video
                // for 3, and empty otherwise. It is filled in by whichever branch below needs it.
                String mediaStr = "";
                // pid 0 marks a comment made directly on the post, so the second line quotes only
                // the post, as nickname:label+content. When the post content is empty, it falls
                // back to the nickname and label alone, or to blank text for other media types.
                if (recycleBean.getPid() == 0) {
                    //一级评论处理
                    if (recycleBean.getMedia().getMtype() == 2) {
                        mediaStr = "[图片]";
                    }else if (recycleBean.getMedia().getMtype() == 3) {
                        mediaStr = "[视频]";
                    }
                    if (TextUtils.isEmpty(recycleBean.getMedia().getContent())) {
                        if (recycleBean.getMedia().getMtype() == 2) {
                            contentView.setText(recycleBean.getMedia().getMedia_user_nickname()+":[图片]");
                        }else if (recycleBean.getMedia().getMtype() == 3) {
                            contentView.setText(recycleBean.getMedia().getMedia_user_nickname()+":[视频]");
                        }else {
                            contentView.setText("");
                        }
                    } else {
                        contentView.setText(recycleBean.getMedia().getMedia_user_nickname()+":"+mediaStr+recycleBean.getMedia().getContent());
                    }
                }else {
                    //二级评论处理
                    boolean flag = false;
                    // A reply counts only when it exists and has a non-zero comment ID. The line
                    // then reads
                    // replyNick:replyLabel+replyContent//postNick:postLabel+postContent. For
                    // example, a type 2 reply on a type 3 post gives "R:[图片]nice//P:[视频]walk".
                    // Both branches below build this same shape, whether or not the replier's
                    // nickname matches the post author's.
                    if (recycleBean.getReply() != null) {
                        if (recycleBean.getReply().getComment_id() != 0){
                            flag = true;
                            if (recycleBean.getMedia().getMtype() == 2) {
                                mediaStr = "[图片]";
                            }else if (recycleBean.getMedia().getMtype() == 3) {
                                mediaStr = "[视频]";
                            }
                            if (recycleBean.getReply().getNickname().equals(recycleBean.getMedia().getMedia_user_nickname())){
                                String imageLabel = "[图片]";
                                String videoLabel = "[视频]";
                                contentView.setText(recycleBean.getReply().getNickname()+":"+(recycleBean.getReply().getType() == 2?imageLabel:recycleBean.getReply().getType() == 3 ? videoLabel :"")+recycleBean.getReply().getContentX()+"//"+recycleBean.getMedia().getMedia_user_nickname() + ":"+mediaStr+recycleBean.getMedia().getContent());
                            } else {
                                if (recycleBean.getReply().getType() == 2) {
                                    contentView.setText(recycleBean.getReply().getNickname()+":[图片]"+recycleBean.getReply().getContentX()+"//"+recycleBean.getMedia().getMedia_user_nickname() + ":"+mediaStr+recycleBean.getMedia().getContent());
                                } else if (recycleBean.getReply().getType() == 3) {
                                    contentView.setText(recycleBean.getReply().getNickname()+":[视频]"+recycleBean.getReply().getContentX()+"//"+recycleBean.getMedia().getMedia_user_nickname() + ":"+mediaStr+recycleBean.getMedia().getContent());
                                }else {
                                    contentView.setText(recycleBean.getReply().getNickname()+":"+recycleBean.getReply().getContentX()+"//"+recycleBean.getMedia().getMedia_user_nickname() + ":"+mediaStr+recycleBean.getMedia().getContent());
                                }
                            }
                        }
                    }
                    // Without a counted reply, a tip takes the place of the quoted comment. The
                    // tip defaults to the deleted-comment text and uses the reply content when a
                    // reply object carries one.
                    if (!flag) {
                        // This text stays only when the post content is empty and the post type is
                        // neither image nor video; every other path below overwrites it.
                        contentView.setText("原评论已删除//");
                        if (recycleBean.getMedia().getMtype() == 2) {
                            mediaStr = "[图片]";
                        }else if (recycleBean.getMedia().getMtype() == 3) {
                            mediaStr = "[视频]";
                        }
                        String tip = "原评论已删除";
                        if (recycleBean.getReply() != null && recycleBean.getReply().getContentX() != null) {
                            tip = recycleBean.getReply().getContentX();
                        }
                        if (TextUtils.isEmpty(recycleBean.getMedia().getContent())) {
                            if (recycleBean.getMedia().getMtype() == 2) {
                                contentView.setText(tip + "//" + recycleBean.getMedia().getMedia_user_nickname()+":[图片]");
                            }else if (recycleBean.getMedia().getMtype() == 3) {
                                contentView.setText(tip + "//" + recycleBean.getMedia().getMedia_user_nickname()+":[视频]");
                            }
                        } else {
                            contentView.setText(tip + "//" + recycleBean.getMedia().getMedia_user_nickname()+":"+mediaStr+recycleBean.getMedia().getContent());
                        }
                    }

                }
                //媒体图片
                if (recycleBean.getMedia().getMtype() == 1) {
                    coverView.setVisibility(View.GONE);
                } else {
                    coverView.setVisibility(View.VISIBLE);
                    RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform(getContext(), (int) getResources().getDimension(R.dimen.dp_10));
                    roundedCornerTransform.setCorners(false, true, false, true);
                    ImageLoader.with(getContext())
                            .load(recycleBean.getMedia().getCover_image_key())
                            .transform(new MultiTransformation<>(new CenterCrop(), roundedCornerTransform))
                            .into(coverView);
                    if (recycleBean.getMedia().getMtype() == 3) {
                        playView.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                //媒体信息
                ImageLoader.with(itemView)
                        .load(recycleBean.getMedia_user_avatar())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                        .into(avatarView);
                nameView.setText(recycleBean.getMedia_user_nickname());
                publishTimeView.setText(TimeUtils2.formatRelativeTime(getContext(), recycleBean.getCreate_time()));
                commentView.setVisibility(View.GONE);
                // The post text gets one label per media key when the type is 2 or 3. For example,
                // type 3 with two keys appends two video labels. A null key list or any other type
                // adds nothing.
                String mediaLabels = "";
                if (recycleBean.getMedia_key() != null) {
                    for (String s : recycleBean.getMedia_key()) {
                        if (recycleBean.getMtype() == 2) {
                            mediaLabels = mediaLabels + "[图片]";
                        }else if (recycleBean.getMtype() == 3) {
                            mediaLabels = mediaLabels + "[视频]";
                        }
                    }
                }
                contentView.setText(recycleBean.getContent()+mediaLabels);
                if (recycleBean.getMtype() == 1) {
                    coverView.setVisibility(View.GONE);
                } else  {
                    coverView.setVisibility(View.VISIBLE);
                    RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform(getContext(), (int) getResources().getDimension(R.dimen.dp_10));
                    roundedCornerTransform.setCorners(false, true, false, true);
                    ImageLoader.with(getContext())
                            .load(recycleBean.getCover_image_key())
                            .transform(new MultiTransformation<>(new CenterCrop(), roundedCornerTransform))
                            .into(coverView);
                    if (recycleBean.getMtype() == 3) {
                        playView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Set for both row kinds: the recycle time, formatted by formatRelativeTime, followed
            // by a deletion suffix.
            deleteTimeView.setText(TimeUtils2.formatRelativeTime(getContext(), recycleBean.getRecycle_time()) + "删除");
            // Listeners are set again on each bind so they capture this row's bean. The avatar
            // opens the commenter's home for comment rows and the publisher's home for post rows,
            // with the ID sent as a string.
            avatarView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                if (recycleBean.getMedia() != null) {
                    intent.putExtra("USER_ID", recycleBean.getComment_user_id() + "");
                }else{
                    intent.putExtra("USER_ID", recycleBean.getMedia_user_id() + "");
                }

                getContext().startActivity(intent);
            });
            cardLayout.setOnClickListener(v -> {
                int type;
                // Comment rows use the parent media's type; post rows use their own mtype as the
                // detail screen's mtype.
                if (recycleBean.getMedia() != null) {
                    type = recycleBean.getMedia().getMtype();
                } else {
                    type = recycleBean.getMtype();
                }
                // The detail screen always gets the media ID and media user ID from the row
                // itself, is_circle set to true, and the adapter's circleId.
                Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                intent.putExtra("media_id", recycleBean.getMedia_id());
                intent.putExtra("media_user_id", recycleBean.getMedia_user_id());
                intent.putExtra("mtype", type);
                intent.putExtra("is_circle", true);
                intent.putExtra("circle_id", circleId);
                getContext().startActivity(intent);
            });
        }
    }
}
