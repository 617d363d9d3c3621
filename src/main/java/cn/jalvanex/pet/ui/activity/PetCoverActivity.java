/*
 * Manages a pet's cover media in two views: a banner pager at the top that shows the covers and
 * plays videos muted, and a grid below where the user can preview, add, delete, replace and
 * drag-reorder covers. Adding a cover goes from the picker to an upload-credential request
 * (PostObjApi), then an OSS upload under a generated key, then pet/setCoverImage, after which the
 * new bean is appended and the banner is rebuilt. Deleting and reordering both call
 * pet/delSortCoverImage with 1-based positions. Every add, remove and swap on the adapter's data
 * is mirrored in selectedMedia, because the preview opens selectedMedia at the tapped grid
 * position. Each local list change clears the banner adapter's cached video views before
 * refreshData, and server confirmations post an update_pet_cover EventBus event carrying the
 * current list.
 */
package cn.jalvanex.pet.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseActivity;
import app.ui.binding.PetCoverActivityBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import cn.jalvanex.pet.other.PermissionCallback;
import app.pet.ui.listener.PetCoverItemClickListener;
import app.pet.ui.listener.PetCoverListener;
import app.ui.adapter.CoverImageAdapter;
import app.ui.adapter.PetCoverAdapter;
import app.pet.dialog.ConfirmDialog;
import app.util.FileUtils;
import app.util.PictureHelper;
import app.video.list.VideoManager;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetCoverApi;
import cn.jalvanex.pet.http.api.PostObjApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.widget.video.EmptyControlVideo;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import timber.log.Timber;
import com.zhpan.bannerview.utils.BannerUtils;

public final class PetCoverActivity extends BaseActivity{
    /**
     * Explanation dialog built by showPermissionDialog while a permission request is pending.
     * StoragePermission dismisses it whether the request is granted or denied. It stays null until
     * the first permission request.
     */
    private BaseDialog.Builder<?> dialog;
    private PetCoverActivityBinding binding;
    /**
     * Read from the intent in initView with a default of 0, and sent as the pet id with every pet/
     * request below.
     */
    private long petId;
    /**
     * Cover beans taken from the intent. The list must be non-null because initView calls size()
     * on it without a check. setCoverImage appends each confirmed cover here.
     */
    private List<MyPetInfoBean.CoverImageBean> coverList;
    private CoverImageAdapter adapter;
    /**
     * Holds one LocalMedia per cover, in the same order as the adapter's data, and is passed to
     * the preview screen. Each add, remove and move on the data is repeated here so that a tapped
     * position opens the matching item.
     */
    private final ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Gates the drag grow animation. While true, onChildDraw starts the 1.0 to 1.1 grow once. The
     * field is set false when the grow starts and becomes true again only when the shrink started
     * in clearView ends.
     */
    private boolean canAnimate = true;
    /**
     * Becomes true when the grow animation ends. clearView plays the shrink only while this is
     * true, then resets it.
     */
    private boolean animating = false;
    /**
     * Grid position recorded by showCoverMenu when exactly one cover remains. In replace mode,
     * setCoverImage asks the server to delete sort selectedPosition + 1. The default is 0.
     */
    private int selectedPosition = 0;

    /**
     * This and the static members that follow expose private state and private actions to code
     * that holds an activity reference. They add no logic of their own.
     */
    public static void setCover(PetCoverActivity petCoverActivity, String objectKey, boolean showCover) {
        petCoverActivity.setCoverImage(objectKey, showCover);
    }

    /**
     * Sends the server-side delete or move without touching any local list.
     */
    public static void requestDeleteCover(PetCoverActivity petCoverActivity, int first, int second) {
        petCoverActivity.requestDeleteCoverImage(first, second);
    }

    public static int getSelectedPosition(PetCoverActivity petCoverActivity) {
        return petCoverActivity.selectedPosition;
    }

    public static List<MyPetInfoBean.CoverImageBean> getCoverList(PetCoverActivity petCoverActivity) {
        return petCoverActivity.coverList;
    }

    public static CoverImageAdapter getAdapter(PetCoverActivity petCoverActivity) {
        return petCoverActivity.adapter;
    }

    public static PetCoverActivityBinding getBinding(PetCoverActivity petCoverActivity) {
        return petCoverActivity.binding;
    }

    public static ArrayList<LocalMedia> getSelectedMedia(PetCoverActivity petCoverActivity) {
        return petCoverActivity.selectedMedia;
    }

    public static BaseDialog.Builder<?> getDialog(PetCoverActivity petCoverActivity) {
        return petCoverActivity.dialog;
    }

    public static boolean getCanAnimate(PetCoverActivity petCoverActivity) {
        return petCoverActivity.canAnimate;
    }

    public static void setCanAnimate(PetCoverActivity petCoverActivity, boolean value) {
        petCoverActivity.canAnimate = value;
    }

    public static boolean getAnimating(PetCoverActivity petCoverActivity) {
        return petCoverActivity.animating;
    }

    public static void setAnimating(PetCoverActivity petCoverActivity, boolean value) {
        petCoverActivity.animating = value;
    }

    public static void setSelectedPosition(PetCoverActivity petCoverActivity, int position) {
        petCoverActivity.selectedPosition = position;
    }

    /**
     * Type 3 is treated as video and any other value as image. Passing showCover as true selects
     * replace mode in setCoverImage.
     */
    public static void uploadCover(PetCoverActivity petCoverActivity, int type, String filePath, boolean showCover) {
        petCoverActivity.uploadCoverFile(type, filePath, showCover);
    }

    /**
     * An action of 0 removes the cover at the 1-based sort locally once the server confirms. Any
     * other action is a move to that 1-based slot, with no local list change.
     */
    public static void deleteCover(PetCoverActivity petCoverActivity, int sort, int action) {
        petCoverActivity.deleteCoverAndRefresh(sort, action);
    }

    /** 请求设置宠物封面图片 */
    private void setCoverImage(String objectKey, boolean someFlag) {
        // Called after the OSS upload succeeds, with objectKey being the key just uploaded. The
        // returned bean carries the file_key used by the banner and the preview. The loading
        // dialog is hidden on failure and at the end of success.
        EasyHttp.post(this).api(new PetCoverApi("pet/setCoverImage").setPetId(petId)
                        .setFile(objectKey))
                .request(new HttpCallback<HttpData<MyPetInfoBean.CoverImageBean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        showDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<MyPetInfoBean.CoverImageBean> data) {
                        // Replace mode: the old entry is removed at index 0 of both parallel lists
                        // before the new one is appended. The server is then told to delete sort
                        // selectedPosition + 1 with action 0, so a selectedPosition of 0 deletes
                        // sort 1.
                        if (someFlag) {
                            getAdapter(PetCoverActivity.this).getData().remove(0);
                            getSelectedMedia(PetCoverActivity.this).remove(0);
                            ((PetCoverAdapter) getBinding(PetCoverActivity.this).bannerPager.getAdapter()).clearVideos();
                            getBinding(PetCoverActivity.this).bannerPager.refreshData(getAdapter(PetCoverActivity.this).getData());
                            getAdapter(PetCoverActivity.this).notifyDataSetChanged();
                            int sort = getSelectedPosition(PetCoverActivity.this) + 1;
                            requestDeleteCover(PetCoverActivity.this, sort, 0);
                        }
                        // Hides the empty-state placeholder that initView shows when the intent
                        // list is empty.
                        getBinding(PetCoverActivity.this).coverImage.setVisibility(View.GONE);
                        getCoverList(PetCoverActivity.this).add(data.getData());
                        getAdapter(PetCoverActivity.this).notifyDataSetChanged();
                        ((PetCoverAdapter) getBinding(PetCoverActivity.this).bannerPager.getAdapter()).clearVideos();
                        getBinding(PetCoverActivity.this).bannerPager.refreshData(getCoverList(PetCoverActivity.this));
                        selectedMedia.add(LocalMedia.generateHttpAsLocalMedia(data.getData().getFile_key()));
                        // Posts two events: the first carries only the new file key and the second
                        // carries the full current list.
                        EventBus.getDefault().post(new MessageEvent("update_pet_cover_file", data.getData().getFile_key()));
                        EventBus.getDefault().post(new MessageEvent("update_pet_cover", getAdapter(PetCoverActivity.this).getData()));
                        hideDialog();
                    }
                });
    }

    private void uploadCoverFile(int typeCode, String localPath, boolean someFlag) {
        // A video (type 3) asks the server for credentials of upload type 10; any other type asks
        // for type 9.
        int remoteType = typeCode == 3 ? 10 : 9;
        EasyHttp.post(this).api(new PostObjApi().setType(remoteType))
                .request(new HttpCallback<HttpData<PostObjApi.Bean>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        showDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<PostObjApi.Bean> data) {
                        // The response supplies a temporary STS key pair, a token, an endpoint and
                        // a bucket. A new OSS client is built from them for this one upload.
                        String endpoint = data.getData().getEndpoint();
                        String keyId = data.getData().getAccessKeyId();
                        String keySecret = data.getData().getAccessKeySecret();
                        String token = data.getData().getSecurityToken();
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(keyId, keySecret, token);
                        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
                        String ext = ".png";
                        String dirName = "image";
                        if (typeCode == 3) {
                            dirName = "video";
                            ext = ".mp4";
                        }
                        // Builds the date directory. Calendar months are zero-based, hence the +
                        // 1, and both month and day are zero-padded, so month 3 and day 7 give
                        // ".../03/07/" under pet/image or pet/video.
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        int year = calendar.get(java.util.Calendar.YEAR);
                        int month = calendar.get(java.util.Calendar.MONTH) + 1;
                        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
                        StringBuilder monthBuilder = new StringBuilder();
                        if (month < 10) {
                            monthBuilder.append("0");
                            monthBuilder.append(month);
                        } else {
                            monthBuilder.append(month);
                            monthBuilder.append("");
                        }
                        String dayStr = day < 10 ? "0" + day : day + "";
                        String objectKey = "pet/" + dirName + "/" + year + "/" + monthBuilder.toString() + "/" + dayStr + "/";
                        // The timestamp goes down to milliseconds and is hashed with the path, so
                        // repeated uploads of the same local file get different keys.
                        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss:SSS");
                        String dateStr = sdf.format(new java.util.Date(System.currentTimeMillis()));
                        File localFile = new File(localPath);
                        String suffix = FileUtils.getFileSuffix(localFile);
                        // 只有图片才沿用本地文件后缀
                        if (suffix != null) {
                            if (typeCode == 2) {
                                if (!TextUtils.isEmpty(suffix)) ext = suffix;
                            }
                        }
                        // The file name is the MD5 of the directory, timestamp and local path. The
                        // final key is directory + hash + extension, e.g.
                        // pet/video/<yyyy>/<MM>/<dd>/<md5>.mp4.
                        String baseName = objectKey + dateStr + localPath;
                        String hash = FileUtils.md5(baseName);
                        String finalObjectKey = objectKey + hash + ext;
                        String bucket = data.getData().getBucket();
                        uploadMedia(finalObjectKey, localPath, bucket, oss, typeCode, someFlag);
                    }
                });
    }

    /**
     * Uses the same endpoint as deleteCoverAndRefresh but ignores the result: no local list
     * changes and no event is posted. Replace mode uses it because that mode has already removed
     * the local entry.
     */
    private void requestDeleteCoverImage(int sort, int action) {
        EasyHttp.post(this).api(new PetCoverApi("pet/delSortCoverImage").setPetId(petId)
                        .setSortNum(sort).setSortNumNew(action))
                .request(new HttpCallback<HttpData<MyPetInfoBean.CoverImageBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<MyPetInfoBean.CoverImageBean> data) {
                    }
                });
    }

    /**
     * Both sort and action are 1-based, and an action of 0 means delete. The local removal waits
     * for the success callback and removes index sort - 1 from both lists, so sort 3 removes index
     * 2.
     */
    private void deleteCoverAndRefresh(int sort, int action) {
        EasyHttp.post(this).api(new PetCoverApi("pet/delSortCoverImage").setPetId(petId)
                        .setSortNum(sort).setSortNumNew(action))
                .request(new HttpCallback<HttpData<MyPetInfoBean.CoverImageBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<MyPetInfoBean.CoverImageBean> data) {
                        if (action == 0) {
                            getAdapter(PetCoverActivity.this).getData().remove(sort - 1);
                            getSelectedMedia(PetCoverActivity.this).remove(sort - 1);
                            ((PetCoverAdapter) getBinding(PetCoverActivity.this).bannerPager.getAdapter()).clearVideos();
                            getBinding(PetCoverActivity.this).bannerPager.refreshData(getAdapter(PetCoverActivity.this).getData());
                            getAdapter(PetCoverActivity.this).notifyDataSetChanged();
                        }
                        // Posted after both deletes and reorders, carrying the adapter's current
                        // data.
                        EventBus.getDefault().post(new MessageEvent("update_pet_cover", getAdapter(PetCoverActivity.this).getData()));
                    }
                });
    }

    @Override
    public void initView() {
        // binding must already be inflated by createContentView. Reads the pet id and cover list
        // that the caller put into the intent.
        petId = getIntent().getLongExtra("petId", 0L);
        coverList = (List<MyPetInfoBean.CoverImageBean>) getIntent().getSerializableExtra("coverList");
        // With no covers, the placeholder image is shown instead.
        if (coverList.size() == 0) {
            binding.coverImage.setVisibility(View.VISIBLE);
        }
        // Seeds the preview list so that index i matches cover i.
        for (MyPetInfoBean.CoverImageBean item : coverList) {
            selectedMedia.add(LocalMedia.generateHttpAsLocalMedia(item.getFile_key()));
        }
        final PetCoverAdapter bannerAdapter = new PetCoverAdapter();
        // Binds the banner to the activity lifecycle and its indicator. Positions in the callback
        // index bannerPager.getData(), which holds whatever refreshData last received.
        binding.bannerPager
                .setIndicatorSliderRadius(BannerUtils.dp2px(2.0F), BannerUtils.dp2px(4.0F))
                .setIndicatorSliderGap(BannerUtils.dp2px(4.0F))
                .setIndicatorSliderColor(Color.parseColor("#80FFFFFF"), -1)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorView(binding.indicatorView)
                .setAdapter(bannerAdapter)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        Timber.i("http111111111111onPageScrolled position = " + position + "videoHashMapSize = " + new Gson().toJson(bannerAdapter.getVideos().keySet()));
                        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        // A bgtype of 3 marks a video page; any other value is handled as an image
                        // page.
                        int typeStr = ((MyPetInfoBean.CoverImageBean) getBinding(PetCoverActivity.this).bannerPager.getData().get(position)).getBgtype();
                        if (typeStr == 3) {
                            // positionOffset is 0 only when the page has fully settled, so
                            // playback starts after scrolling stops rather than during a swipe.
                            if (positionOffset == 0) {
                                // Nothing plays if the banner adapter has no cached video view for
                                // this position yet.
                                final EmptyControlVideo videoView = (EmptyControlVideo) bannerAdapter.getVideos().get(position);
                                if (videoView != null) {
                                    new GSYVideoOptionBuilder()
                                            .setPlayTag("PetCover")
                                            .setUrl(((MyPetInfoBean.CoverImageBean) getBinding(PetCoverActivity.this).bannerPager.getData().get(position)).getFile_key())
                                            .setVideoAllCallBack(new GSYSampleCallBack(){
                                                @Override
                                                public void onAutoComplete(String url, Object... objects) {
                                                    super.onAutoComplete(url, objects);
                                                    //循环展示
                                                    if (position == getBinding(PetCoverActivity.this).bannerPager.getData().size() - 1) {
                                                        getBinding(PetCoverActivity.this).bannerPager.setCurrentItem(0);
                                                    } else {
                                                        getBinding(PetCoverActivity.this).bannerPager.setCurrentItem(position + 1);
                                                    }
                                                }

                                                @Override
                                                public void onPrepared(String url, Object... objects) {
                                                    super.onPrepared(url, objects);
                                                    // Mutes the player once it is prepared; the player
                                                    // can be null at this point, hence the check.
                                                    if (videoView.getGSYVideoManager().getPlayer() != null) {
                                                        videoView.getGSYVideoManager().getPlayer().setVolume(0, 0);
                                                    }
                                                }
                                            }).build(videoView);
                                    videoView.startPlayLogic();
                                    // Stops the banner's automatic paging while the video plays.
                                    // The video's completion callback moves to the next page
                                    // instead, wrapping from the last page to page 0.
                                    getBinding(PetCoverActivity.this).bannerPager.onPause();
                                }
                            }
                        } else {
                            // Scrolling onto any non-video page releases the player under the
                            // "PetCover" tag and restarts automatic paging.
                            VideoManager.release("PetCover");
                            getBinding(PetCoverActivity.this).bannerPager.onResume();
                        }

                    }
                })
                .create();
    }

    @Override
    public void initData() {

        getImmersionBar()
                .statusBarDarkFont(false)
                .init();

        // Depends on coverList having been set in initView. The delete icon opens the confirm
        // menu, a long press goes to PetCoverItemClickListener, and a tap either previews a cover
        // or starts adding one.
        adapter = new CoverImageAdapter(this);
        adapter.setOnChildClickListener(R.id.ivDelete, (recyclerView, itemView, position) -> showCoverMenu(recyclerView, itemView, position));
        adapter.setOnItemLongClickListener(new PetCoverItemClickListener(this));
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> previewOrPickCover(recyclerView, itemView, position));
        binding.coverList.setAdapter(adapter);
        // The same list is handed to both the grid adapter and the banner.
        adapter.setData(coverList);
        binding.bannerPager.refreshData(coverList);


        // Attaches drag handling. Each callback below ignores positions at or past
        // adapter.getCount().
        dragHelper.attachToRecyclerView(binding.coverList);

    }

    @Override
    public View createContentView() {
        binding = PetCoverActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Allows dragging in all four directions and no swiping. A long press starts a drag
     * automatically, and startDragCover can start one directly.
     */
    private final ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder sourceHolder, @NonNull RecyclerView.ViewHolder targetHolder) {
            try {
                int sourcePos = sourceHolder.getAbsoluteAdapterPosition();
                int targetPos = targetHolder.getAbsoluteAdapterPosition();
                // A source at or past the value from adapter.getCount() is never moved, but the move is
                // still reported as handled.
                if (sourcePos >= adapter.getCount()) return true;
                // Moves the dragged entry by adjacent swaps, shifting the entries in between by
                // one. For source 0 and target 2 it swaps (0,1) then (1,2), so [A,B,C] becomes
                // [B,C,A]. The same swaps on selectedMedia keep the preview aligned.
                if (sourcePos < targetPos) {
                    for (int i = sourcePos; i < targetPos; i++) {
                        Collections.swap(adapter.getData(), i, i + 1);
                        Collections.swap(selectedMedia, i, i + 1);
                    }
                } else {
                    for (int i = sourcePos; i > targetPos; i--) {
                        Collections.swap(adapter.getData(), i, i - 1);
                        Collections.swap(selectedMedia, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(sourcePos, targetPos);

                ((PetCoverAdapter) getBinding(PetCoverActivity.this).bannerPager.getAdapter()).clearVideos();
                // The banner is rebuilt from the reordered data after its cached videos are
                // cleared, because those videos are keyed by the old positions.
                getBinding(PetCoverActivity.this).bannerPager.refreshData(getAdapter(PetCoverActivity.this).getData());

                // 服务端排序从 1 开始
                int sort = sourcePos + 1;
                int action = targetPos + 1;
                // A non-zero action makes this a server-side move, so only the event is posted.
                // onMove fires once per slot crossed, so a long drag sends one request per step;
                // for example, moving index 1 to 0 sends sort 2, action 1.
                deleteCover(PetCoverActivity.this, sort, action);

            } catch (Exception e) {
                // Any exception during the move is printed and swallowed, and onMove still reports
                // the move as handled.
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder item) {
            // Called when the drag ends. Items outside the cover range are skipped, and the 0.7
            // alpha set in getMovementFlags is restored.
            if (item.getAbsoluteAdapterPosition() >= adapter.getCount()) return;
            item.itemView.setAlpha(1.0f);
            // The shrink plays only if the grow has already finished, and the end of the shrink
            // re-arms canAnimate for the next drag.
            if (getAnimating(PetCoverActivity.this)) {
                setAnimating(PetCoverActivity.this, false);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(item.itemView, "scaleX", 1.1f, 1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(item.itemView, "scaleY", 1.1f, 1.0f);
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.setDuration(50);
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animator) {
                        setCanAnimate(PetCoverActivity.this, true);
                    }
                });
            }
            super.clearView(recyclerView, item);
            // Rebinds the whole grid after a drop so that every cell redraws from the reordered
            // data.
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder item) {
            // Swipe flags are 0, so items can only be dragged, and they can move toward any
            // neighbour in the grid.
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT
                    | ItemTouchHelper.DOWN;
            Timber.i("http position = " + item.getAbsoluteAdapterPosition());

            // Dims cover items to 0.7 while they are handled; clearView sets alpha back to 1.0.
            if (item.getAbsoluteAdapterPosition() < adapter.getCount()) {

                item.itemView.setAlpha(0.7f);
            }
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            // Runs on every frame of a drag. canAnimate makes the grow run once, and when the grow
            // ends it sets animating so that clearView knows to shrink the item back.
            if (viewHolder.getAbsoluteAdapterPosition() >= adapter.getCount()) return;
            if (canAnimate) {
                setCanAnimate(PetCoverActivity.this, false);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.0f, 1.1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.1f);
                animatorSet.playTogether(scaleX, scaleY);
                animatorSet.setDuration(50);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationEnd(Animator animator) {
                        setAnimating(PetCoverActivity.this, true);
                    }
                });
            }
            // super still applies the drag translation, including on frames where no animation
            // starts.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }


    });

    /**
     * Public entry point to pickCoverImage for code that holds the activity.
     */
    public void onPickCoverImage(int position, BaseDialog dialog) {
        pickCoverImage(position, dialog);
    }

    /**
     * Negative positions do nothing. When one cover remains and permissions are already granted,
     * the pick uploads in replace mode. If permissions are missing, StoragePermission handles the
     * pick with this position instead.
     */
    private void pickCoverImage(int position, BaseDialog dialog) {
        if (position >= 0) {
            // 仅剩一张封面时选择新封面替换，否则删除该封面
            if (adapter.getData().size() == 1) {
                // Runtime permission checks apply from API 23; on older versions the picker opens
                // directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                    permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    permissions.add("android.permission.CAMERA");
                    if (!XXPermissions.isGranted(this, permissions)) {
                        requestStoragePermission(position);
                        return;
                    }
                }

                // Opens a single-item picker over images and videos, with the camera available and
                // GIF and WebP excluded, plus a crop engine.
                PictureSelectionModel model = PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofAll());
                new PictureHelper(getContext());
                model.setSelectorUIStyle(PictureHelper.buildStyle())
                        .setImageEngine(ImageEngine.create())
                        .setCompressEngine(new PictureHelper.CompressEngineImpl())
                        .isPageSyncAlbumCount(true)
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .isDirectReturnSingle(true)
                        .isDisplayCamera(true)
                        .isMaxSelectEnabledMask(true)
                        .isWithSelectVideoImage(false)
                        .setMaxSelectNum(1)
                        .setMaxVideoSelectNum(1)
                        .isGif(false)
                        .isWebp(false)
                        .setCropEngine(new PictureHelper.CropEngineImpl(false, true, false))
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Videos upload from the real path as type 3; images upload the
                                // cut (cropped) path as type 2.
                                String mime = result.get(0).getMimeType();
                                if (mime.contains("video")) {
                                    uploadCover(PetCoverActivity.this, 3, result.get(0).getRealPath(), true);
                                } else {
                                    uploadCover(PetCoverActivity.this, 2, result.get(0).getCutPath(), true);
                                }
                            }
                        });
            } else {
                // With more than one cover, deletes the cover at this grid position, converted to
                // the 1-based sort.
                deleteCoverAndRefresh(position + 1, 0);
            }
        }
    }

    /**
     * Records selectedPosition only when one cover remains, and in that case switches the prompt
     * from delete to edit. PetCoverListener receives the position for the follow-up action.
     */
    private void showCoverMenu(RecyclerView recyclerView, View view, int position) {

        String message = "确认删除该封面？";
        int size = adapter.getData().size();
        if (size == 1) {
            setSelectedPosition(this, position);
            Log.e("当前位置", position + "");
            message = "确认编辑该封面？";
        }
        new ConfirmDialog.Builder(getContext())
                .setTitle(null)
                .setMessage(message)
                .setListener(new PetCoverListener(this, position))
                .show();

    }

    private boolean startDragCover(RecyclerView recyclerView, View view, int position) {
        // Starts a drag on the holder of the given child view without waiting for a long press.
        // The view must be a child of the adapter's RecyclerView.
        dragHelper.startDrag(adapter.getRecyclerView().getChildViewHolder(view));
        return true;
    }

    /**
     * Always returns true, whatever startDragCover does.
     */
    public boolean onStartDrag(RecyclerView rv, View child, int pos) {
        startDragCover(rv, child, pos);
        return true;
    }

    private void previewOrPickCover(RecyclerView recyclerView, View view, int position) {
        // Positions below the value from adapter.getCount() open a preview over selectedMedia. Other
        // positions start adding a new cover.
        if (position < adapter.getCount()) {
            // The preview indexes selectedMedia, which is why that list must stay aligned with the
            // adapter's data.
            PictureSelector.create(this)
                    .openPreview()
                    .setImageEngine(ImageEngine.create())
                    .startActivityPreview(position, false, selectedMedia);
            return;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissions.add("android.permission.CAMERA");
            if (!XXPermissions.isGranted(this, permissions)) {
                // -1 tells StoragePermission to only upload a new cover, without deleting one.
                requestStoragePermission(-1);
                return;
            }
        }

        PictureSelectionModel model = PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofAll());
        new PictureHelper(getContext());
        model.setSelectorUIStyle(PictureHelper.buildStyle())
                .setImageEngine(ImageEngine.create())
                .setCompressEngine(new PictureHelper.CompressEngineImpl())
                .isPageSyncAlbumCount(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isDisplayCamera(true)
                .isMaxSelectEnabledMask(true)
                .isWithSelectVideoImage(false)
                .setMaxSelectNum(1)
                .setMaxVideoSelectNum(1)
                .isGif(false)
                .isWebp(false)
                .setCropEngine(new PictureHelper.CropEngineImpl(false, true, false))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String mime = result.get(0).getMimeType();
                        if (mime.contains("video")) {
                            // With showCover false, the new cover is appended and nothing is
                            // removed.
                            uploadCover(PetCoverActivity.this, 3, result.get(0).getRealPath(), false);
                        } else {
                            uploadCover(PetCoverActivity.this, 2, result.get(0).getCutPath(), false);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Shows the explanation dialog first, then requests storage and camera permissions. The
     * pending position travels inside StoragePermission.
     */
    private void requestStoragePermission(final int position) {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.add("android.permission.CAMERA");
        showPermissionDialog("存储空间、相机、设备信息权限使用说明", "为了方便您使用上传宠物主页封面照、上传头像、修改资料、聊天、添加宠物、发布动态等功能，宠圈需要访问您的存储与相机", this);
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PetCoverActivity.StoragePermission(this, position));
    }

    /**
     * Holds the activity and the grid position that triggered the request. A position of -1 means
     * adding a new cover; any other value means the cover at that position is replaced.
     */
    private static class StoragePermission extends PermissionCallback {
        private final PetCoverActivity activity;
        private final int position;

        public StoragePermission(PetCoverActivity activity, int position) {
            super();
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onGranted(List<String> permissions, boolean all) {
            BaseDialog.Builder<?> builder = activity.getDialog(activity);
            // A partial grant dismisses the explanation and stops without opening the picker.
            if (!all) {
                if (builder != null)
                    activity.getDialog(activity).dismiss();
                return;
            }

            if (builder != null)
                activity.getDialog(activity).dismiss();

            // Uses the same picker setup as the direct paths, but results go to PickListener.
            PictureSelectionModel model = PictureSelector.create(activity.getContext())
                    .openGallery(SelectMimeType.ofAll());
            new PictureHelper(activity.getContext());
            model.setSelectorUIStyle(PictureHelper.buildStyle())
                    .setImageEngine(ImageEngine.create())
                    .setCompressEngine(new PictureHelper.CompressEngineImpl())
                    .isPageSyncAlbumCount(true)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .isDisplayCamera(true)
                    .isMaxSelectEnabledMask(true)
                    .isWithSelectVideoImage(false)
                    .setMaxSelectNum(1)
                    .setMaxVideoSelectNum(1)
                    .isGif(false)
                    .isWebp(false)
                    .setCropEngine(new PictureHelper.CropEngineImpl(false, true, false))
                    .forResult(new PetCoverActivity.StoragePermission.PickListener(this));
        }

        @Override
        public void onDenied(List<String> permissions, boolean never) {
            super.onDenied(permissions, never);
            if (activity.getDialog(activity) != null) {
                activity.getDialog(activity).dismiss();
            }
        }

        /**
         * Receives the result of a picker that was opened after permission was granted.
         */
        private static class PickListener implements OnResultCallbackListener<LocalMedia> {
            private final StoragePermission permissionHandler;

            public PickListener(StoragePermission permissionHandler) {
                this.permissionHandler = permissionHandler;
            }

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Replacement here is delete-then-upload. The delete of sort position + 1 and the
                // upload start one after the other without waiting, and the upload appends with
                // showCover false.
                if (permissionHandler.position != -1) {
                    permissionHandler.activity.deleteCover(permissionHandler.activity, permissionHandler.position + 1, 0);
                }
                String mime = result.get(0).getMimeType();
                    if (mime.contains("video")) {
                        permissionHandler.activity.uploadCover(permissionHandler.activity, 3, result.get(0).getRealPath(), false);
                    } else {
                        permissionHandler.activity.uploadCover(permissionHandler.activity, 2, result.get(0).getCutPath(), false);
                    }
            }

            @Override
            public void onCancel() {

            }
        }
    }

    /**
     * Stores the builder in dialog so the permission callbacks can dismiss it later. The dialog is
     * shown at the top of the screen without dimming the background.
     */
    private void showPermissionDialog(String title, String content, Activity activity) {

        dialog = new BaseDialog.Builder(activity)
                .setContentView(R.layout.dialog_permissions);
        TextView tvTitle =  dialog.findViewById(R.id.tvTitle);
        TextView tvContent =  dialog.findViewById(R.id.tvContent);
        tvTitle.setText(title);
        tvContent.setText(content);

        dialog.setGravity(Gravity.TOP)
                .setBackgroundDimEnabled(false)
                .show();

    }

    /**
     * An empty key, an empty path or a null client returns before anything is shown or sent here.
     * Otherwise the file is put asynchronously. On success, types 2 and 3 go on to setCover, whose
     * callbacks hide the loading dialog; on failure the dialog is hidden here and the error
     * details are logged.
     */
    public void uploadMedia(final String objectKey, final String filePath, String bucket, final OSSClient oss, final int type, final boolean showCover) {

        if (TextUtils.isEmpty(objectKey) || TextUtils.isEmpty(filePath) || oss == null) {
            return;
        }
        showDialog();

        PutObjectRequest putObjectRequest = new PutObjectRequest(bucket, objectKey, filePath);

        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (type == 3) {
                    int percent = (int) computePercent(currentSize, totalSize);
                }
            }
        });

        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (type == 3 || type == 2) {
                    setCover(PetCoverActivity.this, objectKey, showCover);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request,
                          ClientException clientExcepion,
                          ServiceException serviceException) {
                hideDialog();
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause, resume and release all use the "PetCover" tag that onPageScrolled sets on the
        // banner's players, so they act on the cover video.
        VideoManager.pause("PetCover");
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.resume("PetCover");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        VideoManager.release("PetCover");
    }

    @Override
    public void onBackPressed() {
        // When GSYVideoManager.backFromWindowFull returns true, the press is consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        AudioManager mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        super.onBackPressed();
    }

    /**
     * Returns a percentage as a double, so 512 of 2048 gives 25.0. A totalSize of 0 yields
     * infinity or NaN, because double division does not throw.
     */
    public static double computePercent(double currentSize, double totalSize) {
        return ((double) currentSize / (double) totalSize) * 100;
    }

}
