/*
 * Opens the PictureSelector gallery with a fixed white theme, Luban compression and a uCrop-based
 * crop engine, then passes the picked media to a SelectionCallback. buildStyle reads a static
 * context shared by all helpers. Each pick method therefore puts its own host context back into
 * that field before building the style. cropOptions turns a circle flag and two ratio flags into
 * uCrop options, which CropEngineImpl uses for every crop it starts. Results reach the
 * constructor's listener through getListener, and nothing is delivered when there is no listener.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.jalvanex.pet.engine.ImageEngine;
import cn.jalvanex.pet.R;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.StyleUtils;
import com.umeng.socialize.utils.ContextUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import timber.log.Timber;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class PictureHelper {

    /**
     * Null when the one-argument constructor is used.
     */
    private SelectionCallback listener;
    /**
     * Per-instance context, copied back into the static field by pickImages and pickSmallImages.
     */
    private final Context hostContext;
    /**
     * The context is static, so every instance overwrites it and buildStyle uses the context most
     * recently set by a helper.
     */
    private static Context context;

    /**
     * Called with the full list of picked media after each completed pick.
     */
    public interface SelectionCallback {

        void onSelected(List<LocalMedia> list);
    }

    /**
     * Sets the shared static context as well as this helper's own, so buildStyle can run as soon
     * as any helper exists.
     */
    public PictureHelper(Context context, SelectionCallback listener) {
        this.context = context;
        this.hostContext = context;
        this.listener = listener;
    }
    /**
     * Without a listener, a completed pick is not delivered.
     */
    public PictureHelper(Context context) {
        this.context = context;
        this.hostContext = context;
    }

    /**
     * Plugs uCrop into PictureSelector as its crop step. wideRatio and tallRatio default to false,
     * which gives a 1:1 crop.
     */
    public static class CropEngineImpl implements CropFileEngine {

        private final boolean circleCrop;
        private boolean wideRatio;
        private boolean tallRatio;

        public CropEngineImpl(boolean circleCrop) {
            this.circleCrop = circleCrop;
        }

        /**
         * wideRatio selects a 1:1.6 aspect ratio and tallRatio selects 1:0.6. If both are true,
         * 1:1.6 wins.
         */
        public CropEngineImpl(boolean circleCrop, boolean wideRatio, boolean tallRatio) {
            this.circleCrop = circleCrop;
            this.wideRatio = wideRatio;
            this.tallRatio = tallRatio;
        }


        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // Options are rebuilt for each crop, so changes to them take effect on the next crop.
            UCrop.Options options = cropOptions(circleCrop, wideRatio, tallRatio);
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            // Supplies Glide as the loader uCrop uses for its own image previews.
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips loading when ActivityUtils.isContextActive reports the context
                    // inactive, so no request is started for it.
                    if (!ActivityUtils.isContextActive(context)) {
                        return;
                    }
                    // Thumbnails are requested at 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri uri, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    Glide glide = null;
                    // with is static, so calling it through the null glide variable is resolved by
                    // type and dereferences nothing. The bitmap is sized to maxWidth by maxHeight.
                    RequestBuilder<Bitmap> generate = glide.with(context).asBitmap().load(uri).override(maxWidth, maxHeight);
                    generate.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // A cleared load reports null to uCrop.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }
                    });
                }

            });
            // Passing both the activity and the fragment routes the crop result back to this
            // fragment under requestCode.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Compresses each source with Luban and reports, for each source, the compressed path or null.
     */
    public static class CompressEngineImpl implements CompressFileEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // ignoreBy(100) sets Luban's size threshold, in KB, below which a file is left
            // uncompressed.
            Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the source extension, or uses .jpg when the path has no dot.
                            // For /sdcard/a/photo.png, the new name is
                            // DateUtils.getCreateFileName("CMP_") followed by .png.
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).setCompressListener(new OnNewCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(String source, File compressFile) {
                                    if (call != null) {
                                        // Maps the source key to the absolute path of the
                                        // compressed file.
                                        call.onCallback(source, compressFile.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onError(String source, Throwable e) {
                                    if (call != null) {
                                        // A null path reports that this source failed to compress.
                                        call.onCallback(source, null);
                                    }
                                }
                            }
                    ).launch();
        }
    }

    /**
     * Public entry point used by CropEngineImpl. t selects circle cropping, isXF the 1:1.6 ratio
     * and WS the 1:0.6 ratio.
     */
    public static UCrop.Options cropOptions(boolean t, boolean isXF, boolean WS) {
        return buildCropOptions(t, isXF, WS);
    }

    /**
     * Builds fixed crop options: bottom controls hidden, free-style cropping off, grid hidden, GIF
     * and WebP cropping forbidden, and a zoom limit of 100.
     */
    private static UCrop.Options buildCropOptions(boolean t, boolean isXF, boolean WS) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        // In circle mode the rectangular frame is hidden and a circular dimmed layer is drawn
        // instead.
        options.setShowCropFrame(!t);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(t);
        // isXF is checked first, so t=false, isXF=true, WS=true still yields 1:1.6.
        if (isXF) {
            options.withAspectRatio(1, 1.6f);
        } else if (WS) {
            options.withAspectRatio(1, 0.6f);
        } else {
            options.withAspectRatio(1, 1);
        }
        options.isCropDragSmoothToCenter(true);
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        // buildStyle reads the static context, so a PictureHelper must have been constructed
        // before any crop starts.
        PictureSelectorStyle selectorStyle = buildStyle();
        int toolbarColor;
        int statusBarColor;
        // The style is compared with itself, so this is always false and the grey defaults are used
        if (selectorStyle != selectorStyle && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                toolbarColor = statusBarColor;
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(toolbarColor);
            } else {
                toolbarColor = ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_grey);
                options.setStatusBarColor(toolbarColor);
                options.setToolbarColor(toolbarColor);
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            statusBarColor = titleBarStyle.getTitleTextColor();
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                toolbarColor = statusBarColor;
            } else {
                toolbarColor = ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_white);
            }


        } else {

            // This branch takes its colours from ContextUtil.getContext() rather than the static
            // context: grey status and tool bars, a white widget colour and a fixed title.
            options.setStatusBarColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_grey));
            options.setToolbarTitle("剪裁");
            toolbarColor = ContextCompat.getColor(ContextUtil.getContext(), R.color.ps_color_white);


        }
        // In the branch that runs, toolbarColor holds the white set just above.
        options.setToolbarWidgetColor(toolbarColor);
        return options;
    }

    /**
     * Creates a new style on each call from the static context, with white backgrounds, black text
     * and the app's selector drawables. It needs a helper to have set that context first.
     */
    public static PictureSelectorStyle buildStyle() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setSelectNumberStyle(true);
        // Dark status-bar icons pair with the white status bar colour set next.
        mainStyle.setDarkStatusBarBlack(true);
        mainStyle.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        mainStyle.setNavigationBarColor(ContextCompat.getColor(context, R.color.white));
        mainStyle.setPreviewSelectNumberStyle(false);
        mainStyle.setPreviewDisplaySelectGallery(true);
        mainStyle.setSelectBackground(R.drawable.m_ps_default_num_selector);
        mainStyle.setPreviewSelectBackground(R.drawable.m_ps_preview_checkbox_selector);
        mainStyle.setSelectNormalBackgroundResources(R.drawable.m_ps_select_complete_normal_bg);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_53575e));
        mainStyle.setSelectNormalText(context.getString(R.string.ps_send));
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.m_ps_preview_gallery_bg);
        // 52 dp is converted to pixels for the current density, for example 156 px at density 3.0.
        mainStyle.setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52));
        mainStyle.setPreviewSelectText(context.getString(R.string.ps_select));
        mainStyle.setPreviewSelectTextSize(14);
        mainStyle.setPreviewSelectTextColor(ContextCompat.getColor(context, R.color.black));
        mainStyle.setAdapterSelectTextColor(ContextCompat.getColor(context, R.color.black));
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6));
        mainStyle.setSelectBackgroundResources(R.drawable.m_ps_select_complete_bg);
        mainStyle.setSelectText(context.getString(R.string.ps_send_num));
        mainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.black));
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mainStyle.setPreviewBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mainStyle.setCompleteSelectRelativeTop(true);
        mainStyle.setPreviewSelectRelativeBottom(true);
        mainStyle.setAdapterItemIncludeEdge(false);

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setHideCancelButton(true);
        titleBarStyle.setAlbumTitleRelativeLeft(true);
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.m_ps_album_bg);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(context,R.color.black));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.m_ps_ic_grey_arrow);
        titleBarStyle.setTitleLeftBackResource(R.drawable.m_ps_ic_normal_back);
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.m_ps_ic_normal_back);
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(context, R.color.white));

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, R.color.photo_color));
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.ps_preview));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16);
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.ps_preview_num));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, R.color.black));

        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setBottomBarStyle(bottomNavBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        return selectorStyle;
    }

    /**
     * model is handed to openGallery unchanged. maxSelectNum caps the number of picks, and list
     * pre-selects items already chosen.
     */
    public void pickImages(int maxSelectNum, List<LocalMedia> list, int model) {
        // Another helper may have replaced the static context since construction, so this one
        // restores its own before buildStyle reads it.
        context = hostContext;
        // Images and videos cannot be mixed in one pick and at most one video can be chosen. GIFs
        // are offered, and the size limit passed is 1024 * 400 = 409600 in the library's unit.
        PictureSelector.create(context)
                .openGallery(model)
                .setSelectorUIStyle(buildStyle())
                .setImageEngine(ImageEngine.create())
                .setCompressEngine(new CompressEngineImpl())
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(true)
                .isMaxSelectEnabledMask(true)
                .isWithSelectVideoImage(false)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .isGif(true)
                .setSelectMaxDurationSecond(360 * 1000)
                .setSelectMaxFileSize(1024 * 400)
                .setSelectedData(list)
                .forResult(new OnResultCallbackListener<LocalMedia>() {


                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Logs the picked list as JSON before delivering it.
                        Timber.i("http onResult: " + new Gson().toJson(result));
                        // The listener is read at delivery time, so a helper built without one
                        // drops the result.
                        SelectionCallback callback = getListener(PictureHelper.this);
                        if (callback != null) {
                            callback.onSelected(result);
                        }
                    }

                    // Cancelling does not notify the listener.
                    @Override
                    public void onCancel() {

                    }


                });

    }

    /**
     * Same as pickImages except for the size limit, 1024 * 100 = 102400, a quarter of pickImages'
     * limit.
     */
    public void pickSmallImages(int maxSelectNum, List<LocalMedia> list, int model) {
        // Restores this helper's context before buildStyle reads it, as pickImages does.
        context = hostContext;
        PictureSelector.create(context)
                .openGallery(model)
                .setSelectorUIStyle(buildStyle())
                .setImageEngine(ImageEngine.create())
                .setCompressEngine(new CompressEngineImpl())
                .isPageSyncAlbumCount(true)
                .isDisplayCamera(true)
                .isMaxSelectEnabledMask(true)
                .isWithSelectVideoImage(false)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .isGif(true)
                .setSelectMaxDurationSecond(360 * 1000)
                .setSelectMaxFileSize(1024 * 100)
                .setSelectedData(list)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Timber.i("http onResult: " + new Gson().toJson(result));
                        SelectionCallback callback = getListener(PictureHelper.this);
                        if (callback != null) {
                            callback.onSelected(result);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Static accessor used by the result callbacks. Returns null when the helper has no listener.
     */
    public static SelectionCallback getListener(PictureHelper that) {
        return that.listener;
    }
}
