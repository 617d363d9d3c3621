/*
 * Shows one media post, either a collapsible video player or a photo header, with like, collect,
 * share, follow and comment actions and a paged comment list below it. initView reads the launch
 * extras and builds the layout for the media type, then initData creates the comment adapter and
 * starts two independent requests: loadMediaDetail fills the header through fillVideoDetail or
 * fillPhotoDetail, and loadComments pages in comments by cursor. The loaded media object is shared
 * state that every action handler reads and updates after its request succeeds. EventBus events
 * keep comments posted from the comment dialog in step with the server, and the static start
 * method returns the updated media to the caller when the user leaves with back.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.ui.binding.MediaDetailActivityBinding;
import app.ui.binding.MediaPicHeaderBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.CommentAdapter;
import app.pet.dialog.CommentDialogs.CommentDialog;
import app.pet.dialog.MediaOperationDialog;
import app.pet.dialog.ShareDialogs;
import app.util.DensityUtil2;
import app.util.TimeUtils2;
import app.util.TopActivityUtils;
import app.ui.span.text.PetNameSpan;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.app.AppApplication;
import cn.jalvanex.pet.http.api.CollectApi;
import cn.jalvanex.pet.http.api.CommentDeleteApi;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.api.MediaCommentApi;
import cn.jalvanex.pet.http.api.MediaDetailApi;
import cn.jalvanex.pet.http.api.MediaZanApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.widget.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.request.PostRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import androidx.core.app.ActivityOptionsCompat;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import timber.log.Timber;

/**
 * Implements StatusAction so showLayout and showComplete can switch the StatusLayout returned by
 * getStatusLayout between an empty-comments state and normal content.
 */
public final class MediaDetailActivity extends BaseActivity implements StatusAction{

    /**
     * The same name is set on the video player in initView and passed to
     * makeSceneTransitionAnimation in start, so a shared element from the calling screen animates
     * into the player.
     */
    private static final String VIEW_TRANSITION_NAME = "view";
    private MediaDetailActivityBinding binding;
    private MediaPicHeaderBinding headerBinding;
    private long mediaId;//媒体id
    private long mediaUserId;//发布者的用户id
    private int mediaType;//3为视频

    private CommentAdapter commentAdapter;
    private HomeMediaBean.RowsBean media;
    /**
     * When true, a video opens at almost full screen height, and the app bar offset listener
     * shrinks the player as the user scrolls.
     */
    private boolean changeSize;
    /**
     * When true, the video view starts with the app bar collapsed so the comments are in view, and
     * player setup is delayed a little.
     */
    private boolean openComment;
    /**
     * Pixel bounds for the resizable player: max is the screen height minus 63dp, min is 210dp;
     * the offset listener keeps the player height between them.
     */
    private int maxHeight;
    private int minHeight;
    /**
     * Last offset seen by the app bar listener, so a repeated callback with the same offset does
     * no resizing work.
     */
    private int verticalOffset;
    /**
     * App bar height read in initVideoPlayer and re-applied on every offset change, so only the
     * player's height moves while scrolling.
     */
    private int appBarHeight;
    /**
     * Subtracted from maxHeight, together with a 20px margin, to get the height above which the
     * full-screen style is used.
     */
    private int headerHeight;
    /**
     * Set to true by applyFullScreenStyle and to false by applyNormalStyle.
     */
    private boolean isFullScreen;
    /**
     * Circle context from the launch intent, passed to the comment adapter and the operation
     * dialog.
     */
    private long circleId ;
    /**
     * Comma-joined pet ids from the detail response, for example "5,9", handed to the comment
     * adapter and the comment dialog.
     */
    private String petIds = "";
    /**
     * Paging token for comments: "" means load the first page and clear the list, a non-empty
     * value fetches the next page, and after a load it holds whatever token the server returned.
     */
    private String commentCursor = "";
    /**
     * random_str of a comment the user removed before its upload finished, compared with event ids
     * in onMessageEvent to skip or delete that comment.
     */
    private String pendingRandomStr = "";
    private boolean  isCircle = false;

    @Override
    public View createContentView() {
        // View binding inflated here; every later method reaches views through it, so nothing may
        // run before createContentView.
        binding = MediaDetailActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; without it the comment events
        // handled in onMessageEvent never arrive.
        EventBus.getDefault().register(this);

        // Missing extras fall back to 0 or false, so a launch without media_id requests media id
        // 0.
        mediaId = getIntent().getLongExtra("media_id",0L);
        mediaUserId = getIntent().getLongExtra("media_user_id",0L);
        mediaType = getIntent().getIntExtra("mtype", 0);
        changeSize = getIntent().getBooleanExtra("changeSize",false);
        openComment = getIntent().getBooleanExtra("comment",false);
        isCircle = getIntent().getBooleanExtra("is_circle", false);
        circleId = getIntent().getLongExtra("circle_id", 0);

        // Pull-to-refresh is off, so only load-more reaches the listener set in initData.
        binding.refreshLayout.setEnableRefresh(false);

        ImmersionBar.setTitleBar(this, binding.titleBar);
        // Video layout: a collapsing app bar holds the player, with a dark transparent title bar
        // over it.
        if (mediaType == 3) { //如果是视频的话
            getImmersionBar().statusBarDarkFont(false).init();

            // On Android 10 and later the real display size, which includes the system bars, is
            // used, so the tall player reaches the bottom of the screen.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                maxHeight = getRealScreenHeight(this) - CommonUtil.dip2px(this, 63);
            }else
                maxHeight = CommonUtil.getScreenHeight(this) - CommonUtil.dip2px(this, 63);
            minHeight = DensityUtil2.dp2px(this, 210);
            headerHeight = binding.bottomLayout.getHeight();

            binding.videoPlayer.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.VISIBLE);
            // The second video overlay layout appears only in the resizable mode; applyNormalStyle
            // hides it again later.
            if(changeSize)binding.videoLayout2.setVisibility(View.VISIBLE);
            binding.videoCollapseLayout.setVisibility(View.VISIBLE);


            binding.titleBar.setBackground(getResources().getDrawable(R.drawable.video_mb));
            binding.titleBar.setLeftIcon(R.mipmap.transparent_back_ic);
            binding.titleBar.setRightIcon(R.mipmap.transparent_more_ic);
            binding.titleBar.setTitleColor(0);
            // Must match VIEW_TRANSITION_NAME used in start for the shared element animation to
            // find this view.
            ViewCompat.setTransitionName(binding.videoPlayer, VIEW_TRANSITION_NAME);
            ViewGroup.LayoutParams layoutParams = binding.videoPlayer.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = binding.appBar.getLayoutParams();
            // Resizable mode starts with player and app bar at maxHeight, in the full-screen
            // style, with the controls hidden. Otherwise both are fixed at 210dp. At this point
            // coverRatio is still 0, so applyFullScreenStyle leaves the show type alone.
            if(changeSize) {
                layoutParams1.height = layoutParams.height = maxHeight;
                applyFullScreenStyle();
                binding.videoPlayer.hideControls();
            }else{
                layoutParams.height = DensityUtil2.dp2px(this, 210);
                layoutParams1.height = DensityUtil2.dp2px(this, 210);
            }
            // Same params object as layoutParams1; the listener writes it back with the saved app
            // bar height.
            ViewGroup.LayoutParams layoutParams2 = binding.appBar.getLayoutParams();
            binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    Timber.i("http================ " + i);
                    if(changeSize) {
                        if (verticalOffset != i) {
                            // Player height follows the offset. With maxHeight 2000 and
                            // headerHeight 100 the threshold is 1880: offset -100 gives 1900,
                            // which is full-screen style, and offset -150 gives 1850, which is
                            // normal style. A very negative offset is raised to minHeight.
                            layoutParams.height = maxHeight + i;
                            Timber.i("http1111111111111111" + "layoutParams.height = " + layoutParams.height);
                            if (layoutParams.height < minHeight) layoutParams.height = minHeight;
                            if (layoutParams.height >= (maxHeight - headerHeight - 20))
                                applyFullScreenStyle();
                            else
                                applyNormalStyle();
                            Timber.i("http=====" + "layoutParams.height = " + layoutParams.height);
                            // The player's params object is changed in place; the app bar's params
                            // are re-applied so the app bar keeps the height captured in
                            // initVideoPlayer.
                            layoutParams2.height = appBarHeight;
                            binding.appBar.setLayoutParams(layoutParams2);
                        }
                        verticalOffset = i;
                    }
                }
            });
        }else {
            // Photo layout: the app bar is hidden and a separately inflated header is added into
            // the scrolling content.
            binding.appBar.setVisibility(View.GONE);
            binding.pictureLayout.setVisibility(View.VISIBLE);

            binding.titleBar.setBackgroundColor(Color.WHITE);
            binding.videoLayout.setVisibility(View.GONE);
            binding.videoLayout2.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            // Inflated with attachToRoot false and then added explicitly, so the parent's layout
            // params apply while headerBinding keeps its own reference to the views.
            headerBinding = MediaPicHeaderBinding.inflate(getLayoutInflater(),binding.contentLayout, false);
            binding.contentLayout.addView(headerBinding.getRoot());

            // Avatar, name and time in the header each open the publisher's home page, with the id
            // passed as a string.
            headerBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(getContext(),UserHomeActivity.class);
                    intent.putExtra("USER_ID", mediaUserId+"");
                    startActivity(intent);
                }
            });
            headerBinding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(getContext(),UserHomeActivity.class);
                    intent.putExtra("USER_ID", mediaUserId+"");
                    startActivity(intent);
                }
            });
            headerBinding.tvTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(getContext(),UserHomeActivity.class);
                    intent.putExtra("USER_ID", mediaUserId+"");
                    startActivity(intent);
                }
            });
        }


        // Base-class helper that routes clicks on these ids to onClick below; ids not present in
        // the current layout are simply not found.
        setOnClickListener(R.id.ivAvatar,R.id.etComment,R.id.tvComment,R.id.tvZan,R.id.tvCollect,R.id.tvShare,R.id.tvFollow,
        R.id.ivAvatar2,R.id.tvFollow2,R.id.tvName,R.id.tvTime);

        // Records a view-history entry for this media. The callback overrides nothing, so the
        // result is ignored beyond the HttpCallback defaults.
        PostRequest httpRequest=EasyHttp.post(this)
                .api(new MediaDetailApi("media/addHistory")
                .setMediaId(mediaId).setMediaUserId(mediaUserId));
        httpRequest.request(new HttpCallback<HttpData<Void>>(this) {

        });
    }

    @Override
    public void initData() {
        // The adapter must exist before either request below returns, because both success
        // handlers write into it.
        commentAdapter = new CommentAdapter(this, isCircle, circleId);
        commentAdapter.setExpanded(true);
        binding.commentList.setAdapter(commentAdapter);

        commentAdapter.setListener(new CommentAdapter.CommentListener() {
            @Override
            public void onCommentCountChanged(int count) {
                // Fired by the adapter when its own count changes; both labels follow, and the
                // bottom label falls back to its text label at zero.
                binding.numberText.setText(count + " 条评论");
                binding.commentText.setText(count == 0 ? "评论" : "" + count);
            }

            @Override
            public void onCommentRemoved(String randomStr) {
                // Remembers the removed comment's random_str here and in the app-wide pendingPaths
                // list, so a later comment_success event for it triggers a server delete.
                pendingRandomStr = randomStr;
                if (AppApplication.pendingPaths != null)
                    AppApplication.pendingPaths.add(randomStr);
            }
        });

        // Both requests run independently and may finish in either order; they share the adapter,
        // and only the detail call sets media.
        loadMediaDetail();
        loadComments();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The load-more spinner is stopped at once, before any request. A null cursor does
                // nothing, "" marks the end of the list, and any other value fetches the next
                // page.
                refreshLayout.finishLoadMore();
                if (commentCursor == null) return;
                if (commentCursor.equals("")) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    loadComments();
                }
            }

            @Override
            public void onRefresh(@NonNull @NotNull  RefreshLayout refreshLayout) {
                // Resetting the cursor to "" makes loadComments clear the adapter before adding
                // the first page.
                commentCursor = "";
                loadComments();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fills the photo header from media, so it needs a non-null media and headerBinding, which
     * exists only in the non-video branch of initView.
     */
    private void fillPhotoDetail(){
        ImageLoader.with(headerBinding.ivAvatar)
                .load(media.getMedia_user_avatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                .into(headerBinding.ivAvatar);

        // The follow button is handled only for other people's posts; for the owner's post it
        // keeps its layout default.
        if(media.getIs_own()!=1) {
            if(media.getIs_subscribe()==0){
                headerBinding.tvFollow.setVisibility(View.VISIBLE);
            }else{
                headerBinding.tvFollow.setVisibility(View.GONE);
            }
        }

        headerBinding.tvName.setText(media.getMedia_user_nickname());
        // Relative time, plus a separator and the area when area is non-empty.
        headerBinding.tvTime.setText(TimeUtils2.formatRelativeTime(getContext(), media.getCreate_time())+
                (media.getArea().equals("")?"":
                        "·" + media.getArea()));

        // The content view is hidden only when there is neither text nor a tagged pet; otherwise
        // the text is set and each pet's clickable span is appended after it.
        if(media.getContent().equals("") && media.getPetRows().size()==0){
            headerBinding.tvContent.setVisibility(View.GONE);
        }else{
            headerBinding.tvContent.setText(media.getContent());
        }
        for (PetBean bean : media.getPetRows()) {
            PetNameSpan span = new PetNameSpan(bean, media.getMedia_user_id());
            headerBinding.tvContent.getEditableText().append(span.buildSpan(getContext()));
        }
        // LinkMovementMethod makes the pet spans clickable; the transparent highlight removes the
        // tap highlight color.
        headerBinding.tvContent.setHighlightColor(Color.TRANSPARENT);
        headerBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Hidden for an empty key list, but layoutImagesWithPreview is still called with that
        // list.
        if(media.getMedia_key().size() == 0){
            headerBinding.flowViewGroup.setVisibility(View.GONE);
        }
        headerBinding.flowViewGroup.layoutImagesWithPreview(media.getMedia_key());

        // view_type 0 shows the self-only label with a lock icon, 1 hides the label, 2 shows the
        // friends-only label; other values leave the layout default.
        if(media.getView_type() == 0){
            headerBinding.tvPrivate.setText("仅自己可见");
            headerBinding.tvPrivate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lock_ic, 0, 0, 0);
        }else if(media.getView_type() == 1){
            headerBinding.tvPrivate.setVisibility(View.GONE);
        }else if(media.getView_type() == 2){
            headerBinding.tvPrivate.setText("仅好友可见");
            headerBinding.tvPrivate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.friend_look_ic, 0, 0, 0);
        }
        // Only the photo header's follow button is wired here; the video layout's follow buttons
        // go through onClick.
        headerBinding.tvFollow.setOnClickListener(this::onFollowClick);
    }

    /**
     * Dark style for the resizable video: text and icons turn white on a black bottom bar, the
     * info block is hidden, and a tall cover (coverRatio above 1) sets the global GSY show type to
     * 4.
     */
    private void applyFullScreenStyle(){
        isFullScreen = true;
        if(coverRatio>1) {
            GSYVideoType.setShowType(4);
        }
        binding.linearLayout.setVisibility(View.INVISIBLE);
        if(changeSize)binding.videoLayout2.setVisibility(View.VISIBLE);
        binding.videoPlayer.setBottomMargin(10);
        binding.bottomLayout.setBackgroundColor(Color.BLACK);

        binding.zanText.setTextColor(Color.WHITE);
        binding.zanText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.selector_transparent_like,0,0);

        binding.commentText.setTextColor(Color.WHITE);
        binding.commentText.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.comment_white_ic,0,0);

        binding.collectText.setTextColor(Color.WHITE);
        binding.collectText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.selector_collect_white,0,0);

        binding.shareText.setTextColor(Color.WHITE);
        binding.shareText.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.share_white_ic,0,0);

        // Rebuilds the rounded comment input background with a dark fill and an 18dp radius.
        binding.commentInput.getShapeDrawableBuilder()
                .setSolidColor(0xFF23232A)
                .setRadius(DensityUtil2.dp2px(this, 18))
                .intoBackground();
    }

    /**
     * Undoes applyFullScreenStyle. The global show type is reset only when it is 4, so a different
     * type set elsewhere is kept.
     */
    private void applyNormalStyle(){
        isFullScreen = false;
        if(GSYVideoType.getShowType()==4)
        GSYVideoType.setShowType(0);
        binding.linearLayout.setVisibility(View.VISIBLE);
        binding.videoLayout2.setVisibility(View.INVISIBLE);
        binding.videoPlayer.setBottomMargin(0);
        binding.bottomLayout.setBackgroundColor(Color.WHITE);

        binding.zanText.setTextColor(getResources().getColor(R.color.common_text_color));
        binding.zanText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.selector_like,0,0);

        binding.commentText.setTextColor(getResources().getColor(R.color.common_text_color));
        binding.commentText.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.icon_home_content_commit,0,0);

        binding.collectText.setTextColor(getResources().getColor(R.color.common_text_color));
        binding.collectText.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.selector_collect,0,0);

        binding.shareText.setTextColor(getResources().getColor(R.color.common_text_color));
        binding.shareText.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.icon_home_content_share,0,0);

        binding.commentInput.getShapeDrawableBuilder()
                .setSolidColor(0xFFF8F8FA)
                .setRadius(DensityUtil2.dp2px(this, 18))
                .intoBackground();
    }

    /**
     * Fills the video layout from media. initVideoPlayer runs first, so the player is set up
     * before the text views.
     */
    private void fillVideoDetail(){
        int w = media.getVideo_cover_width();
        int h = media.getVideo_cover_height();
        // w and h are not used below; initVideoPlayer reads the cover size from media again.
        initVideoPlayer();

        ImageLoader.with(binding.avatarImage)
                .load(media.getMedia_user_avatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                .into(binding.avatarImage);
        ImageLoader.with(binding.avatarImage2)
                .load(media.getMedia_user_avatar())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                .into(binding.avatarImage2);

        // The video layout has two follow buttons, one per overlay, kept in step; own posts leave
        // both at their defaults.
        if(media.getIs_own()!=1) {
            if(media.getIs_subscribe()==0){
                binding.followText.setVisibility(View.VISIBLE);
                binding.followText2.setVisibility(View.VISIBLE);
            }else{
                binding.followText.setVisibility(View.GONE);
                binding.followText2.setVisibility(View.GONE);
            }
        }

        binding.nameText.setText(media.getMedia_user_nickname());
        binding.nameText2.setText(media.getMedia_user_nickname());
        binding.timeText.setText(TimeUtils2.formatRelativeTime(getContext(), media.getCreate_time())+
                (media.getArea().equals("")?"":
                        "·" + media.getArea()));

        if(media.getContent().equals("") && media.getPetRows().size()==0){
            binding.contentEdit.setVisibility(View.GONE);
        }else{
            binding.contentEdit.setText(media.getContent());
        }
        for (PetBean bean : media.getPetRows()) {
            PetNameSpan span = new PetNameSpan(bean, media.getMedia_user_id());
            binding.contentEdit.getEditableText().append(span.buildSpan(getContext()));
        }
        binding.contentEdit.setHighlightColor(Color.TRANSPARENT);
        binding.contentEdit.setMovementMethod(LinkMovementMethod.getInstance());

        if(media.getView_type() == 0){
            binding.privateText.setText("仅自己可见");
            binding.privateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lock_ic, 0, 0, 0);
        }else if(media.getView_type() == 1){
            binding.privateText.setVisibility(View.GONE);
        }else if(media.getView_type() == 2){
            binding.privateText.setText("仅好友可见");
            binding.privateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.friend_look_ic, 0, 0, 0);
        }
    }

    /**
     * Integer cover height divided by width, computed in initVideoPlayer and read by
     * applyFullScreenStyle.
     */
    private int coverRatio = 0;
    /**
     * Sets up the GSY player from media and starts playback. Runs on the main thread after the
     * detail request, so view heights read here come from a finished layout.
     */
    private void initVideoPlayer(){
        // A video post with no media keys gets no player setup at all, because the play URL is the
        // first key.
        if(media.getMedia_key().size()==0)return;
        binding.videoPlayer.setSpeed(true);
        binding.videoPlayer.setMediaData(media);
        // Auto-rotation is disabled; this object is used only for the manual rotate on the
        // full-screen button and to restore portrait when full screen ends.
        OrientationUtils orientationUtils = new OrientationUtils( (BaseActivity)getContext(), binding.videoPlayer);
        orientationUtils.setEnable(false);

        binding.videoPlayer.getTitleTextView().setVisibility(View.GONE);

        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In resizable mode the button only sets the player height to MATCH_PARENT;
                // otherwise it rotates and opens the library's window full screen.
                if(changeSize){
                    binding.videoPlayer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }else {
                    orientationUtils.resolveByClick();
                    binding.videoPlayer.startWindowFullscreen(getContext(), false, true);
                }
            }
        });
        binding.videoPlayer.setNeedAutoAdaptation(true);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // The ratio is computed only when both the height and the width are non-zero.
        if(media.getVideo_cover_height()!=0 && media.getVideo_cover_width()!=0)coverRatio = media.getVideo_cover_height()/media.getVideo_cover_width();

        // Integer division: a 1920 by 1080 cover gives 1, so the show type stays as it is; only
        // covers at least twice as tall as wide, for example 2400 by 1080 which gives 2, switch to
        // type 4.
        if(coverRatio>1)GSYVideoType.setShowType(4);
        // Saved so the offset listener can keep the app bar at this height while the player
        // resizes.
        appBarHeight = binding.appBar.getHeight();
        // Keeps the player at least tall enough for the minimum height plus the top overlay and
        // the status bar.
        binding.videoPlayer.setMinimumHeight(minHeight + binding.videoLayout.getHeight() + CommonUtil.getStatusBarHeight(MediaDetailActivity.this));
        Timber.i("httphttp============appBarHeight" + appBarHeight);

        // With openComment the app bar is collapsed first, and the builder is applied 100ms later
        // and the thumbnail loaded after 200ms.
        if(openComment){
            binding.appBar.setExpanded(false);
            // A new Handler created on the main thread, so both delayed runnables run on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    binding.videoPlayer.loadThumbImage(media.getCover_image_key(), true);
                }
            }, 200);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ImageView thumbImageView = new ImageView(getContext());
                    ImageLoader.with(MediaDetailActivity.this)
                            .asBitmap()
                            .load(media.getCover_image_key())
                            .into(thumbImageView);
                    // Same options as the non-comment branch below, except for the delay; a change
                    // in one branch needs the same change in the other.
                    builder.setIsTouchWiget(false)
                            .setThumbImageView(thumbImageView)
                            .setShowDragProgressTextOnSeekBar(true)
                            .setUrl(media.getMedia_key().get(0))
                            .setVideoTitle("")
                            .setDialogProgressColor(R.color.common_accent_color, R.color.white)
                            .setAutoFullWithSize(true)
                            .setCacheWithPlay(false)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(false)
                            .setPlayTag("detailView")
                            .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                                @Override
                                public void onProgress(long progress, long secProgress, long currentPosition, long duration) {

                                }
                            })
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    // Returns the screen to portrait after the library's full
                                    // screen closes.
                                    super.onQuitFullscreen(url, objects);
                                    if (orientationUtils != null) {
                                        orientationUtils.backToProtVideo();
                                    }
                                }

                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);

                                }

                                @Override
                                public void onEnterFullscreen(String s, Object... objects) {
                                    super.onEnterFullscreen(s, objects);
                                    // Re-applies the speed setting on the player, as
                                    // setSpeed(true) did at the start of this method.
                                    binding.videoPlayer.setSpeed(true);
                                }
                            })
                            .build(binding.videoPlayer);
                    // Starts playback after the options are built into the player; calling it
                    // before build would play without the URL.
                    binding.videoPlayer.startPlayLogic();
                }
            }, 100);
        }else {
            // The thumbnail's second argument is false here and true in the comment branch.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    binding.videoPlayer.loadThumbImage(media.getCover_image_key(), false);
                }
            }, 200);
            // Built and started at once, with no delay, when the comments are not being opened.
            ImageView thumbImageView = new ImageView(getContext());
            ImageLoader.with(MediaDetailActivity.this)
                    .asBitmap()
                    .load(media.getCover_image_key())
                    .into(thumbImageView);
            builder.setIsTouchWiget(false)
                    .setThumbImageView(thumbImageView)
                    .setShowDragProgressTextOnSeekBar(true)
                    .setUrl(media.getMedia_key().get(0))
                    .setVideoTitle("")
                    .setDialogProgressColor(R.color.common_accent_color, R.color.white)
                    .setAutoFullWithSize(true)
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setPlayTag("detailView")
                    .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                        @Override
                        public void onProgress(long progress, long secProgress, long currentPosition, long duration) {

                        }
                    })
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);

                        }

                        @Override
                        public void onEnterFullscreen(String s, Object... objects) {
                            super.onEnterFullscreen(s, objects);
                            binding.videoPlayer.setSpeed(true);
                        }
                    })
                    .build(binding.videoPlayer);
            binding.videoPlayer.startPlayLogic();
        }
    }

    /**
     * Method-reference target for the photo header's follow button.
     */
    private void onFollowClick(View view){
        toggleFollow();
    }

    /**
     * Flips collect on the server, then mirrors the flip locally only after success. Collected
     * with 4 goes to not collected with 3, and a count of 0 shows the text label.
     */
    private void toggleCollect(){
        PostRequest httpRequest=EasyHttp.post(this)
                .api(new CollectApi().setMedia_id(mediaId).setMedia_user_id(mediaUserId));
        httpRequest.request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> result) {
                if(media.getIs_collect()==0){
                    media.setIs_collect(1);
                    media.setCollect_count(media.getCollect_count()+1);
                }else{
                    media.setIs_collect(0);
                    media.setCollect_count(media.getCollect_count()-1);
                }
                binding.collectText.setText(media.getCollect_count()==0?"收藏":""+media.getCollect_count());
                binding.collectText.setSelected(media.getIs_collect()!=0);
            }
        });
    }

    /**
     * Same flow as toggleCollect for likes: the local flag and count change only after the server
     * call succeeds.
     */
    private void toggleLike(){
        PostRequest httpRequest=EasyHttp.post(this)
                .api(new MediaZanApi().setMediaId(mediaId).setMediaUserId(mediaUserId));
        httpRequest.request(new HttpCallback<HttpData<Void>>(this) {

            @Override
            public void onSucceed(HttpData<Void> result) {
                if(media.getIs_support()==0){
                    media.setIs_support(1);
                    media.setSupport_count(media.getSupport_count()+1);
                }else{
                    media.setIs_support(0);
                    media.setSupport_count(media.getSupport_count()-1);
                }
                binding.zanText.setText(media.getSupport_count()==0?"喜欢":""+media.getSupport_count());
                binding.zanText.setSelected(media.getIs_support()!=0);
            }
        });
    }

    /**
     * Follows the publisher (target type 1). Uses OnHttpListener rather than HttpCallback, so
     * failures come to onFail below as a toast.
     */
    private void toggleFollow(){
        PostRequest httpRequest=EasyHttp.post((BaseActivity) getContext())
                .api(new FollowApi().setToType(1).setToId(mediaUserId));
        httpRequest.request(new OnHttpListener<HttpData<FollowApi.Bean>>() {

            @Override
            public void onSucceed(HttpData<FollowApi.Bean> result) {
                // Whatever state comes back, the follow buttons in the current layout are hidden.
                media.setIs_subscribe(result.getData().getIsSubscribe());
                if(mediaType == 3){
                    binding.followText.setVisibility(View.GONE);
                    binding.followText2.setVisibility(View.GONE);
                }else{
                    headerBinding.tvFollow.setVisibility(View.GONE);
                }

                // isSubscribe 2 sends a friend-hint chat message to the publisher, opens the chat
                // with CLEAR_TOP, and posts CHAT_REFRESH so chat lists reload.
                if(result.getData().getIsSubscribe() == 2){
                    EMMessage message = EMMessage.createTextSendMessage(getString(R.string.chat_become_friend_hint), String.valueOf(mediaUserId));
                    message.setChatType(EMMessage.ChatType.Chat);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", String.valueOf(mediaUserId));
                    intent.putExtra("chatType", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getContext().startActivity(intent);
                    EventBus.getDefault().post(new MessageEvent("CHAT_REFRESH"));
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }

        });
    }

    /**
     * Fetches one page of comments starting at commentCursor. Only the first page clears the
     * adapter; later pages are added after the existing rows.
     */
    private void loadComments(){
        PostRequest httpRequest=EasyHttp.post(this)
                .api(new MediaCommentApi().setMediaId(mediaId).setNextToken(commentCursor));
        httpRequest.request(new HttpCallback<HttpData<MediaCommentApi.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<MediaCommentApi.Bean> result) {
                if(commentCursor.equals(""))
                    commentAdapter.clearData();
                commentAdapter.addData(result.getData().getRows());
                // Replaced with the server's next token; a null token makes later load-more calls
                // return at once.
                commentCursor = result.getData().getNextToken();
                // An empty list shows the empty-comment status layout and sets the header count to
                // zero; otherwise the status layout shows the content.
                if (commentAdapter.getItemCount() == 0){
                    binding.numberText.setText("0 条评论");
                    showLayout(R.drawable.icon_empty, R.string.status_layout_no_comment,null);
                } else {
                    showComplete();
                }
            }
        });
    }

    /**
     * Full physical display height in pixels, including the system bars, from Display.getRealSize.
     */
    public static int getRealScreenHeight(Activity activity) {
        {
            Display display = activity.getWindow().getWindowManager().getDefaultDisplay();

            Point point = new Point();
            display.getRealSize(point);
            return point.y;
        }
    }

    /**
     * Loads the post and stores it in media; until this succeeds the action handlers return early
     * because media is null.
     */
    private void loadMediaDetail(){
        PostRequest httpRequest=EasyHttp.post(this)
                .api(new MediaDetailApi("media/get").setMediaId(mediaId).setMediaUserId(mediaUserId));
        httpRequest.request(new HttpCallback<HttpData<MediaDetailApi.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<MediaDetailApi.Bean> result) {
                // After this, every handler works on this object, and onBackPressed returns it to
                // the caller.
                media = result.getData().getMedia();
                if(mediaType == 3){
                    // Circle name is set only for video posts in a circle; circle_id 0 hides it.
                    if(media.getCircle_id()!=0){
                        binding.circleNameText.setText(result.getData().getCircle().getCircleName());
                    }else{
                        binding.circleNameText.setVisibility(View.GONE);
                    }
                    fillVideoDetail();
                }else{
                    fillPhotoDetail();
                }
                // The listener is set for both types and reads the circle from the response when
                // tapped.
                binding.circleNameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent= new Intent(getContext(),CircleInfoActivity.class);
                        intent.putExtra("circleId",result.getData().getCircle().getCircleId());
                        getContext().startActivity(intent);
                    }
                });
                binding.zanText.setText(media.getSupport_count()==0?"喜欢":""+media.getSupport_count());
                binding.zanText.setSelected(media.getIs_support()!=0);

                binding.commentText.setText(media.getComment_count()==0?"评论":""+media.getComment_count());

                binding.collectText.setText(media.getCollect_count()==0?"收藏":""+media.getCollect_count());
                binding.collectText.setSelected(media.getIs_collect()!=0);

                // The adapter's count starts from the server's comment_count; later adds and
                // removals adjust it, and onBackPressed writes it back into media.
                commentAdapter.setCommentCount(media.getComment_count());
                binding.numberText.setText(media.getComment_count() + " 条评论");
                List<PetBean> pets = result.getData().getPet();
                // Pet ids are joined with commas and the last comma is cut: ids 5 and 9 give
                // "5,9," then "5,9". No pets leaves petIds unchanged and the adapter is not
                // updated.
                if (pets != null && pets.size() > 0) {
                    for (PetBean bean : pets) {
                        petIds += (bean.getPet_id() + ",");
                    }
                    petIds = petIds.substring(0, petIds.length() - 1);
                    commentAdapter.setPetIds(petIds);
                }

                Timber.i("http  petIDS= " + petIds);
            }

        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * Sets the result before the full-screen check, so leaving window full screen with back also
     * stores the result, and the caller gets it later when the activity actually finishes.
     */
    @Override
    public void onBackPressed() {
        if(media!=null){
            Intent intent = new Intent();
            // Copies the adapter's live comment count into media so the caller's list shows it.
            media.setComment_count(commentAdapter.getCommentCount());
            intent.putExtra("mediaBean",media);
            setResult(RESULT_OK, intent);
        }
        // When the player is in window full screen, back only exits full screen and the activity
        // stays.
        if(GSYVideoManager.backFromWindowFull(this))return;

        super.onBackPressed();
    }

    /**
     * Click router for the ids registered in initView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.ivAvatar||id == R.id.ivAvatar2||
                id == R.id.tvName||id == R.id.tvTime ){
            Intent intent= new Intent(getContext(),UserHomeActivity.class);
            intent.putExtra("USER_ID", mediaUserId + "");
            startActivity(intent);
        }else if(id == R.id.etComment||id == R.id.tvComment){
            // The comment count button only scrolls to the top, and for video also collapses the
            // app bar; it returns before the dialog code. Only the input opens the dialog.
            if(id == R.id.tvComment){
                if (mediaType == 3) {//视频
                    binding.homeScrollView.smoothScrollTo(0, 0);
                    binding.appBar.setExpanded(false);
                    return;
                }else{
                    binding.homeScrollView.smoothScrollTo(0, 0);
                    return;
                }
            }

            // The dialog posts the comment itself and reports back through these callbacks; its
            // random_str ties the local item to later upload events.
            CommentDialog builder = new CommentDialog(MediaDetailActivity.this,
                    mediaId, mediaUserId, petIds, false)
                    .setListener(new CommentDialog.CommentListener() {
                        @Override
                        public void onCommentReady(CommentBean commentBean) {
                            // Inserts the new comment at the top, bumps the count by one and
                            // updates both labels. showComplete replaces an empty state that may
                            // be showing.
                            showComplete();
                            commentAdapter.addItem(0, commentBean);
                            commentAdapter.notifyDataSetChanged();
                            commentAdapter.setCommentCount(commentAdapter.getCommentCount() + 1);
                            binding.numberText.setText(commentAdapter.getCommentCount() + " 条评论");
                            binding.commentText.setText(commentAdapter.getCommentCount() == 0 ? "评论" : "" + commentAdapter.getCommentCount());
                            // Video collapses the app bar to show the list; photo expands it.
                            if (mediaType == 3) {//视频
                                binding.nestedScrollView.smoothScrollTo(0, 0);
                                binding.appBar.setExpanded(false);
                            } else {
                                binding.nestedScrollView.smoothScrollTo(0, 0);
                                binding.appBar.setExpanded(true);
                            }
                        }

                        @Override
                        public void onCommentFailed(String random_str) {
                            if (commentAdapter.getData() != null) {
                                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                                    CommentBean bean = commentAdapter.getData().get(i);
                                    if (bean.getRandom_str() != null && bean.getRandom_str().equals(random_str)) {
                                        commentAdapter.removeItem(i);
                                        commentAdapter.notifyDataSetChanged();
                                        binding.numberText.setText(commentAdapter.getCount() + "条评论");
                                        binding.commentText.setText(commentAdapter.getCount() == 0 ? "评论" : "" + commentAdapter.getCount());
                                        commentAdapter.setCommentCount(commentAdapter.getCommentCount() - 1);
                                    }
                                }
                            }
                        }
                    });
            builder.show();
        }else if(id == R.id.tvZan){
            if(media == null)return;
            toggleLike();
        }else if(id == R.id.tvCollect){
            if(media == null)return;
            toggleCollect();
        }else if(id == R.id.tvShare){
            // Share text. Pet names are joined, for example A and B give "A、B、" then "A、B"; with
            // pets the title names them, and the description adds the publisher's nickname.
            if(media == null)return;
            String pets = "";
            for (PetBean bean : media.getPetRows()) {
                pets = new StringBuilder(pets).append(bean.getPet_name()).append("、").toString();
            }
            if(!pets.equals(""))pets = pets.substring(0, pets.length() - 1);
            String title = (pets.equals(""))?"":new StringBuilder("来自").append(pets).append("的宠微\n").toString();
            String description = new StringBuilder(title).append("由").
                    append(media.getMedia_user_nickname()).append("发布").toString();
            String name = media.getContent();
            // With no text, a photo post (mtype 2) gets one image tag per media key, and any other
            // type gets the video tag.
            if(name.equals("")){
                if(media.getMtype() == 2){
                    for(String key: media.getMedia_key()){
                        name = name + "[图片]";
                    }
                }else{
                    name = "[视频]";
                }
            }
            // Opens the share dialog with the cover image, a link built from the media and user
            // ids, and a ShareMediaBean for sharing inside the app; the share listener methods are
            // all empty.
            new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                    .setTitle(name)
                    .setDescription(description)
                    .setImageUrl(media.getCover_image_key())
                    .shareUrlDefault(5, 0, 0, mediaUserId, 0, 0, mediaId, 0)
                    .setMedia(new ShareMediaBean(media.getMtype(), media.getMedia_id(), media.getMedia_user_id(), media.getContent(), media.getCover_image_key()))
                    .setListener(new UmengShare.OnShareListener() {
                        @Override
                        public void onSucceed(Platform platform) {

                        }

                        @Override
                        public void onCancel(Platform platform) {
                        }

                        @Override
                        public void onError(Platform platform, Throwable throwable) {

                        }
                    })
                    .show();
        }else if(id == R.id.tvFollow||id == R.id.tvFollow2){
            // Both follow buttons of the video layout, and the header's tvFollow if it is found,
            // run the same follow request.
            toggleFollow();
        }
    }

    /**
     * Releases the player and resets the global show type to 0 so other player screens do not
     * inherit it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("http=======onDestroy");
        binding.videoPlayer.release();
        GSYVideoType.setShowType(0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles comment upload events on the main thread; event.random_str links each event to a
     * comment item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // Progress event for a comment uploading elsewhere. After 500ms it is inserted at the top
        // unless it was removed, belongs to another media (the check compares comment_id with
        // mediaId), or an item with the same random_str is already present.
        if (event.message.equals("comment_up_progress")) {
            binding.nameText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A random_str found in the app-wide removed list is copied into
                    // pendingRandomStr, so a comment the user removed is not added back.
                    if (AppApplication.pendingPaths != null) {
                        for (String path : AppApplication.pendingPaths) {
                            if (path == null) path = "";
                            if (path.equals(event.random_str)) {
                                pendingRandomStr = path;
                            }
                        }
                    }
                    if (pendingRandomStr == null) pendingRandomStr = "";
                    if (!pendingRandomStr.equals(event.random_str) && event.comment_id == mediaId) {
                        boolean repeat = false;
                        if (commentAdapter.getData() != null) {
                            for (CommentBean bean : commentAdapter.getData()) {
                                if (bean.getRandom_str() != null && event.random_str != null && bean.getRandom_str().equals(event.random_str)) {
                                    repeat = true;
                                }
                            }
                        }
                        // Without this duplicate check, a comment already added through
                        // onCommentReady would appear twice.
                        if (!repeat) {
                            if (commentAdapter.getItemCount() == 0)
                                showComplete();
                            commentAdapter.addItem(0, event.commentBean);
                            commentAdapter.notifyDataSetChanged();
                            commentAdapter.setCommentCount(commentAdapter.getCommentCount() + 1);
                            binding.numberText.setText(commentAdapter.getCommentCount() + " 条评论");
                            binding.commentText.setText(commentAdapter.getCommentCount() == 0 ? "评论" : "" + commentAdapter.getCommentCount());
                        }
                    }
                }
            }, 500);
        }
        // Upload finished: the matching local item receives its server comment id and file key,
        // and the delete control is shown.
        if (event.message.equals("comment_success")) {
            if (commentAdapter.getData() != null) {
                for (CommentBean bean : commentAdapter.getData()) {
                    if (bean.getRandom_str() != null && bean.getRandom_str().equals(event.random_str)) {
                        bean.setComment_id(event.comment_id);
                        if (event.file_key != null && event.file_key != null)
                            bean.setFile_key(event.file_key);
                        TextView view = binding.commentList.findViewById(R.id.tvDelete);
                        view.setVisibility(View.VISIBLE);
                        commentAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
            // Checks again whether this comment was removed while uploading; if so it must be
            // deleted on the server now that it has an id.
            if (AppApplication.pendingPaths != null) {
                for (String path : AppApplication.pendingPaths) {
                    if (path == null) path = "";
                    if (path.equals(event.random_str)) {
                        pendingRandomStr = path;
                    }
                }
            }
            if (pendingRandomStr == null) pendingRandomStr = "";
            if (pendingRandomStr.equals(event.random_str)) {
                // The delete runs only while this screen is on top; an unknown top activity counts
                // as this screen.
                String activity = TopActivityUtils.getTopActivityName(this);
                if (activity == null)
                    activity = "cn.jalvanex.pet.ui.activity.MediaDetailActivity";
                if (activity.equals("cn.jalvanex.pet.ui.activity.MediaDetailActivity")) {
                    // The current user id comes from the user_info JSON stored in MMKV.
                    UserInfoModel userInfoModel = new Gson().fromJson(
                            MMKV.defaultMMKV().decodeString("user_info"), UserInfoModel.class);
                    // Bound to ProcessLifecycleOwner rather than the activity, so the request is
                    // not tied to this activity's lifecycle; failures are shown as a toast.
                    PostRequest httpRequest1 = EasyHttp.post(ProcessLifecycleOwner.get()).api(new CommentDeleteApi()
                            .setComment_id(event.comment_id)
                            .setComment_user_id(userInfoModel.user_id));
                    httpRequest1.request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onSucceed(HttpData<Void> result) {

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
     * Pauses the video when the screen leaves the foreground; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume(true);
    }

    /**
     * The title bar's right button opens the operation menu once media has loaded. Its follow,
     * delete and privacy results update media and this screen.
     */
    @Override
    public void onRightClick(View titleBar) {
        if (media == null) return;
        new MediaOperationDialog.OperationBuilder(getContext(), this.mediaUserId,this.mediaId)
                .setFollowed(media.getIs_subscribe()!=0)
                .setOwnerMode(media.getIs_own() != 0)
                .setPrivacy(media.getView_type())
                .setOwnership(isCircle, circleId)
                .setOnFollowListener(new MediaOperationDialog.OperationBuilder.OnFollowListener() {
                    @Override
                    public void onFollowed(int isSubscribe) {
                        // Any non-zero state hides the follow buttons in the current layout, and 0
                        // shows them again.
                        media.setIs_subscribe(isSubscribe);
                        if (isSubscribe != 0) {
                            if (mediaType == 3) {
                                binding.followText.setVisibility(View.GONE);
                                binding.followText2.setVisibility(View.GONE);
                            } else {
                                headerBinding.tvFollow.setVisibility(View.GONE);
                            }
                        } else {
                            if (mediaType == 3) {
                                binding.followText.setVisibility(View.VISIBLE);
                                binding.followText2.setVisibility(View.VISIBLE);
                            } else {
                                headerBinding.tvFollow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
                .setOnDeleteListener(new MediaOperationDialog.OperationBuilder.OnDeleteListener() {
                    @Override
                    public void onDeleted() {
                        // Tells other screens the post was deleted, then closes without a result.
                        EventBus.getDefault().post(new MessageEvent("media_delete"));
                        finish();
                    }
                })
                .setOnPrivacyListener((int viewType) -> {
                    updateViewType(viewType);
                })
                .show();
    }

    /**
     * Like the fill methods, but sets VISIBLE for types 0 and 2 because an earlier type 1 may have
     * hidden the label.
     */
    private void updateViewType(int viewType){
        media.setView_type(viewType);
        if(mediaType == 3){
            if (media.getView_type() == 0) {
                binding.privateText.setVisibility(View.VISIBLE);
                binding.privateText.setText("仅自己可见");
                binding.privateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lock_ic, 0, 0, 0);
            } else if (media.getView_type() == 1) {
                binding.privateText.setVisibility(View.GONE);
            } else if (media.getView_type() == 2) {
                binding.privateText.setVisibility(View.VISIBLE);
                binding.privateText.setText("仅好友可见");
                binding.privateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.friend_look_ic, 0, 0, 0);
            }
        }else{
            if (media.getView_type() == 0) {
                headerBinding.tvPrivate.setVisibility(View.VISIBLE);
                headerBinding.tvPrivate.setText("仅自己可见");
                headerBinding.tvPrivate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.lock_ic, 0, 0, 0);
            } else if (media.getView_type() == 1) {
                headerBinding.tvPrivate.setVisibility(View.GONE);
            } else if (media.getView_type() == 2) {
                headerBinding.tvPrivate.setVisibility(View.VISIBLE);
                headerBinding.tvPrivate.setText("仅好友可见");
                headerBinding.tvPrivate.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.friend_look_ic, 0, 0, 0);
            }
        }
    }

    /**
     * Launches the screen for a result, with a shared element animation when sharedView is given.
     * A RESULT_OK with data hands the updated media to the listener.
     */
    public static void start(com.hjq.base.BaseActivity activity, Intent intent, View sharedView, OnMediaResultListener listener) {
        if (sharedView != null)
            activity.startActivityForResult(intent,ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, VIEW_TRANSITION_NAME).toBundle(), (resultCode, data) -> {
                if (listener == null) {
                    return;
                }
                // Only the result set in onBackPressed carries mediaBean; a cancelled or empty
                // result never reaches the listener.
                if (resultCode == Activity.RESULT_OK&&data != null) {
                    listener.onResult((HomeMediaBean.RowsBean) data.getSerializableExtra("mediaBean"));
                }
            });
        else {
            activity.startActivityForResult(intent, (resultCode, data) -> {
                if (listener == null) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK&&data != null) {
                    listener.onResult((HomeMediaBean.RowsBean) data.getSerializableExtra("mediaBean"));
                }
            });
        }
    }

    /**
     * Receives the media object returned by the detail screen, with the latest counts and flags.
     */
    public interface OnMediaResultListener {
        void onResult(HomeMediaBean.RowsBean data);
    }
}
