/*
 * Shows one of five per-user media lists, chosen by the type argument, loading rows page by page
 * over HTTP with a next token. It also uses the list's scroll events to drive video playback and a
 * collapsing header. Requests are sent on resume when refreshOnResume is set, on load-more and
 * refresh, on EventBus messages, and after an unpublished item is published. Each success clears
 * the adapter only when keyword is empty at response time, then stores the returned token and
 * appends the rows. Messages that arrive while the page is paused only mark it for a reload on the
 * next resume. For type 1 with userId 0 it also shows saved unpublished items in a second list,
 * and an upload progress header driven by upload messages.
 */
package app.circle.ui;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.RecommendFragmentBinding;
import app.ui.binding.UploadProgressLayoutBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.CommentListAdapter;
import app.ui.adapter.PublishProgressAdapter;
import app.util.DensityUtil2;
import app.video.list.VideoScrollHelper;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.app.AppApplication;
import cn.jalvanex.pet.http.api.PersonalMediaApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.PushInfo;
import cn.jalvanex.pet.http.model.UploadPushInfo;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.widget.StatusLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public final class UserMediaFragment extends BaseActivityFragment<BaseActivity> implements StatusAction, OnRefreshLoadMoreListener {
    private RecommendFragmentBinding binding;
    /**
     * First and last visible adapter positions, refreshed on every onScrolled call and used to
     * tell whether the playing video has left the screen.
     */
    private int firstVisiblePosition;
    private int lastVisiblePosition;
    private AutoTransition autoTransition;
    /**
     * Starts true so the first onResume loads page one; it is set again by any EventBus message
     * that arrives while the page is not visible.
     */
    private boolean refreshOnResume = true;
    /**
     * True between onResume and onPause; onMessageEvent only acts on list messages while this is
     * set.
     */
    private boolean visibleToUser = false;
    /**
     * Follows orientation from onConfigurationChanged; while landscape, onScrolled stops passing
     * the visible range to flowHelper.
     */
    private boolean landscape = false;
    private CommentListAdapter adapter;
    /**
     * Picks the endpoint in requestFirstPage and requestNextPage (1 to 5) and the adapter
     * constructor in initView; read from the arguments, 0 when absent.
     */
    private int type;
    private boolean touching = false;
    private LinearLayoutManager layoutManager;
    /**
     * Created in initData and given every scroll state change and, in portrait, every visible
     * range.
     */
    private VideoScrollHelper flowHelper;

    /**
     * Header views are set only by the two-argument constructor; while they are null, expandHeader
     * and collapseHeader do nothing.
     */
    public RelativeLayout headerLayout;
    public ImageView headerImage;
    private FragmentLifecycleListener listener;
    /**
     * Holds the next-page token from the last response, not a search term. When empty, the next
     * request asks for the first page and its response replaces the list; otherwise the response
     * is appended.
     */
    private String keyword = "";
    private PublishProgressAdapter mediaAdapter;
    /**
     * Upload progress header added to the list on an upload start message; set to null on upload
     * success so the next start inflates a fresh one.
     */
    private UploadProgressLayoutBinding uploadItemBinding;
    public UserMediaFragment() {

    }
    public UserMediaFragment(RelativeLayout headerLayout, ImageView headerImage){
        this.headerLayout = headerLayout;
        this.headerImage = headerImage;
    }
    /**
     * Whether the header currently has its expanded margins; lets the scroll listener skip
     * repeated expand or collapse animations.
     */
    private boolean headerExpanded = true;
    private long userId;
    /**
     * The list kind and user id travel in the arguments so initView can read them; header views
     * cannot, so this variant leaves them null.
     */
    public static UserMediaFragment newInstance(long userId, int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("userId", userId);
        UserMediaFragment fragment = new UserMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as the other factory, plus header views handed straight to the constructor,
     * so they live only on this instance and not in the arguments.
     */
    public static UserMediaFragment newInstance(long userId, int type, RelativeLayout header, ImageView headerImage) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("userId", userId);
        UserMediaFragment fragment = new UserMediaFragment(header, headerImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = RecommendFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * Finishes the load-more indicator at once. With an empty token (none received yet, or the
     * last response returned an empty one) it marks no more data. Otherwise requestFirstPage sends
     * the stored token, so the following page is appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        binding.refreshLayout.finishLoadMore();
        if (keyword.equals("")){
            binding.refreshLayout.setNoMoreData(true);
        }else {
            requestFirstPage();
        }
    }

    @Override
    public void showEmpty() {
        StatusAction.super.showEmpty();
    }

    /**
     * Resets the token so the response replaces the list. finishRefresh runs right after sending,
     * not when the response arrives; initView also switches pull-to-refresh off.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        keyword = "";
        requestFirstPage();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {
        StatusAction.super.showError(listener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, StatusLayout.OnRetryListener listener) {
        StatusAction.super.showLayout(drawable, hint, listener);
    }

    @Override
    public void showLoading(int id) {
        StatusAction.super.showLoading(id);
    }

    @Override
    public void showLayout(int drawableId, int stringId, StatusLayout.OnRetryListener listener) {
        StatusAction.super.showLayout(drawableId, stringId, listener);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void initData() {
        // The two values bound a band 180dp above and below the screen's vertical middle. For a
        // 2400px-tall screen at density 3, 180dp is 540px, giving 660 and 1740.
        int videoRegion = CommonUtil.getScreenHeight(getAttachActivity()) / 2 - CommonUtil.dip2px(getAttachActivity(), ((float) 180));
        int videoRegion2 = (CommonUtil.getScreenHeight(getAttachActivity()) / 2) + CommonUtil.dip2px(getAttachActivity(), ((float) 180));
        flowHelper = new VideoScrollHelper(R.id.flowViewGroup, videoRegion, videoRegion2);
        // The list must already have a LinearLayoutManager here; onScrolled reads positions from
        // this field without a null check.
        layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();

        binding.statusList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle expands the header, and any other state (dragging or settling) collapses
                // it; headerExpanded stops either from running when the header is already in that
                // state.
                boolean expanded = headerExpanded;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!expanded) {
                        expandHeader();
                    }
                } else {
                    if (expanded) {
                        collapseHeader();
                    }
                }

                flowHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!landscape) {
                    // The last argument is the visible span minus one: first 2 and last 5 give 3.
                    flowHelper.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition);
                }
                // A negative play position means nothing is playing. A video tagged flowView whose
                // position falls outside first..last is paused and the adapter rebound; for
                // example, playing position 1 with first visible 3 is paused.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("flowView") && (position < firstVisiblePosition || position > lastVisiblePosition)) {
                        //如果滑出去了上面和下面就是否
                        if (GSYVideoManager.isFullState(getAttachActivity())) {
                            // Full-screen playback keeps running even when its row is off screen.
                            return;
                        }
                        GSYVideoManager.onPause();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys read as 0, and with no arguments at all, userId and type keep their
            // default 0.
            userId = bundle.getLong("userId",0);
            type = bundle.getInt("type", 0);
        }
        // Types 1 and 3 get the three-argument adapter with true and the type; every other type
        // uses the one-argument constructor.
        if (type == 1 || type == 3) {
            adapter = new CommentListAdapter(getAttachActivity(), true, type);
        }else{
            adapter = new CommentListAdapter(getAttachActivity());
        }
        // 设置适配器
        binding.statusList.setAdapter(adapter);
        // Pull-to-refresh is switched off, leaving load-more as the gesture that reaches this
        // listener.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // Registered here and unregistered in onDestroy; onMessageEvent is the subscriber.
        EventBus.getDefault().register(this);
    }

    public boolean isAutoLoadEnabled() {
        return false;
    }

    @Override
    public void showComplete() {
        StatusAction.super.showComplete();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including square or undefined, counts as portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscape = true;
        } else {
            this.landscape = false;
        }
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
    }

    /**
     * Transitions need API 19. beginDelayedTransition records the current bounds and animates to
     * the next layout over 200 ms, so a setLayoutParams made just before, which only requests a
     * layout, is still animated.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void animateLayoutChange(ViewGroup rootView) {
        autoTransition = new AutoTransition();
        autoTransition.setDuration(200);
        TransitionManager.beginDelayedTransition(rootView, autoTransition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops all players, then stops event delivery, matching the register in initView.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);

    }
    /**
     * Despite the name, this sends whatever token is stored, so with a non-empty keyword it
     * fetches the next page. Any type outside 1 to 5 leaves api null.
     */
    private void requestFirstPage(){
        PersonalMediaApi api = null;
        if (type == 1){
            api = new PersonalMediaApi("user/mediaList");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 2){
            api = new PersonalMediaApi("user/mediaLike");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 3){
            api = new PersonalMediaApi("user/mediaComment");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 4){
            api = new PersonalMediaApi("user/mediaCollect");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 5){
            api = new PersonalMediaApi("user/mediaHistory");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }


        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<PersonalMediaApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PersonalMediaApi.Bean> result) {
                        // keyword is read when the response arrives, so a token reset between
                        // sending and receiving still clears the list.
                        if (keyword.equals(""))
                            adapter.clearData();

                        // The returned token replaces the stored one, so the next call asks for
                        // the following page.
                        keyword = result.getData().getNextToken();
                        adapter.addData(result.getData().getRows());

                        // Status follows the adapter's total rows, not only this page's rows.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }

                        // Only for type 1 with userId 0: rebuilds the list of unpublished items
                        // read through StringUtils.decodeFromMmkv under upload_push_info, for the
                        // user read under user_info.
                        if (type == 1 && userId == 0){
                            UploadPushInfo uploadPushInfo = (UploadPushInfo) StringUtils.decodeFromMmkv("upload_push_info",new Gson(),UploadPushInfo.class);
                            UserInfoModel userInfoModel = (UserInfoModel) StringUtils.decodeFromMmkv("user_info",new Gson(),UserInfoModel.class);
                            // A single & evaluates both sides; both are locals already read, so
                            // the result matches &&.
                            if (uploadPushInfo != null & userInfoModel != null){
                                // 如果列表有上次未点击发布成功的推送信息，则显示出来
                                List<PushInfo> listView = new ArrayList<>();
                                // A missing list is replaced by an empty one, so the loop runs
                                // zero times and, unless an upload is running, the upload list is
                                // hidden.
                                if (uploadPushInfo.pushInfoList == null){
                                    uploadPushInfo.pushInfoList = new ArrayList<>();
                                }

                                for (PushInfo pushInfo : uploadPushInfo.pushInfoList) {
                                    // Keep entries that belong to the signed-in user, are not the
                                    // upload currently in progress, and have a first upload file
                                    // and a non-empty first file path.
                                    if (pushInfo.user_id == userInfoModel.user_id &&
                                            !AppApplication.currentUploadId.equals(pushInfo.random_str)&&
                                            pushInfo.uploadFile != null && pushInfo.uploadFile.size() > 0 && pushInfo.uploadFile.get(0) != null && pushInfo.filePath != null && pushInfo.filePath.size() > 0 && pushInfo.filePath.get(0) != null && !pushInfo.filePath.get(0).equals("")){
                                        listView.add(pushInfo);
                                    }
                                }

                                // While PublishProgressAdapter.isUploading is set, the upload list
                                // and its adapter stay as they were and the filtered list is
                                // dropped.
                                if (!PublishProgressAdapter.isUploading) {
                                    // 未发布列表
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                                    binding.uploadList.setLayoutManager(gridLayoutManager);

                                    // The adapter and the callbacks share listView, so removeItem
                                    // edits the same list the adapter shows.
                                    mediaAdapter = new PublishProgressAdapter(listView, getContext(), new PublishProgressAdapter.ItemActionListener() {
                                        @Override
                                        public void onPublished() {

                                            // After a publish the token is reset, so
                                            // requestNextPage reloads page one and replaces the
                                            // list; that path does not rebuild this upload list.
                                            keyword = "";
                                            requestNextPage();
                                        }

                                        @Override
                                        public void removeItem(int position) {
                                            // Removes the entry, then rebinds from the removed
                                            // position onward so the rows after it reflect their
                                            // shifted positions.
                                            listView.remove(position);
                                            mediaAdapter.notifyItemRemoved(position);
                                            mediaAdapter.notifyItemRangeChanged(position, listView.size());
                                        }
                                    });
                                    binding.uploadList.setAdapter(mediaAdapter);


                                    if (listView.size()> 0){
                                        binding.uploadList.setVisibility(View.VISIBLE);
                                        // With unpublished items but no rows, the empty state set
                                        // above is switched back to complete.
                                        if (adapter.getData() == null || adapter.getData().size() == 0){
                                            showComplete();
                                        }
                                    }else {
                                        binding.uploadList.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Same endpoint choice and token as requestFirstPage, but the success handler only replaces or
     * appends rows and updates status, without the unpublished list step; it is called from
     * onPublished.
     */
    private void requestNextPage() {


        PersonalMediaApi api = null;
        if (type == 1){
            api = new PersonalMediaApi("user/mediaList");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 2){
            api = new PersonalMediaApi("user/mediaLike");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 3){
            api = new PersonalMediaApi("user/mediaComment");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 4){
            api = new PersonalMediaApi("user/mediaCollect");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }else if (type == 5){
            api = new PersonalMediaApi("user/mediaHistory");
            api.setUserId(userId);
            api.setNextToken(keyword);
        }


        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<PersonalMediaApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PersonalMediaApi.Bean> result) {
                        if (keyword.equals(""))
                            adapter.clearData();

                        keyword = result.getData().getNextToken();
                        adapter.addData(result.getData().getRows());

                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            showEmpty();
                        } else {
                            showComplete();
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so views are changed directly. While visible, list messages
     * reload or scroll; while not, any message only marks the page for a first-page reload on
     * resume. The upload section below runs either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (visibleToUser) {
            if (event.message.equals("mine_refresh")) {
                keyword = "";
                requestFirstPage();
            }else if (event.message.equals("mine_to_top")){
                binding.statusList.scrollToPosition(0);
            }else if (event.message.equals("user_page_to_top")){
                // Ignored when userId is 0.
                if (userId != 0)
                    binding.statusList.scrollToPosition(0);
            }else if (event.message.equals("media_delete")) {
                keyword = "";
                requestFirstPage();
            }else if (event.message.equals("upload_success")){
                // Only the type 1 list reloads on this message.
                if (type == 1){
                    keyword = "";
                    requestFirstPage();
                }
            }
        } else {

            // Any message counts here, including upload progress, so the next onResume reloads,
            // and the cleared token makes that load replace the list.
            refreshOnResume = true;
            keyword = "";
        }

        Timber.i("mine ===onMessageEvent: " + event.message);

        // Upload messages are handled for type 1 with userId 0 whether or not the page is visible.
        if (type == 1 && userId == 0) {
            // 我的作品页面显示上传进度
            if (event.message.equals("mine_start_upload")) {
                // 开始上传
                binding.statusLayout.hide();
                if (type == 1)
                    binding.noDataLayout.setVisibility(View.GONE);

                // cover为空时不显示进度条
                if (event.cover != null) {
                    // The progress header is inflated and added when missing, and reused until an
                    // upload succeeds. A reused header has its failure state reset.
                    if (uploadItemBinding == null){
                        // Inflated against statusList for its layout params but not attached;
                        // addHeaderView puts it in the list.
                        uploadItemBinding = UploadProgressLayoutBinding.inflate(getLayoutInflater(),binding.statusList,false);

                        binding.statusList.addHeaderView(uploadItemBinding.getRoot());

                        ImageLoader.with(uploadItemBinding.getRoot())
                                .load(event.cover)
                                .centerCrop()
                                .into(uploadItemBinding.ivCover);
                        // A new header sets only cover, progress, text and ivVideoPlay; ivCancel
                        // and the text colour keep their inflated values.
                        uploadItemBinding.progressBar.setProgress(0);
                        uploadItemBinding.tvProgress.setText("正在发送中（0%）");
                        // mtype 3 shows ivVideoPlay over the cover; any other value hides it.
                        if (event.mtype == 3){
                            uploadItemBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                        }else {
                            uploadItemBinding.ivVideoPlay.setVisibility(View.GONE);
                        }
                    }else {
                        // A reused header may still show a failed upload, so ivCancel is hidden
                        // and the text colour is set back from the one used on failure.
                        uploadItemBinding.ivCancel.setVisibility(View.GONE);
                        uploadItemBinding.ivVideoPlay.setVisibility(event.mtype == 3 ? View.VISIBLE : View.GONE);
                        uploadItemBinding.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));

                        ImageLoader.with(uploadItemBinding.getRoot())
                                .load(event.cover)
                                .centerCrop()
                                .into(uploadItemBinding.ivCover);
                        uploadItemBinding.progressBar.setProgress(0);
                        uploadItemBinding.tvProgress.setText("正在发送中（0%）");
                    }
                }
                // Scrolls to position 0, the start of the list.
                binding.statusList.scrollToPosition(0);
            } else if (event.message.equals("mine_video_start_compress")) {
                // Handled the same way as mine_start_upload: create or reset the header, then
                // scroll to the top.
                binding.statusLayout.hide();
                if (type == 1)
                    binding.noDataLayout.setVisibility(View.GONE);

                // cover为空时不显示进度条
                if (event.cover != null) {
                    if (uploadItemBinding == null){
                        uploadItemBinding = UploadProgressLayoutBinding.inflate(getLayoutInflater(),binding.statusList,false);
                        binding.statusList.addHeaderView(uploadItemBinding.getRoot());

                        ImageLoader.with(uploadItemBinding.getRoot())
                                .load(event.cover)
                                .centerCrop()
                                .into(uploadItemBinding.ivCover);
                        uploadItemBinding.progressBar.setProgress(0);
                        uploadItemBinding.tvProgress.setText("正在发送中（0%）");
                        if (event.mtype == 3){
                            uploadItemBinding.ivVideoPlay.setVisibility(View.VISIBLE);
                        }else {
                            uploadItemBinding.ivVideoPlay.setVisibility(View.GONE);
                        }
                    }else {
                        uploadItemBinding.ivCancel.setVisibility(View.GONE);
                        uploadItemBinding.ivVideoPlay.setVisibility(event.mtype == 3 ? View.VISIBLE : View.GONE);
                        uploadItemBinding.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));

                        ImageLoader.with(uploadItemBinding.getRoot())
                                .load(event.cover)
                                .centerCrop()
                                .into(uploadItemBinding.ivCover);
                        uploadItemBinding.progressBar.setProgress(0);
                        uploadItemBinding.tvProgress.setText("正在发送中（0%）");
                    }
                }

                binding.statusList.scrollToPosition(0);
            } else if (event.message.equals("mine_upload_progress")) {
                // 上传中
                if (type == 1)
                    binding.noDataLayout.setVisibility(View.GONE);

                // Progress is ignored when there is no header, and once the text shows 100%, so
                // late or repeated messages cannot move it until a start message resets it to 0%.
                if (uploadItemBinding == null || uploadItemBinding.tvProgress.getText().toString().equals("正在发送中（100%）")) return;

                // For progress 42, the bar is set to 42 and the text shows 42%.
                uploadItemBinding.progressBar.setProgress(event.progress);
                uploadItemBinding.tvProgress.setText("正在发送中（" + event.progress + "%）");

            } else if (event.message.equals("mine_upload_success")) {
                // 上传成功
                if (type == 1)
                    binding.noDataLayout.setVisibility(View.GONE);
                // Dropping the reference means the next start message inflates and adds a new
                // header.
                if (uploadItemBinding != null){
                    // The progress header view is passed to binding.statusList.removeHeaderView and made
                    // clickable.
                    binding.statusList.removeHeaderView(uploadItemBinding.getRoot());
                    uploadItemBinding.tvProgress.setClickable(true);
                    uploadItemBinding = null;
                }
                // Resets the token so the reload replaces the list.
                keyword = "";
                requestFirstPage();
            } else if (event.message.equals("mine_upload_fail")) {
                // 上传失败
                if (uploadItemBinding != null){
                    // For this message, event.cover carries the text shown in place of the
                    // progress. The header stays in the list until success removes it or a start
                    // message resets it.
                    uploadItemBinding.ivCancel.setVisibility(View.VISIBLE);
                    uploadItemBinding.tvProgress.setText(event.cover);
                    uploadItemBinding.tvProgress.setClickable(true);
                    uploadItemBinding.tvProgress.setTextColor(Color.parseColor("#FF4F4F"));
                }
            }
        }


    }



    @Override
    public void onPause() {
        super.onPause();
        // Tells the host first, then pauses playback and stops list messages from being handled
        // until resume.
        if (listener != null)
            listener.onFragmentPause();
        GSYVideoManager.onPause();
        visibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (listener != null)
            listener.onFragmentResume();
        // The flag is cleared before the request, so a later resume does not reload again unless a
        // message sets it. visibleToUser turns true only after the request is sent.
        if (refreshOnResume) {

            refreshOnResume = false;
            requestFirstPage();
        }
        visibleToUser = true;
    }

    public void expandHeader() {
        if (headerLayout != null) {
            // The cast requires headerLayout to carry CoordinatorLayout params. Expanded margins
            // are 0, 0, 20dp right and 10dp bottom, with the image fully opaque.
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) headerLayout.getLayoutParams();
            if (params != null) {
                params.setMargins(DensityUtil2.dp2px(getContext(), 0), DensityUtil2.dp2px(getContext(), 0), DensityUtil2.dp2px(getContext(), 20), DensityUtil2.dp2px(getContext(), 10));
                headerLayout.setLayoutParams(params);
                headerImage.setAlpha(1f);
                animateLayoutChange(headerLayout);
                headerExpanded = true;
            }
        }
    }

    private void collapseHeader() {
        if (headerLayout != null) {
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) headerLayout.getLayoutParams();
            if (params != null) {
                // Differs from expanding only in a right margin of minus 75dp instead of 20dp and
                // an image alpha of 0.7; at density 3 that is -225px against 60px.
                params.setMargins(DensityUtil2.dp2px(getContext(), 0), DensityUtil2.dp2px(getContext(), 0), -DensityUtil2.dp2px(getContext(), 75), DensityUtil2.dp2px(getContext(), 10));
                headerLayout.setLayoutParams(params);
                headerImage.setAlpha(0.7f);
                animateLayoutChange(headerLayout);
                headerExpanded = false;
            }
        }
    }

    public void pausePlayer() {
        GSYVideoManager.onPause();
    }

    /**
     * After 600 ms, posted through shareText, checks that a player exists and the list has a
     * layout manager, then smooth-scrolls the list by 5px 200 ms later. The nudge changes scroll
     * state, so the listener from initData runs again: the header collapses, then expands, and
     * flowHelper sees the new range.
     */
    public void scrollToPlayingDelayed600() {
        binding.shareText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GSYVideoManager.instance().getPlayer() == null) return;
                if (binding == null) return;
                // Re-reads the layout manager into the shared field that onScrolled also uses.
                layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
                if (layoutManager == null) return;

                int last = layoutManager.findLastVisibleItemPosition();
                boolean handled = false;
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // The playing item matches when it is the last visible row or the one before
                    // it: with last 6, play position 5 or 6 matches and 3 does not. Both outcomes
                    // post the same 5px scroll.
                    if (last - GSYVideoManager.instance().getPlayPosition() == 1 || GSYVideoManager.instance().getPlayPosition() == last) {
                        if (flowHelper != null) {
                            handled = true;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.statusList.smoothScrollBy(0, 5);
                                }
                            }, 200);
                        }
                    }
                }
                if (!handled) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.statusList.smoothScrollBy(0, 5);
                        }
                    }, 200);
                }
            }
        }, 600);
    }

    /**
     * Same check and nudge as scrollToPlayingDelayed600, but posted after 700 ms through a new
     * Handler. That Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one.
     */
    public void scrollToPlayingDelayed700() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GSYVideoManager.instance().getPlayer() == null) return;
                if (binding == null) return;
                layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
                if (layoutManager == null) return;

                int last = layoutManager.findLastVisibleItemPosition();
                boolean handled = false;
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    if (last - GSYVideoManager.instance().getPlayPosition() == 1 || GSYVideoManager.instance().getPlayPosition() == last) {
                        if (flowHelper != null) {
                            handled = true;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.statusList.smoothScrollBy(0, 5);
                                }
                            }, 200);
                        }
                    }
                }
                if (!handled) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.statusList.smoothScrollBy(0, 5);
                        }
                    }, 200);
                }
            }
        }, 700);
    }

    /**
     * Identical to scrollToPlayingDelayed700, including the 700 ms delay.
     */
    public void scrollToPlayingLater() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (GSYVideoManager.instance().getPlayer() == null) return;
                if (binding == null) return;
                layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
                if (layoutManager == null) return;

                int last = layoutManager.findLastVisibleItemPosition();
                boolean handled = false;
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    if (last - GSYVideoManager.instance().getPlayPosition() == 1 || GSYVideoManager.instance().getPlayPosition() == last) {
                        if (flowHelper != null) {
                            handled = true;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    binding.statusList.smoothScrollBy(0, 5);
                                }
                            }, 200);
                        }
                    }
                }
                if (!handled) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.statusList.smoothScrollBy(0, 5);
                        }
                    }, 200);
                }
            }
        }, 700);
    }

    /**
     * The listener is told on every onResume and onPause; with null, no one is told.
     */
    public void setListener(FragmentLifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * Told when this page is resumed or paused, so the host can follow which tab is showing.
     */
    public interface FragmentLifecycleListener {
        void onFragmentPause();

        void onFragmentResume();
    }

    public void setTouching(boolean touching) {
        this.touching = touching;
    }
}
