/*
 * Builds image grids, a single sized image and video players as children of this group, and lays
 * those children out left to right, starting a new row whenever the next child would overflow the
 * available width. The image methods size each child through its layout params, using widths
 * computed once in the constructor, so that the cells of one row add up to about the screen width
 * and the flow rule breaks rows at the intended places. onMeasure measures every child and sums
 * the row widths and heights. onLayout then regroups the measured children into lines and
 * positions them. Both passes cast each child's params to MarginLayoutParams, which the
 * generateLayoutParams overrides supply. Image loading is asynchronous, so the single-image path
 * resizes its view and sets the group's padding only once the bitmap has arrived.
 */
package cn.jalvanex.pet.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jalvanex.pet.engine.ImageEngine;
import app.image.loader.ImageLoader;
import app.util.DensityUtil2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.ui.activity.ImagePreviewActivity;
import cn.jalvanex.pet.widget.video.SwitchVideo;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import timber.log.Timber;

public class FlowViewGroup extends ViewGroup {
    private static final String TAG = "FlowLayout";
    /**
     * lines, lineHeights and lineWidths are rebuilt on every onLayout pass and stay index-aligned:
     * entry i of each list describes the same row, and the heights and widths include child
     * margins.
     */
    public List<List<View>> lines = new ArrayList<>();
    //记录每一行的行高
    public List<Integer> lineHeights = new ArrayList<>();
    public List<Integer> lineWidths = new ArrayList<>();

    private final int unsetValue = -1;

    //当前正在摆放的行
    private List<View> currentLine = new ArrayList<>();

    /**
     * These are cell sizes in pixels, set in the constructor. On a 1080px screen where dp2px(3)
     * gives 9, halfWidth = (1080 - 9) / 2 = 535 and thirdWidth = (1080 - 18) / 3 = 354. A two-cell
     * row then takes 535 + 544 = 1079 px and a three-cell row takes 354 + 363 + 363 = 1080 px, so
     * each row fits one screen width.
     */
    private int halfWidth = 0;
    private int thirdWidth = 0;
    private int spacing = 0;
    private int screenWidth = 0;

    public FlowViewGroup(Context context) {
        this(context, null);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If any step throws, the error is logged and every field not yet assigned keeps its
        // default of 0. showImageGrid refills screenWidth from the display metrics in that case,
        // but spacing can remain 0.
        try {
            screenWidth = CommonUtil.getScreenWidth(context);
            halfWidth = (screenWidth - DensityUtil2.dp2px(context, 3)) / 2;
            thirdWidth = (screenWidth - DensityUtil2.dp2px(context, 3) * 2) / 3;
            spacing = DensityUtil2.dp2px(getContext(), 3);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The preview* helpers are all identical. Each opens the picker's previewer at the given index
     * over mediaList. The View argument is not used.
     */
    private void previewTwoColumnImage(int index, ArrayList<LocalMedia> mediaList, View v) {
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(index, false, mediaList);
    }

    private void previewThreeColumnImage(int index, ArrayList<LocalMedia> mediaList, View v) {
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(index, false, mediaList);
    }

    private void previewFiveImages(int index, ArrayList<LocalMedia> mediaList, View v) {
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(index, false, mediaList);
    }

    private void previewSevenImages(int index, ArrayList<LocalMedia> mediaList, View v) {
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(index, false, mediaList);
    }

    private void previewEightImages(int index, ArrayList<LocalMedia> mediaList, View v) {
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(index, false, mediaList);
    }

    private void openImagePreview(List<String> imageList, int index, View v) {
        ImagePreviewActivity.start(getContext(), imageList, index, false);
    }

    /**
     * The start index is always 0 because the list built by loadSingleImageWithClick holds only
     * one entry.
     */
    private void previewSingleImage(ArrayList<LocalMedia> mediaList, View v) {
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(0, false, mediaList);
    }

    /**
     * Issues two requests for the same URL. The first request only reads the delivered drawable's
     * intrinsic size to decide whether to call setLongPic(true). The second request center-crops
     * the image into the view. The flag is only ever set, never cleared.
     */
    private void loadThumbnail(MyImageView imageView, String imagUrl) {
        //先按原图宽高比判断是否为长图
        ImageLoader.with(getContext())
                .load(imagUrl)
                .error(getContext().getResources().getDrawable(R.drawable.def_image))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // For example, a 400 x 1000 image gives 1000 / 400 = 2.5, which is at
                        // least 2.25, so the view is marked. A 400 x 800 image gives 2.0 and is
                        // not marked.
                        float rate = height / (float) width;
                        if (rate >= 2.25) {
                            imageView.setLongPic(true);
                        }
                    }
                });
        ImageLoader.with(getContext())
                .load(imagUrl)
                .error(getContext().getResources().getDrawable(R.drawable.def_image))
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载单张图片
     */
    private void loadSingleImage(FlowViewGroup wrapLayout, MyImageView imageView, String imagUrl) {
        // override(Integer.MIN_VALUE, Integer.MIN_VALUE) is Glide's original-size request, so the
        // listener reads the source image's own pixel size rather than a size fitted to the view.
        // The listener writes the new size straight into the view's existing layout params,
        // picking one of three branches from the aspect ratio.
        Glide.with(getContext())
                .load(imagUrl)
                .error(getContext().getResources().getDrawable(R.drawable.def_image))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //此时可以拿到这张图片的宽高值
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        Timber.i("http width = " + width + "  height = " + height);
                        float rate = height / (float) width;
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        // Long image: a 1000 x 3000 source gives a rate of 3.0 and result = 1125 /
                        // 3000 = 0.375. The view becomes 375 x 1125 px, and the group gets 15dp of
                        // left padding only.
                        if (rate >= 2.25) {//长图
                            float result = 1125 / (float) resource.getIntrinsicHeight();
                            int fixHeight = Math.round(width * result);//根据原图尺寸和固定高度，计算宽度
                            layoutParams.height = 1125;
                            layoutParams.width = fixHeight;
                            // Only sources more than 10000 px tall and less than 3000 px wide have
                            // px2dp(context, 300) added to the computed width.
                            if (height > 10000 && width < 3000) {
                                layoutParams.width = fixHeight + DensityUtil2.px2dp(getContext(), 300);
                            }
                            imageView.setLongPic(true);//显示长图标识

                            wrapLayout.setPadding(DensityUtil2.dp2px(getContext(), 15), 0, 0, 0);
                        } else if (height > width) {//竖图
                            float result = 1125 / (float) resource.getIntrinsicHeight();
                            int fixHeight = Math.round(width * result);//根据原图尺寸和固定高度，计算宽度
                            layoutParams.height = 1125;
                            layoutParams.width = fixHeight;
                            if (height > 10000 && width < 3000) {
                                layoutParams.width = fixHeight + DensityUtil2.px2dp(getContext(), 300);
                            }
                            wrapLayout.setPadding(DensityUtil2.dp2px(getContext(), 15), 0, DensityUtil2.dp2px(getContext(), 15), 0);
                        } else {//按屏幕宽度缩放
                            float result = screenWidth / (float) resource.getIntrinsicWidth();//计算拉伸后的宽度和原宽度比值
                            layoutParams.width = screenWidth;
                            if (height > 10000 && width < 3000) {
                                layoutParams.width = screenWidth + DensityUtil2.px2dp(getContext(), 300);
                            }
                            layoutParams.height = Math.round(height * result);//根据比值计算最新高度
                        }
                        // Returning false lets Glide go on to set the drawable on imageView, which
                        // applies the size just written into the params.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);

    }

    /**
     * 加载单张图片并支持点击预览
     */
    private void loadSingleImageWithClick(FlowViewGroup wrapLayout, MyImageView imageView, String imagUrl) {
        // This list ends up with the single URL, added after the request starts, and the click
        // listener captures it for the previewer.
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        Glide.with(getContext())
                .load(imagUrl)
                .error(getContext().getResources().getDrawable(R.drawable.def_image))
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //此时可以拿到这张图片的宽高值
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        Timber.i("http width = " + width + "  height = " + height);
                        float rate = height / (float) width;
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        if (rate >= 2.25) {//长图
                            float result = 1125 / (float) resource.getIntrinsicHeight();
                            int fixHeight = Math.round(width * result);//根据原图尺寸和固定高度，计算宽度
                            layoutParams.height = 1125;
                            layoutParams.width = fixHeight;
                            //宽高比大于1：5时图片右侧留空
                            int newRate = height / width;
                            if (newRate >= 5) {
                                layoutParams.width = fixHeight + DensityUtil2.dp2px(getContext(), 120);
                            }
                            imageView.setLongPic(true);//显示长图标识
                            wrapLayout.setPadding(DensityUtil2.dp2px(getContext(), 15), 0, 0, 0);
                        } else if (height > width) {//竖图
                            float result = 1125 / (float) resource.getIntrinsicHeight();
                            int fixHeight = Math.round(width * result);//根据原图尺寸和固定高度，计算宽度
                            layoutParams.height = 1125;
                            layoutParams.width = fixHeight;
                            if (height > 10000 && width < 3000) {
                                layoutParams.width = fixHeight + DensityUtil2.px2dp(getContext(), 300);
                            }
                            wrapLayout.setPadding(DensityUtil2.dp2px(getContext(), 15), 0, DensityUtil2.dp2px(getContext(), 15), 0);
                        } else {//按屏幕宽度缩放
                            float result = screenWidth / (float) resource.getIntrinsicWidth();//计算拉伸后的宽度和原宽度比值
                            layoutParams.width = screenWidth;
                            if (height > 10000 && width < 3000) {
                                layoutParams.width = screenWidth + DensityUtil2.px2dp(getContext(), 300);
                            }
                            layoutParams.height = Math.round(height * result);//根据比值计算最新高度
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
        LocalMedia media = new LocalMedia();
        mediaList.add(media.generateHttpAsLocalMedia(imagUrl));
        imageView.setOnClickListener(v -> previewSingleImage(mediaList, v));

    }

    /**
     * The layout is chosen by image count, and only counts 1 to 9 create views; an empty list or
     * ten or more images add nothing. Existing children are not removed, so each call appends a
     * new set. Group padding is reset to 0 here, and a single image may set it again once loaded.
     */
    public void layoutImages(List<String> images) {
        int size = images.size();
        setPadding(0, 0, 0, 0);
        if (size == 1) {
            MyImageView imageView = new MyImageView(this.getContext());
            // Adding without params makes the group supply generateDefaultLayoutParams.
            // getLayoutParams therefore returns a non-null MarginLayoutParams that can be edited
            // in place before the first measure.
            this.addView(imageView);
            loadSingleImage(this, imageView, images.get(0));
        } else if (size == 2 || size == 4) {//显示两列图片
            // A left cell (even index) is halfWidth wide with no left padding. A right cell is one
            // spacing wider, and that extra width becomes left padding, forming the gap inside the
            // cell. Bottom padding of spacing on a height of halfWidth + spacing leaves a square
            // image area: with the numbers above, 535 x 544 cells show 535 x 535 images.
            for (int a = 0; a < images.size(); a++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = halfWidth + spacing;
                if (a % 2 == 0) {
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = halfWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(a));
            }
        } else if (size == 3 || size == 6 || size == 9) {
            // This uses the same scheme in thirds: indices 0, 3 and 6 start rows and get no left
            // padding. For 9 images this gives three rows of three.
            for (int a = 0; a < images.size(); a++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = thirdWidth + spacing;
                if (a % 3 == 0) {
                    layoutParams.width = thirdWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = thirdWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(a));
            }
        } else if (size == 5) {
            // Indices 0 and 1 fill a half-width row, and indices 2 to 4 fill a third-width row
            // below it.
            for (int a = 0; a < images.size(); a++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (a == 0) {
                    layoutParams.height = halfWidth + spacing;
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else if (a == 1) {
                    layoutParams.width = halfWidth + spacing;
                    layoutParams.height = halfWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                } else if (a == 2) {
                    layoutParams.width = thirdWidth;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = thirdWidth + spacing;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(a));
            }
        } else if (size == 7) {
            // Indices 0 to 3 make two half-width rows, and index 4 starts the third-width row that
            // 5 and 6 complete.
            for (int a = 0; a < images.size(); a++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if ((a == 0) || (a == 2)) {
                    layoutParams.height = halfWidth + spacing;
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else if (a == 4) {
                    layoutParams.width = thirdWidth;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    if ((a == 1) || (a == 3)) {
                        layoutParams.width = halfWidth + spacing;
                        layoutParams.height = halfWidth + spacing;
                    } else {
                        layoutParams.width = thirdWidth + spacing;
                        layoutParams.height = thirdWidth + spacing;
                    }
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(a));
            }
        } else if (size == 8) {
            // Indices 0 and 1 form a half-width row, followed by third-width rows of 2 to 4 and 5
            // to 7.
            for (int a = 0; a < images.size(); a++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (a == 0) {
                    layoutParams.height = halfWidth + spacing;
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else if (a == 1) {
                    layoutParams.width = halfWidth + spacing;
                    layoutParams.height = halfWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                } else if ((a == 2) || (a == 5)) {
                    layoutParams.width = thirdWidth;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = thirdWidth + spacing;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(a));
            }
        }
    }

    /**
     * This uses the same geometry as layoutImages, and each cell also opens the previewer. One
     * mediaList is shared by every click listener of this call and is filled as the loop runs. By
     * the time a cell is tapped, the list holds every image in order, and the captured index
     * points at that cell's own entry.
     */
    public void layoutImagesWithPreview(List<String> images) {
        int size = images.size();
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        setPadding(0, 0, 0, 0);
        if (size == 1) {
            MyImageView imageView = new MyImageView(this.getContext());
            this.addView(imageView);
            loadSingleImageWithClick(this, imageView, images.get(0));
        } else if (size == 2 || size == 4) {//显示两列图片
            for (int i = 0; i < images.size(); i++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = halfWidth + spacing;
                if (i % 2 == 0) {
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = halfWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(i));
                LocalMedia media = new LocalMedia();
                mediaList.add(media.generateHttpAsLocalMedia(images.get(i)));
                // i changes on each pass, so the lambda captures this per-iteration copy instead.
                final int a = i;
                imageView.setOnClickListener(v -> previewTwoColumnImage(a, mediaList, v));
            }
        } else if (size == 3 || size == 6 || size == 9) {
            for (int i = 0; i < images.size(); i++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = thirdWidth + spacing;
                if (i % 3 == 0) {
                    layoutParams.width = thirdWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = thirdWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(i));

                LocalMedia media = new LocalMedia();
                mediaList.add(media.generateHttpAsLocalMedia(images.get(i)));
                final int a = i;
                imageView.setOnClickListener(v -> previewThreeColumnImage(a, mediaList, v));
            }
        } else if (size == 5) {
            for (int i = 0; i < images.size(); i++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (i == 0) {
                    layoutParams.height = halfWidth + spacing;
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else if (i == 1) {
                    layoutParams.width = halfWidth + spacing;
                    layoutParams.height = halfWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                } else if (i == 2) {
                    layoutParams.width = thirdWidth;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = thirdWidth + spacing;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(i));

                LocalMedia media = new LocalMedia();
                mediaList.add(media.generateHttpAsLocalMedia(images.get(i)));
                final int a = i;
                imageView.setOnClickListener(v -> previewFiveImages(a, mediaList, v));
            }
        } else if (size == 7) {
            for (int i = 0; i < images.size(); i++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if ((i == 0) || (i == 2)) {
                    layoutParams.height = halfWidth + spacing;
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else if (i == 4) {
                    layoutParams.width = thirdWidth;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    if ((i == 1) || (i == 3)) {
                        layoutParams.width = halfWidth + spacing;
                        layoutParams.height = halfWidth + spacing;
                    } else {
                        layoutParams.width = thirdWidth + spacing;
                        layoutParams.height = thirdWidth + spacing;
                    }
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(i));

                LocalMedia media = new LocalMedia();
                mediaList.add(media.generateHttpAsLocalMedia(images.get(i)));
                final int a = i;
                imageView.setOnClickListener(v -> previewSevenImages(a, mediaList, v));
            }
        } else if (size == 8) {
            for (int i = 0; i < images.size(); i++) {
                MyImageView imageView = new MyImageView(this.getContext());
                this.addView(imageView);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (i == 0) {
                    layoutParams.height = halfWidth + spacing;
                    layoutParams.width = halfWidth;
                    imageView.setPadding(0, 0, 0, spacing);
                } else if (i == 1) {
                    layoutParams.width = halfWidth + spacing;
                    layoutParams.height = halfWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                } else if ((i == 2) || (i == 5)) {
                    layoutParams.width = thirdWidth;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(0, 0, 0, spacing);
                } else {
                    layoutParams.width = thirdWidth + spacing;
                    layoutParams.height = thirdWidth + spacing;
                    imageView.setPadding(spacing, 0, 0, spacing);
                }
                loadThumbnail(imageView, images.get(i));

                LocalMedia media = new LocalMedia();
                mediaList.add(media.generateHttpAsLocalMedia(images.get(i)));
                final int a = i;
                imageView.setOnClickListener(v -> previewEightImages(a, mediaList, v));
            }
        }
    }

    /**
     * Adds one SwitchVideo player; only its height is set, and its width stays at the default
     * wrap_content. A landscape source (videoWidth > videoHeight) gets screen width + 50dp of
     * height. With a 1080px screen where dp2px(50) is 150, that is 1230 px. Square or portrait
     * sources get 205dp.
     */
    public void setupVideo(Activity activity, int position, String url, String vside, int videoWidth, int videoHeight, CommentBean bean) {
        setPadding(0, 0, 0, 0);
        SwitchVideo video = new SwitchVideo(getContext());
        // bean is optional; without it, setActivityAndComment is skipped and the player is built
        // without comment data.
        if (null != bean) {
            video.setActivityAndComment(activity, bean);
        }
        this.addView(video);
        ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
        if (videoWidth > videoHeight) {
            layoutParams.height = CommonUtil.getScreenWidth(getContext()) + DensityUtil2.dp2px(getContext(), 50);
        } else {
            layoutParams.height = DensityUtil2.dp2px(getContext(), 205);
        }

        OrientationUtils orientationUtils = new OrientationUtils(activity, video);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        //播放器常用设置
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);
        // orientationUtils is captured both here and in onQuitFullscreen, so leaving fullscreen
        // calls backToProtVideo on the same instance that resolveByClick used.
        video.getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                video.startWindowFullscreen(activity, false, true);
            }
        });

        // The builder class here is GSYVideoOptionBuilder.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        //增加封面
        ImageView imageView = new ImageView(getContext());
        // The cover is loaded into a separate ImageView and handed to the player as its thumbnail.
        ImageLoader.with(this).load(vside).centerInside().into(imageView);
        video.setThumbImageView(imageView);
        video.setNeedAutoAdaptation(true);
        // The player library uses the play tag and position to tell this player apart from others
        // in a scrolling list. Caching while playing is off here, unlike in setupMediaVideo.
        gsyVideoOption.setShowDragProgressTextOnSeekBar(true)
                .setIsTouchWiget(false)
                .setUrl(url)
                .setVideoTitle("")
                .setAutoFullWithSize(true)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setPlayTag("flowView")
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }
                })
                .build(video);
    }

    /**
     * Media-feed variant of setupVideo. The context must be an Activity, since it is cast at
     * the OrientationUtils call. The fullscreen button is delegated to MediaDetailClickListener,
     * which uses the adapter and rowsBean.
     */
    public void setupMediaVideo(BaseAdapter adapter, int position, String url, String vside, int videoWidth, int videoHeight, HomeMediaBean.RowsBean rowsBean, int isMediaDetail) {
        // Adds one SwitchVideo and sizes its height by the same landscape-or-not rule as
        // setupVideo.
        setPadding(0, 0, 0, 0);
        SwitchVideo video = new SwitchVideo(getContext());
        if (null != rowsBean) {
            video.setMediaData(rowsBean);
        }
        this.addView(video);
        ViewGroup.LayoutParams layoutParams = video.getLayoutParams();
        Context context = getContext();
        if (videoWidth > videoHeight) {
            layoutParams.height = CommonUtil.getScreenWidth(context) + DensityUtil2.dp2px(getContext(), 50);
        } else {
            layoutParams.height = DensityUtil2.dp2px(context, 205);
        }

        OrientationUtils orientationUtils = new OrientationUtils((Activity) getContext(), video);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        //播放器常用设置
        video.getTitleTextView().setVisibility(View.GONE);
        video.getBackButton().setVisibility(View.GONE);
        // The listener receives video and orientationUtils, so when it does not open the detail
        // screen, its fullscreen path matches setupVideo's button.
        video.getFullscreenButton().setOnClickListener(new MediaDetailClickListener(this, adapter, videoWidth, videoHeight, rowsBean, video, position, orientationUtils));
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        //增加封面
        ImageView imageView = new ImageView(getContext());
        ImageLoader.with(this).load(vside).centerInside().into(imageView);
        video.setThumbImageView(imageView);
        // This null check guards only loadThumbImage; the ImageLoader call above still runs with
        // whatever vside holds.
        if (vside != null) {
            video.loadThumbImage(vside, false);
        }
        video.setNeedAutoAdaptation(true);
        // Here the builder also receives the cover view, turns on thumbPlay, and caches while
        // playing.
        gsyVideoOption.setShowDragProgressTextOnSeekBar(true)
                .setIsTouchWiget(false)
                .setThumbPlay(true)
                .setThumbImageView(imageView)
                .setUrl(url)
                .setVideoTitle("")
                .setAutoFullWithSize(true)
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setPlayTag("flowView")
                .setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }
                })
                .build(video);

        //是否自动播放
        if (position == 0) {
            if (isMediaDetail == 1) {
                video.startPlayLogic();
            }
        }
    }

    /**
     * Together, these three overrides give every child MarginLayoutParams, which onMeasure and
     * onLayout cast to without checking. The copy constructor used below keeps only the width and
     * height of params of another type.
     */
    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        //对所有顶层View进行布局
        lines.clear();
        lineHeights.clear();
        lineWidths.clear();
        // This empties the list left over from the previous pass, which was the last row, and
        // reuses it as the first row.
        currentLine.clear();
        int width = getWidth();

        int tempLineWidth = 0;
        int tempLineHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);

            // 如果某个类型的控件设置为GONE，则跳过，不是用来显示的，无需布局
            if (childView.getVisibility() == View.GONE) {
                continue;
            }

            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            int childMeasuredWidth = childView.getMeasuredWidth();
            int childMeasuredHeight = childView.getMeasuredHeight();

            //换行条件：即将摆放子控件的宽度> View总宽度
            if (tempLineWidth + childMeasuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                    > width - getPaddingLeft() - getPaddingRight()) {
                //换行操作
                lineHeights.add(tempLineHeight);
                lines.add(currentLine);
                lineWidths.add(tempLineWidth);

                //开启一行
                tempLineHeight = childMeasuredHeight + layoutParams.topMargin + layoutParams.bottomMargin;
                currentLine = new ArrayList<>();
                tempLineWidth = 0;
            }
            //执行插入操作
            tempLineWidth += childMeasuredWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            tempLineHeight = Math.max(tempLineHeight, childMeasuredHeight + layoutParams.topMargin + layoutParams.bottomMargin);
            currentLine.add(childView);
        }

        //添加最后一行
        lineHeights.add(tempLineHeight);
        lineWidths.add(tempLineWidth);
        lines.add(currentLine);

        //逐行摆放子View
        int parentPaddingLeft = getPaddingLeft();
        int parentPaddingTop = getPaddingTop();
        int currentL = parentPaddingLeft;
        int currentT = parentPaddingTop;

        //遍历行view集合，拿出当前行以及当前行的行高、行宽
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            currentLine = lines.get(i);
            tempLineHeight = lineHeights.get(i);
            tempLineWidth = lineWidths.get(i);
            currentL = parentPaddingLeft;
            int currentLineViewCount = currentLine.size();
            //遍历当前行的VIew，逐个进行摆放
            for (int j = 0; j < currentLineViewCount; j++) {
                View childView = currentLine.get(j);
                if (childView.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
                //布局四个点的确定
                int left = currentL + layoutParams.leftMargin;
                int top = currentT + layoutParams.topMargin;
                int right = left + childView.getMeasuredWidth();
                int bottom = top + childView.getMeasuredHeight();
                //布局子View
                childView.layout(left, top, right, bottom);
                //为了下一个View摆放的起始位置
                currentL += layoutParams.leftMargin + layoutParams.rightMargin + childView.getMeasuredWidth();
            }
            // The row height already includes the children's top and bottom margins, so it is the
            // full vertical step to the next row.
            currentT += tempLineHeight;//当前行的下面是下一行的起点
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureChild accounts for this group's padding but not for the child's margins. The
        // margins are added afterwards to the width and height used for row packing. Rows always
        // wrap against widthSpecSize minus padding, whatever the spec mode. An UNSPECIFIED spec of
        // size 0 therefore puts every child on its own row.
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


        //FlowLayout中遍历所有子SubView，计算并摆放到多个“行”中
        int lineWidth = 0;
        int lineHeight = 0;
        //保存“整体”内容宽高
        int flowLayoutChildrenWidth = 0;
        int flowLayoutChildrenHeight = 0;
        //测量children
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                // When the last child is GONE, the final-child block below is skipped, so the row
                // in progress is flushed here instead.
                if (i == childCount - 1) {
                    flowLayoutChildrenWidth = Math.max(lineWidth, flowLayoutChildrenWidth);
                    flowLayoutChildrenHeight += lineHeight;
                }
                continue;
            }

            //每个子SubView都要测量
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView.getLayoutParams();
            //子SubView每次摆放到FlowLayout上时，都需要知道它的宽高
            int childViewWidth = childView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childViewHeight = childView.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            // For example, four two-column cells of 535, 544, 535 and 544 px, each 544 tall, make
            // a 1079 px row. The third cell breaks, adding 544 to the height, and the last child
            // adds the second row's 544. The content measures 1079 x 1088.
            if (lineWidth + childViewWidth > widthSpecSize - getPaddingLeft() - getPaddingRight()) {
                //换行啦
                flowLayoutChildrenWidth = Math.max(flowLayoutChildrenWidth, lineWidth);//记录最大行宽
                flowLayoutChildrenHeight += lineHeight;//加上自行高度
                //换行后子SubView的起始可用宽高
                lineWidth = childViewWidth;
                lineHeight = childViewHeight;
            } else {
                //不换行时行宽高操作
                lineWidth += childViewWidth;
                lineHeight = Math.max(lineHeight, childViewHeight);
            }
            if (i == childCount - 1) {
                //最后一次, 把宽高 计算到  flowLayoutChildrenWidth  flowLayoutChildrenHeight
                flowLayoutChildrenWidth = Math.max(flowLayoutChildrenWidth, lineWidth);
                flowLayoutChildrenHeight += lineHeight;
            }
        }
        //非EXACTLY模式时按内容计算宽高
        int realWidth = widthSpecSize;
        int realHeight = heightSpecSize;
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            realWidth = flowLayoutChildrenWidth + getPaddingLeft() + getPaddingRight();
        }
        if (heightSpecMode != MeasureSpec.EXACTLY) {
            realHeight = flowLayoutChildrenHeight + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(realWidth, realHeight);

    }

    /**
     * Lays out a three-per-row grid narrower than the screen by 80dp. With a 1080px screen, 80dp =
     * 240 and spacing 9, itemWidth = (1080 - 240 - 18) / 3 = 274, and a row takes 274 + 283 + 283
     * = 840 px. Unlike the other image methods, this one leaves the group's padding unchanged. The
     * gap is put above each cell rather than below, and a tap opens ImagePreviewActivity over the
     * original string list at that cell's index.
     */
    public void showImageGrid(List<String> images) {
        // screenWidth is 0 here only when the constructor's lookup failed.
        if (screenWidth == 0) {
            screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        }
        int itemWidth = (screenWidth - DensityUtil2.dp2px(getContext(), 80) - 2 * spacing) / 3;
        Timber.i("http===" + itemWidth + "====dp=" + DensityUtil2.px2dp(getContext(), itemWidth));
        for (int i = 0; i < images.size(); i++) {
            MyImageView imageView = new MyImageView(this.getContext());
            this.addView(imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = itemWidth + spacing;
            if (i % 3 == 0) {
                layoutParams.width = itemWidth;
                imageView.setPadding(0, spacing, 0, 0);
            } else {
                layoutParams.width = itemWidth + spacing;
                imageView.setPadding(spacing, spacing, 0, 0);
            }
            loadThumbnail(imageView, images.get(i));
            int a = i;
            imageView.setOnClickListener(view -> ImagePreviewActivity.start(getContext(), images, a, false));
        }
    }

}
