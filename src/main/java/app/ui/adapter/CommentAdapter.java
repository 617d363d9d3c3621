/*
 * Shows comments with avatar, follow label, relative time, like count, mention-styled text, an
 * attached video cover or image grid, and a preview of the latest child reply. The adapter holds
 * state shared by every holder: commentCount, the listener, expanded, detailMode, circle,
 * circleId, petIds and ownerId. Click handlers set in onBindView start the flows: toggleLike,
 * deleteComment or deleteCircleComment send an HTTP request and, on success, change the list,
 * adjust commentCount and report to the listener. Replies open CommentDialog; in detail mode they
 * continue to CommentDetailActivity, whose result goes back through refreshComment. Rows whose
 * comment_id is 0 are handled locally: their actions only show a toast, and deleting them sends no
 * request.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import app.pet.dialog.CommentDialogs;
import app.pet.dialog.ConfirmDialog;
import app.util.MentionSpanHelper;
import app.util.TimeUtils2;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleDeleteApi;
import cn.jalvanex.pet.http.api.CommentDeleteApi;
import cn.jalvanex.pet.http.api.CommentZanApi;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.ui.activity.CommentDetailActivity;
import cn.jalvanex.pet.ui.activity.ImagePreviewActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.ui.activity.VideoPlayActivity;
import cn.jalvanex.pet.widget.FlowViewGroupComment;

import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import com.hjq.http.listener.OnHttpListener;

/**
 * desc   : 评论列表
 */
public final class CommentAdapter extends BaseListAdapter<CommentBean> {

    /**
     * Host callbacks. onCommentCountChanged receives the adapter's updated total after a reply,
     * delete or refresh; onCommentRemoved receives the random_str of the deleted comment. Every
     * call site checks for a null listener first.
     */
    public interface CommentListener {
        void onCommentCountChanged(int count);

        void onCommentRemoved(String randomStr);
    }

    /**
     * Only copied into replyView's selected state during binding; setExpanded does not notify, so
     * the change shows once rows are bound again.
     */
    private boolean expanded;
    /**
     * Forwarded unchanged to CommentDialog and to CommentDetailActivity extras; empty unless a
     * constructor or setPetIds sets it.
     */
    private String petIds = "";
    /**
     * When true, rows with children show the reply count instead of the reply button, and a new
     * reply bumps the parent's child_count and opens the detail screen; when false, a new reply is
     * inserted at the top of this list.
     */
    private boolean detailMode = true;
    private CommentListener listener;
    /**
     * Changed by the reply, delete and refresh flows; apart from the detail-mode reply path, each
     * change happens only when a listener is set, so without one it keeps the value from
     * setCommentCount.
     */
    private int commentCount;// 评论总数
    /**
     * Compared with each item's pid: a reply whose pid equals ownerId is shown as plain content
     * without the reply prefix.
     */
    private long ownerId;
    /**
     * Enables @-mentions in the reply dialog, sends deletions to CircleDeleteApi instead of
     * CommentDeleteApi, and is passed to the detail screen along with circleId.
     */
    private boolean circle = false;
    private long circleId = 0;

    public void setExpanded(boolean expand) {
        expanded = expand;
    }

    public CommentAdapter(Context context) {
        super(context);
    }

    public CommentAdapter(Context context, boolean isCircle, long circleId) {
        super(context);
        circle = isCircle;
        this.circleId = circleId;
    }

    public CommentAdapter(Context context, String petIds, boolean detailMode, long ownerId) {
        super(context);
        this.petIds = petIds;
        this.detailMode = detailMode;
        this.ownerId = ownerId;
    }

    public CommentAdapter(Context context, String petIds, boolean detailMode, long ownerId, boolean isCircle, long circleId) {
        super(context);
        this.petIds = petIds;
        this.detailMode = detailMode;
        this.ownerId = ownerId;
        this.circle = isCircle;
        this.circleId = circleId;
    }

    public void setCommentCount(int count) {
        commentCount = count;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * 只显示传入的这一条评论（从消息进入时的回复），列表其余内容由刷新加载
     */
    public void setHeaderComment(CommentBean comment) {
        // A new one-element list is passed, so setData leaves only this comment in the adapter.
        ArrayList<CommentBean> list = new ArrayList<>();
        list.add(comment);
        setData(list);
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder();
    }

    public void setPetIds(String petIds) {
        this.petIds = petIds;
    }

    @Override
    public View createItemView(int i, View view, ViewGroup group) {
        // Returns no view; rows come from CommentViewHolder.
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }


    public final class CommentViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView;
        private final TextView nicknameView;
        private final TextView authorView;
        private final TextView followedView;
        private final TextView timeView;
        private final TextView contentView;
        private final TextView zanView;

        private final RelativeLayout mediaLayout;
        private final ImageView coverView;
        private final ImageView playView;

        private final LinearLayout replyLayout;
        private final TextView replyUserView;
        private final TextView ownView;
        private final TextView replyContentView;

        private final TextView replyCountView;
        private final TextView replyView;
        private final TextView deleteView;
        private final FlowViewGroupComment flowGroup;


        private CommentViewHolder() {
            super(R.layout.comment_item);
            avatarView = (ImageView) findViewById(R.id.ivAvatar);
            nicknameView = (TextView) findViewById(R.id.tvName);
            authorView = (TextView) findViewById(R.id.tvAuthor);
            timeView = (TextView) findViewById(R.id.tvTime);
            followedView = (TextView) findViewById(R.id.tvFollowed);
            zanView = (TextView) findViewById(R.id.tvZan);
            contentView = (TextView) findViewById(R.id.tvContent);

            mediaLayout = (RelativeLayout) findViewById(R.id.rlMedia);
            coverView = (ImageView) findViewById(R.id.ivCover);
            playView = (ImageView) findViewById(R.id.ivPlay);

            replyLayout = (LinearLayout) findViewById(R.id.llReply);
            replyUserView = (TextView) findViewById(R.id.tvReplyUser);
            ownView = (TextView) findViewById(R.id.tvOwn);
            replyContentView = (TextView) findViewById(R.id.tvReplayContent);

            replyCountView = (TextView) findViewById(R.id.tvReplyCount);
            replyView = (TextView) findViewById(R.id.tvReplay);
            deleteView = (TextView) findViewById(R.id.tvDelete);
            flowGroup = (FlowViewGroupComment) findViewById(R.id.flowViewGroup);
        }

        /**
         * Runs on the main thread for each MessageEvent delivered to this holder; a
         * comment_success message makes this row's delete button visible, whatever comment the row
         * currently holds.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
            if (event.message.equals("comment_success")) {
                deleteView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBindView(int _position) {
            // 绑定位置
            final int position = _position;
            final CommentBean item = getItem(position);
            // 头像
            ImageLoader.with(getContext())
                    .load(item.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                    .error(getResources().getDrawable(R.drawable.ic_user_head))
                    .into(avatarView);
            // 昵称
            nicknameView.setText(item.getNickname());
            // Any nonzero is_subscribe shows the label; only 1 and 2 set its text, so any other
            // nonzero value keeps the text from the row's previous binding.
            followedView.setVisibility(item.getIs_subscribe() == 0 ? View.GONE : View.VISIBLE);
            if (item.getIs_subscribe() == 1) {//1我的关注
                followedView.setText("你的关注");
            } else if (item.getIs_subscribe() == 2) {//2我的好友
                followedView.setText("你的好友");
            }
            authorView.setVisibility(item.getAuthor() == 0 ? View.GONE : View.VISIBLE);
            // 时间
            timeView.setText(TimeUtils2.formatRelativeTime(getContext(), item.getCreate_time()));
            // 点赞
            zanView.setText(item.getSupport_count() == 0 ? "" : item.getSupport_count() + "");
            // Selected state drives the liked look; any nonzero is_support counts as liked.
            zanView.setSelected(item.getIs_support() == 0 ? false : true);
            // 评论内容
            if (!item.getReply_nickname().equals("") && (item.getPid() != ownerId)) {
                contentView.setVisibility(View.VISIBLE);
                // 显示回复
                SpannableString spannableString = MentionSpanHelper.createTitledMentionText
                        (getContext(),
                                StringUtils.newBuilder("回复 ")
                                        .append(item.getReply_nickname())
                                        .append("： ")
                                        .append(item.getContent())
                                        .toString()
                                , item.getReply_nickname(), item.getAt_user());
                contentView.setText(spannableString);
            } else if (item.getContent().equals("")) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                SpannableString spannableString = MentionSpanHelper.createMentionText
                        (getContext(), item.getContent(), item.getAt_user());
                contentView.setText(spannableString);
            }
            //使文本中的链接可点击
            contentView.setMovementMethod(LinkMovementMethod.getInstance());

            //默认gone
            mediaLayout.setVisibility(View.GONE);
            // Both media views are reset on every bind because holders are reused; only type 3 or
            // type 2 with at least one file key makes one visible again.
            flowGroup.setVisibility(View.GONE);
            if (item.getFile_key().size() != 0) {

                if (item.getType() == 3) {//视频
                    mediaLayout.setVisibility(View.VISIBLE);
                    playView.setVisibility(View.VISIBLE);

                    // The tag stores the random_str of the comment whose cover was last loaded;
                    // the cover is reloaded when the tag is null or differs, and skipped when the
                    // same comment is bound again.
                    if (coverView.getTag() != null) {
                        String preTaskUrl = (String) coverView.getTag();

                        if (preTaskUrl != null && !item.getRandom_str().equals(preTaskUrl)) {
                            ImageLoader.with(coverView)
                                    .load(item.getFile_key().get(0))
                                    .centerCrop()
                                    .into(coverView);
                        }
                    } else {
                        ImageLoader.with(coverView)
                                .load(item.getFile_key().get(0))
                                .centerCrop()
                                .into(coverView);
                    }
                    //绑定
                    coverView.setTag(item.getRandom_str());
                } else if (item.getType() == 2) {//图片
                    flowGroup.setVisibility(View.VISIBLE);
                    // Same tag check as the cover: the image grid is cleared and rebuilt only when
                    // the bound comment changes, so rebinding a row does not rebuild its child
                    // views.
                    if (flowGroup.getTag() != null) {
                        String preTaskUrl = (String) flowGroup.getTag();
                        if (preTaskUrl != null && !preTaskUrl.equals(item.getRandom_str())) {
                            //添加图片
                            flowGroup.removeAllViews();
                            flowGroup.setImages(item.getFile_key());
                        }
                    } else {
                        flowGroup.removeAllViews();
                        flowGroup.setImages(item.getFile_key());
                    }
                    flowGroup.setTag(item.getRandom_str());
                }
            }

            // 回复
            replyView.setSelected(expanded);
            // For example, in detail mode with child_count 3 the reply button is hidden and "3条回复"
            // is shown; with child_count 0, or outside detail mode, the reply button shows
            // instead.
            if (detailMode && item.getChild_count() != 0) {
                replyView.setVisibility(View.GONE);
                replyCountView.setVisibility(View.VISIBLE);
            } else {
                replyView.setVisibility(View.VISIBLE);
                replyCountView.setVisibility(View.GONE);
            }
            // 回复数量
            replyCountView.setText(item.getChild_count() + "条回复");
            // 删除
            deleteView.setVisibility(item.getIs_del() == 0 ? View.GONE : View.VISIBLE);
            // 回复
            if (item.getChild_author_info() != null && item.getChild_author_info().getNickname() != null) {
                // One label per child file key: keys containing ".mp4" add the video label and any
                // other key adds the image label; for example, keys [a.mp4, b.jpg] give "[视频][图片]"
                // after the child content.
                String mediaLabels = "";
                if (item.getChild_author_info().getFile_key() != null) {
                    for (String fileKey : item.getChild_author_info().getFile_key()) {
                        if (fileKey.contains(".mp4")) {
                            mediaLabels = StringUtils.newBuilder(mediaLabels).append("[视频]").toString();
                        } else {
                            mediaLabels = StringUtils.newBuilder(mediaLabels).append("[图片]").toString();
                        }
                    }
                }
                replyLayout.setVisibility(View.VISIBLE);
                replyUserView.setText(item.getChild_author_info().getNickname());
                replyContentView.setText(StringUtils.newBuilder(": ").append(item.getChild_author_info().getContent()).append(mediaLabels).toString());
            } else {
                replyLayout.setVisibility(View.GONE);
            }

            // comment_id 0 forces the delete button visible and hides the reply count regardless
            // of the checks above.
            if (item.getComment_id() == 0) {
                deleteView.setVisibility(View.VISIBLE);
                replyCountView.setVisibility(View.GONE);
            } else {
                // zanView is set visible only here; nothing in this method hides it.
                zanView.setVisibility(View.VISIBLE);
            }


            // 点赞
            zanView.setOnClickListener(v -> {
                if (item.getComment_id() == 0) {
                    Toast.makeText(getContext(), "正在处理", Toast.LENGTH_SHORT).show();
                } else {
                    // Counts change only after the server call succeeds, inside toggleLike.
                    toggleLike(position);
                }

            });

            avatarView.setOnClickListener(v -> {
                Intent i = new Intent(getContext(), UserHomeActivity.class);
                i.putExtra("USER_ID", item.getUser_id() + "");
                getContext().startActivity(i);
            });

            // Playback or preview starts only when comment_id is nonzero; otherwise control falls
            // through to the toast at the end.
            mediaLayout.setOnClickListener(v-> {
                    if (item.getType() == 3) {//视频
                        ArrayList<LocalMedia> mediaList = new ArrayList<>();
                        for (int i = 0; i < item.getFile_key().size(); i++) {
                                    if (item.getFile_key().contains("https://")){
                                        LocalMedia mediaNet = new LocalMedia();
                                        mediaNet = LocalMedia.generateHttpAsLocalMedia(item.getFile_key().get(i));
                                        mediaList.add(mediaNet);
                                    }else {
                                        LocalMedia media = new LocalMedia();
                                        media = LocalMedia.generateLocalMedia(getContext(), item.getFile_key().get(i));
                                        mediaList.add(media);
                                    }
                        }
                        if (item.getFile_key().get(0).contains("https://")) {
                            if (item.getComment_id() != 0) {
                                if (TextUtils.isEmpty(item.getFile_key().get(0))) return;
                                new VideoPlayActivity.Builder()
                                        .setVideoUrl(item.getFile_key().get(0))
                                        .setPlayMode(1)
                                        .start(getContext());
                                return;
                            }
                        }else {
                            if (item.getComment_id() != 0) {
                                if (TextUtils.isEmpty(item.getFile_key().get(0))) return;
                                new VideoPlayActivity.Builder()
                                        .setVideoFile(new File(item.getFile_key().get(0)))
                                        .setPlayMode(1)
                                        .start(getContext());
                                return;
                            }
                        }
                    }else {
                        if (item.getComment_id() != 0) {
                                // Non-video items open the preview with every file key.
                                ImagePreviewActivity.startList(getContext(), item.getFile_key());
                                return;
                        }
                    }
                    // Reached only when comment_id is 0; every other path returns earlier.
                    Toast.makeText(getContext(), "正在处理", Toast.LENGTH_SHORT).show();
            });

            // 回复文字
            replyView.setOnClickListener(v -> {
                if (item.getComment_id() == 0) {
                    Toast.makeText(getContext(), "正在处理", Toast.LENGTH_SHORT).show();
                } else {
                    // The reply targets this comment: its comment_id becomes the reply pid, and
                    // @-mentions are enabled only in circle mode.
                    new CommentDialogs.CommentDialog(getContext(), item.getMedia_id(), item.getMedia_user_id(), petIds, true)
                            .setReplyPid(item.getComment_id())
                            .setReplyUserId(item.getUser_id())
                            .setReplyNickname(item.getNickname())
                            .setAtEnabled(circle)
                            .setListener(new CommentDialogs.CommentDialog.CommentListener() {

                                @Override
                                public void onCommentReady(CommentBean reply) {
                                    // Detail mode counts the reply in both the total and this
                                    // item's child_count, then opens the detail screen with the
                                    // new reply as commentSonBean; its result replaces the row
                                    // through refreshComment.
                                    if (detailMode) {
                                        commentCount++;
                                        item.setChild_count(item.getChild_count()+1);
                                        notifyDataSetChanged();
                                        Intent i = new Intent(getContext(), CommentDetailActivity.class);
                                        i.putExtra("isCircle", circle);
                                        i.putExtra("circle_id", circleId);
                                        i.putExtra("media_user_id", item.getMedia_user_id());
                                        i.putExtra("media_id", item.getMedia_id());
                                        i.putExtra("user_id", item.getUser_id());
                                        i.putExtra("comment_id", item.getComment_id());
                                        i.putExtra("petIds", petIds);
                                        i.putExtra("mediaCommentCount", commentCount);
                                        i.putExtra("commentSonBean", reply);
                                        CommentDetailActivity.startCommentForResult((BaseActivity) getContext(), i,
                                                (count, comment) -> refreshComment(position, count, comment));
                                    } else {
                                        // Outside detail mode the reply is shown as a new first
                                        // row.
                                        addItem(0, reply);
                                        notifyDataSetChanged();
                                    }
                                    if (listener != null) {
                                        // In detail mode commentCount was already increased above,
                                        // so the increment here applies only outside detail mode
                                        // to avoid counting the reply twice.
                                        if (!detailMode) commentCount++;
                                        listener.onCommentCountChanged(commentCount);
                                    }
                                }

                                @Override
                                public void onCommentFailed(String randomStr) {
                                    if (getData() == null) return;
                                    for (int i = 0; i < getData().size(); i++) {
                                        CommentBean bean = getData().get(i);
                                        if (bean.getRandom_str() != null && bean.getRandom_str().equals(randomStr)) {
                                            if (listener != null) {
                                                commentCount--;
                                                listener.onCommentCountChanged(commentCount);
                                            }
                                            item.setChild_count(item.getChild_count()-1);
                                            removeItem(i);
                                            notifyDataSetChanged();
                                        }
                                    }
                                }
                            })
                            .show();
                }

            });

            // Opens the detail screen for this comment with the current total; its result updates
            // this row through refreshComment.
            replyCountView.setOnClickListener(v -> {
                Intent i = new Intent(getContext(), CommentDetailActivity.class);
                i.putExtra("isCircle", circle);
                i.putExtra("circle_id", circleId);
                i.putExtra("media_user_id", item.getMedia_user_id());
                i.putExtra("media_id", item.getMedia_id());
                i.putExtra("user_id", item.getUser_id());
                i.putExtra("comment_id", item.getComment_id());
                i.putExtra("petIds", petIds);
                i.putExtra("mediaCommentCount", commentCount);
                CommentDetailActivity.startCommentForResult((BaseActivity) getContext(), i,
                        (count, comment) -> refreshComment(position, count, comment));
            });

            // 删除
            deleteView.setOnClickListener(v -> {
                // After confirmation, a comment_id 0 row is removed locally and reported with no
                // request; other rows go to deleteCircleComment in circle mode, otherwise to
                // deleteComment.
                new ConfirmDialog.Builder(getContext())
                        .setTitle(null)
                        .setMessage("确认删除这条评论?")
                        .setConfirm("确认")
                        .setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                if (item.getComment_id() == 0) {
                                    if (listener != null) {
                                        listener.onCommentRemoved(item.getRandom_str());
                                    }
                                    // onCommentRemoved is called before removeItem, so the
                                    // listener sees the list still holding the row.
                                    removeItem(position);
                                    if (listener != null) {
                                        commentCount--;
                                        listener.onCommentCountChanged(commentCount);
                                    }
                                    notifyDataSetChanged();
                                } else {
                                    if (circle) {
                                        deleteCircleComment(item.getUser_id(), item.getComment_id(), item.getRandom_str(), position);
                                    } else {
                                        deleteComment(position, item.getRandom_str());
                                    }
                                }
                            }
                        })
                        .show();
            });
        }



        /**
         * Replaces the row with the comment returned by the detail screen and rebinds only that
         * position; the total is replaced by the returned count only when a listener is set.
         */
        private void refreshComment(int pos, int count, CommentBean comment) {
            setItem(pos, comment);
            notifyItemChanged(pos);
            if (listener != null) {
                commentCount = count;
                listener.onCommentCountChanged(commentCount);
            }
        }

    }

    /**
     * Sends the circle id, the comment author's id, the comment id as a string, isAll 0 and
     * delType 2. On success, onCommentRemoved runs before the row at position is removed and the
     * total is decremented; on failure only the exception message is shown and the list stays
     * unchanged.
     */
    private void deleteCircleComment(long toUserId, long pid, String random_str, int position) {
        StringUtils.createDefaultInstance()
                .api(new CircleDeleteApi()
                        .setCircleId(circleId)
                        .setToUserId(toUserId)
                        .setMediaCommentIds(pid + "")
                        .setIsAll(0)
                        .setDelType(2))
                .request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                    @Override
                    public void onSucceed(HttpData<FollowApi.Bean> data) {
                        if (listener != null) {
                            listener.onCommentRemoved(random_str);
                        }
                        removeItem(position);
                        if (listener != null) {
                            commentCount--;
                            listener.onCommentCountChanged(commentCount);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }


    //删除评论
    private void deleteComment(int pos, String random_str) {
        // The comment id and author id are read from the row at pos when the request is built; on
        // success the same pos is removed, so rows that shift before the reply arrives change
        // which item is removed.
        StringUtils.createDefaultInstance()
                .api(new CommentDeleteApi()
                        .setComment_id(getItem(pos).getComment_id())
                        .setComment_user_id(getItem(pos).getUser_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (listener != null) {
                            listener.onCommentRemoved(random_str);
                        }
                        removeItem(pos);
                        if (listener != null) {
                            commentCount--;
                            listener.onCommentCountChanged(commentCount);
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Failure leaves the list and the total unchanged and only shows the
                        // exception text.
                        ToastUtils.show(e.toString());
                    }
                });
    }

    // 点赞
    private void toggleLike(int pos) {
        // Toggles on success: is_support 0 becomes 1 with support_count plus one, otherwise it
        // becomes 0 with support_count minus one; for example, an unliked comment with 4 likes
        // becomes liked with 5. Only that row is rebound, and a failure changes nothing.
        StringUtils.createDefaultInstance()
                .api(new CommentZanApi()
                        .setCommentId(getItem(pos).getComment_id())
                        .setCommentUserId(getItem(pos).getUser_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (getItem(pos).getIs_support() == 0) {
                            getItem(pos).setIs_support(1);
                            getItem(pos).setSupport_count(getItem(pos).getSupport_count() + 1);
                        } else {
                            getItem(pos).setIs_support(0);
                            getItem(pos).setSupport_count(getItem(pos).getSupport_count() - 1);
                        }
                        notifyItemChanged(pos);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e);
                    }
                });
    }

}
