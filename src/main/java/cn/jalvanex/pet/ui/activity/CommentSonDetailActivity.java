/*
 * Shows one comment with its replies: it reads IDs from the launching Intent, fetches the
 * comment's detail and a paged reply list, and lets the user reply, like, collect, share or open
 * the linked post. Replies from the comment dialog are put at the top of the list at once.
 * EventBus messages about their upload are then matched to those rows by random_str.
 * AppApplication.pendingPaths and pendingRandomStr record replies the adapter reports as removed,
 * so a removed reply is deleted on the server once its upload succeeds. On back press the updated
 * counts go back to the caller, and startForResult passes them to a CommentUpdateListener.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.CommentSonDetailActivityBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.CommentAdapter;
import app.pet.dialog.CommentDialogs;
import app.pet.dialog.ShareDialogs;
import app.util.MentionSpanHelper;
import app.util.RoundedCornerTransform;
import app.util.TimeUtils2;
import app.util.TopActivityUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.app.AppApplication;
import cn.jalvanex.pet.http.api.CollectCommentApi;
import cn.jalvanex.pet.http.api.CommentDeleteApi;
import cn.jalvanex.pet.http.api.CommentZanApi;
import cn.jalvanex.pet.http.api.MediaCommentApi;
import cn.jalvanex.pet.http.api.MediaCommentDetailApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.widget.StatusLayout;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import org.greenrobot.eventbus.EventBus;
import app.util2.StringUtils;

public final class CommentSonDetailActivity extends BaseActivity
        implements StatusAction {

    /**
     * Set in createContentView, which runs before initView and initData use it.
     */
    private CommentSonDetailActivityBinding binding;
    /**
     * All five come from Intent extras and default to 0 when absent. commentId is the comment
     * shown here, and userId is sent as that comment's user in the detail, like, collect and reply
     * requests.
     */
    private long mediaId,
            mediaUserId,
            userId,
            commentId,
            pid;

    /**
     * Replaced in initView by getStringExtra, which yields null when the extra is missing, so the
     * "" default does not survive. The value is passed on to the adapter, the reply dialog and the
     * share dialog.
     */
    private String petIds = "";
    private CommentAdapter adapter;
    /**
     * Only seeds the adapter's count. From then on the adapter's getCommentCount() is what changes
     * and what onBackPressed returns.
     */
    private int mediaCommentCount;
    /**
     * Stays null until loadCommentDetail succeeds with a non-null row. The like, collect, share
     * and linked-post clicks return early while it is null, and onBackPressed sets a result only
     * when it is set.
     */
    private CommentBean commentBean;
    /**
     * An empty token means the next loadComments fetches the first page and replaces the list.
     * Otherwise it holds the server's token for the next page.
     */
    public String pageToken = "";
    /**
     * random_str of a reply marked as removed. A comment_success event with the same random_str
     * triggers a server delete, and a comment_up_progress event with it skips insertion.
     */
    private String pendingRandomStr = "";

    @Override
    public View createContentView() {
        binding = CommentSonDetailActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; onMessageEvent is delivered on the main thread.
        EventBus.getDefault().register(this);
        mediaId = getIntent().getLongExtra("media_id", 0);
        mediaUserId = getIntent().getLongExtra("media_user_id", 0);
        userId = getIntent().getLongExtra("user_id", 0);
        commentId = getIntent().getLongExtra("comment_id", 0);
        pid = getIntent().getLongExtra("pid", 0);
        petIds = getIntent().getStringExtra("petIds");
        mediaCommentCount = getIntent().getIntExtra("mediaCommentCount", 0);
        // Only the value 1 hides the linked-post row; 0 (the default) or any other value shows it.
        int hide_link = getIntent().getIntExtra("hide_link", 0);
        if (hide_link == 1) {
            binding.rlMedia.setVisibility(View.GONE);
        } else {
            binding.rlMedia.setVisibility(View.VISIBLE);
        }
        // Each of these views is routed to onClick.
        setOnClickListener(R.id.rlMedia, R.id.tvComment, R.id.etComment, R.id.tvLike, R.id.tvZan, R.id.tvCollect, R.id.tvShare);
    }

    @Override
    public void initData() {
        // The adapter is given commentId and is expanded, so every reply in the list is shown.
        adapter = new CommentAdapter(this, petIds, false, commentId);
        adapter.setExpanded(true);
        binding.rvComment.setAdapter(adapter);
        adapter.setListener(new CommentAdapter.CommentListener() {
            @Override
            public void onCommentCountChanged(int num) {
                // The num argument is ignored; the title and button are rebuilt from
                // adapter.getCount(). For example, 3 rows give "3条回复", and 0 rows show "评论" on the
                // comment button.
                setTitle(adapter.getCount() + "条回复");
                binding.tvComment.setText(adapter.getCount() == 0 ? "评论" : adapter.getCount() + "");
            }

            @Override
            public void onCommentRemoved(String random_str) {
                // The random_str is stored both here and in the application-wide list. That way
                // onMessageEvent can still recognise it when the upload result arrives.
                CommentSonDetailActivity.this.pendingRandomStr = random_str;
                List<String> paths = AppApplication.pendingPaths;
                if (paths != null) paths.add(random_str);
            }
        });
        adapter.setCommentCount(mediaCommentCount);
        // Both requests are asynchronous and may finish in either order. The comment header and
        // the reply list fill in independently.
        loadComments();
        loadCommentDetail();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Clearing the token makes loadComments replace the list rather than append to it.
                // The refresh indicator is closed at once, without waiting for the response.
                CommentSonDetailActivity.this.pageToken = "";
                loadComments();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // An empty token at this point means the last page returned no next token, or no
                // page has loaded yet. Either way no request is made and the footer switches to
                // "no more data".
                if (CommentSonDetailActivity.this.pageToken.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    loadComments();
                }
            }
        });
    }

    private void loadCommentDetail() {
        // Fetches the shown comment by commentId. Every view in the header section is filled from
        // the returned row.
        EasyHttp.post(this).api(new MediaCommentDetailApi().setUserId(userId).setGetFlag("1").setCommentId(commentId)).request(new HttpCallback<HttpData<MediaCommentDetailApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<MediaCommentDetailApi.Bean> data) {
                commentBean = data.getData().getRow();
                if (commentBean == null) return;
                ImageLoader.with(getContext())
                        .load(commentBean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                        .error(getResources().getDrawable(R.drawable.ic_user_head))
                        .into(binding.ivAvatar);
                binding.tvName.setText(commentBean.getNickname());
                // is_subscribe 0 hides the tag, 1 shows "你的关注" and 2 shows "你的好友". Any other
                // non-zero value shows the tag with whatever text it already has.
                binding.tvFollowed.setVisibility(commentBean.getIs_subscribe()==0?View.GONE:View.VISIBLE);
                if (commentBean.getIs_subscribe() == 1) {
                    binding.tvFollowed.setText("你的关注");
                } else if (commentBean.getIs_subscribe() == 2) {
                    binding.tvFollowed.setText("你的好友");
                }
                binding.tvAuthor.setVisibility(commentBean.getAuthor() == 0 ? View.GONE : View.VISIBLE);
                binding.tvTime.setText(TimeUtils2.formatRelativeTime(getContext(),commentBean.getCreate_time()));
                // The like count appears in two views. tvZan is blank at 0, while tvLike shows
                // "喜欢" at 0; both are selected when is_support is non-zero.
                binding.tvZan.setText(commentBean.getSupport_count() == 0 ? "" : commentBean.getSupport_count() + "");
                binding.tvZan.setSelected(commentBean.getIs_support() != 0);
                // Empty content hides the text view. Otherwise the @-mentions become spans, and
                // LinkMovementMethod is needed for those spans to respond to taps.
                if (commentBean.getContent().equals("")) {
                    binding.tvContent.setVisibility(View.GONE);
                } else {
                    binding.tvContent.setText(MentionSpanHelper.createMentionText(getContext(), commentBean.getContent(), commentBean.getAt_user()));
                    binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }

                binding.tvLike.setText(commentBean.getSupport_count() == 0 ? "喜欢" : commentBean.getSupport_count() + "");
                binding.tvLike.setSelected(commentBean.getIs_support() != 0);

                binding.tvComment.setText(commentBean.getChild_count() == 0 ? "评论" : commentBean.getChild_count() + "");

                binding.tvCollect.setText(commentBean.getCollect_count() == 0 ? "收藏" : commentBean.getCollect_count() + "");
                binding.tvCollect.setSelected(commentBean.getIs_collect() != 0);
                // Type 3 plays the first file key as a video with its cover; any other type shows
                // every key as an image grid. An empty list leaves flowViewGroup as it was
                // inflated.
                if (commentBean.getFile_key().size() != 0) {
                    binding.flowViewGroup.setVisibility(View.VISIBLE);
                    if (commentBean.getType() == 3) {
                        binding.flowViewGroup.setupVideo(getActivity(), 0, commentBean.getFile_key().get(0), commentBean.getCover_image_key(), 0, 0, commentBean);
                    } else {
                        binding.flowViewGroup.showImageGrid(commentBean.getFile_key());
                    }
                }
                // Media_id 0 marks the original post as deleted. When getMedia() is null,
                // the media section is left unpopulated.
                if (commentBean.getMedia() != null && commentBean.getMedia().getMedia_id() == 0) {
                    binding.tvMediaContent.setText("原帖已删除");
                    binding.tvMediaContent.setGravity(Gravity.CENTER);
                } else if (commentBean.getMedia() != null) {
                    if (!TextUtils.isEmpty(commentBean.getMedia().getContent())) {
                        binding.tvMediaContent.setText(commentBean.getMedia().getMedia_user_nickname() + "：" + commentBean.getMedia().getContent());
                    } else if (commentBean.getMedia().getMtype() == 2) {
                        binding.tvMediaContent.setText(commentBean.getMedia().getMedia_user_nickname() + "：[图片]");
                    } else if (commentBean.getMedia().getMtype() == 3) {
                        binding.tvMediaContent.setText(commentBean.getMedia().getMedia_user_nickname() + "：[视频]");
                    } else {
                        binding.tvMediaContent.setText(commentBean.getMedia().getMedia_user_nickname());
                    }


                    // Posts with mtype 1 show no cover. Others get a centre-cropped cover with two
                    // rounded corners, and mtype 3 also shows the play icon.
                    if (commentBean.getMedia().getMtype() != 1) {
                        binding.ivMediaCover.setVisibility(View.VISIBLE);
                        RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform(getContext(), (int) getResources().getDimension(R.dimen.dp_10));
                        roundedCornerTransform.setCorners(false, true, false, true);
                        ImageLoader.with(getContext())
                                .load(commentBean.getMedia().getCover_image_key())
                                .transform(new MultiTransformation<>(new CenterCrop(), roundedCornerTransform))
                                .into(binding.ivMediaCover);
                        if (commentBean.getMedia().getMtype() == 3) {
                            binding.ivMediaPlay.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The title here uses the server's child_count, not the adapter's row count.
                setTitle(commentBean.getChild_count() + "条回复");
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void onBackPressed() {
        // When a video is full screen, back only exits full screen and leaves the activity open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Without a loaded comment no result is set, so the launcher sees RESULT_CANCELED and
        // startForResult ignores it.
        if (commentBean != null) {
            Intent intent = new Intent();
            // child_count is overwritten with the adapter's item count, so the caller sees the
            // current number of replies, including ones added here.
            commentBean.setChild_count(adapter.getItemCount());
            intent.putExtra("commentBean", commentBean);
            intent.putExtra("mediaCommentCount", adapter.getCommentCount());
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.rlMedia) {
            // A tap before loadCommentDetail succeeds, or on a comment with no linked media, is
            // ignored.
            if (commentBean == null || commentBean.getMedia() == null) return;
            // Media_id 0 means the linked post was deleted, so only a toast is shown.
            if (commentBean.getMedia() != null && commentBean.getMedia().getMedia_id() == 0) {
                toast("原贴已删除");
            } else {
                Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                intent.putExtra("media_id", commentBean.getMedia().getMedia_id());
                intent.putExtra("media_user_id", commentBean.getMedia().getMedia_user_id());
                intent.putExtra("mtype", commentBean.getMedia().getMtype());
                // A portrait cover, for example 720 wide by 1280 high, sets changeSize. Square or
                // landscape covers leave the extra out.
                if (commentBean.getVideo_cover_width() < commentBean.getVideo_cover_height()) {
                    intent.putExtra("changeSize", true);
                }
                startActivity(intent);
            }
        } else if (id1 == R.id.etComment || id1 == R.id.tvComment) {
            // The dialog opens in reply mode, targeting this comment (commentId) and its author
            // (userId). The nickname is added only once the detail has loaded.
            CommentDialogs.CommentDialog dialog = new CommentDialogs.CommentDialog(this, mediaId, mediaUserId, petIds, true);
            dialog.setReplyPid(commentId);
            dialog.setReplyUserId(userId);
            if (commentBean != null) dialog.setReplyNickname(commentBean.getNickname());
            dialog.setListener(new CommentDialogs.CommentDialog.CommentListener() {
                @Override
                public void onCommentReady(CommentBean commentBean) {
                    adapter.addItem(0, commentBean);
                    adapter.notifyDataSetChanged();
                    setTitle(adapter.getCount() + "条回复");
                    binding.tvComment.setText(adapter.getCount() == 0 ? "评论" : adapter.getCount() + "");
                    adapter.setCommentCount(adapter.getCommentCount() + 1);
                    showComplete();
                }

                @Override
                public void onCommentFailed(String random_str) {
                    // A failed upload removes the local row whose random_str matches. It then
                    // updates the first header view, the comment button and the adapter's count.
                    if (adapter.getData() != null) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            CommentBean rowsBean = adapter.getData().get(i);
                            if (rowsBean.getRandom_str() != null) {
                                if (rowsBean.getRandom_str().equals(random_str)) {
                                    adapter.removeItem(i);
                                    adapter.notifyDataSetChanged();
                                    ((TextView) binding.rvComment.getHeaderViews().get(0)).setText(adapter.getCount() + "条回复");
                                    binding.tvComment.setText(adapter.getCount() == 0 ? "评论" : adapter.getCount() + "");
                                    adapter.setCommentCount(adapter.getCommentCount() - 1);
                                }
                            }
                        }
                    }
                }
            }).show();
        }
        // This is a separate if, but the view IDs differ, so only one branch below runs per click.
        if (id1 == R.id.tvZan || id1 == R.id.tvLike) {
            if (commentBean == null) return;
            // The same request is sent to like and to unlike. Local state flips only on success:
            // for example, is_support 0 with count 4 becomes 1 with count 5, and both tvLike and
            // tvZan show "5".
            EasyHttp.post(this).api(new CommentZanApi().setCommentId(commentId).setCommentUserId(userId)).request(new HttpCallback<HttpData<Void>>(this) {
                @Override
                public void onSucceed(HttpData<Void> data) {
                    if (commentBean.getIs_support() == 0) {
                        commentBean.setIs_support(1);
                        commentBean.setSupport_count(commentBean.getSupport_count() + 1);
                    } else {
                        commentBean.setIs_support(0);
                        commentBean.setSupport_count(commentBean.getSupport_count() - 1);
                    }
                    binding.tvLike.setText(commentBean.getSupport_count() == 0 ? "喜欢" : commentBean.getSupport_count() + "");
                    binding.tvLike.setSelected(commentBean.getIs_support() != 0);
                    binding.tvZan.setText(commentBean.getSupport_count() == 0 ? "" : commentBean.getSupport_count() + "");
                    binding.tvZan.setSelected(commentBean.getIs_support() != 0);
                }
            });
        }
        if (id1 == R.id.tvCollect) {
            if (commentBean == null) return;
            // Works like the like toggle. Collecting at count 0 gives 1 and shows "1", and
            // uncollecting at 1 returns to "收藏".
            EasyHttp.post(this).api(new CollectCommentApi().setComment_user_id(userId).setComment_id(commentId)).request(new HttpCallback<HttpData<Void>>(this) {
                @Override
                public void onSucceed(HttpData<Void> data) {
                    if (commentBean.getIs_collect() == 0) {
                        commentBean.setIs_collect(1);
                        commentBean.setCollect_count(commentBean.getCollect_count() + 1);
                    } else {
                        commentBean.setIs_collect(0);
                        commentBean.setCollect_count(commentBean.getCollect_count() - 1);
                    }
                    binding.tvCollect.setText(commentBean.getCollect_count() == 0 ? "收藏" : commentBean.getCollect_count() + "");
                    binding.tvCollect.setSelected(commentBean.getIs_collect() != 0);
                }
            });
        } else if (id1 == R.id.tvShare) {
            if (commentBean == null) return;
            new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                    .setTitle(commentBean.getContent())
                    .setDescription("由" + commentBean.getNickname() + "评论")
                    .setImageUrl(commentBean.getCover_image_key().equals("") ? null : commentBean.getCover_image_key())
                    .setComment(commentBean)
                    .setPetIds(petIds)
                    .shareUrlDefault(6, 0, 0, userId, 0, 0, 0, commentId)
                    .setListener(new UmengShare.OnShareListener() {
                        @Override
                        public void onSucceed(Platform info) {
                        }

                        @Override
                        public void onStart(Platform info) {
                            UmengShare.OnShareListener.super.onStart(info);
                        }

                        @Override
                        public void onError(Platform info, Throwable throwable) {
                            // Share errors are shown as a toast with the exception message;
                            // success and cancel do nothing.
                            ToastUtils.show(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(Platform info) {

                        }
                    }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players and drops the EventBus registration made in initView.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes video playback along with the activity lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The check runs 500 ms later on tvName's handler. If pendingPaths contains the event's
        // random_str, that reply counts as removed and is not inserted. Otherwise it is added at
        // the top, but only if event.comment_id equals mediaId and no row already has the same
        // random_str.
        if (event.message.equals("comment_up_progress")) {
            binding.tvName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> paths = AppApplication.pendingPaths;
                    if (paths != null) {
                        for (String s : paths) {
                            // Null entries are treated as "" so equals can be called on them.
                            if (s == null) s = "";
                            if (s.equals(event.random_str)) {
                                pendingRandomStr = s;
                            }
                        }
                    }

                    if (pendingRandomStr == null) pendingRandomStr = "";
                    if (!pendingRandomStr.equals(event.random_str)) {
                        if (event.comment_id == mediaId) {
                            boolean has = false;
                            if (adapter.getData() != null) {
                                for (CommentBean rowsBean : adapter.getData()) {
                                    if (rowsBean.getRandom_str() != null) {
                                        // A null random_str in the event never matches a row, so
                                        // has stays false and the reply is inserted.
                                        if (event.random_str == null) continue;
                                        if (rowsBean.getRandom_str().equals(event.random_str)) {
                                            has = true;
                                        }
                                    }
                                }
                            }
                            if (!has) {
                                adapter.addItem(0, event.commentBean);
                                adapter.notifyDataSetChanged();
                                setTitle(adapter.getCount() + "条回复");
                                binding.tvComment.setText(adapter.getCount() == 0 ? "评论" : adapter.getCount() + "");
                                adapter.setCommentCount(adapter.getCommentCount() + 1);
                                showComplete();
                            }
                        }
                    }
                }
            }, 500);
        }
        // The first row whose random_str matches gets the server's comment_id, plus file keys when
        // the event carries them. The loop stops after that match.
        if (event.message.equals("comment_success")) {
            if (adapter.getData() != null) {
                for (CommentBean rowsBean : adapter.getData()) {
                    if (rowsBean.getRandom_str() != null) {
                        if (rowsBean.getRandom_str().equals(event.random_str)) {
                            rowsBean.setComment_id(event.comment_id);
                            if (event.file_key != null) {
                                rowsBean.setFile_key(event.file_key);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            List<String> paths = AppApplication.pendingPaths;
            if (paths != null) {
                for (String s : paths) {
                    if (s == null) s = "";
                    if (s.equals(event.random_str)) {
                        pendingRandomStr = s;
                    }
                }
            }
            if (pendingRandomStr == null) pendingRandomStr = "";
            // A reply removed while still uploading is deleted on the server once its upload finishes
            if (pendingRandomStr.equals(event.random_str)) {
                // The server delete is sent only when this activity is on top or the top activity
                // name is unknown. The user id comes from the "user_info" record decoded from
                // MMKV.
                String topActivity = TopActivityUtils.getTopActivityName(this);
                if (topActivity == null)
                    topActivity = "cn.jalvanex.pet.ui.activity.CommentSonDetailActivity";
                if (topActivity.equals("cn.jalvanex.pet.ui.activity.CommentSonDetailActivity")) {
                    UserInfoModel model = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                    // No UI changes on success; a failure shows the exception text as a toast.
                    StringUtils.createDefaultInstance().api(new CommentDeleteApi().setComment_id(event.comment_id).setComment_user_id(model.user_id)).request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.toString());
                        }
                    });
                }
            }

        }
    }

    /**
     * Each status override below only forwards to the StatusAction default, all acting on the
     * layout returned by getStatusLayout.
     */
    @Override
    public void showEmpty() {
        StatusAction.super.showEmpty();
    }

    @Override
    public void showError(StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showError(onRetryListener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showLayout(drawable, hint, onRetryListener);
    }

    @Override
    public void showLoading(int drawableId) {
        StatusAction.super.showLoading(drawableId);
    }

    @Override
    public void showComplete() {
        StatusAction.super.showComplete();
    }

    @Override
    public void showLayout(int drawableId, int stringId, StatusLayout.OnRetryListener onRetryListener) {
        StatusAction.super.showLayout(drawableId, stringId, onRetryListener);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    public void loadComments() {
        // Replies are requested by mediaId and pid, with baseid formed as "userId.commentId". For
        // example, userId 12 and commentId 345 give "12.345".
        EasyHttp.post(this).api(new MediaCommentApi().setMediaId(mediaId).setPid(pid).setBaseid(userId + "." + commentId).setNextToken(pageToken)).request(new HttpCallback<HttpData<MediaCommentApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<MediaCommentApi.Bean> data) {
                MediaCommentApi.Bean bean = data.getData();
                // The first page (empty token) replaces the list and later pages are appended; the
                // token then moves on to the answer's. An empty first page shows the no-comment
                // layout, while an empty later page shows nothing new.
                if (bean != null && bean.getRows() != null && bean.getRows().size() > 0) {
                    if (pageToken.equals("")) {
                        adapter.clearData();
                    }
                    adapter.addData(bean.getRows());
                    pageToken = bean.getNextToken();
                    showComplete();
                } else if (TextUtils.isEmpty(pageToken)) {
                    showLayout(R.drawable.icon_empty, R.string.status_layout_no_comment, null);
                }
            }
        });
    }

    /**
     * Starts this activity with a result callback. Only RESULT_OK with data reaches the listener,
     * which receives mediaCommentCount (0 if missing) and the serialized commentBean. A null
     * listener means the result is ignored.
     */
    public static void startForResult(com.hjq.base.BaseActivity activity, Intent intent, final CommentUpdateListener listener) {
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) return;
            if (resultCode == Activity.RESULT_OK && data != null) {
                CommentBean commentBean = (CommentBean) data.getSerializableExtra("commentBean");
                listener.onCommentChanged(data.getIntExtra("mediaCommentCount", 0), commentBean);
            }
        });
    }

    /**
     * Receives the updated comment count and comment when the detail screen closes with a result.
     */
    public interface CommentUpdateListener {
        void onCommentChanged(int commentCount, CommentBean comment);
    }

}
