/*
 * Shows a paged list of a circle's media, fetched by cursor from CircleMediaApi, with inline video
 * playback and an upload progress header above the list. The first successful response builds the
 * adapter and scroll listener, and only then registers with EventBus, so upload events reach
 * onMessageEvent only after the adapter exists. Pull to refresh empties the cursor and reloads,
 * and load more sends the last next token. While the list scrolls, the visible positions go to
 * VideoScrollHelper, and the playing video is released once its item leaves the screen.
 */
package app.circle.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.RecommendFragmentBinding;
import app.ui.binding.UploadProgressLayoutBinding;
import app.image.loader.ImageLoader;
import app.ui.adapter.CircleMediaAdapter;
import app.util2.StringUtils;
import app.video.list.VideoScrollHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleMediaApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public final class CircleMediaFragment
    extends BaseActivityFragment<BaseActivity>
    implements StatusAction, OnRefreshLoadMoreListener {

    /**
     * Filled from the arguments in initView and sent with every request; type also gates upload
     * events, which are handled only when it is -2.
     */
    private long circleId;
    /**
     * Set by onConfigurationChanged; while true, scrolling no longer passes the visible range to
     * the scroll helper.
     */
    private boolean landscape = false;
    /**
     * Paging token. Empty before a load means the reply is a first page and clears the list. Empty
     * after a load means the server sent no next token, so there is no further page.
     */
    private String cursor = "";
    private LinearLayoutManager layoutManager;
    private CircleMediaAdapter adapter;
    private VideoScrollHelper flowHelper;
    /**
     * Refreshed on every onScrolled call and compared with the player's position to decide when
     * playback must be released.
     */
    private int firstVisible, lastVisible;
    private RecommendFragmentBinding binding;
    private int type;
    /**
     * Upload progress header. It is kept after removal so a later upload can attach the same view
     * again instead of inflating a new one.
     */
    public UploadProgressLayoutBinding uploadHeader = null;

    /**
     * The values are stored as arguments so a recreated fragment gets the same circle and type.
     */
    public static CircleMediaFragment newInstance(long circleId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("circleId", circleId);
        CircleMediaFragment fragment = new CircleMediaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = RecommendFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Relies on circleId and type having already been set by initView.
        loadCircleMedia();
        int mScreenHeight = CommonUtil.getScreenHeight(getAttachActivity());

        // The band is 180 dp either side of the screen's middle. On a 2000-pixel-tall screen where
        // 180 dp is 540 px, it runs from 460 to 1540 px.
        int mMinThreshold = mScreenHeight / 2 - CommonUtil.dip2px(getAttachActivity(), 180);
        int mMaxThreshold = mScreenHeight / 2 + CommonUtil.dip2px(getAttachActivity(), 180);
        flowHelper = new VideoScrollHelper(R.id.flowViewGroup, mMinThreshold, mMaxThreshold);
    }

    @Override
    public void initView() {

        final Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            circleId = bundle.getLong("circleId", 0);
        }

        // This fragment receives both the pull-to-refresh and the load-more callbacks.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * Requests one page for the current cursor. The callback clears the list when the cursor is
     * empty, appends the rows, and stores the returned token for the next load. It shows the empty
     * state when no rows remain.
     */
    private void loadCircleMedia() {

        EasyHttp.post(this)
            .api(new CircleMediaApi().setCircleId(circleId).setFlagType(type).setNextToken(cursor))
            .request(
                new HttpCallback<HttpData<CircleMediaApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CircleMediaApi.Bean> result) {

                        // Only the first response builds the list, because the adapter needs the
                        // circle's user type from the reply. The subscriber is sticky, so
                        // registering here delivers the last posted upload event after the adapter
                        // exists.
                        if (adapter == null) {
                            setupList(result.getData().getCircleInfo().getUserType());
                            EventBus.getDefault().register(CircleMediaFragment.this);
                        }

                        // An empty cursor here means this reply answers a first load or a refresh,
                        // so earlier rows are dropped before the new ones are added.
                        if (cursor.equals("")) {
                            adapter.clearData();
                        }
                        cursor = result.getData().getNextToken();
                        adapter.addData(result.getData().getRows());
                        // A null or empty list after adding shows the circle's empty view;
                        // otherwise the status layout is dismissed.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            showLayout(
                                R.drawable.icon_empty,
                                R.string.status_layout_no_data_circle,
                                null);
                        } else {
                            showComplete();
                        }
                    }
                });
    }

    private void setupList(int circleType) {
        adapter = new CircleMediaAdapter(getContext(), circleType);
        binding.statusList.setAdapter(adapter);
        // The cast requires the list to use a LinearLayoutManager, which supplies the first and
        // last visible positions read on every scroll.
        layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
        binding.statusList.addOnScrollListener(
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    flowHelper.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    lastVisible = layoutManager.findLastVisibleItemPosition();

                    // In landscape the helper receives no new visible range.
                    if (!landscape) {
                        flowHelper.updateVisibleRange(
                            recyclerView,
                            firstVisible,
                            lastVisible,
                            lastVisible - firstVisible);
                    }

                    // A negative play position means nothing is playing, and only players tagged
                    // flowView are tracked. If the playing index is outside the visible range, for
                    // example position 2 while items 5 to 8 are on screen, playback is released
                    // and the items are rebound. Full screen is the exception: playback continues
                    // there.
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        int playPosition = GSYVideoManager.instance().getPlayPosition();
                        if (GSYVideoManager.instance().getPlayTag().equals("flowView")) {
                            if (playPosition < firstVisible
                                || playPosition > lastVisible) {
                                if (GSYVideoManager.isFullState(getAttachActivity())) {
                                    return;
                                }
                                GSYVideoManager.releaseAllVideos();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
    }

    /**
     * Waits 700 ms, posted on the share text view, then stops if there is no player, binding or
     * layout manager. Otherwise it posts a 5-pixel smooth scroll 200 ms later, which makes the
     * list call onScrolled and its visibility checks. The first branch is taken when the playing
     * position equals the last visible one or sits one above it, for example play 4 with last 5,
     * and a helper exists.
     */
    public void scrollToPlayingItem() {
        binding.shareText.postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    if (GSYVideoManager.instance().getPlayer() == null) {
                        return;
                    }

                    if (binding == null) {
                        return;
                    }

                    layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();

                    if (layoutManager == null) {
                        return;
                    }
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    boolean scrollSoon = false;
                    // 轻微滚动列表以重新计算可见范围
                    if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                        if (lastVisible - GSYVideoManager.instance().getPlayPosition() == 1
                            || lastVisible == GSYVideoManager.instance().getPlayPosition()) {
                            if (flowHelper != null) {
                                scrollSoon = true;
                                new Handler()
                                    .postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                binding.statusList.smoothScrollBy(0, 5);
                                            }
                                        },
                                        200);
                            }
                        }
                    }
                    if (!scrollSoon) {
                        new Handler()
                            .postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.statusList.smoothScrollBy(0, 5);
                                    }
                                },
                                200);
                    }
                }
            },
            700);
    }

    /**
     * Same steps as scrollToPlayingItem, but the 700 ms delay runs on a Handler bound to the
     * calling thread's looper rather than on a view. It must therefore be called from a thread
     * that has a Looper, such as the main thread.
     */
    public void scrollToPlayingItem2() {
        new Handler()
            .postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (GSYVideoManager.instance().getPlayer() == null) {
                            return;
                        }

                        if (binding == null) {
                            return;
                        }

                        layoutManager =
                            (LinearLayoutManager) binding.statusList.getLayoutManager();

                        if (layoutManager == null) {
                            return;
                        }
                        int lastVisible = layoutManager.findLastVisibleItemPosition();
                        boolean scrollSoon = false;
                        // 轻微滚动列表以重新计算可见范围
                        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                            if (lastVisible - GSYVideoManager.instance().getPlayPosition() == 1
                                || lastVisible == GSYVideoManager.instance().getPlayPosition()) {
                                if (flowHelper != null) {
                                    scrollSoon = true;
                                    new Handler()
                                        .postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    binding.statusList.smoothScrollBy(0, 5);
                                                }
                                            },
                                            200);
                                }
                            }
                        }
                        if (!scrollSoon) {
                            new Handler()
                                .postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.statusList.smoothScrollBy(0, 5);
                                        }
                                    },
                                    200);
                        }
                    }
                },
                700);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Emptying the cursor makes the reply replace the list. The refresh indicator closes right
        // away, not when the response arrives.
        cursor = "";
        loadCircleMedia();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The indicator closes before the check. An empty cursor after a load means no next token
        // came back, so the footer switches to no more data instead of sending a request.
        binding.refreshLayout.finishLoadMore();

        if (cursor.equals("")) {
            binding.refreshLayout.setNoMoreData(true);
        } else {
            loadCircleMedia();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read by the scroll listener, which stops updating the helper's visible range in
        // landscape.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases any player before the fragment goes away, after event delivery has stopped.
        GSYVideoManager.releaseAllVideos();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        Timber.i("http ===onMessageEvent事件: " + event.message);

        if (type != -2) {
            return;
        }

        String start_upload = "circle" + circleId + "_start_upload";
        String video_compress = "circle" + circleId + "_video_start_compress";

        // Any message that mentions this circle clears a visible status view, such as the empty
        // state, so the header or the new item can be seen.
        if (event.message.contains("circle" + circleId) && binding.statusLayout.isShow()) {
            binding.statusLayout.hide();
        }

        if (event.message.equals(start_upload) || event.message.equals(video_compress)) {
            binding.statusLayout.hide();

            // An existing header is attached again and its state reset from a previous failure;
            // a new header is inflated on first use.
            if (event.cover != null) {
                // Removing the view before adding it keeps the same view from being attached to
                // the list twice.
                if (uploadHeader != null) {
                    binding.statusList.removeHeaderView(uploadHeader.getRoot());
                    binding.statusList.addHeaderView(uploadHeader.getRoot());
                    uploadHeader.ivCancel.setVisibility(View.GONE);
                    uploadHeader.progressBar.setProgress(0);
                    // The play icon shows only when mtype is 3.
                    uploadHeader.ivVideoPlay.setVisibility(event.mtype == 3 ? View.VISIBLE : View.GONE);
                    uploadHeader.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));
                    ImageLoader.with(this.uploadHeader.getRoot())
                        .load(event.cover)
                        .centerCrop()
                        .into(uploadHeader.ivCover);
                } else {
                    uploadHeader =
                        UploadProgressLayoutBinding.inflate(
                            getLayoutInflater(), binding.statusList, false);
                    binding.statusList.addHeaderView(uploadHeader.getRoot());
                    ImageLoader.with(this.uploadHeader.getRoot())
                        .load(event.cover)
                        .centerCrop()
                        .into(uploadHeader.ivCover);

                    if (event.mtype == 3) {
                        uploadHeader.ivVideoPlay.setVisibility(View.VISIBLE);
                    } else {
                        uploadHeader.ivVideoPlay.setVisibility(View.GONE);
                    }
                }
            }

            // Position 0 brings the header into view.
            binding.statusList.scrollToPosition(0);
        }

        if (event.message.equals("circle" + circleId + "_upload_progress")) {
            if (uploadHeader != null) {
                uploadHeader.progressBar.setProgress(event.progress);
                uploadHeader.tvProgress.setText("正在发送中（" + event.progress + "%）");
            } else {
                // Taken when progress arrives with no header yet, for example with no earlier
                // start message. A header is inflated with the event's cover and the current
                // percentage.
                uploadHeader =
                    UploadProgressLayoutBinding.inflate(
                        getLayoutInflater(), binding.statusList, false);

                binding.statusList.addHeaderView(uploadHeader.getRoot());
                ImageLoader.with(this.uploadHeader.getRoot())
                    .load(event.cover)
                    .centerCrop()
                    .into(uploadHeader.ivCover);
                uploadHeader.tvProgress.setText("正在发送中（" + event.progress + "%）");
                if (event.mtype == 3) {
                    uploadHeader.ivVideoPlay.setVisibility(View.VISIBLE);
                } else {
                    uploadHeader.ivVideoPlay.setVisibility(View.GONE);
                }
            }
        }

        if (event.message.equals("circle" + circleId + "_upload_success")) {
            if (uploadHeader != null) {
                // The header is removed but stays in the field, ready for reuse by a later upload.
                binding.statusList.removeHeaderView(uploadHeader.getRoot());
            }
            // Posts up_circle_num on the default bus, then puts the uploaded item at the top of
            // the list.
            StringUtils.postMessageEvent("up_circle_num", EventBus.getDefault());
            adapter.addItem(0, event.mediaBean);
            adapter.notifyDataSetChanged();
        }

        if (event.message.equals("circle" + circleId + "_upload_fail")) {

            if (uploadHeader != null) {
                uploadHeader.ivCancel.setVisibility(View.VISIBLE);
                // The failure text arrives in the event's cover field and replaces the progress
                // text, using the failure colour.
                uploadHeader.tvProgress.setText(event.cover);
                uploadHeader.tvProgress.setTextColor(Color.parseColor("#FF4F4F"));

                // Cancel only detaches the header. The binding stays in uploadHeader, so the next
                // start message re-adds and resets it.
                uploadHeader.ivCancel.setOnClickListener(
                    v -> {
                        binding.statusList.removeHeaderView(uploadHeader.getRoot());
                    });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the fragment leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
