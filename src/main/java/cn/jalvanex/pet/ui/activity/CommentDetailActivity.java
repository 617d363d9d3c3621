/*
 * Shows one comment with its paged replies and lets the user reply to, like, collect and share it.
 * initView reads the ids from the intent. initData then wires the reply adapter, loads the comment
 * itself through loadDetail and loads replies through loadComments, while pull-to-refresh and
 * load-more page through the shared pageCursor. The comment field stays null until the detail
 * request succeeds, and every click action in onClick returns early until then. Event-bus messages
 * about comment uploads keep the reply list in step with posts made elsewhere, matched through a
 * random tag carried by each pending comment, and on back the updated comment and running count go
 * back to the caller, which startCommentForResult unpacks.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.ui.binding.CommentDetailActivityBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import app.image.loader.ImageLoader;
import app.ui.adapter.CommentAdapter;
import app.pet.dialog.CommentDialogs;
import app.pet.dialog.ShareDialogs;
import app.util.DensityUtil2;
import app.util.MentionSpanHelper;
import app.util.TimeUtils2;
import app.util.TopActivityUtils;
import app.util2.StringUtils;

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

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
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

/**
 * 评论详情页面
 */
public final class CommentDetailActivity extends BaseActivity {

    /**
     * View binding created in createContentView; every view this class touches is reached through
     * it, so it must be set before initView and initData run.
     */
    private CommentDetailActivityBinding binding;
    /**
     * Id of the comment shown here; sent to the detail, like and collect requests, used as the
     * parent of new replies and as the second half of the reply query's base id.
     */
    private long commentId;
    private long circleId;
    /**
     * Filled only by a successful loadDetail; reply, like, collect, share and the back result all
     * check it for null first. The like and collect handlers change it in place, so the object
     * returned on back carries those changes.
     */
    private CommentBean comment;
    /**
     * Token for the next reply page; empty means the next load is a first page and clears the
     * list, and load-more treats empty as no further pages.
     */
    public String pageCursor = "";
    /**
     * Id of the comment's author from the user_id extra; sent as the comment-user id to like and
     * collect, used as the reply target, and as the first half of the reply base id.
     */
    private long userId;
    /**
     * Media the comment belongs to; sent with reply queries and replies, and compared with
     * event.comment_id to decide whether an upload-progress event belongs to this list.
     */
    private long mediaId;
    /**
     * Starting count handed to the adapter; the adapter's running value, not this field, is
     * returned on back.
     */
    private int mediaCommentCount;
    private CommentAdapter adapter;
    private boolean isCircle;
    /**
     * Optional comment supplied by the caller; when present it becomes the adapter's header and
     * the first reply page is not requested at start.
     */
    private CommentBean sonComment;
    /**
     * getStringExtra yields null when the extra is absent, replacing this empty default before the
     * adapter receives it.
     */
    private String petIds = "";
    private long mediaUserId;
    /**
     * Random tag of a comment this screen removed or found in the shared pending list; compared
     * with upload events to tell such comments from others. Once set it keeps its value for later
     * events.
     */
    private String randomStr;

    @Override
    public View createContentView() {
        binding = CommentDetailActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // during this screen's lifetime.
        EventBus.getDefault().register(this);
        // Every numeric extra defaults to 0 when absent, and isCircle defaults to false.
        mediaId = getIntent().getLongExtra("media_id", 0);
        mediaUserId = getIntent().getLongExtra("media_user_id", 0);
        userId = getIntent().getLongExtra("user_id", 0);
        commentId = getIntent().getLongExtra("comment_id", 0);
        petIds = getIntent().getStringExtra("petIds");
        mediaCommentCount = getIntent().getIntExtra("mediaCommentCount", 0);
        sonComment = (CommentBean) getIntent().getSerializableExtra("commentSonBean");
        isCircle = getIntent().getBooleanExtra("isCircle", false);
        circleId = getIntent().getLongExtra("circle_id", 0);

        // Clicks on these six views all go to onClick, which branches on the view id.
        setOnClickListener(R.id.tvComment, R.id.etComment, R.id.tvLike, R.id.tvZan, R.id.tvCollect, R.id.tvShare);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void initData() {
        // The adapter receives the pet ids, this comment's id and the circle settings read in
        // initView.
        adapter = new CommentAdapter(this, petIds, false, commentId, isCircle, circleId);
        binding.rvComment.setAdapter(adapter);
        adapter.setListener(new CommentAdapter.CommentListener() {
            // The count argument is ignored; both the header and the bottom label are recomputed
            // from adapter.getCount(). Header index 0 is the view added by loadDetail, so this
            // relies on the detail having loaded.
            @Override
            public void onCommentCountChanged(int count) {
                ((TextView) binding.rvComment.getHeaderViews().get(0)).setText(adapter.getCount() + "条回复");
                binding.tvComment.setText(adapter.getCount() == 0 ? "评论" : adapter.getCount() + "");
            }

            // Stores the removed comment's tag in randomStr and the app-wide pending list, so a
            // later comment_success event with that tag makes onMessageEvent delete the server
            // copy.
            @Override
            public void onCommentRemoved(String random_str) {
                randomStr = random_str;

                List<String> pendingPaths = AppApplication.pendingPaths;
                if (pendingPaths != null) {
                    pendingPaths.add(random_str);
                }
            }
        });
        adapter.setCommentCount(mediaCommentCount);
        // With a passed-in comment the list starts from it as header; otherwise the first page is
        // requested at once. loadDetail runs in both cases.
        if (sonComment == null) {
            loadComments();
        } else {
            adapter.setHeaderComment(sonComment);
        }
        loadDetail();
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Clearing the cursor makes loadComments' success handler empty the adapter before
                // adding the fresh first page. finishRefresh is called at once, not when the
                // request completes.
                pageCursor = "";
                loadComments();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more ends immediately; an empty cursor, whether the last page sent no token
                // or no page has been loaded yet, marks the list finished instead of requesting.
                refreshLayout.finishLoadMore();
                if (pageCursor.equals("")) {
                    refreshLayout.setNoMoreData(true);

                } else {
                    loadComments();
                }
            }


        });

    }

    /**
     * Requests the comment by author id and comment id and fills the top card and action bar from
     * it. It also creates the reply-count header; code elsewhere reads header index 0, which
     * exists only after this succeeds.
     */
    private void loadDetail() {
        EasyHttp.post(this)
                .api(new MediaCommentDetailApi()
                        .setUserId(userId)
                        .setCommentId(commentId))
                .request(new HttpCallback<HttpData<MediaCommentDetailApi.Bean>>(this) {
                             @Override
                             public void onSucceed(HttpData<MediaCommentDetailApi.Bean> data) {
                                 comment = data.getData().getRow();
                                 // A missing row leaves comment null, so the card stays empty and
                                 // the action clicks stay inert.
                                 if (comment == null) return;
                                 ImageLoader.with(getContext())
                                         .load(comment.getAvatar())
                                         .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                                         .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                                         .into(binding.ivAvatar);
                                 binding.tvName.setText(comment.getNickname());
                                 // is_subscribe 0 hides the label, 1 and 2 pick the follow or
                                 // friend text, and any other non-zero value shows the label with
                                 // its layout text.
                                 binding.tvFollowed.setVisibility(
                                         comment.getIs_subscribe() == 0 ? View.GONE : View.VISIBLE);
                                 if (comment.getIs_subscribe() == 1) {
                                     binding.tvFollowed.setText("你的关注");
                                 } else if (comment.getIs_subscribe() == 2) {
                                     binding.tvFollowed.setText("你的好友");
                                 }
                                 binding.tvAuthor.setVisibility(
                                         comment.getAuthor() == 0 ? View.GONE : View.VISIBLE);
                                 binding.tvTime.setText(TimeUtils2.formatRelativeTime(getContext(), comment.getCreate_time()));
                                 // Zero counts show placeholder text instead of "0": support_count
                                 // 0 leaves the like count empty and tvLike shows its word label,
                                 // while 7 shows "7" on both.
                                 binding.tvZan.setText(comment.getSupport_count() == 0 ? "" : comment.getSupport_count() + "");
                                 binding.tvZan.setSelected(comment.getIs_support() == 0 ? false : true);
                                 // Empty content hides the text view; otherwise mentions from
                                 // at_user become spans, and LinkMovementMethod lets them receive
                                 // clicks.
                                 if (comment.getContent().equals("")) {
                                     binding.tvContent.setVisibility(View.GONE);
                                 } else {
                                     binding.tvContent.setText(MentionSpanHelper.createMentionText(getContext(),
                                             comment.getContent(), comment.getAt_user()));
                                     binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                 }
                                 binding.tvLike.setText(comment.getSupport_count() == 0 ? "喜欢" : comment.getSupport_count() + "");
                                 binding.tvLike.setSelected(comment.getIs_support() == 0 ? false : true);

                                 binding.tvComment.setText(comment.getChild_count() == 0 ? "评论" : comment.getChild_count() + "");
                                 binding.tvCollect.setText(comment.getCollect_count() == 0 ? "收藏" : comment.getCollect_count() + "");
                                 binding.tvCollect.setSelected(comment.getIs_collect() == 0 ? false : true);

                                 // Type 3 shows the first file key as a single cover that opens a
                                 // preview; any other type with files shows every key in the image
                                 // grid. No files leaves both hidden.
                                 if (comment.getFile_key().size() != 0) {
                                     if (comment.getType() == 3) {
                                         binding.rlMedia.setVisibility(View.VISIBLE);

                                         ImageLoader.with(binding.ivCover)
                                                 .load(comment.getFile_key().get(0))
                                                 .centerCrop()
                                                 .into(binding.ivCover);

                                         ArrayList<LocalMedia> mDataList = new ArrayList<>();
                                         LocalMedia localMedia = new LocalMedia();
                                         // The remote URL is wrapped as a LocalMedia so the
                                         // picture selector preview can open it; the list is built
                                         // once per load and captured by the click handler.
                                         mDataList.add(localMedia.generateHttpAsLocalMedia(comment.getFile_key().get(0)));
                                         binding.rlMedia.setOnClickListener(v -> {
                                             previewImage(mDataList, v);
                                         });
                                     } else {
                                         binding.flowViewGroup.setVisibility(View.VISIBLE);
                                         binding.flowViewGroup.setImages(comment.getFile_key());
                                     }
                                 }

                                 // The header is built in code and added to the list on each
                                 // successful detail load, starting from the server's child_count;
                                 // later updates overwrite its text with adapter counts.
                                 TextView header = new TextView(getContext());
                                 header.setTextSize(14);
                                 header.setPadding(DensityUtil2.dp2px(getContext(), 15f), DensityUtil2.dp2px(getContext(), 12f), 0, DensityUtil2.dp2px(getContext(), 7f));
                                 binding.rvComment.addHeaderView(header);
                                 header.setText(comment.getChild_count() + "条回复");
                             }

                             // Opens the preview at index 0 of the one-item list, with deletion
                             // turned off.
                             private void previewImage(ArrayList<LocalMedia> mDataList, View v) {
                                 PictureSelector.create(getContext())
                                         .openPreview()
                                         .setImageEngine(ImageEngine.create())
                                         .startActivityPreview(0, false, mDataList);
                             }
                         }

                );
    }


    /**
     * Requests one page of replies under the media, keyed by a base id of author and comment
     * joined by a dot, e.g. userId 12 and commentId 345 give "12.345", with pageCursor as the page
     * token.
     */
    public void loadComments() {
        EasyHttp.post(this)
                .api(new MediaCommentApi()
                        .setMediaId(mediaId)
                        .setBaseid(userId + "." + commentId)
                        .setNextToken(pageCursor))
                .request(new HttpCallback<HttpData<MediaCommentApi.Bean>>(this) {
                             @Override
                             public void onSucceed(HttpData<MediaCommentApi.Bean> data) {
                                 // An empty cursor marks a first-page load, initial or refresh, so
                                 // existing rows are dropped before the new ones are added.
                                 if (pageCursor.equals("")) {
                                     adapter.clearData();
                                 }
                                 // The next page token is taken from the response, so load-more
                                 // asks for the page after this one.
                                 adapter.addData(data.getData().getRows());
                                 pageCursor = data.getData().getNextToken();
                             }
                         }

                );
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.etComment || v.getId() == R.id.tvComment) {
            if (comment == null) return;
            // The dialog is aimed at this media and at this comment and its author as parent, so
            // the reply lands in this thread.
            CommentDialogs.CommentDialog dialog = new CommentDialogs.CommentDialog(this, mediaId, mediaUserId, petIds, true);
            dialog.setReplyPid(commentId);
            dialog.setReplyUserId(userId);
            // This reads comment from loadDetail, so the dialog is not opened before the detail
            // has loaded.
            dialog.setReplyNickname(comment.getNickname());

            dialog.setListener(new CommentDialogs.CommentDialog.CommentListener() {
                @Override
                public void onCommentReady(CommentBean comment) {
                    // A new reply goes to the top; the header and bottom label show the adapter's
                    // count, while commentCount, the running total returned on back, rises by one.
                    adapter.addItem(0, comment);
                    adapter.notifyDataSetChanged();
                    ((TextView) binding.rvComment.getHeaderViews().get(0)).setText(adapter.getCount() + "条回复");
                    binding.tvComment.setText(adapter.getCount() == 0 ? "评论" : adapter.getCount() + "");
                    adapter.setCommentCount(adapter.getCommentCount() + 1);
                }

                @Override
                public void onCommentFailed(String random_str) {
                    // Removes the reply whose random tag matches the failed upload and lowers the
                    // shown counts and the running total by one; items without a tag are skipped.
                    if (adapter.getData() != null) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            CommentBean bean = adapter.getData().get(i);
                            if (bean.getRandom_str() != null) {
                                if (bean.getRandom_str().equals(random_str)) {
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
            });

            dialog.show();
        }
        // Both like views send the same toggle request, and local state flips only after the
        // server accepts it.
        if (v.getId() == R.id.tvZan || v.getId() == R.id.tvLike) {
            if (comment == null) return;
            EasyHttp.post(this)
                    .api(new CommentZanApi()
                            .setCommentId(commentId)
                            .setCommentUserId(userId)
                    )
                    .request(new HttpCallback<HttpData<Void>>(this) {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            // Example: is_support 0 with support_count 4 becomes 1 and 5, showing
                            // "5" selected on both views; a second click returns to 0 and 4.
                            if (comment.getIs_support() == 0) {
                                comment.setIs_support(1);
                                comment.setSupport_count(comment.getSupport_count() + 1);
                            } else {
                                comment.setIs_support(0);
                                comment.setSupport_count(comment.getSupport_count() - 1);
                            }
                            binding.tvLike.setText(comment.getSupport_count() == 0 ? "喜欢" : comment.getSupport_count() + "");
                            binding.tvLike.setSelected(comment.getIs_support() == 0 ? false : true);
                            binding.tvZan.setText(comment.getSupport_count() == 0 ? "" : comment.getSupport_count() + "");
                            binding.tvZan.setSelected(comment.getIs_support() == 0 ? false : true);
                        }
                    });
        }

        // Same toggle pattern for collect: collected with collect_count 1 becomes uncollected with
        // 0, and the label falls back to its word text.
        if (v.getId() == R.id.tvCollect) {
            if (comment == null) return;
            EasyHttp.post(this)
                    .api(new CollectCommentApi()
                            .setComment_user_id(userId)
                            .setComment_id(commentId)
                    )
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            if (comment.getIs_collect() == 0) {
                                comment.setIs_collect(1);
                                comment.setCollect_count(comment.getCollect_count() + 1);
                            } else {
                                comment.setIs_collect(0);
                                comment.setCollect_count(comment.getCollect_count() - 1);
                            }
                            binding.tvCollect.setText(comment.getCollect_count() == 0 ? "收藏" : comment.getCollect_count() + "");
                            binding.tvCollect.setSelected(comment.getIs_collect() == 0 ? false : true);
                        }
                    });
        } else if (v.getId() == R.id.tvShare) {
            if (comment == null) return;
            // The share title is the content plus one tag per attached file, image tags for type 2
            // and video tags for type 3, none for other types. The first file key becomes the
            // share image; with no files the image URL is null.
            List<String> file_key = comment.getFile_key();
            String type = "";
            String cover = "";
            if (file_key != null && file_key.size() > 0) {
                cover = file_key.get(0);
                if (comment.getType() == 2) {
                    for (String s : file_key) {
                        type = StringUtils.concat2(type, "[图片]");
                    }
                } else if (comment.getType() == 3) {
                    for (String s : file_key) {
                        type = StringUtils.concat2(type, "[视频]");
                    }
                }
            }
            new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                    .setTitle(comment.getContent() + type)
                    .setDescription(StringUtils.newBuilder("由")
                            .append(comment.getNickname()).append("评论").toString())
                    .setImageUrl(cover.equals("") ? null : cover)
                    .setComment(comment)
                    .setPetIds(petIds)
                    .shareUrlDefault(6, 0, 0, userId, 0, 0, 0, commentId)
                    .setListener(new UmengShare.OnShareListener() {
                        @Override
                        public void onSucceed(Platform shareInfo) {

                        }

                        // Only errors give feedback, as a toast with the exception message;
                        // success and cancel do nothing.
                        @Override
                        public void onError(Platform shareInfo, Throwable throwable) {
                            ToastUtils.show(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(Platform shareInfo) {

                        }
                    }).show();
        }

    }


    @Override
    public void onBackPressed() {

        // A result is set only once the detail has loaded; otherwise the caller keeps the default
        // cancelled result and startCommentForResult skips its callback. child_count is
        // overwritten with the adapter's item count before sending.
        if (comment != null) {
            Intent intent = new Intent();
            comment.setChild_count(adapter.getItemCount());
            intent.putExtra("commentBean", comment);
            intent.putExtra("mediaCommentCount", adapter.getCommentCount());
            setResult(RESULT_OK, intent);
        }

        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Progress events are handled after a 500 ms delay posted on a view, so the work runs on
        // the main thread.
        if (event.message.equals("comment_up_progress")) {

            binding.tvName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the shared pending list holds the event's tag, that tag becomes randomStr
                    // and the event is treated as this screen's own.
                    List<String> pendingPaths = AppApplication.pendingPaths;
                    if (pendingPaths != null) {
                        for (String path : pendingPaths) {
                            if (path == null) path = "";
                            if (path.equals(event.random_str)) {
                                randomStr = path;
                            }
                        }
                    }
                    if (randomStr == null) randomStr = "";
                    // Own events are ignored; others are taken only when event.comment_id equals
                    // mediaId and no list item already has the same tag, so repeated events insert
                    // once.
                    if (!randomStr.equals(event.random_str)) {
                        if (event.comment_id == mediaId) {


                            boolean isHas = false;
                            if (adapter.getData() != null) {
                                for (CommentBean commentBean : adapter.getData()) {
                                    if (commentBean.getRandom_str() != null && event.random_str != null) {
                                        if (commentBean.getRandom_str().equals(event.random_str)) {
                                            isHas = true;
                                        }
                                    }
                                }
                            }
                            if (!isHas) {
                                adapter.addItem(0, event.commentBean);
                                adapter.notifyDataSetChanged();
                                adapter.setCommentCount(adapter.getCommentCount() + 1);
                                ((TextView) binding.rvComment.getHeaderViews().get(0)).setText(adapter.getCommentCount() + "条评论");
                                binding.tvComment.setText(adapter.getCommentCount() == 0 ? "评论" : adapter.getCommentCount() + "");
                            }

                        }
                    }
                }
            }, 500);
        }
        // On upload success the first item with the event's tag gets its server comment id and,
        // when sent, its file keys; the loop stops at that match.
        if (event.message.equals("comment_success")) {
            if (adapter.getData() != null) {
                for (CommentBean commentBean : adapter.getData()) {
                    if (commentBean.getRandom_str() != null) {
                        if (commentBean.getRandom_str().equals(event.random_str)) {
                            commentBean.setComment_id(event.comment_id);
                            if (event.file_key != null) {
                                commentBean.setFile_key(event.file_key);
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // Same pending-list check as above; if the tag belongs to a comment removed on this
            // screen, the comment just created on the server is deleted.
            List<String> pendingPaths = AppApplication.pendingPaths;
            if (pendingPaths != null) {
                for (String path : pendingPaths) {
                    if (path == null) path = "";
                    if (path.equals(event.random_str)) randomStr = path;
                }
            }
            if (randomStr == null) randomStr = "";
            if (randomStr.equals(event.random_str)) {
                String topActivity = TopActivityUtils.getTopActivityName(this);
                // A null top activity counts as this screen, so the delete still goes out.
                if (topActivity == null) {
                    topActivity = "cn.jalvanex.pet.ui.activity.CommentDetailActivity";
                }
                if (topActivity.equals("cn.jalvanex.pet.ui.activity.CommentDetailActivity")) {
                    // The delete request carries the current user's id read from stored user info.
                    UserInfoModel userInfo = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
                    StringUtils.createDefaultInstance().api(new CommentDeleteApi()
                            .setComment_id(event.comment_id)
                            .setComment_user_id(userInfo.user_id))
                            .request(new OnHttpListener<HttpData<Void>>() {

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
     * Receives the running comment total and the updated comment when this screen returns a
     * result.
     */
    public interface CommentResultCallback {
        void onCommentResult(int mediaCommentCount, CommentBean bean);
    }

    /**
     * Starts this screen and reports back through the callback only for RESULT_OK with data,
     * reading the extras written in onBackPressed; a missing count reads as 0, and a null callback
     * is ignored.
     */
    public static void startCommentForResult(com.hjq.base.BaseActivity activity, Intent intent, CommentDetailActivity.CommentResultCallback callback) {
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (callback == null)
                return;
            if (resultCode == Activity.RESULT_OK && data != null) {
                CommentBean commentBean = (CommentBean) data.getSerializableExtra("commentBean");
                int mediaCommentCount = data.getIntExtra("mediaCommentCount", 0);
                callback.onCommentResult(mediaCommentCount, commentBean);
            }
        });
    }
}
