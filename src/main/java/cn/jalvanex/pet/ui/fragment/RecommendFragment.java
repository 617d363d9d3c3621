/*
 * Shows one tab of a paged media feed in a RecyclerView with pull-to-refresh and load-more. The
 * tab's integer type goes with every feed request, and the server's next-page token is kept in
 * lastId. initView builds the adapter and registers for EventBus messages; initData starts the
 * first load and attaches the scroll listener that drives in-list video playback through
 * GSYVideoManager and VideoScrollHelper. For type 0, each load first fetches activity entries,
 * keeps them in mediaList with per-entry display counters, and splices them into the adapter at
 * fixed and recurring positions after the feed page arrives. EventBus messages trigger reloads,
 * store the chosen city and, on type 0, drive an upload-progress header at the top of the list.
 */
package cn.jalvanex.pet.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.R;
import app.action.StatusAction;
import app.base.BaseActivity;
import app.base.BaseActivityFragment;
import app.ui.binding.HomeRecommendHeaderBinding;
import app.ui.binding.PetOwnerItemBinding;
import app.ui.binding.RecommendFragmentBinding;
import app.ui.binding.UploadProgressLayoutBinding;
import cn.jalvanex.pet.http.api.HomeMediaApi;
import cn.jalvanex.pet.http.api.OpenUpdateApi;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.PageActivityModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import app.ui.adapter.HomeMediaAdapter;
import app.pet.dialog.ShareDialogs;
import app.video.list.VideoScrollHelper;
import cn.jalvanex.pet.widget.StatusLayout;

import com.google.gson.Gson;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import timber.log.Timber;

/**
 * 推荐列表
 */
public final class RecommendFragment extends BaseActivityFragment<BaseActivity> implements StatusAction, OnRefreshLoadMoreListener {

    /**
     * View binding set in onCreateView. The network callbacks, the scroll listener and the event
     * handler all dereference it, so they expect the view to exist when they run.
     */
    private RecommendFragmentBinding binding;
    private HomeMediaAdapter adapter;
    private VideoScrollHelper flowHelper;
    private LinearLayoutManager layoutManager;
    private MediaPlayer mediaPlayer;

    /**
     * Feed kind read from the arguments in initView. 0 adds the activity splicing and handles
     * upload events; 1 shows noDataLayout instead of the status layout's empty state; 3 turns on
     * location in the adapter and shows a placeholder instead of requesting.
     */
    private int type = 0;
    private int retryCount;
    private int scrollX = 0;
    /**
     * Last vertical delta seen by onScrolled. It is -1 until the first scroll callback, and
     * onResume only nudges the list once it is no longer -1.
     */
    private int scrollY = -1;
    private int firstVisiblePosition, lastVisiblePosition;
    /**
     * Updated on every configuration change; while true, the scroll listener stops passing visible
     * ranges to flowHelper.
     */
    private boolean landscape = false;

    /**
     * 获取服务器数据时候取的ID
     */
    private String lastId = "";


    /**
     * 存取数据
     */
    public List<HomeMediaBean.RowsBean> mediaList = new ArrayList<>();

    /**
     * 上传进度
     */
    private int uploadProgress = 0;

    private Handler handler;
    /**
     * Upload progress header binding, null until the first upload starts. It is inflated once and
     * then re-added for later uploads instead of being inflated again.
     */
    public UploadProgressLayoutBinding uploadHeader = null;
    /**
     * Last value passed to updateUploadProgress, so a repeated value posts no UI work.
     */
    private int lastProgress = 0;

    /**
     * Builds the fragment with its type under the "type" argument key, which initView reads back
     * with 0 as the default.
     */
    public static RecommendFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        RecommendFragment homeFragment = new RecommendFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the orientation is recorded here; nothing in the list is rebuilt.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = RecommendFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player and unregisters the subscriber registered in initView; without the
        // unregister, EventBus would keep a reference to this fragment and keep calling
        // onMessageEvent after destruction.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player so video does not keep playing while this fragment is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onFragmentVisible(boolean visible) {
        super.onFragmentVisible(visible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // GSYVideoType holds a static display type shared by all players, so it is reset to 0 each
        // time this tab resumes.
        GSYVideoType.setShowType(0);
        // There is nothing to resume when no player exists or the view has been destroyed.
        if (GSYVideoManager.instance().getPlayer() == null || binding == null)
            return;


        // Re-reads the manager from the list rather than relying on the field set in initData.
        layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
        if (layoutManager == null) {
            return;

        }

        int lastVisible = layoutManager.findLastVisibleItemPosition();
        boolean needResume = false;

        // The play position is negative when no list item is playing.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            // The playing item counts as near the bottom when it is the last visible row or the
            // row just above it; for example, last visible 7 matches play positions 7 and 6.
            if ((lastVisible - GSYVideoManager.instance().getPlayPosition()) == 1 || GSYVideoManager.instance().getPlayPosition() == lastVisible) {
                // 当前播放的位置
                if(flowHelper != null) {
                    // 需要恢复的播放
                    needResume = true;
                    if(scrollY != -1){
                        // After 150 ms the list is scrolled by 5 px, which fires the scroll
                        // listener again so flowHelper gets a fresh visible range to work from.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.statusList.smoothScrollBy(0, 5);
                            }
                        }, 150);
                    }
                }
            }
        }
        // 滑动5个像素，来激活自动播放
        if (!needResume) {
            // This is the same delayed nudge as above, so whenever scrollY is not -1 the list
            // scrolls exactly once per resume, whether or not the played item is near the bottom.
            if(scrollY != -1){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.statusList.smoothScrollBy(0, 5);
                    }
                }, 150);
            }
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; onMessageEvent receives events from this
        // point on.
        EventBus.getDefault().register(this);
        Bundle data = getArguments();
        if (data != null) {
            type = data.getInt("type", 0);

        }
        // The adapter's second argument is true only for type 0.
        adapter = new HomeMediaAdapter(getAttachActivity(), type == 0);

        // Location display in the adapter is enabled only for type 3 and explicitly disabled for
        // every other type.
        if(type == 3){
            adapter.setUseLocation(true);
        }else {
            adapter.setUseLocation(false);
        }
        binding.statusList.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);


        binding.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the logged-in user from the "user_info" JSON stored in MMKV; the share
                // title uses its nickname and the link uses its user_id.
                UserInfoModel userInfo = new Gson().fromJson(MMKV.defaultMMKV().decodeString("user_info"), UserInfoModel.class);

                // The link is built from fixed numeric arguments plus the user id passed several
                // times; the dialog is shown at once.
                new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                        .setTitle(userInfo.nickname + "  邀请你加入宠物朋友圈，请开始你的表演~")
                        .setDescription("宠圈，宠物朋友圈")
                        .shareUrlWithVideoText(18, userInfo.user_id, 0, userInfo.user_id, 0,0,0,0,0, userInfo.user_id+"")
                        .setListener(new UmengShare.OnShareListener() {
                            @Override
                            public void onSucceed(Platform platform) {

                            }

                            @Override
                            public void onError(Platform platform, Throwable throwable) {
                                // Only errors give feedback, as a toast with the throwable's
                                // message; success and cancel do nothing.
                                ToastUtils.show(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(Platform platform) {

                            }

                        }).show();
            }
        });


    }

    @Override
    public void initData() {
        // Requests the first page; lastId is still empty, so the request starts from the
        // beginning.
        loadHomeMedia();

        // The playback band spans 180 dp above and below the screen's vertical centre. For
        // example, a 2000 px screen at density 3 gives 1000 - 540 = 460 for the top and 1000 + 540
        // = 1540 for the bottom.
        int videoPos = CommonUtil.getScreenHeight(getAttachActivity()) / 2 - CommonUtil.dip2px(getAttachActivity(), 180);
        int screenUnder = CommonUtil.getScreenHeight(getAttachActivity()) / 2 + CommonUtil.dip2px(getAttachActivity(), 180);
        // The helper receives the row view id R.id.flowViewGroups and the two band edges computed
        // above.
        flowHelper = new VideoScrollHelper(R.id.flowViewGroups, videoPos, screenUnder);

        // Cached for the scroll listener, which queries it on every scroll event.
        layoutManager = (LinearLayoutManager) binding.statusList.getLayoutManager();
        //播放位置的监听
        binding.statusList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards each scroll state change so the helper sees dragging, settling and idle
                // transitions.
                flowHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Remembered for onResume, which treats any value other than -1 as "the list has
                // scrolled before".
                scrollX = dx;
                scrollY = dy;


                // Both positions are stored in fields and recomputed on every scroll callback.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Once the first visible row is index 2 or later, whichever header view was added
                // first is removed from the list.
                if(firstVisiblePosition >= 2){
                    List<View> views = binding.statusList.getHeaderViews();
                    if(views != null && views.size() > 0){
                        binding.statusList.removeHeaderView(views.get(0));
                    }
                }

                // In landscape the visible range is not updated. The last argument is the span
                // between the two positions; for example, first 3 and last 6 give 3.
                if (!landscape) {
                    flowHelper.updateVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition, lastVisiblePosition - firstVisiblePosition);
                }

                // This block handles the playing item scrolling out of view.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();

                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("flowView")
                            && (position < firstVisiblePosition || position > lastVisiblePosition)) {

                        // A full-screen player is left alone even when its row has scrolled away.
                        if (GSYVideoManager.isFullState(getAttachActivity()))
                            return;
                        // Pauses the shared player, then rebinds all rows.
                        GSYVideoManager.onPause();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 重置Id
        lastId = "";

        // Before reloading, a video playing in the "flowView" list is released. While that video
        // is in full screen, the method returns here and nothing is reloaded.
        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
            //当前播放的位置
            int position = GSYVideoManager.instance().getPlayPosition();
            //对应的播放列表TAG
            if (GSYVideoManager.instance().getPlayTag().equals("flowView")) {
                if (GSYVideoManager.isFullState(getAttachActivity()))
                    return;
                GSYVideoManager.releaseAllVideos();
            }
        }
        // Tells the adapter that the coming data is a first load.
        if (adapter != null) {
            adapter.setFirstLoad(true);
        }

        // Only type 0 clears the adapter here. Other types clear it in the load callback whenever
        // lastId is empty, which the reset at the top of this method ensures.
        if (type == 0) {
            adapter.clearData();
        }
        // The request is asynchronous, so finishRefresh runs right away and the spinner stops
        // before the new rows arrive.
        loadHomeMedia();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops the load-more indicator immediately; any load started below completes in the
        // background.
        binding.refreshLayout.finishLoadMore();
        // Outside type 0, an empty token is taken to mean there is no further page, so the list is
        // marked as ended. For type 0, an empty token still triggers a load.
        if (lastId.equals("") && type != 0) {
            //显示加载完成
            adapter.setLastPage(true);
            binding.refreshLayout.setNoMoreData(adapter.isLastPage());
        } else {
            loadHomeMedia();
        }
    }

    /**
     * 加载数据
     */
    private void loadHomeMedia() {
        // Type 0 needs two requests in order: activities first, then the feed page. This order
        // lets the feed callback place the activities among the new rows.
        if (type == 0) {
            OpenUpdateApi api = new OpenUpdateApi("user/openUpdate");
            // Sends the stored token, or an empty string when none is saved, with the activity
            // request.
            api.setToken(MMKV.defaultMMKV().decodeString("token", ""));
            PostRequest call = EasyHttp.post(getLifecycleOwner()).api(api);
            call.request(new HttpCallback<HttpData<PageActivityModel>>(this) {
                @Override
                public void onSucceed(HttpData<PageActivityModel> data) {
                    // The two branches below differ only in whether any activity came back; with
                    // none, the feed is loaded without splicing.
                    if (data.getData().activity.size() > 0) {
                        List<PageActivityModel.Activitys> tempData = data.getData().activity;
                        // 将对象转HomeMediaBean.RowsBean
                        for (PageActivityModel.Activitys newData : data.getData().activity) {
                            // Each activity becomes a feed row of mtype 6 with view count 0 and
                            // show -1. Here show holds the index of the last dynamic slot used,
                            // with -1 meaning none yet.
                            HomeMediaBean.RowsBean mediaBean = new HomeMediaBean.RowsBean();

                            mediaBean.setMtype(6);
                            mediaBean.setMedia_key(newData.getImageKey());
                            mediaBean.setCover_image_key(newData.getVideoKey());
                            mediaBean.setMedia_id(newData.getId());
                            mediaBean.setContent(newData.getName());
                            mediaBean.setMedia_user_avatar(newData.getAvatar());
                            mediaBean.setMedia_user_nickname(newData.getNickname());
                            mediaBean.setView_count(0);
                            mediaBean.setIs_subscribe(0);
                            mediaBean.setShow(-1);
                            // Activities already held, matched by media id, are skipped, so their
                            // view counts and show slots carry over into later loads.
                            if (!containsMediaId(mediaBean)) {
                                mediaList.add(mediaBean);
                            }
                        }
                        // 获取服务器数据
                        PostRequest call = EasyHttp.post(getLifecycleOwner())
                                .api(new HomeMediaApi()
                                        .setHomeType(type)
                                        .setNextToken(lastId)
                                );
                        // Order in this callback: the token and rows are stored, the header is
                        // rebuilt, the activities are spliced in, and finally the empty state is
                        // chosen.
                        call.request(new HttpCallback<HttpData<HomeMediaBean>>(this) {

                            @Override
                            public void onSucceed(HttpData<HomeMediaBean> data) {



                                // The next token is saved for load-more, which sends it back.
                                lastId = data.getData().getNextToken();
                                adapter.addData(data.getData().getRows());

                                // 移除头部
                                List<View> headerViews = binding.statusList.getHeaderViews();
                                // Drops whichever header is first before this response's header,
                                // if any, is built.
                                if(headerViews != null && headerViews.size() > 0){
                                    binding.statusList.removeHeaderView(headerViews.get(0));
                                }

                                // 添加头部数据
                                if(data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0){
                                    // Built only when the response carries a non-empty list; each
                                    // entry becomes one avatar item inside llWrap.
                                    HomeRecommendHeaderBinding uploadBinding = HomeRecommendHeaderBinding.inflate(getLayoutInflater(), binding.statusList, false);

                                    binding.statusList.addHeaderView(uploadBinding.getRoot());

                                    for (HomeMediaBean.ListBean item:data.getData().getList()) {
                                        PetOwnerItemBinding petOwnerItemBinding =  PetOwnerItemBinding.inflate(getLayoutInflater(), uploadBinding.llWrap, false);
                                        uploadBinding.llWrap.addView(petOwnerItemBinding.getRoot());

                                        ImageLoader.with(petOwnerItemBinding.getRoot())
                                                .load(item.getToAvatar())
                                                .error(getResources().getDrawable(R.drawable.ic_user_head))
                                                .circleCrop()
                                                .into(
                                                        petOwnerItemBinding.ivAvatar);
                                        petOwnerItemBinding.tvName.setText(item.getToNickname());

                                        // Auth status 2 shows the badge icon; any other value
                                        // leaves the icon as inflated.
                                        if(item.getAuthStatus() == 2){
                                            petOwnerItemBinding.ivSelected.setImageResource(R.mipmap.pet_jiaoyin_ic);
                                            petOwnerItemBinding.ivSelected .setVisibility(View.VISIBLE);
                                        }

                                        // Tapping an item opens that user's home page through
                                        // onAvatarClick.
                                        petOwnerItemBinding.getRoot().setOnClickListener((v)->{
                                            onAvatarClick(item, v);
                                        });
                                    }
                                }

                                // 将广告信息插入列表
                                for (int i = 0; i < tempData.size(); i++) {
                                    // The i-th activity is read against mediaList entry i, so
                                    // mediaList's leading entries must be the activities in
                                    // response order.
                                    PageActivityModel.Activitys newData = tempData.get(i);

                                    // 指定广告位：展示次数少于 LoopCount 时插入
                                    if (mediaList.get(i).getView_count() < newData.getLoopCount()) {
                                        // Fixed slot, used while the counter is below loopCount:
                                        // the row is inserted unless the adapter already holds its
                                        // media id.
                                        HomeMediaBean.RowsBean mediaBean = mediaList.get(i);
                                        if (!containsInAdapter(mediaBean)) {
                                            try {
                                                // firstCount counts from 1, and 0 also means the
                                                // top. For example, firstCount 3 gives index 2, and
                                                // firstCount 0 gives index 0.
                                                int position = (newData.getFirstCount() == 0 ? newData.getFirstCount() : newData.getFirstCount() - 1);
                                                // An index equal to itemCount appends the row; a
                                                // larger index is skipped and the counter is left
                                                // unchanged.
                                                if (position <= adapter.getItemCount()) {
                                                    // Every insertion raises the counter. Each path
                                                    // except the loopCount 0 one requires the counter to
                                                    // be below loopCount, so a row is placed at most
                                                    // loopCount times in total across loads.
                                                    mediaBean.setView_count(mediaBean.getView_count() + 1);
                                                    mediaList.set(i, mediaBean);
                                                    adapter.addItem(position, mediaBean);
                                                }
                                            } catch (Exception e) {
                                                // A failed insertion is logged and processing moves
                                                // on to the dynamic slots.
                                                Log.e("广告异常", e.toString() + "-");
                                            }
                                        }
                                        // LoopCount 为 0 且还未展示时插入一次
                                    } else if (newData.getLoopCount() == 0 && mediaList.get(i).getView_count() == 0) {

                                        // When loopCount is 0, one placement at the same fixed
                                        // index is still allowed while the counter is 0.
                                        // Afterwards the counter is 1, so this branch no longer
                                        // matches.
                                        HomeMediaBean.RowsBean mediaBean = mediaList.get(i);
                                        if (!containsInAdapter(mediaBean)) {
                                            // This computes the same index rule as the branch
                                            // above: firstCount 0 stays 0, otherwise firstCount -
                                            // 1.
                                            int position = newData.getFirstCount();
                                            position = (position == 0 ? position : newData.getFirstCount() - 1);
                                            try {
                                                if (position <= adapter.getItemCount()) {
                                                    mediaBean.setView_count(mediaBean.getView_count() + 1);
                                                    mediaList.set(i, mediaBean);
                                                    adapter.addItem(position, mediaBean);
                                                }
                                            } catch (Exception e) {
                                                Log.e("广告异常", e.toString() + "-");
                                            }
                                        }
                                    }

                                    // 动态广告位
                                    for (int j = 0; j < adapter.getItemCount(); j++) {

                                        // Dynamic slots: the j loop rereads getItemCount on every
                                        // pass, so rows inserted here extend the range being
                                        // scanned.
                                        int position = (newData.getFirstCount()) + 1;
                                        // First period base: show -1 with a non-zero firstCount
                                        // uses firstCount; otherwise the base is firstCount + 1.
                                        position = mediaList.get(i).getShow() == -1 && newData.getFirstCount() != 0 ? newData.getFirstCount() : position;

                                        // position2 is the index the next repeat waits for, and
                                        // after a placement it becomes show + showCount. For
                                        // example, firstCount 3 and showCount 5 give position2 8,
                                        // so the row goes in at j 8 and show becomes 8. Next,
                                        // position2 is 13, and at j 13 the row goes to posLast 8 +
                                        // 5 + 1 = 14.
                                        int position2 = position + newData.getShowCount();
                                        position2 = mediaList.get(i).getShow() != -1 ? mediaList.get(i).getShow() + newData.getShowCount() : position2;

                                        // A showCount of 0 turns dynamic slots off. Otherwise j
                                        // must be at least position2 and a multiple of it, and the
                                        // counter must still be below loopCount.
                                        if (newData.getShowCount() != 0 && j >= position2 && j % position2 == 0 && mediaList.get(i).getView_count() < newData.getLoopCount()) {

                                            HomeMediaBean.RowsBean mediaBean = mediaList.get(i);
                                            // posLast is counted from the last slot this row took,
                                            // not from j.
                                            int posLast = mediaBean.getShow() + newData.getShowCount() + 1;

                                            // isSameMediaAt returns true past the end of the
                                            // adapter, so a posLast beyond itemCount is not
                                            // inserted; the same media id already at that index
                                            // also blocks it.
                                            if (mediaBean.getShow() != -1 && !isSameMediaAt(posLast, mediaBean)) {
                                                try {
                                                    mediaBean.setView_count(mediaBean.getView_count() + 1);
                                                    mediaBean.setIs_subscribe(-1);
                                                    // show records the index just used, so the next
                                                    // period starts from it.
                                                    mediaBean.setShow(posLast);
                                                    mediaList.set(i, mediaBean);
                                                    adapter.addItem(posLast, mediaBean);
                                                } catch (Exception e) {
                                                    Log.e("广告异常", e.toString() + "-");
                                                }
                                            } else if (mediaBean.getShow() == -1 && !isSameMediaAt(j, mediaBean)) {
                                                // The first dynamic placement goes at j itself, and
                                                // j becomes the row's show value.
                                                try {
                                                    mediaBean.setView_count(mediaBean.getView_count() + 1);
                                                    mediaBean.setIs_subscribe(-1);
                                                    mediaBean.setShow(j);
                                                    mediaList.set(i, mediaBean);
                                                    adapter.addItem(j, mediaBean);
                                                }catch (Exception e) {
                                                    Log.e("广告异常", e.toString() + "-");
                                                }

                                            }
                                        }
                                    }
                                }

                                // Hidden here so that only the empty check below can show it
                                // again, for type 1.
                                binding.noDataLayout.setVisibility(View.GONE);

                                // 判断有没数据
                                if (type != 1) {
                                    // getCount is checked after this page's rows and activities
                                    // were added. An empty result shows the status layout's empty
                                    // state for types other than 1, and type 1 shows its own
                                    // noDataLayout.
                                    if (adapter.getCount() == 0) {
                                        showLayout(R.drawable.icon_empty, R.string.status_layout_no_data_home, null);
                                    } else {
                                        showComplete();
                                    }
                                } else {
                                    if (adapter.getCount() == 0) {
                                        binding.noDataLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        showComplete();
                                    }
                                }

                            }
                        });
                    } else {
                        // 获取服务器数据
                        PostRequest call = EasyHttp.post(getLifecycleOwner())
                                .api(new HomeMediaApi()
                                        .setHomeType(type)
                                        .setNextToken(lastId)
                                );
                        // Handles a type 0 feed page when no activity came back: the header is
                        // rebuilt and rows are added, with no splicing.
                        call.request(new HttpCallback<HttpData<HomeMediaBean>>(this) {

                            @Override
                            public void onSucceed(HttpData<HomeMediaBean> data) {

                                // 移除头部
                                List<View> headerViews = binding.statusList.getHeaderViews();
                                if(headerViews != null && headerViews.size() > 0){
                                    binding.statusList.removeHeaderView(headerViews.get(0));
                                }

                                // 添加头部数据
                                if(data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0){
                                    HomeRecommendHeaderBinding uploadBinding = HomeRecommendHeaderBinding.inflate(getLayoutInflater(), binding.statusList, false);

                                    binding.statusList.addHeaderView(uploadBinding.getRoot());

                                    for (HomeMediaBean.ListBean item:data.getData().getList()) {
                                        PetOwnerItemBinding petOwnerItemBinding =  PetOwnerItemBinding.inflate(getLayoutInflater(), uploadBinding.llWrap, false);
                                        uploadBinding.llWrap.addView(petOwnerItemBinding.getRoot());

                                        ImageLoader.with(petOwnerItemBinding.getRoot())
                                                .load(item.getToAvatar())
                                                .error(getResources().getDrawable(R.drawable.ic_user_head))
                                                .circleCrop()
                                                .into(
                                                        petOwnerItemBinding.ivAvatar);
                                        petOwnerItemBinding.tvName.setText(item.getToNickname());

                                        if(item.getAuthStatus() == 2){
                                            petOwnerItemBinding.ivSelected.setImageResource(R.mipmap.pet_jiaoyin_ic);
                                            petOwnerItemBinding.ivSelected .setVisibility(View.VISIBLE);
                                        }

                                        petOwnerItemBinding.getRoot().setOnClickListener((v)->{
                                            onAvatarClick(item, v);
                                        });
                                    }
                                }

                                // Saves the token for load-more before adding this page's rows.
                                lastId = data.getData().getNextToken();
                                adapter.addData(data.getData().getRows());

                                binding.noDataLayout.setVisibility(View.GONE);

                                if (type != 1) {
                                    if (adapter.getCount() == 0) {
                                        showLayout(R.drawable.icon_empty, R.string.status_layout_no_data_home, null);
                                    } else {
                                        showComplete();
                                    }
                                } else {
                                    if (adapter.getCount() == 0) {
                                        binding.noDataLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        showComplete();
                                    }
                                }

                            }
                        });
                    }
                }
            });
        } else {
            // Type 3 never requests; it shows the placeholder layout and returns, so refresh and
            // load-more stop here too.
            if (type == 3) {
                showLayout(R.drawable.ic_city_null, R.string.next_version, null);
                return;
            }
            // Every non-zero type fetches the feed page directly, with no activity step.
            PostRequest call = EasyHttp.post(this)
                    .api(new HomeMediaApi()
                            .setHomeType(type)
                            .setNextToken(lastId)
                    );
            call.request(new HttpCallback<HttpData<HomeMediaBean>>(this) {

                @Override
                public void onSucceed(HttpData<HomeMediaBean> data) {
                    // 移除头部
                    List<View> headerViews = binding.statusList.getHeaderViews();
                    if(headerViews != null && headerViews.size() > 0){
                        binding.statusList.removeHeaderView(headerViews.get(0));
                    }

                    // 添加头部数据
                    if(data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0){
                        HomeRecommendHeaderBinding uploadBinding = HomeRecommendHeaderBinding.inflate(getLayoutInflater(), binding.statusList, false);

                        binding.statusList.addHeaderView(uploadBinding.getRoot());

                        for (HomeMediaBean.ListBean item:data.getData().getList()) {
                            PetOwnerItemBinding petOwnerItemBinding =  PetOwnerItemBinding.inflate(getLayoutInflater(), uploadBinding.llWrap, false);
                            uploadBinding.llWrap.addView(petOwnerItemBinding.getRoot());

                            ImageLoader.with(petOwnerItemBinding.getRoot())
                                    .load(item.getToAvatar())
                                    .error(getResources().getDrawable(R.drawable.ic_user_head))
                                    .circleCrop()
                                    .into(
                                            petOwnerItemBinding.ivAvatar);
                            petOwnerItemBinding.tvName.setText(item.getToNickname());

                            if(item.getAuthStatus() == 2){
                                petOwnerItemBinding.ivSelected.setImageResource(R.mipmap.pet_jiaoyin_ic);
                                petOwnerItemBinding.ivSelected .setVisibility(View.VISIBLE);
                            }

                            petOwnerItemBinding.getRoot().setOnClickListener((v)->{
                                onAvatarClick(item, v);
                            });
                        }
                    }
                    // An empty token marks a first page, so the old rows are cleared before the
                    // new ones go in. This check must run before lastId is overwritten below.
                    if (lastId.equals("")) {
                        adapter.clearData();

                    }
                    lastId = data.getData().getNextToken();
                    adapter.addData(data.getData().getRows());

                    binding.noDataLayout.setVisibility(View.GONE);

                    // Same empty-state rule as in the type 0 callbacks.
                    if (type != 1) {
                        if (adapter.getCount() == 0) {
                            showLayout(R.drawable.icon_empty, R.string.status_layout_no_data_home, null);
                        } else {
                            showComplete();
                        }
                    } else {
                        if (adapter.getCount() == 0) {
                            binding.noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            showComplete();
                        }
                    }


                }
            });
        }
    }

    private void onAvatarClick(HomeMediaBean.ListBean user, View view) {
        Intent intent = new Intent(getContext(), UserHomeActivity.class);
        // The id is passed as a String under "USER_ID"; for example, user id 42 becomes "42".
        intent.putExtra("USER_ID", user.getUserId() + "");
        startActivity(intent);
    }

    /**
     * 位置超出适配器范围，或该位置已是同一条数据时返回 true
     */
    private boolean isSameMediaAt(int position, HomeMediaBean.RowsBean mediaBean) {
        // Compares media ids at one index. For example, with 10 items, index 10 returns true, so
        // callers insert nothing there.
        return position < adapter.getItemCount() ? adapter.getItem(position).getMedia_id() == mediaBean.getMedia_id() : true;
    }

    /**
     * 检查新增的广告是否与原列表的数据冲突
     */
    private boolean containsMediaId(HomeMediaBean.RowsBean mediaBean) {
        // Linear scan of mediaList by media id, so an activity seen in an earlier load is never
        // added twice.
        for (HomeMediaBean.RowsBean base : mediaList) {
            if (base.getMedia_id() == mediaBean.getMedia_id()) return true;
        }
        return false;
    }

    /**
     * 检查新增的广告是否与原适配器的数据冲突
     */
    private boolean containsInAdapter(HomeMediaBean.RowsBean mediaBean) {
        // Scans the adapter's current rows; a null data list counts as "not contained".
        List<HomeMediaBean.RowsBean> list = adapter.getData();
        if (list == null) return false;
        for (HomeMediaBean.RowsBean base : list) {
            if (base.getMedia_id() == mediaBean.getMedia_id()) return true;
        }
        return false;
    }

    /**
     * 是否为活动数据且展示次数少于给定值
     */
    private boolean isUnseenActivity(HomeMediaBean.RowsBean mediaBean, int mInt) {
        return mediaBean.getMtype() == 6 && mediaBean.getView_count() < mInt;
    }

    private long getEndValue() {
        return 0;
    }

    private long getStartValue() {
        return 0;
    }

    private boolean isUploadDone() {
        return getEndValue() == getStartValue();
    }

    /**
     * UI work is posted only when the progress differs from the last value. lastProgress is
     * updated immediately, before the posted runnable runs.
     */
    private void updateUploadProgress(int progress) {
        if (progress != lastProgress) {
            PictureThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uploadHeader != null) {
                        if (progress == 100 && !isUploadDone()) {
                            uploadHeader.progressBar.setProgress(99);
                            uploadHeader.tvProgress.setText("正在发送中（99%）");
                            uploadHeader.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));
                        } else {
                            //避免重复刷新
                            if(!uploadHeader.tvProgress.getText().toString().equals("正在发送中（100%）")){
                                // The bar and label stop changing once the label reads 100%, so a
                                // later, lower value cannot move them back.
                                uploadHeader.progressBar.setProgress(progress);
                                uploadHeader.tvProgress.setText("正在发送中（" + progress + "%）");
                                uploadHeader.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));
                            }
                        }
                    }
                }
            });
            lastProgress = progress;
        }
    }

    private void startProgressTicker() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (uploadProgress <= 100) {
                    updateUploadProgress(uploadProgress);
                    uploadProgress++;
                    handler.postDelayed(this, 1500);
                }
            }
        }, 1500); // 初次延迟
    }

    private void initHandler(){
        // 初始化 Handler
        handler = new Handler(Looper.getMainLooper());

        // 使用 Handler 启动进度递增
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 启动进度递增
                        startProgressTicker();
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread, as the annotation requests. Each message string is tested in turn,
     * and only type 0 handles the upload messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // A deleted item resets the token and reloads from the first page.
        if (event.message.equals("media_delete")) {
            lastId = "";
            loadHomeMedia();
        }

        if (event.message.equals("Refresh_City")) {
            // Stores the coordinates as "lat,lng" text; for example, lat 30.5 and lng 114.3 give
            // "30.5,114.3".
            MMKV.defaultMMKV().encode("lat_lng", event.lat + "," + event.lng);
            // Before the city name is stored under "sel_city", the first occurrence of "市" is
            // removed, then the first occurrence of "地区".
            MMKV.defaultMMKV().encode("sel_city", event.mWxcode.replaceFirst("市", "").replaceFirst("地区", ""));
            lastId = "";
            loadHomeMedia();

        }

        // event.progress selects which tab refreshes: 0 for type 2, 1 for type 0 and 2 for type 1.
        // autoRefresh ends up calling onRefresh.
        if (event.message.equals("HOME_REFRESH_DATA")) {
            if (type == 2 && event.progress == 0) {
                binding.refreshLayout.autoRefresh();
            }
            if (type == 0 && event.progress == 1) {
                binding.refreshLayout.autoRefresh();
            }
            if (type == 1 && event.progress == 2) {
                binding.refreshLayout.autoRefresh();
            }
        }

        if (event.message.equals("city_selected")) {
            // Only the coordinates are stored here; type 3 shows its placeholder again.
            MMKV.defaultMMKV().encode("lat_lng", event.lat + "," + event.lng);
            MMKV.defaultMMKV().decodeString("lat_lng", "");

            if (type == 3) {
                showLayout(R.drawable.ic_city_null, R.string.next_version, null);
            }
        }


        // 上传相关广播
        Timber.i("http ===onMessageEvent: " + event.message);

        // 开始上传时添加进度头部，上传中刷新进度，成功后插入数据，失败时显示失败信息
        // 仅首页数据时处理
        if (type == 0) {

            // Start of an upload or of video compression, for the home and pet variants alike.
            if (event.message.equals("home_start_upload") || event.message.equals("home_video_start_compress") || event.message.equals("pet_start_upload") || event.message.equals("pet_video_start_compress")) {

                // Hides the status layout so the list and the coming header are visible even if an
                // empty state was showing.
                binding.statusLayout.hide();
                if (type == 1) {
                    binding.noDataLayout.setVisibility(View.GONE);
                }

                // Resetting to 0 posts the 0% state only when lastProgress differed, for example
                // after an earlier upload left it at 100.
                uploadProgress = 0;
                updateUploadProgress(uploadProgress);

                // 开始上传时，加header headerView是否已存在
                if (event.cover != null) {
                    // The progress header binding is kept and reused for later uploads. Only the
                    // first upload inflates it; a reused header has its state reset.
                    if(uploadHeader == null){
                        // First upload: the header is inflated against the list without attaching,
                        // then added as a header. Later starts take the else branch.
                        uploadHeader = UploadProgressLayoutBinding.inflate(getLayoutInflater(), binding.statusList, false);
                        binding.statusList.addHeaderView(uploadHeader.getRoot());

                        ImageLoader.with(uploadHeader.getRoot())
                                .load(event.cover)
                                .centerCrop()
                                .into(
                                        uploadHeader.ivCover);
                        // The label starts at 1% before any progress event arrives.
                        uploadHeader.tvProgress.setText("正在发送中（" + 1 + "%）");
                        uploadHeader.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));
                        // 视频显示播放图标
                        if(event.mtype == 3){
                            // mtype 3 shows the play icon over the cover; every other type hides
                            // it.
                            uploadHeader.ivVideoPlay.setVisibility(View.VISIBLE);
                        }else {
                            uploadHeader.ivVideoPlay.setVisibility(View.GONE);
                        }


                    }else{
                        // Reuse path: the header is added again, and the cancel button, bar and
                        // play icon left by the previous upload are reset.
                        binding.statusList.addHeaderView(uploadHeader.getRoot());
                        uploadHeader.ivCancel.setVisibility(View.GONE);
                        uploadHeader.progressBar.setProgress(0);
                        uploadHeader.ivVideoPlay.setVisibility(event.mtype == 3 ? View.VISIBLE : View.GONE);
                        uploadHeader.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));

                        ImageLoader.with(uploadHeader.getRoot())
                                .load(event.cover)
                                .centerCrop()
                                .into(
                                        uploadHeader.ivCover);
                        uploadHeader.tvProgress.setText("正在发送中（" + 1 + "%）");
                    }
                }
                // Scrolls to the top so the progress header is in view.
                binding.statusList.scrollToPosition(0);
            } else if (event.message.equals("home_upload_progress") || event.message.equals("pet_upload_progress")) {
                if (type == 1) {
                    binding.noDataLayout.setVisibility(View.GONE);
                }
                //headerView是否还存在
                if (uploadHeader != null && !uploadHeader.tvProgress.getText().toString().equals("正在发送中（100%）")) {

                    // Writes the event's percentage straight to the bar and label. This is skipped
                    // when no header exists or the label already shows 100%.
                    uploadHeader.progressBar.setProgress(event.progress);
                    uploadHeader.tvProgress.setText("正在发送中（" + event.progress + "%）");
                    uploadHeader.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));
                }
            } else if (event.message.equals("home_upload_success") || event.message.equals("pet_upload_success")) {
                if (type == 1) {
                    binding.noDataLayout.setVisibility(View.GONE);
                }

                // Removes the header from the list, but the binding is kept for the next upload.
                if(uploadHeader != null){
                    //移除header
                    binding.statusList.removeHeaderView(uploadHeader.getRoot());
                }

                // The new post goes in at index 0, and then the whole list is rebound.
                adapter.addItem(0, event.mediaBean);
                adapter.notifyDataSetChanged();

            } else if (event.message.equals("home_upload_fail") || event.message.equals("pet_upload_fail")) {

                // headerView是否还存在
                if (uploadHeader != null) {
                    // On failure the header stays in place, with the cancel button shown and the
                    // text carried in event.cover written in the failure colour.
                    uploadHeader.ivCancel.setVisibility(View.VISIBLE);
                    uploadHeader.tvProgress.setText(event.cover);
                    uploadHeader.tvProgress.setTextColor(Color.parseColor("#FF4F4F"));

                    uploadHeader.ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel removes the header; the binding stays for reuse on the next
                            // upload start.
                            binding.statusList.removeHeaderView(uploadHeader.getRoot());
                        }
                    });


                    if(event.cover.contains("无法发布")){
                        uploadHeader.tvProgress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }


                }
            }
        }
    }

}
