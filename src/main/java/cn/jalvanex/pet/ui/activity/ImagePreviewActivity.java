/*
 * Shows a full-screen, swipeable preview of one or more image URLs and, in pick mode, lets the
 * user pick and crop a replacement image from the gallery. Callers use the static start variants,
 * which pack the URL list, the starting index and the pick-mode flag into the Intent. initData
 * reads these back, builds the pager adapter, and uses a dot indicator for 2 to 9 images or a text
 * counter for 10 or more. The pick button checks storage and camera permissions first, showing an
 * explanation dialog while they are requested, then opens a single-image cropping gallery. A
 * picked image is posted as a background-update event and the screen closes; tapping an image also
 * closes it.
 */
package cn.jalvanex.pet.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jalvanex.pet.aop.Log;
import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.ImagePreviewBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.other.PermissionCallback;
import app.ui.adapter.ImagePreviewAdapter;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.base.RecyclerPagerAdapter;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

public final class ImagePreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener, BaseAdapter.OnItemClickListener {

    /**
     * Intent extra keys written by start() and read in initData(); PickResultCallback reads the
     * index key by its literal value, so both must stay in step.
     */
    private static final String KEY_IMAGE_LIST = "imageList";
    private static final String KEY_IMAGE_INDEX = "imageIndex";
    private static final String PAGE_TYPE = "selectPic";

    /**
     * 启动图片预览
     * @param context       上下文
     * @param url           原图链接
     * @param type          是否为选图模式
     */
    public static void startSingle(Context context, String url,
                                   boolean type) {
        // Wraps the single URL in a list and opens it at index 0, keeping the caller's pick-mode
        // flag.
        List<String> mImageList = new ArrayList<>(1);
        mImageList.add(url);
        start(context, mImageList, 0, type);
    }

    /**
     * 启动图片预览
     * @param context       上下文
     * @param primaryUrl    原图链接
     */
    public static void start(Context context, String primaryUrl) {
        // Preview-only entry point for one image: pick mode is off and the index is 0.
        List<String> list = new ArrayList<>(1);
        list.add(primaryUrl);
        startList(context, list);
    }

    public static void startList(Context context, List<String> urlList) {
        // Opens the list at its first image with pick mode off.
        start(context, urlList, 0, false);
    }

    /**
     * 启动图片预览
     * @param context       上下文
     * @param urlList       图片集合
     * @param primaryIndex  查看图片位置索引
     * @param type          是否为选图模式
     */
    @Log
    public static void start(Context context, List<String> urlList,
                             int primaryIndex, boolean type) {
        // A null or empty list returns without starting anything, so this path never hands
        // initData an empty list.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // 图片过多时只传递当前位置的那一张，避免 Intent 数据过大
        if (urlList.size() > 2000) {
            // Above 2000 entries only the image at primaryIndex is sent, so primaryIndex must be a
            // valid index here or get() throws.
            urlList = Collections.singletonList(urlList.get(primaryIndex));
        }
        // Other List types are copied into an ArrayList, so the extra is always stored as an
        // ArrayList, which the string-list read in initData expects.
        if (urlList instanceof ArrayList) {
            intent.putExtra(KEY_IMAGE_LIST, (ArrayList<String>) urlList);
        } else {
            intent.putExtra(KEY_IMAGE_LIST, new ArrayList<>(urlList));
        }
        intent.putExtra(KEY_IMAGE_INDEX, primaryIndex);
        intent.putExtra(PAGE_TYPE, type);
        // 如果不是 Activity 的上下文就加入一个新的任务栈
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without this flag makes
            // startActivity throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 启动图片预览并预先获取一波图片，让其加载到缓存中
     */
    public static void startAndPrefetch(Context context, List<String> urlList,
                                        int position){
        // The preview is started first, then a disk-cache preload is queued for every URL, so
        // later pages can load from cache; the null check is needed because start() only returns
        // early on null and does not stop this loop.
        start(context, urlList, position, false);
        if (urlList != null && urlList.size() > 0){
            for (String url : urlList){
                ImageLoader.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
            }
        }
    }

    private ImagePreviewBinding binding;
    private ViewPager viewPager;
    private ImagePreviewAdapter adapter;
    private CircleIndicator indicator;
    private TextView indicatorText;
    /**
     * Set from the pick-mode extra in initData; it controls the pick button, the back icon and the
     * flag passed (negated) to every adapter built here.
     */
    private boolean selectPic;
    /**
     * The current permission explanation dialog, kept so the permission callbacks can dismiss it;
     * each request replaces it.
     */
    private BaseDialog.Builder<?> dialog;

    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish() and pairs with the enter animation set in
        // initView.
        super.finish();
        // 设置退出动画
        overridePendingTransition(0, R.anim.scale_out_activity);
    }

    @Override
    public void initData() {
        //获取需要预览的图片集合
        List<String> mImageList = getStringArrayList(KEY_IMAGE_LIST);

        // A launch without a usable list, for example one not made through start(), closes at once
        // instead of showing an empty pager.
        if (mImageList == null || mImageList.isEmpty()) {
            finish();
            return;
        }
        selectPic = getBoolean(PAGE_TYPE);
        // The pick button and the white back icon appear only in pick mode; in plain preview the
        // title bar's left icon is cleared.
        binding.picButton.setVisibility(selectPic ? View.VISIBLE : View.GONE);
        if (selectPic) {
            getTitleBar().setLeftIcon(R.drawable.ic_back_white);
        } else {
            getTitleBar().setLeftIcon(null);
        }
        // 设置适配器
        adapter = new ImagePreviewAdapter(this, !selectPic);
        adapter.setData(mImageList);
        adapter.setOnItemClickListener(this);
        viewPager.setAdapter(new RecyclerPagerAdapter(adapter));

        // 首次打开的索引位置
        if (mImageList.size() != 1){
            binding.positionText.setVisibility(View.VISIBLE);
            viewPager.addOnPageChangeListener(this);
            if (mImageList.size() < 10){
                indicator.setVisibility(View.VISIBLE);
                indicator.setViewPager(viewPager);
            } else {
                indicatorText.setVisibility(View.VISIBLE);
                viewPager.addOnPageChangeListener(this);
            }
            int primaryIndex = getInt(KEY_IMAGE_INDEX);
            // An index past the end is ignored and the pager stays on page 0; onPageSelected is
            // called directly because setCurrentItem on the page already shown fires no selection,
            // which would leave the counter empty for index 0.
            if (primaryIndex < mImageList.size()) {
                viewPager.setCurrentItem(primaryIndex);
                onPageSelected(primaryIndex);
            }
        }

    }

    @Override
    public void initView() {
        // 设置进入动画
        overridePendingTransition(R.anim.scale_in_activity, 0);
        // Views are looked up by id here; these fields must be set before initData, which uses
        // them.
        viewPager = findViewById(R.id.vp_image_preview_pager);
        indicator = findViewById(R.id.ci_image_preview_indicator);
        indicatorText = findViewById(R.id.tv_image_preview_indicator);
        // 选图按钮点击事件
        setOnClickListener(R.id.tvPic);
    }

    /**
     * Builds a top-aligned explanation dialog that the user cannot cancel, so only the permission
     * callbacks close it through the stored dialog field.
     */
    private void showPermissionDialog(String title, String content, Activity activity){
        dialog = new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.dialog_permissions);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        tvTitle.setText(title);
        tvContent.setText(content);
        dialog.setGravity(Gravity.TOP)
                .setCancelable(false)
                .show();
    }

    /**
     * Requests the same three permissions that onClick checks, showing the explanation dialog
     * first so it is on screen while the system prompt is up.
     */
    private void requestStoragePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.READ_EXTERNAL_STORAGE);
        permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Permission.CAMERA);
        showPermissionDialog("存储空间、相机、设备信息权限使用说明",
                "为了方便您使用更换背景图、上传头像、修改资料、聊天、添加宠物、发布动态等功能，" +
                        "宠圈需要访问您的存储与相机", this);
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial the base callback's handling runs first, then the explanation
                        // dialog is closed.
                        super.onDenied(permissions, never);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        BaseDialog.Builder<?> builder = dialog;
                        // all is false when only some permissions were granted; then the dialog is
                        // closed and the gallery is not opened.
                        if (all) {
                            if (builder != null) {
                                builder.dismiss();
                            }
                            // Opens the same single-image, camera-enabled, cropping gallery as
                            // onClick, so after a first-time grant the user does not have to tap
                            // the button again.
                            PictureSelectionModel selectedMedia = PictureSelector.create(getContext())
                                    .openGallery(SelectMimeType.ofImage());
                            new PictureHelper(getContext());
                            selectedMedia.setSelectorUIStyle(PictureHelper.buildStyle())
                                    .setImageEngine(ImageEngine.create())
                                    /* 是否开启页码同步 */
                                    .isPageSyncAlbumCount(true)
                                    /* 单选 */
                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                    /* 单选点击直接获取 */
                                    .isDirectReturnSingle(true)
                                    /* 是否显示拍照按钮 */
                                    .isDisplayCamera(true)
                                    /* 达到最大选择数量时是否显示蒙层 */
                                    .isMaxSelectEnabledMask(true)
                                    /* 是否开启 选择图片/视频 开关 */
                                    .isWithSelectVideoImage(false)
                                    /* 最大图片选择数量 如果isWithSelectVideoImage为false 这就是图片最大选择数量 */
                                    .setMaxSelectNum(1)
                                    /* 最多视频选择数量 如果isWithSelectVideoImage为false 不用设置 */
                                    .setMaxVideoSelectNum(0)
                                    .isGif(false)
                                    /* 裁剪 */
                                    .setCropEngine(new PictureHelper.CropEngineImpl(false, false, true))
                                    /* 结果回调 */
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // getCutPath gives the cropped file path, which exists
                                            // here because a crop engine is set on the selector.
                                            List<String> imageList = new ArrayList<>();
                                            for (LocalMedia media : result) {
                                                imageList.add(media.getCutPath());
                                            }
                                            adapter = new ImagePreviewAdapter(ImagePreviewActivity.this,
                                                    !selectPic);
                                            adapter.setData(imageList);
                                            adapter.setOnItemClickListener(ImagePreviewActivity.this);
                                            viewPager.setAdapter(new RecyclerPagerAdapter(adapter));

                                            // 首次打开的索引位置
                                            if (imageList.size() != 1){
                                                binding.positionText.setVisibility(View.VISIBLE);
                                                viewPager.addOnPageChangeListener(ImagePreviewActivity.this);
                                                if (imageList.size() < 10){
                                                    indicator.setVisibility(View.VISIBLE);
                                                    indicator.setViewPager(viewPager);
                                                } else {
                                                    indicatorText.setVisibility(View.VISIBLE);
                                                    viewPager.addOnPageChangeListener(ImagePreviewActivity.this);
                                                }
                                                int primaryIndex = getInt(KEY_IMAGE_INDEX);
                                                if (primaryIndex < imageList.size()) {
                                                    viewPager.setCurrentItem(primaryIndex);
                                                    onPageSelected(primaryIndex);
                                                }
                                            }
                                            // The event carries the first result's cropped path,
                                            // so result must not be empty; finish() follows at
                                            // once, so the rebuilt pager is only shown briefly.
                                            EventBus.getDefault().post(new MessageEvent("USER_BACKGROUND_UPDATE",
                                                    result.get(0).getCutPath()));
                                            finish();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            if (builder != null) {
                                builder.dismiss();
                            }
                        }
                    }
                });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // From API 23 storage and camera are runtime permissions; if any is missing, the request
        // flow runs and the gallery opens from its grant callback instead of here.
        if (v.getId() == R.id.tvPic) {
            if (Build.VERSION.SDK_INT >= 23) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Permission.READ_EXTERNAL_STORAGE);
                permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Permission.CAMERA);
                // 未授权时先申请权限
                if (!XXPermissions.isGranted(ImagePreviewActivity.this, permissions)) {
                    requestStoragePermissions();
                    return;
                }
            }

            // Below API 23, or with all permissions already granted, the gallery opens at once
            // with single selection, camera entry, no GIFs and cropping.
            PictureSelectionModel selectedMedia = PictureSelector.create(getContext())
                    .openGallery(SelectMimeType.ofImage());
            new PictureHelper(getContext());
            selectedMedia.setSelectorUIStyle(PictureHelper.buildStyle())
                    .setImageEngine(ImageEngine.create())
                    /* 是否开启页码同步 */
                    .isPageSyncAlbumCount(true)
                    /* 单选 */
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    /* 单选点击直接获取 */
                    .isDirectReturnSingle(true)
                    /* 是否显示拍照按钮 */
                    .isDisplayCamera(true)
                    /* 达到最大选择数量时是否显示蒙层 */
                    .isMaxSelectEnabledMask(true)
                    /* 是否开启 选择图片/视频 开关 */
                    .isWithSelectVideoImage(false)
                    /* 最大图片选择数量 如果isWithSelectVideoImage为false 这就是图片最大选择数量 */
                    .setMaxSelectNum(1)
                    /* 最多视频选择数量 如果isWithSelectVideoImage为false 不用设置 */
                    .setMaxVideoSelectNum(0)
                    .isGif(false)
                    /* 裁剪 */
                    .setCropEngine(new PictureHelper.CropEngineImpl(false, false, true))
                    /* 结果回调 */
                    .forResult(new PickResultCallback(ImagePreviewActivity.this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 移除页面切换监听
        viewPager.removeOnPageChangeListener(this);
    }

    /**
     * {@link ViewPager.OnPageChangeListener}
     */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * position is zero-based, so position 0 of 5 pages shows "1/5"; both counters are written
     * whichever one is visible, and the total comes from the current adapter.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        // 更新页码
        indicatorText.setText((position + 1) + "/" + adapter.getCount());
        binding.positionText.setText((position + 1) + "/" + adapter.getCount());
    }

    @Override
    public View createContentView() {
        // The binding is created here and must exist before initData, which uses positionText and
        // picButton through it.
        binding = ImagePreviewBinding.inflate(getLayoutInflater());
        //返回需要加载显示的布局
        return binding.getRoot();
    }

    /**
     * {@link BaseAdapter.OnItemClickListener}
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Ignores taps that arrive while the activity is already closing, so finish() does not run
        // again.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        finish();
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Hides the system bars so the image fills the screen.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    // 供选图结果回调使用
    boolean isSelectPic() {
        return selectPic;
    }

    ImagePreviewAdapter getAdapter() {
        return adapter;
    }

    void setAdapter(ImagePreviewAdapter adapter) {
        this.adapter = adapter;
    }

    ViewPager getViewPager() {
        return viewPager;
    }

    ImagePreviewBinding getBinding() {
        return binding;
    }

    CircleIndicator getIndicator() {
        return indicator;
    }

    TextView getIndicatorText() {
        return indicatorText;
    }
}
