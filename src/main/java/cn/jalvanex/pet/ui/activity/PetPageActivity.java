/*
 * Runs a pet's home page. The top of the page is a cover banner that plays video covers muted and
 * otherwise auto-scrolls, inside a collapsing app bar, and below it is a media list. initView
 * reads the pet and user ids from the launching intent and wires the banner, the app bar and the
 * click handlers. initData registers for EventBus messages and requests the first page through
 * loadPetInfo. PersonalMediaCallback handles that response and reaches the activity's private
 * state through the static accessors at the end of the class. EventBus messages keep coverMedia,
 * the banner and an upload-progress header on the media list in step with cover edits and uploads
 * started elsewhere.
 */
package cn.jalvanex.pet.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import app.action.StatusAction;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.PetPageActivityBinding;
import app.ui.binding.UploadProgressLayoutBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.api.PersonalMediaApi;
import cn.jalvanex.pet.http.api.PetOwnersApi;
import cn.jalvanex.pet.http.api.petFamilyMemberApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.UserInfoModel;
import app.image.loader.ImageLoader;
import app.ui.adapter.CommentListAdapter;
import app.ui.adapter.PetCoverAdapter;
import app.pet.dialog.ConfirmDialog;
import app.pet.dialog.PetInfoDialog;
import app.pet.dialog.PetFamilyDialog;
import app.pet.dialog.ShareDialogs;
import app.util.DensityUtil2;
import app.util2.StringUtils;
import app.video.list.VideoManager;
import cn.jalvanex.pet.widget.StatusLayout;
import cn.jalvanex.pet.widget.XCollapsingToolbarLayout;
import cn.jalvanex.pet.widget.video.EmptyControlVideo;

import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhpan.bannerview.BannerViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.zhpan.bannerview.utils.BannerUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

/**
 * Acts as its own StatusAction host, backed by binding.statusLayout, and as the collapsing
 * toolbar's scrim listener, so toolbar styling follows the collapse state.
 */
public final class PetPageActivity extends BaseActivity implements StatusAction, XCollapsingToolbarLayout.OnScrimsListener {
    /**
     * Created in createContentView; every view access below goes through it.
     */
    private PetPageActivityBinding binding;
    /**
     * Paging token sent as nextToken by loadPetInfo. The empty string requests the first page, and
     * onLoadMore treats it as having no further page. onRefresh resets it, and setRefreshKey
     * changes it from outside.
     */
    private String refreshKey ="";
    /**
     * Assigned only through setPet. Several click and event handlers dereference it, so they rely
     * on a pet response having been stored first.
     */
    private MyPetInfoBean pet;
    /**
     * Assigned only through setMediaAdapter; the upload-success handler inserts into it, so it
     * must be set before such an event arrives.
     */
    private CommentListAdapter mediaAdapter;
    /**
     * Owner id from the intent extra "userId", 0 when absent. It is sent with page, follow and
     * share requests and compared with the logged-in user in initView.
     */
    private long userId;
    /**
     * Pet id from the intent extra "petId", 0 when absent. It is sent with every pet request and
     * passed to the editor, cover, fans and publish screens.
     */
    private long petId;
    /**
     * Read and written only through isPendingFlag and setPendingFlag.
     */
    private boolean pendingFlag = false;
    /**
     * Last verticalOffset seen by the app bar listener, so repeated callbacks with an unchanged
     * offset do no work.
     */
    private int lastOffset = 0;
    /**
     * Preview list handed to PictureSelector. Banner positions are used directly as indexes into
     * it, so it must hold the covers in the same order as the banner data. The cover EventBus
     * messages rebuild or extend it.
     */
    private ArrayList<LocalMedia> coverMedia = new ArrayList<>();

    /**
     * Lazily inflated header for the media list that shows upload progress. After removal it is
     * kept, so a later upload start can re-add and reset the same views.
     */
    public UploadProgressLayoutBinding uploadHeader = null;

    public PetPageActivity() {
    }

    
    /**
     * This override and the next two only forward to the StatusAction defaults, which draw into
     * the layout returned by getStatusLayout.
     */
    @Override
    public void showLayout(int retryId, int errorCode, StatusLayout.OnRetryListener retryListener) {
        StatusAction.super.showLayout(retryId, errorCode, retryListener);
    }

    @Override
    public void showLoading() {
        StatusAction.super.showLoading();
    }

    @Override
    public void showComplete() {
        StatusAction.super.showComplete();
    }

    /**
     * Supplies the view that the StatusAction defaults show loading, error and complete states in.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    /**
     * Inflates the view binding and hands its root to the base class as the content view.
     */
    @Override
    public View createContentView() {
        binding = PetPageActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    /**
     * Loads the first page with the initial empty refreshKey, then hooks pull-to-refresh and
     * load-more to the same request.
     */
    @Override
    public void initData() {
        // Registers for the events handled by onMessageEvent. This is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        loadPetInfo();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Clearing the token makes the reload start again from the first page instead of
                // continuing from the last one.
                refreshKey = "";
                loadPetInfo();
                // The refresh indicator is closed right after the request is sent, not when its
                // response arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more closes its indicator first. With refreshKey "" it marks the list as
                // finished without a request; with any other token it asks for the next page.
                refreshLayout.finishLoadMore();
                if (refreshKey.equals("")){
                    binding.refreshLayout.setNoMoreData(true);
                }else {
                    loadPetInfo();
                }
            }
        });
    }

    /**
     * Reads the ids, may show the add-pet dialog, then configures the banner, the status bar
     * padding and the app bar listener, and registers the click targets.
     */
    @Override
    public void initView() {
        petId = getIntent().getLongExtra("petId", 0L);
        userId = getIntent().getLongExtra("userId", 0L);
        Timber.i("http userId = " + userId + "petId = " + petId);
        // A non-null petName extra is the precondition for showing the add-pet dialog below.
        String petName = getIntent().getStringExtra("petName");

        // The logged-in user is read from MMKV storage. userInfo is dereferenced right away, so
        // this assumes a user record was saved.
        UserInfoModel userInfo = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
        SharedPreferences sharedPreferencesu = getContext().getSharedPreferences("PetUpPicDialog", Context.MODE_PRIVATE);
        // Per-user flag in the "PetUpPicDialog" preferences, keyed "CQ" plus the user id;
        // markUpPicDialogShown writes "1" under the same key.
        String flagu = sharedPreferencesu.getString("CQ" + (userInfo.user_id + ""), "");
        if (flagu == null){
            flagu = "";
        }
        //是不是我的宠物
        if ((flagu == null || flagu.equals("1") || userId != userInfo.user_id) && petName != null) {
            showAddPetSuccessDialog(getIntent().getStringExtra("petName"), getIntent().getIntExtra("petGender", 1), getIntent().getStringExtra("petAvatar"));
        }
        // The adapter keeps a map from banner position to its video view, which the page callback
        // below looks up.
        PetCoverAdapter petCoverAdapter = new PetCoverAdapter();
        // Sets the slider indicator sizes and colours, passes the activity lifecycle to the
        // banner, and attaches the cover adapter before create() builds the banner.
        binding.bannerView.setIndicatorSliderRadius(BannerUtils.dp2px(2F),BannerUtils.dp2px(4F)).setIndicatorSliderGap(BannerUtils.dp2px(4F))
        .setIndicatorSliderColor(Color.parseColor("#80FFFFFF"), Color.WHITE).setLifecycleRegistry(getLifecycle()).setIndicatorView(binding.indicatorView)
        .setAdapter(petCoverAdapter)
        .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        Timber.i("http111111111111onPageScrolled position = " + position + " currentPosition = " + binding.bannerView.getCurrentItem() + "videoHashMapSize = " + (new Gson()).toJson(petCoverAdapter.getVideos().keySet()));

                        // Covers with bgtype 3 are played as video. Any other bgtype takes the
                        // else branch, which resumes banner scrolling and pauses video.
                        if (binding.bannerView.getData().get(position).getBgtype() == 3) {
                            if(positionOffset == 0) {
                                // The video view exists only if the adapter has bound that page.
                                // When it is missing, nothing is played for this callback.
                                EmptyControlVideo viewVideo = petCoverAdapter.getVideos().get(position);
                                if(viewVideo != null) {
                                    // The builder is tagged "PetPage", the same tag that
                                    // VideoManager resumes, pauses and releases elsewhere in this
                                    // class.
                                    GSYVideoOptionBuilder video = new GSYVideoOptionBuilder();
                                    video.setPlayTag("PetPage").setUrl(binding.bannerView.getData().get(position).getFile_key())
                                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                                @Override
                                                public void onAutoComplete(String url, Object... objects) {
                                                    // After onAutoComplete fires, the banner moves on to the next
                                                    // cover, wrapping to the first after the last one;
                                                    // with 3 covers, position 2 goes to 0 and position 1
                                                    // goes to 2.
                                                    super.onAutoComplete(url, objects);
                                                    if (position == binding.bannerView.getData().size()- 1){
                                                        binding.bannerView.setCurrentItem(0);
                                                    }else {
                                                        binding.bannerView.setCurrentItem(position + 1);
                                                    }
                                                }
                                                @Override
                                                public void onStartPrepared(String url, Object... objects) {
                                                    super.onStartPrepared(url, objects);
                                                }
                                                @Override
                                                public void onClickBlank(String url, Object... objects) {
                                                    super.onClickBlank(url, objects);
                                                    Log.e("当前图片数量2" , coverMedia.size() + "-");
                                                    PictureSelector.create(PetPageActivity.this)
                                                            .openPreview()
                                                            .setImageEngine(ImageEngine.create())
                                                            .startActivityPreview(position, false, coverMedia);
                                                }
                                                @Override
                                                public void onPrepared(String url, Object... objects) {
                                                    super.onPrepared(url, objects);
                                                    if (viewVideo.getGSYVideoManager().getPlayer() != null) {
                                                        viewVideo.getGSYVideoManager().getPlayer().setVolume(0, 0);
                                                    }
                                                }
                                            })
                                            .build(viewVideo);
                                    // Resumes the tagged manager and starts this view. The banner
                                    // is then paused so auto-scroll cannot leave the page during
                                    // playback, and onAutoComplete advances it afterwards.
                                    VideoManager.resume("PetPage");
                                    viewVideo.startPlayLogic();
                                    binding.bannerView.onPause();
                                }

                            }



                        }else {
                            // On an image cover, banner auto-scroll restarts and any PetPage video
                            // is paused.
                            binding.bannerView.onResume();
                            VideoManager.pause("PetPage");
                            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                }).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        Log.e("当前图片数量" , coverMedia.size() + "-");
                        PictureSelector.create(PetPageActivity.this)
                                .openPreview()
                                .setImageEngine(ImageEngine.create())
                                .startActivityPreview(position, false, coverMedia);
                    }
                }).create();




        // Lets ImmersionBar adjust the toolbar for the status bar height.
        ImmersionBar.setTitleBar(this, binding.homeToolbar);
        // Collapse-state changes are reported to onScrimsStateChanged.
        binding.ctlHomeBar.setOnScrimsListener(this);
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (lastOffset != verticalOffset) {
                    if (verticalOffset >= 0) {
                        binding.ivToTop.setVisibility(View.GONE);

                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                    } else {
                        binding.bannerView.onResume();
                        binding.ivToTop.setVisibility(View.GONE);
                        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int mi = DensityUtil2.dp2px(getContext(), 230F);
                        if (verticalOffset < -mi) {
                            binding.ivToTop.setVisibility(View.VISIBLE);
                            binding.bannerView.onPause();
                            VideoManager.pause("PetPage");
                            AudioManager audioManager1 = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                            audioManager1.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                }
                // Stored on every call, including unchanged ones, so the next comparison uses the
                // latest offset.
                lastOffset = verticalOffset;
            }
        });

        // Routes taps on these views to onClick.
        setOnClickListener(R.id.ivToTop, R.id.ivPublish, R.id.tvPic, R.id.ivShare, R.id.tvEdit, R.id.tvManage, R.id.tvFollow, R.id.llFans, R.id.llZan, R.id.llOwners, R.id.tv_card);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        return super.onTouchEvent(event);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onScrimsStateChanged(XCollapsingToolbarLayout layout, boolean shown) {
        getImmersionBar().statusBarDarkFont(shown).init();
        binding.ivAvatarMini.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.tvNameMini.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        binding.titleBar.setLeftIcon(shown ? R.drawable.back_ic : R.drawable.ic_back_white);
        if (shown){
            GSYVideoType.setShowType(0);
        }else {
            GSYVideoType.setShowType(4);
        }
    }

    @Override
    public boolean isLoadEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pet != null) {
            UserInfoModel userInfo = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
            SharedPreferences sharedPreferencesu = getContext().getSharedPreferences("PetUpPicDialog", Context.MODE_PRIVATE);
            String flagu = sharedPreferencesu.getString("CQ" + (userInfo.user_id + ""), "");
            SharedPreferences sharedPreferencesp = getContext().getSharedPreferences("PetPushDialog", Context.MODE_PRIVATE);
            String flagp = sharedPreferencesp.getString("CQ" + (userInfo.user_id + ""), "");
            SharedPreferences sharedPreferencess = getContext().getSharedPreferences("PetShareDialog", Context.MODE_PRIVATE);
            String flags = sharedPreferencess.getString("CQ" + (userInfo.user_id + ""), "");
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE);
            int is_register = sharedPreferences.getInt("is_register2", 0);


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
        VideoManager.pause("PetPage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoType.setShowType(0);
        EventBus.getDefault().unregister(PetPageActivity.this);
        GSYVideoManager.releaseAllVideos();
        VideoManager.release("PetPage");

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        Intent intent = null;
        if (view.getId() == R.id.ivToTop) {
            // Expands the app bar and jumps the media list to its first item, so the whole page
            // returns to the top.
            binding.appBar.setExpanded(true);
            binding.rvPetMedia.scrollToPosition(0);
        } else if (view.getId() == R.id.ivPublish) {
            // Opens the publisher preset for this pet, passing the displayed name and a
            // channelType of 1.
            intent = new Intent(PetPageActivity.this, PublishActivity.class);
            intent.putExtra("fromPet", true);
            intent.putExtra("petId", petId);
            intent.putExtra("petName", binding.tvName.getText() + "");
            intent.putExtra("channelType", 1);
        } else if (view.getId() == R.id.tv_card){
            // Shows the pet card dialog for the stored pet, which must already be loaded.
            BaseDialog.Builder dialogBuilder = new PetInfoDialog.PetInfoBuilder(getContext()).bindPetInfo(pet);
            dialogBuilder.show();
        } else if (view.getId() == R.id.tvPic) {
            intent = new Intent(PetPageActivity.this, PetCoverActivity.class);
            intent.putExtra("petId", petId);
            // With no covers, the avatar becomes a single bgtype 2 cover, is stored into pet, and
            // the cover screen is told isNew with the avatar as newPic. Because pet keeps that
            // list, a second tap sees one cover and sends no isNew.
            if (pet.getCover_image().size() == 0){
                ArrayList<MyPetInfoBean.CoverImageBean> arrayList = new ArrayList<>();
                MyPetInfoBean.CoverImageBean bean = new MyPetInfoBean.CoverImageBean();
                bean.setFile_key(pet.getAvatar());
                bean.setCover_image_key(pet.getAvatar());
                bean.setBgtype(2);
                bean.setDuration(0);
                bean.setStatus(1);
                bean.setVideo_cover_width(0);
                bean.setVideo_cover_height(0);
                arrayList.add(bean);
                pet.setCover_image(arrayList);
                intent.putExtra("isNew", 1);
                intent.putExtra("newPic", pet.getAvatar());
            }
            // The cast selects the Serializable putExtra overload; the runtime list must implement
            // Serializable or the cast throws.
            intent.putExtra("coverList", (Serializable) pet.getCover_image());
        } else if (view.getId() == R.id.ivShare) {
            // The share description uses the pet's sign, or a fixed line when the sign is empty,
            // followed by the fan count on a new line. The same petId and userId feed
            // shareUrlDefault.
            BaseDialog.Builder dialogBuilder = new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                    .setTitle(binding.tvName.getText() + "的宠物主页")
                    .setDescription((pet.getSign().equals("")?"这是一只神秘的宠物~":pet.getSign())  + "\n" + pet.getFans_count() + "个粉丝")
                    .setImageUrl(pet.getAvatar())
                    .shareUrlDefault(3, 0, petId,0, userId ,0,0,0)
                    .setPetInfo(pet)
                    .setListener(new ErrorToastCallback(this));
            dialogBuilder.show();

        } else if (view.getId() == R.id.tvEdit) {
            intent = new Intent(getContext(), PetEditActivity.class);
            intent.putExtra("petId", petId);
        } else if (view.getId() == R.id.tvManage) {
            // Opens the circle screen with the pet's circle id.
            intent = new Intent(getContext(), CircleInfoActivity.class);
            intent.putExtra("circleId", pet.getCircle_id());
        } else if (view.getId() == R.id.tvFollow) {
            //确认取消关注

            if ((binding.tvFollow.getText() + "").equals("已关注")) {
                BaseDialog.Builder builderDelete = new ConfirmDialog.Builder(PetPageActivity.this)
                        .setTitle(null)
                        .setMessage("确认取消关注？")
                        .setListener(this::onFollowCancelConfirm);
                builderDelete.show();

            } else {
                //直接关注
                toggleFollow();
            }

        } else if (view.getId() == R.id.llFans) {
            intent = new Intent(PetPageActivity.this, PetFansActivity.class);
            intent.putExtra("petId", petId);
        } else if (view.getId() == R.id.llZan) {

            // The like dialog's count text is built from whatever tvZan currently shows; tvKnow
            // only dismisses it.
            BaseDialog.Builder dialogBuilder = new BaseDialog.Builder<>(PetPageActivity.this)
                    .setContentView(R.layout.zan_dialog)
                    .setText(R.id.tvCount,  "共获得了" + binding.tvZan.getText() + "个赞")
                    .setOnClickListener(R.id.tvKnow, (dialog, view1) -> {
                        dialog.dismiss();
                    });
            dialogBuilder.show();
        } else if (view.getId() == R.id.llOwners) {
            // Returns the page to the top before the family dialog opens. The dialog gets the
            // userRows and petRows that loadFamilyMembers last stored, which are null before its
            // first success.
            binding.appBar.setExpanded(true);
            binding.rvPetMedia.scrollToPosition(0);
            BaseDialog.Builder dialogBuilder =new PetFamilyDialog.Builder(this,userRows, petRows).setBackgroundDimEnabled(false);
            dialogBuilder.show();
        }
        // Dialog-only branches leave intent null and end here.
        if (intent == null) return;
        startActivity(intent);
    }

    //取消关注弹窗点击确认
    private void onFollowCancelConfirm(BaseDialog dialog) {
        toggleFollow();
    }

    //关注
    private void toggleFollow() {
        EasyHttp.post(this).
                api(new FollowApi().setToType(2).setToId(petId).setToPetUserId(userId))
        .request(new HttpCallback<HttpData<FollowApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<FollowApi.Bean> result) {
                if (result.getData().getIsSubscribe() == 0) {
                    binding.tvFollow.setText("+ 关注");
                } else {
                    binding.tvFollow.setText("已关注");
                }
            }
        });
    }


    /**
     * Owner rows from loadOwners. Its click handlers read this field when tapped, so they follow
     * the latest response.
     */
    private List<PetOwnersApi.Bean.RowsBean> owners;
    /**
     * User and pet rows from loadFamilyMembers, passed as they are to PetFamilyDialog.
     */
    private List<petFamilyMemberApi.Bean.userRowsBean> userRows;
    private List<petFamilyMemberApi.Bean.PetRowsBean> petRows;
    /**
     * Stores the family lists, then takes the response's rows, drops in place the entries whose
     * petId equals this pet's id, and renders one, two or three avatars from what remains. For
     * example, rows with petIds [0, 7, 5] on pet 7 leave [0, 5] and take the two-avatar branch.
     */
    private void loadFamilyMembers() {
        EasyHttp.post(this).
                api(new petFamilyMemberApi().setPetId(petId))
        .request(new HttpCallback<HttpData<petFamilyMemberApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<petFamilyMemberApi.Bean> result) {
                userRows = result.getData().getUserRows();
                petRows = result.getData().getPetRows();
                List<petFamilyMemberApi.Bean.userRowsBean> rows = result.getData().getRows();
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getPetId() == petId){
                        rows.remove(i);
                    }
                }
                // With one row, the owner count is forced to 1, the owners strip stops opening the
                // family dialog, and the single avatar opens that member's user page.
                if (rows.size() == 1){
                    pet.setOwner_count(1);
                    binding.llOwners.setClickable(false);
                    binding.ivPetOwner1.setOnClickListener(view->{
                        openUserHome(rows.get(0).getUserId());
                    });
                    // A row with a nonzero petId gets a circle crop, the badge ivPetJiao brought
                    // in front and the pet_check_bg background. A row with petId 0 gets 8 dp
                    // rounded corners and pet_def_bg. Memory and disk caching are skipped, so a
                    // changed avatar is always fetched again.
                    if (rows.get(0).getPetId() != 0){
                        binding.ivPetJiao.setVisibility(View.VISIBLE);
                        binding.ivPetJiao.bringToFront();
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(0).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic)).circleCrop()
                                .into(binding.ivPetOwner1);
                        binding.ivPetOwner1.setBackground(getResources().getDrawable(R.drawable.pet_check_bg));
                    } else {
                        binding.ivPetJiao.setVisibility(View.GONE);
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(0).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                                .into(binding.ivPetOwner1);
                        binding.ivPetOwner1.setBackground(getResources().getDrawable(R.drawable.pet_def_bg));
                    }
                }else if (rows.size() == 2){
                    // With two rows, the second avatar appears 7 dp to the right of the first and
                    // each avatar opens its own member's page.
                    binding.ivPetOwner2.setVisibility(View.VISIBLE);
                    binding.llOwners.setClickable(false);
                    RelativeLayout.LayoutParams rl2 = (RelativeLayout.LayoutParams) binding.ivPetOwner2.getLayoutParams();
                    rl2.leftMargin = DensityUtil2.dp2px(getContext(),7);
                    binding.ivPetOwner1.setOnClickListener(view->{
                        openUserHome(rows.get(0).getUserId());
                    });
                    binding.ivPetOwner2.setOnClickListener(view->{
                        openUserHome(rows.get(1).getUserId());
                    });
                    if (rows.get(0).getPetId() != 0){
                        binding.ivPetJiao.setVisibility(View.VISIBLE);
                        binding.ivPetJiao.bringToFront();
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(0).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic)).circleCrop()
                                .into(binding.ivPetOwner1);
                        binding.ivPetOwner1.setBackground(getResources().getDrawable(R.drawable.pet_check_bg));
                    } else {
                        binding.ivPetJiao.setVisibility(View.GONE);
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(0).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                                .into(binding.ivPetOwner1);
                        binding.ivPetOwner1.setBackground(getResources().getDrawable(R.drawable.pet_def_bg));
                    }
                    // The second avatar follows the same nonzero-petId rule, using its own badge
                    // ivPetJiao2.
                    if (rows.get(1).getPetId() != 0){
                        binding.ivPetJiao2.setVisibility(View.VISIBLE);
                        binding.ivPetJiao2.bringToFront();
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(1).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic)).circleCrop()
                                .into(binding.ivPetOwner2);
                        binding.ivPetOwner2.setBackground(getResources().getDrawable(R.drawable.pet_check_bg));
                    } else {
                        binding.ivPetJiao2.setVisibility(View.GONE);
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(1).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                                .into(binding.ivPetOwner2);
                        binding.ivPetOwner2.setBackground(getResources().getDrawable(R.drawable.pet_def_bg));
                    }
                }else if (rows.size() >= 3){
                    // With three or more rows, all three avatars get 1 dp padding and a white
                    // stroke. The second and third overlap by a -8 dp margin, the bringToFront
                    // calls leave the first on top, and the strip becomes clickable for the family
                    // dialog.
                    binding.ivPetOwner1.setPadding(DensityUtil2.dp2px(getContext(),1), DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1));
                    binding.ivPetOwner2.setPadding(DensityUtil2.dp2px(getContext(),1), DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1));
                    binding.ivPetOwner3.setPadding(DensityUtil2.dp2px(getContext(),1), DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1));
                    binding.ivPetOwner1.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FFFFFF")).intoBackground();
                    binding.ivPetOwner2.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FFFFFF")).intoBackground();
                    binding.ivPetOwner3.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FFFFFF")).intoBackground();
                    binding.ivPetOwner2.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams rl2 = (RelativeLayout.LayoutParams) binding.ivPetOwner2.getLayoutParams();
                    rl2.leftMargin = DensityUtil2.dp2px(getContext(),-8);
                    binding.ivPetOwner3.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams rl3 = (RelativeLayout.LayoutParams) binding.ivPetOwner3.getLayoutParams();
                    rl3.leftMargin = DensityUtil2.dp2px(getContext(),-8);
                    binding.ivPetOwner2.bringToFront();
                    binding.ivPetOwner1.bringToFront();
                    binding.llOwners.setClickable(true);
                    // Only the first three rows are drawn. A larger count just swaps ivOwner to
                    // the many-owners icon.
                    if(rows.size() > 3){
                        binding.ivOwner.setImageResource(R.mipmap.pet_owner_many_ic);
                    }

                    if (rows.get(0).getPetId() != 0){
                        binding.ivPetJiao.setVisibility(View.VISIBLE);
                        binding.ivPetJiao.bringToFront();
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(0).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic)).circleCrop()
                                .into(binding.ivPetOwner1);
                        binding.ivPetOwner1.setBackground(getResources().getDrawable(R.drawable.pet_check_bg));
                    } else {
                        binding.ivPetJiao.setVisibility(View.GONE);
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(0).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                                .into(binding.ivPetOwner1);
                        binding.ivPetOwner1.setBackground(getResources().getDrawable(R.drawable.pet_def_bg));
                    }
                    if (rows.get(1).getPetId() != 0){
                        binding.ivPetJiao2.setVisibility(View.VISIBLE);
                        binding.ivPetJiao2.bringToFront();
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(1).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic)).circleCrop()
                                .into(binding.ivPetOwner2);
                        binding.ivPetOwner2.setBackground(getResources().getDrawable(R.drawable.pet_check_bg));
                    } else {
                        binding.ivPetJiao2.setVisibility(View.GONE);
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(1).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                                .into(binding.ivPetOwner2);
                        binding.ivPetOwner2.setBackground(getResources().getDrawable(R.drawable.pet_def_bg));
                    }
                    // The third avatar follows the same nonzero-petId rule with badge ivPetJiao3.
                    if (rows.get(2).getPetId() != 0){
                        binding.ivPetJiao3.setVisibility(View.VISIBLE);
                        binding.ivPetJiao3.bringToFront();
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(2).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic)).circleCrop()
                                .into(binding.ivPetOwner3);
                        binding.ivPetOwner3.setBackground(getResources().getDrawable(R.drawable.pet_check_bg));
                    } else {
                        binding.ivPetJiao3.setVisibility(View.GONE);
                        ImageLoader.with(binding.getRoot())
                                .load(rows.get(2).getAvatar()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(rows.get(0).getPetId() == 0 ?
                                        getResources().getDrawable(R.drawable.ic_user_head) :
                                        getResources().getDrawable(R.drawable.loading_ic))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8))))
                                .into(binding.ivPetOwner3);
                        binding.ivPetOwner3.setBackground(getResources().getDrawable(R.drawable.pet_def_bg));
                    }
                }else return;
            }
        });
    }

    /**
     * Renders owners from PetOwnersApi with ownerType 0 and sets the pet's owner count to the row
     * count. Layout matches loadFamilyMembers, except avatars are always circle-cropped with
     * default caching and the third stroke uses #F8F8FA.
     */
    private void loadOwners() {
        EasyHttp.post(this).
                api(new PetOwnersApi().setPetId(petId).setOwnerType(0))
        .request(new HttpCallback<HttpData<PetOwnersApi.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<PetOwnersApi.Bean> result) {
                owners = result.getData().getRows();
                // Dereferences pet, so this runs only correctly after a pet response has been
                // stored.
                pet.setOwner_count(owners.size());
                if (owners.size() == 1){
                    pet.setOwner_count(1);
                    ImageLoader.with(binding.getRoot()).load(owners.get(0).getAvatar()).circleCrop().into(binding.ivPetOwner1);
                    binding.llOwners.setClickable(false);
                    binding.ivPetOwner1.setOnClickListener(this::onFirstOwnerClick);
                }else if (owners.size() == 2){
                    ImageLoader.with(binding.getRoot()).load(owners.get(0).getAvatar()).circleCrop().into(binding.ivPetOwner1);
                    binding.ivPetOwner2.setVisibility(View.VISIBLE);
                    ImageLoader.with(binding.getRoot()).load(owners.get(1).getAvatar()).circleCrop().into(binding.ivPetOwner2);
                    binding.llOwners.setClickable(false);
                    RelativeLayout.LayoutParams rl2 = (RelativeLayout.LayoutParams) binding.ivPetOwner2.getLayoutParams();
                    rl2.leftMargin = DensityUtil2.dp2px(getContext(),7);
                    binding.ivPetOwner1.setOnClickListener(this::onFirstOwnerTap);
                    binding.ivPetOwner2.setOnClickListener(this::onSecondOwnerClick);
                }else if (owners.size() >= 3){
                    binding.ivPetOwner1.setPadding(DensityUtil2.dp2px(getContext(),1), DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1));
                    binding.ivPetOwner2.setPadding(DensityUtil2.dp2px(getContext(),1), DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1));
                    binding.ivPetOwner3.setPadding(DensityUtil2.dp2px(getContext(),1), DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1),DensityUtil2.dp2px(getContext(),1));
                    binding.ivPetOwner1.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FFFFFF")).intoBackground();
                    binding.ivPetOwner2.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FFFFFF")).intoBackground();
                    binding.ivPetOwner3.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#F8F8FA")).intoBackground();
                    ImageLoader.with(binding.getRoot()).load(owners.get(0).getAvatar()).circleCrop().into(binding.ivPetOwner1);

                    binding.ivPetOwner2.setVisibility(View.VISIBLE);
                    ImageLoader.with(binding.getRoot()).load(owners.get(1).getAvatar()).circleCrop().into(binding.ivPetOwner2);
                    RelativeLayout.LayoutParams rl2 = (RelativeLayout.LayoutParams) binding.ivPetOwner2.getLayoutParams();
                    rl2.leftMargin = DensityUtil2.dp2px(getContext(),-8);

                    binding.ivPetOwner3.setVisibility(View.VISIBLE);
                    ImageLoader.with(binding.getRoot()).load(owners.get(2).getAvatar()).circleCrop().into(binding.ivPetOwner3);
                    RelativeLayout.LayoutParams rl3 = (RelativeLayout.LayoutParams) binding.ivPetOwner3.getLayoutParams();
                    rl3.leftMargin = DensityUtil2.dp2px(getContext(),-8);
                    binding.ivPetOwner2.bringToFront();
                    binding.ivPetOwner1.bringToFront();
                    if(owners.size() > 3){
                        binding.ivOwner.setImageResource(R.mipmap.pet_owner_many_ic);
                    }

                }else return;
            }

            // Handler helpers live inside the callback and read owners at tap time, not at binding
            // time.
            private void onFirstOwnerTap(View v) {
                openUserHome(owners.get(0).getUserId());
            }

            private void onSecondOwnerClick(View v) {
                openUserHome(owners.get(1).getUserId());
            }

            private void onFirstOwnerClick(View v) {
                openUserHome(owners.get(0).getUserId());
            }
        });
    }

    /**
     * Opens the user home screen, passing the id as a String under USER_ID.
     */
    private void openUserHome(long userId) {
        Intent intent = new Intent(getContext(), UserHomeActivity.class);
        intent.putExtra("USER_ID", userId + "");
        getContext().startActivity(intent);
    }

    /**
     * Public dialog callback with the same effect as onFollowCancelConfirm: it sends the follow
     * toggle.
     */
    public void onFollowCancelTap(BaseDialog dialog) {
        toggleFollow();
    }

    /**
     * Cancel tap after a failed upload. Only the header view is detached, and uploadHeader keeps
     * its binding for reuse.
     */
    private void removeUploadHeader(View view) {
        binding.rvPetMedia.removeHeaderView(uploadHeader.getRoot());
    }

    /**
     * Changes the whole window's opacity, where 1f is fully opaque, by rewriting its layout
     * attributes.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
    }

    /**
     * Writes 0 to both invite register keys; commit writes synchronously, so the values are stored
     * before the method returns.
     */
    private void resetInviteRegisterFlags() {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE).edit();
        editor.putInt("is_register", 0);
        editor.putInt("is_register2", 0);
        editor.commit();
    }

    /**
     * Writes "1" under "CQ" plus the user id, the same key initView and onResume read from
     * "PetUpPicDialog".
     */
    private void markUpPicDialogShown(UserInfoModel userInfo) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("PetUpPicDialog", Context.MODE_PRIVATE).edit();
        editor.putString("CQ" + userInfo.user_id, "1");
        editor.commit();
    }

    /**
     * Same per-user "1" marker, kept in the "PetPushDialog" preferences.
     */
    private void markPushDialogShown(UserInfoModel userInfo) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("PetPushDialog", Context.MODE_PRIVATE).edit();
        editor.putString("CQ" + userInfo.user_id, "1");
        editor.commit();
    }

    /**
     * Besides its own marker, this also clears the invite register flags through
     * resetInviteRegisterFlags.
     */
    private void markShareDialogShown(UserInfoModel userInfo) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences("PetShareDialog", Context.MODE_PRIVATE).edit();
        editor.putString("CQ" + userInfo.user_id, "1");
        editor.commit();
        resetInviteRegisterFlags();
    }



    /**
     * Each call posts the pet centre request with the current userId, petId and refreshKey. The
     * response goes to PersonalMediaCallback, which gets this activity for both of its constructor
     * arguments.
     */
    private void loadPetInfo() {
        PersonalMediaApi personalMediaApi = new PersonalMediaApi("pet/petCenterInfo");
        EasyHttp.post(this).
                api(personalMediaApi.setUserId(userId).setPetId(petId).setNextToken(refreshKey))
        .request(new PersonalMediaCallback(this, this));
    }

    /**
     * create() is called before show() so the avatar and gender views can be looked up and filled
     * before the dialog appears. Gender 1 picks the boy background and any other value the girl
     * one.
     */
    private void showAddPetSuccessDialog(String petName, int gender, String petAvatar) {

        BaseDialog dialog = new BaseDialog.Builder<>(this)
                .setContentView(R.layout.add_pet_success_dialog)
                .setText(R.id.tvName, petName)
                .setOnClickListener(R.id.tv_ui_cancel, (dialog1, v) -> onAddPetCancel(dialog1, v))
                .setOnClickListener(R.id.tv_ui_confirm, (dialog1, v) -> onAddPetEdit(dialog1, v)).create();

        ImageView ivAvatar = dialog.findViewById(R.id.ivAvatar);
        ImageView ivGender = dialog.findViewById(R.id.ivGender);
        ImageLoader.with(this).load(petAvatar).circleCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivAvatar);
        ivGender.setBackgroundResource(gender == 1 ? R.mipmap.boy_pet_avatar_bg : R.mipmap.girl_pet_avatar_bg);
        dialog.show();

    }

    /**
     * Opens the pet editor, closes the dialog, then shows the tvPicDialog hint. A Handler on the
     * current thread hides it after 5000 ms.
     */
    private void onAddPetEdit(BaseDialog dialog, View v) {
        Intent intent;
        intent = new Intent(getContext(), PetEditActivity.class);
        intent.putExtra("petId", petId);
        startActivity(intent);
        dialog.dismiss();
        binding.tvPicDialog.setVisibility(View.VISIBLE);
        //延迟：动效、要关闭的view
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvPicDialog.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Same 5 s hint as the edit button, without opening the editor.
     */
    private void onAddPetCancel(BaseDialog dialog, View v) {
        dialog.dismiss();
        binding.tvPicDialog.setVisibility(View.VISIBLE);
        //延迟：动效、要关闭的view
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvPicDialog.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Override
    public void onBackPressed() {
        // If backFromWindowFull returns true, the back press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        GSYVideoType.setShowType(0);
        super.onBackPressed();
    }

    /**
     * 消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Appends one URL from the event's mWxcode field to the preview list. The banner data is
        // not refreshed here.
        if (event.message.equals("update_pet_cover_file")){
            coverMedia.add(LocalMedia.generateHttpAsLocalMedia(event.mWxcode));
        }
        if (event.message.equals("update_pet_cover")) {
            // Rebuilds the preview list from the new covers in banner order, so preview positions
            // match banner positions again.
            coverMedia.clear();
            for (MyPetInfoBean.CoverImageBean bean : event.coverImageBeanList) {
                coverMedia.add(LocalMedia.generateHttpAsLocalMedia(bean.getFile_key()));
            }
            // An empty cover list brings back the static ivCover; any covers hide it together with
            // the upload hint.
            if (event.coverImageBeanList.size() == 0){
                binding.ivCover.setVisibility(View.VISIBLE);
            }else {
                binding.ivCover.setVisibility(View.GONE);
                binding.tvPicDialog.setVisibility(View.GONE);
            }
            // Stores the list in pet and clears the adapter's position-keyed video cache before
            // refreshing, because old positions no longer match the new data.
            pet.setCover_image(event.coverImageBeanList);
            PetCoverAdapter adapter = (PetCoverAdapter) binding.bannerView.getAdapter();
            adapter.clearVideos();
            binding.bannerView.refreshData(event.coverImageBeanList);
        } else if (event.message.equals("pet_update")) {
            // Reloads using whatever refreshKey currently holds.
            loadPetInfo();
        }
        // A substring check, so any message containing "pet_start" hides a visible status layout.
        if (event.message.contains("pet_start") && binding.statusLayout.isShow()) {
            binding.statusLayout.hide();
        }
        if (event.message.equals("pet_start_upload") || event.message.equals("pet_video_start_compress")) {
            binding.statusLayout.hide();
            // Without a cover there is no header, but the list still scrolls to the top.
            if (event.cover != null) {
                // The header is inflated once and reused. A later start re-adds it and resets its
                // state from a previous failure.
                if (uploadHeader == null) {
                    // First upload: inflate the header, add it to the list, and show the cover,
                    // with a play icon when mtype is 3.
                    uploadHeader = UploadProgressLayoutBinding.inflate(getLayoutInflater(), binding.rvPetMedia, false);
                    binding.rvPetMedia.addHeaderView(uploadHeader.getRoot());
                    ImageLoader.with(uploadHeader.getRoot()).load(event.cover).centerCrop().into(uploadHeader.ivCover);
                    //视频增加播放图标
                    if (event.mtype == 3) {
                        uploadHeader.ivVideoPlay.setVisibility(View.VISIBLE);
                    } else {
                        uploadHeader.ivVideoPlay.setVisibility(View.GONE);
                    }
                }else {
                    // Later uploads re-add the kept header and reset what a failure changed: the
                    // cancel icon, the progress bar and the dark text colour.
                    binding.rvPetMedia.addHeaderView(uploadHeader.getRoot());
                    uploadHeader.ivCancel.setVisibility(View.GONE);
                    uploadHeader.progressBar.setProgress(0);
                    uploadHeader.ivVideoPlay.setVisibility(event.mtype == 3 ? View.VISIBLE : View.GONE);
                    uploadHeader.tvProgress.setTextColor(Color.parseColor("#1E1E1E"));
                    ImageLoader.with(uploadHeader.getRoot()).load(event.cover).centerCrop().into(uploadHeader.ivCover);

                }
            }
            binding.rvPetMedia.scrollToPosition(0);
        } else if (event.message.equals("pet_upload_progress")) {
            // If the start message was missed, the header is created here. For progress 40, the
            // bar is set to 40 and the text shows 40%.
            if (binding.statusLayout.isShow()){
                binding.statusLayout.hide();
            }
            if (uploadHeader != null) {
                uploadHeader.progressBar.setProgress(event.progress);
                uploadHeader.tvProgress.setText("正在发送中（" + event.progress + "%）");
            } else {
                uploadHeader = UploadProgressLayoutBinding.inflate(getLayoutInflater(), binding.rvPetMedia, false);
                binding.rvPetMedia.addHeaderView(uploadHeader.getRoot());
                ImageLoader.with(uploadHeader.getRoot()).load(event.cover).centerCrop().into(uploadHeader.ivCover);
                uploadHeader.tvProgress.setText("正在发送中（" + event.progress + "%）");
                //视频增加播放图标
                if (event.mtype == 3) {
                    uploadHeader.ivVideoPlay.setVisibility(View.VISIBLE);
                } else {
                    uploadHeader.ivVideoPlay.setVisibility(View.GONE);
                }
            }
        } else if (event.message.equals("pet_upload_success")) {
            // Removes the progress header. After 100 ms on tvName's handler, the event's media is
            // copied field by field into a CommentBean, inserted at index 0, and the whole adapter
            // is notified.
            if (uploadHeader != null) {
                binding.rvPetMedia.removeHeaderView(uploadHeader.getRoot());
            }
            binding.tvName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeMediaBean.RowsBean mediaBean = event.mediaBean;
                    CommentBean comment = new CommentBean();
                    comment.setMedia_id(mediaBean.getMedia_id());
                    comment.setMedia_user_id(mediaBean.getMedia_user_id());
                    comment.setNickname(mediaBean.getMedia_user_nickname());
                    comment.setMedia_user_nickname(mediaBean.getMedia_user_nickname());
                    comment.setMedia_user_avatar(mediaBean.getMedia_user_avatar());
                    comment.setMedia_key(mediaBean.getMedia_key());
                    comment.setContent(mediaBean.getContent());
                    comment.setMtype(mediaBean.getMtype());
                    comment.setPetRows(mediaBean.getPetRows());
                    comment.setVideo_cover_width(mediaBean.getVideo_cover_width());
                    comment.setVideo_cover_height(mediaBean.getVideo_cover_height());
                    comment.setArea(mediaBean.getArea());
                    comment.setCircle_id(mediaBean.getCircle_id());
                    comment.setCollect_count(mediaBean.getCollect_count());
                    comment.setComment_count(mediaBean.getComment_count());
                    comment.setCover_image_key(mediaBean.getCover_image_key());
                    comment.setCreate_time(mediaBean.getCreate_time());
                    comment.setDuration(mediaBean.getDuration());
                    comment.setIs_collect(mediaBean.getIs_collect());
                    comment.setIs_cream(mediaBean.getIs_cream());
                    comment.setIs_own(mediaBean.getIs_own());
                    comment.setIs_subscribe(mediaBean.getIs_subscribe());
                    comment.setIs_support(mediaBean.getIs_support());
                    comment.setShare_count(mediaBean.getShare_count());
                    comment.setShow(mediaBean.getShow());
                    comment.setStatus(mediaBean.getStatus());
                    comment.setSupport_count(mediaBean.getSupport_count());
                    comment.setView_count(mediaBean.getView_count());
                    comment.setView_type(mediaBean.getView_type());
                    mediaAdapter.addItem(0, comment);
                    mediaAdapter.notifyDataSetChanged();
                }
            }, 100);
        } else if (event.message.equals("pet_upload_fail")) {
            // The failure text is taken from event.cover and shown in red. The cancel icon then
            // removes the header through removeUploadHeader.
            if (uploadHeader != null) {
                uploadHeader.ivCancel.setVisibility(View.VISIBLE);
                uploadHeader.tvProgress.setText(event.cover);
                uploadHeader.tvProgress.setTextColor(Color.parseColor("#FF4F4F"));
                uploadHeader.ivCancel.setOnClickListener(this::removeUploadHeader);
            }
        }


    }

    /**
     * Static accessors for the extracted response and dialog listeners (PersonalMediaCallback and
     * the callbacks it chains).
     */
    static PetPageActivityBinding getBinding(PetPageActivity activity) {
        // Exposes the binding so outside handlers can reach the page's views.
        return activity.binding;
    }

    /**
     * Returns null until setPet has been called.
     */
    static MyPetInfoBean getPet(PetPageActivity activity) {
        return activity.pet;
    }

    /**
     * The only way pet is assigned; the click and event handlers depend on it.
     */
    static void setPet(PetPageActivity activity, MyPetInfoBean pet) {
        activity.pet = pet;
    }

    /**
     * Returns the live list, not a copy, so outside changes must keep banner order.
     */
    static ArrayList<LocalMedia> getCoverMedia(PetPageActivity activity) {
        return activity.coverMedia;
    }

    static long getUserId(PetPageActivity activity) {
        return activity.userId;
    }

    /**
     * Returns null until setMediaAdapter has been called.
     */
    static CommentListAdapter getMediaAdapter(PetPageActivity activity) {
        return activity.mediaAdapter;
    }

    /**
     * Must run before any "pet_upload_success" event, which inserts into this adapter.
     */
    static void setMediaAdapter(PetPageActivity activity, CommentListAdapter mediaAdapter) {
        activity.mediaAdapter = mediaAdapter;
    }

    static String getRefreshKey(PetPageActivity activity) {
        return activity.refreshKey;
    }

    /**
     * Setting "" makes the next load-more stop with no more data; any other value makes it request
     * the following page.
     */
    static void setRefreshKey(PetPageActivity activity, String refreshKey) {
        activity.refreshKey = refreshKey;
    }

    static boolean isPendingFlag(PetPageActivity activity) {
        return activity.pendingFlag;
    }

    static void setPendingFlag(PetPageActivity activity, boolean pendingFlag) {
        activity.pendingFlag = pendingFlag;
    }

    /**
     * The only call path to loadFamilyMembers in this class.
     */
    static void callLoadFamilyMembers(PetPageActivity activity) {
        activity.loadFamilyMembers();
    }

    /**
     * Lets outside code mark the up-pic dialog as shown for the given user.
     */
    static void markPetUpPicShownFor(PetPageActivity activity, UserInfoModel userInfo) {
        activity.markUpPicDialogShown(userInfo);
    }

    /**
     * Lets outside code mark the push dialog as shown for the given user.
     */
    static void markPetPushShownFor(PetPageActivity activity, UserInfoModel userInfo) {
        activity.markPushDialogShown(userInfo);
    }

    /**
     * Marks the share dialog as shown for the user and also resets the invite register flags.
     */
    static void markPetShareShownFor(PetPageActivity activity, UserInfoModel userInfo) {
        activity.markShareDialogShown(userInfo);
    }
}
