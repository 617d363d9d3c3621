/*
 * Lays out a grid of remote images or a single video for a post. setImages picks a row pattern
 * from the image count and gives each child a fixed size derived from the screen width. onMeasure
 * and onLayout then flow the children left to right, starting a new row when the next child no
 * longer fits. Cell widths are chosen so each intended row sums to about contentWidth, which puts
 * the row breaks where the pattern needs them when the group is that wide. Each image loads
 * through ImageLoader or Glide, and a click opens a PictureSelector preview of the whole list at
 * that image's index. setVideo instead adds a GSY-based player set up for inline play and
 * fullscreen.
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

import app.base.BaseActivity;
import cn.jalvanex.pet.engine.ImageEngine;
import app.image.loader.ImageLoader;
import app.util.DensityUtil2;

import cn.jalvanex.pet.widget.video.SwitchVideo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Children must carry MarginLayoutParams, because onMeasure and onLayout cast to that type. The
 * generateLayoutParams overrides below make addView supply them.
 */
public class FlowViewGroupComment extends ViewGroup {
    private static final int ZERO_VALUE = 0;
    private static final int ONE_VALUE = 1;
    private static final String TAG = "FlowLayout";
    private static final int UNSET = -1;
    /**
     * Rows of visible children as grouped by the last onLayout pass. The height and used width of
     * each row sit at the same index in rowHeights and rowWidths, and all three lists are cleared
     * and rebuilt on every layout.
     */
    public List<List<View>> rows = new ArrayList();
    /**
     * Row being filled during onLayout. It is replaced with a fresh list at each wrap, so rows
     * already stored in rows are not changed.
     */
    private List<View> currentRow;
    public List<Integer> rowHeights = new ArrayList();
    public List<Integer> rowWidths = new ArrayList();
    private final int defaultIndex = UNSET;
    /**
     * Width in pixels available to the images: screen width minus 80dp. It is computed once in the
     * constructor and shared by every layout pattern.
     */
    private int contentWidth = 0;
    /**
     * Two equal cells plus one spacing gap fill contentWidth. For example, contentWidth 1000 and
     * spacing 6 give (1000 - 6) / 2 = 497.
     */
    private int halfItemWidth = 0;
    /**
     * Three cells plus two gaps fill contentWidth. With 1000 and 6 this is (1000 - 12) / 3 = 329,
     * leaving 1 pixel of rounding.
     */
    private int thirdItemWidth = 0;
    private int spacing = 0;


    public FlowViewGroupComment(Context context) {
        this(context, null);
    }

    public FlowViewGroupComment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sizes depend only on display metrics, so they are fixed for the life of the view and do not
     * follow later width changes.
     */
    public FlowViewGroupComment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        currentRow = new ArrayList<>();
        // A failure while reading resources is only logged, and the widths stay at 0.
        try {
            contentWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil2.dp2px(getContext(), 40f + 40f);
            spacing = DensityUtil2.dp2px(getContext(), 2);//item之间的间距
            halfItemWidth = (contentWidth - spacing) / 2;
            thirdItemWidth = (contentWidth - spacing * 2) / 3;
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Views added without params get WRAP_CONTENT MarginLayoutParams, which setImages and setVideo
     * then overwrite with explicit sizes.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Inflated params also become MarginLayoutParams, so the casts in onMeasure and onLayout hold
     * for children declared in XML.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Params from another parent type keep their width and height and start with zero margins.
     */
    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 两列展示图片点击查看大图
     */
    private void previewTwoColumn(int position, ArrayList<LocalMedia> selectList, View child) {
        //外部预览
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(position, false, selectList);
    }

    /**
     * 三列展示图片点击查看大图
     */
    private void previewThreeColumn(int position, ArrayList<LocalMedia> selectList, View child) {
        // Opens the preview screen at the clicked index over the list of every image in the grid,
        // drawn through the app's ImageEngine.
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(position, false, selectList);
    }

    /**
     * 五张图片点击查看大图
     */
    private void previewFiveLayout(int position, ArrayList<LocalMedia> selectList, View child) {
        // Same preview call as the other grid patterns, at the tapped index of the five-image
        // list.
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(position, false, selectList);
    }

    /**
     * 七张图片点击查看大图
     */
    private void previewSevenLayout(int position, ArrayList<LocalMedia> selectList, View child) {
        // Same preview call, at the tapped index of the seven-image list.
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(position, false, selectList);

    }

    /**
     * 8张图片点击查看大图
     */
    private void previewEightLayout(int position, ArrayList<LocalMedia> selectList, View child) {
        // Same preview call, at the tapped index of the eight-image list.
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(position, false, selectList);
    }


    private void previewSingle(ArrayList<LocalMedia> selectList, View child) {
        // A single image always opens at index 0, since its list holds one entry.
        PictureSelector.create(getContext())
                .openPreview()
                .setImageEngine(ImageEngine.create())
                .startActivityPreview(0, false, selectList);
    }

    /**
     * 普通图片加载
     */
    private void loadImage(MyImageView myImageView, String url) {
        // This first request only reads the decoded drawable's intrinsic size to flag long images;
        // it does not display anything.
        ImageLoader.with(getContext()).load(url)
                .error(getContext().getResources().getDrawable(cn.jalvanex.pet.R.drawable.def_image))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        // A height at least 2.25 times the width marks a long picture. For
                        // example, 400 x 900 gives exactly 2.25 and is flagged, while 400 x 880 is
                        // not.
                        if (((float) height / width) >= 2.25) {
                            myImageView.setLongPic(true);
                        }
                    }
                });

        // A second, separate request fills the view itself, cropped to the cell size that
        // setImages set.
        ImageLoader.with(getContext()).load(url)
                .error(getContext().getResources().getDrawable(cn.jalvanex.pet.R.drawable.def_image))
                .centerCrop().into(myImageView);
    }

    /**
     * Sizes the one-image view from the image's own proportions, because no grid cell fixes its
     * size.
     */
    private void loadSingleImage(FlowViewGroupComment rootView, MyImageView myImageView, String url) {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        // Loading at original size means the intrinsic width and height read in the listener are
        // those of the full source image.
        Glide.with(getContext()).load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, which shows the
                        // request's default behaviour for the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        Timber.i("http width = " + width + "  height = " + height);
                        // Long and portrait images are scaled to a fixed height of 891 pixels. For
                        // example, 400 x 1000 has ratio 2.5 and scale 0.891, giving 891 high and
                        // 356 wide.
                        float maxScale = 891;
                        ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
                        if (((float) height / width) >= 2.25) {
                            float scale = maxScale / resource.getIntrinsicHeight();//以高为基准，进行缩放
                            layoutParams.height = (int) maxScale;
                            layoutParams.width = Math.round(width * scale);
                            // This ratio uses integer division. So 200 x 1000 gives 5 and the
                            // width gains a further 120dp, while 210 x 1000 gives 4 and does not.
                            if (height / width >= 5) {
                                layoutParams.width = DensityUtil2.dp2px(getContext(), 40f + 40f + 40f) + Math.round(width * scale);
                            }
                            myImageView.setLongPic(true);
                        } else if (height > width) {
                            float scale = maxScale / resource.getIntrinsicHeight();//以高为基准，进行缩放
                            layoutParams.height = (int) maxScale;
                            layoutParams.width = Math.round(width * scale);
                        } else {
                            // Square or landscape images take the full content width and keep
                            // their ratio. For example, contentWidth 1000 and 2000 x 1000 give
                            // 1000 x 500.
                            float scale = (float) getContentWidth(FlowViewGroupComment.this) / resource.getIntrinsicWidth();
                            layoutParams.width = getContentWidth(FlowViewGroupComment.this);
                            layoutParams.height = Math.round(height * scale);
                        }
                        // Returning false lets Glide go on to put the drawable into myImageView
                        // after these sizes are set.
                        return false;
                    }
                })
                .into(myImageView);


        LocalMedia hxLocalMedia = new LocalMedia();
        selectList.add(LocalMedia.generateHttpAsLocalMedia(url));
        // The click listener shares the one-entry list built above.
        myImageView.setOnClickListener(view -> {
            previewSingle(selectList, view);
        });
    }

    /**
     * Static accessor used from the Glide callback to read the width fixed at construction.
     */
    public static int getContentWidth(FlowViewGroupComment rootView) {
        return rootView.contentWidth;
    }

    /**
     * Adds one view per URL without removing existing children, so a second call appends to the
     * current grid. Counts outside 1 to 9 add nothing. Each branch fills one selectList that every
     * click listener shares; the list is complete once the loop ends, so each click previews the
     * whole set from the tapped index.
     */
    public void setImages(List<String> datas) {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        MyImageView myImageView;
        int dataSize = datas.size();
        // Group padding is cleared so the row width available in onMeasure and onLayout is the
        // full view width, which the cell sizes assume.
        setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);
        if (dataSize == 1) {//一张图
            myImageView = new MyImageView(getContext());
            // The single view keeps its default WRAP_CONTENT size until the Glide callback in
            // loadSingleImage sets it.
            addView(myImageView);
            String url = datas.get(0);
            loadSingleImage(FlowViewGroupComment.this, myImageView, url);
        } else if (dataSize == 2) {//两张图
            for (int i = 0; i < datas.size(); i++) {
                myImageView = new MyImageView(getContext());
                // addView must come before getLayoutParams, because the default MarginLayoutParams
                // are attached only when the view is added.
                addView(myImageView);

                ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
                // Cell height includes spacing, and the bottom padding of spacing forms the gap
                // under the image. This keeps the drawn image area half by half.
                layoutParams.height = halfItemWidth + spacing;
                // The first cell of a row has no left gap. The second is widened by spacing and
                // padded on the left, so the gap sits between them and the row totals 2 *
                // halfItemWidth + spacing.
                if (i % 2 == 0) {//每行第1张图
                    layoutParams.width = halfItemWidth;
                    myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);

                } else {
                    layoutParams.width = halfItemWidth + spacing;
                    myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                }

                String url = datas.get(i);

                //图片加载
                loadImage(myImageView, url);
                //预览
                LocalMedia hxLocalMedia = new LocalMedia();

                selectList.add(LocalMedia.generateHttpAsLocalMedia(url));
                int finalI = i;
                // The shared list holds every URL before any click can happen, so the preview
                // shows all images; finalI fixes the index for this cell.
                myImageView.setOnClickListener(view -> {
                    previewTwoColumn(finalI, selectList, view);
                });
            }
        } else if (dataSize == 4) {//4张图
            // Four images use the same two-column cells, giving two rows of two.
            for (int i = 0; i < datas.size(); i++) {
                myImageView = new MyImageView(getContext());
                addView(myImageView);
                ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();

                layoutParams.height = halfItemWidth + spacing;
                if (i % 2 == 0) {//每行第1张图
                    layoutParams.width = halfItemWidth;
                    myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);

                } else {
                    layoutParams.width = halfItemWidth + spacing;
                    myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                }
                //图片加载
                String url = datas.get(i);
                loadImage(myImageView, url);
                //预览
                LocalMedia hxLocalMedia = new LocalMedia();
                selectList.add(LocalMedia.generateHttpAsLocalMedia(url));
                int finalI = i;
                myImageView.setOnClickListener(view -> {
                    previewTwoColumn(finalI, selectList, view);
                });
            }
        } else if (dataSize == 3 || dataSize == 6 || dataSize == 9) {//三列
            // Three columns: the first cell is plain and the next two are widened by spacing and
            // left-padded. For example, thirds of 329 with spacing 6 give 329 + 335 + 335 = 999
            // per row, so a fourth cell wraps.
            for (int i = 0; i < datas.size(); i++) {
                myImageView = new MyImageView(getContext());
                addView(myImageView);
                ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
                layoutParams.height = thirdItemWidth + spacing;
                if (i % 3 == 0) {//每行第1张图
                    layoutParams.width = thirdItemWidth;
                    myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);
                } else {
                    layoutParams.width = thirdItemWidth + spacing;
                    myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                }

                //图片加载
                String url = datas.get(i);
                loadImage(myImageView, url);
                //添加预览
                LocalMedia hxLocalMedia = new LocalMedia();
                selectList.add(LocalMedia.generateHttpAsLocalMedia(url));
                int finalI = i;
                myImageView.setOnClickListener(view -> {
                    previewThreeColumn(finalI, selectList, view);
                });
            }
        } else if (dataSize == 5) {//五张图
            for (int i = 0; i < datas.size(); i++) {
                myImageView = new MyImageView(getContext());
                addView(myImageView);
                ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
                // Five images form a two-cell row (indices 0 and 1) over a three-cell row (2 to
                // 4). The third-width cell at index 2 starts its row, so it has no left padding.
                switch (i) {
                    case ZERO_VALUE:
                        layoutParams.height = halfItemWidth + spacing;
                        layoutParams.width = halfItemWidth;
                        myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);
                        break;
                    case ONE_VALUE:
                        layoutParams.width = halfItemWidth + spacing;
                        layoutParams.height = halfItemWidth + spacing;
                        myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                        break;
                    case ONE_VALUE + ONE_VALUE:
                        layoutParams.width = thirdItemWidth;
                        layoutParams.height = thirdItemWidth + spacing;
                        myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);
                        break;
                    default:
                        layoutParams.width = thirdItemWidth + spacing;
                        layoutParams.height = thirdItemWidth + spacing;
                        myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                        break;
                }

                //图片加载
                String url = datas.get(i);
                loadImage(myImageView, url);
                //添加预览
                LocalMedia hxLocalMedia = new LocalMedia();
                selectList.add(LocalMedia.generateHttpAsLocalMedia(url));
                int finalI = i;
                myImageView.setOnClickListener(view -> {
                    previewFiveLayout(finalI, selectList, view);
                });
            }

        } else if (dataSize == 7) {//7张图
            for (int i = 0; i < datas.size(); i++) {
                myImageView = new MyImageView(getContext());
                addView(myImageView);
                ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
                // Seven images form rows of 2, 2 and 3. Indices 0 and 2 start the half-width rows
                // and 1 and 3 end them; 4 starts the last row, and 5 and 6 fill it.
                if (i == ZERO_VALUE || i == ONE_VALUE + ONE_VALUE) {//0  +2分割线
                    layoutParams.width = halfItemWidth;
                    layoutParams.height = halfItemWidth + spacing;
                    myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);
                } else if (i == ONE_VALUE || i == ONE_VALUE + ONE_VALUE + ONE_VALUE) {//1 +3分割线
                    layoutParams.width = halfItemWidth + spacing;
                    layoutParams.height = halfItemWidth + spacing;
                    myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                } else if (i == ONE_VALUE + ONE_VALUE + ONE_VALUE + ONE_VALUE) {
                    layoutParams.width = thirdItemWidth;
                    layoutParams.height = thirdItemWidth + spacing;
                    myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);
                } else {
                    layoutParams.width = thirdItemWidth + spacing;
                    layoutParams.height = thirdItemWidth + spacing;
                    myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                }

                //图片加载
                String url = datas.get(i);
                loadImage(myImageView, url);
                //添加预览
                LocalMedia hxLocalMedia = new LocalMedia();
                selectList.add(LocalMedia.generateHttpAsLocalMedia(url));
                int finalI = i;
                myImageView.setOnClickListener(view -> {
                    previewSevenLayout(finalI, selectList, view);
                });
            }
        } else if (dataSize == 8) {//8张图
            for (int i = 0; i < datas.size(); i++) {
                myImageView = new MyImageView(getContext());
                addView(myImageView);
                ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
                // Eight images form rows of 2, 3 and 3. Indices 0 and 1 make the half-width row, 2
                // and 5 start the third-width rows, and the rest get the left gap.
                if (i == ZERO_VALUE) {
                    layoutParams.width = halfItemWidth;
                    layoutParams.height = halfItemWidth + spacing;
                    myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);
                } else if (i == ONE_VALUE) {
                    layoutParams.width = halfItemWidth + spacing;
                    layoutParams.height = halfItemWidth + spacing;
                    myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                } else if (i == ONE_VALUE + ONE_VALUE || i == 5) {
                    layoutParams.width = thirdItemWidth;
                    layoutParams.height = thirdItemWidth + spacing;
                    myImageView.setPadding(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, spacing);
                } else {
                    layoutParams.width = thirdItemWidth + spacing;
                    layoutParams.height = thirdItemWidth + spacing;
                    myImageView.setPadding(spacing, ZERO_VALUE, ZERO_VALUE, spacing);
                }

                //图片加载
                String url = datas.get(i);
                loadImage(myImageView, url);
                //添加预览
                LocalMedia hxLocalMedia = new LocalMedia();
                selectList.add(LocalMedia.generateHttpAsLocalMedia(url));
                int finalI = i;
                myImageView.setOnClickListener(view -> {
                    previewEightLayout(finalI, selectList, view);
                });
            }
        }
    }

    /**
     * 设置视频
     *
     * @param videoPath    视频地址
     * @param videoImage   视频缩略图
     * @param videoOriginW 原始宽
     * @param videoOriginH 原始高
     */
    public void setVideo(int position,String videoPath, String videoImage, int videoOriginW, int videoOriginH) {
        // Adds a player as a new child and, like setImages, does not clear existing views. The
        // context must be a BaseActivity, because it is cast to Activity and BaseActivity below.
        SwitchVideo videoPlayer = new SwitchVideo(getContext());
        addView(videoPlayer);
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        // Height depends only on orientation: landscape videos get 50dp plus the status bar
        // height, and portrait or square ones get 205dp. The width keeps the default WRAP_CONTENT.
        if (videoOriginW > videoOriginH) {
            int statusBarHeight = DensityUtil2.getStatusBarHeight((Activity) getContext());
            layoutParams.height = DensityUtil2.dp2px(getContext(), 50f) + statusBarHeight;
        } else {
            layoutParams.height = DensityUtil2.dp2px(getContext(), 205);
        }
        //外部辅助的旋转，帮助全屏

        OrientationUtils orientationUtils = new OrientationUtils((BaseActivity) getContext(), videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // Title and back button are hidden for the inline player.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation is resolved first, then the player opens its fullscreen window.
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(getContext(), false, true);
            }
        });

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // Thumbnail view handed to the builder; its image loads into it asynchronously, fit to
        // center.
        ImageView imageView = new ImageView(getContext());

        ImageLoader.with(this)
                .load(videoImage)
                .fitCenter()
                .into(imageView);

        videoPlayer.setNeedAutoAdaptation(true);
        // Touch gestures on the inline player and caching while playing are both off. The play tag
        // and position identify this player for the video manager.
        gsyVideoOption.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(videoPath)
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
                    public void onPrepared(String url, Object... objects) {
                        // Rotation is enabled only once the video is prepared, so turning the
                        // device before playback does not change orientation.
                        super.onPrepared(url, objects);
                        //打开横竖屏
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen returns the screen to portrait through the rotation
                        // helper.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(videoPlayer);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rebuilds the row grouping from measured sizes on every pass. A row wraps when a child
        // plus its margins would exceed the width inside padding.
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();
        // 记录当前行的宽度和最大高度
        int lineWidth = 0;
        int lineHeight = 0;
        // 获取控件宽度
        int width = getWidth();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A child that alone is wider than the row still closes the current row first. If that
            // row is empty, an empty entry with height 0 is stored, which adds no height.
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(lineHeight);
                rows.add(currentRow);
                rowWidths.add(lineWidth);
                // 重置行宽高
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                currentRow = new ArrayList<>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            currentRow.add(child);
        }
        // The last row is stored after the loop. With no visible children, one empty row is stored
        // and nothing is placed.
        rowHeights.add(lineHeight);
        rowWidths.add(lineWidth);
        rows.add(currentRow);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = rows.size();
        // The second pass places rows top to bottom, each starting at the left padding. top
        // advances by the row's tallest child plus margins.
        for (int i = 0; i < lineNum; i++) {
            // 每一行
            currentRow = rows.get(i);
            lineHeight = rowHeights.get(i);
            lineWidth = rowWidths.get(i);
            left = getPaddingLeft();
            for (int j = 0; j < currentRow.size(); j++) {
                View child = currentRow.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeight;
        }
    }

    /**
     * Measures each visible child with the parent's specs and computes the wrapped size using the
     * same fit test as onLayout, so both passes break rows at the same children.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        // 记录当前行最大宽度，高度累加
        int width = 0;
        int height = 0;
        // 记录每一行的宽度，高度
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                // When the last child is GONE, the pending row would otherwise never be counted,
                // so it is closed here.
                if (i == childCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // On a wrap, the finished row is folded into width and height. childWidth and
            // childHeight carry on unchanged as the first entry of the new row.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            } else {
                // Otherwise they become the running row totals, so after this block they always
                // describe the current row.
                childWidth = lineWidth + childWidth;
                childHeight = Math.max(lineHeight, childHeight);
            }
            // The last visible child closes its row. For example, widths 500 and 600 in a 1000
            // row: the second wraps, height adds row one, then row two is added here and width
            // becomes 600.
            if (i == childCount - 1) {
                width = Math.max(childWidth, width);
                height += childHeight;
            }
            lineWidth = childWidth;
            lineHeight = childHeight;
        }
        // Only an EXACTLY spec keeps its size. AT_MOST and UNSPECIFIED both take the content size
        // plus padding.
        if (modeWidth != MeasureSpec.EXACTLY) {
            sizeWidth = width + getPaddingLeft() + getPaddingRight();
        }
        if (modeHeight != MeasureSpec.EXACTLY) {
            sizeHeight = height + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
