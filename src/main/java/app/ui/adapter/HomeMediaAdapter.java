/*
 * Binds a home feed of media posts into RecyclerView rows, each built from the home_media_item
 * layout, and handles the taps on them. Each bind chooses between two layouts by mtype: rows with
 * mtype 6 get a reduced layout whose taps open FeedBackActivity, and all other rows get like,
 * collect, comment, follow, share and more actions whose taps open MediaDetailActivity or
 * UserHomeActivity. Like, collect and follow taps go to toggleSupport, toggleCollect and
 * toggleFollow, which send an HTTP request and, on success, update the item in the adapter's list
 * and call notifyItemChanged so the row is bound again. Every holder shares the adapter's
 * firstLoad, useLocation and showFollow fields, so the setters must be called before the rows they
 * should affect are bound.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;
import app.ui.span.text.PetNameSpan;
import app.pet.dialog.MediaOperationDialog;
import app.pet.dialog.ShareDialogs;
import app.util.LocationFinder;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CollectApi;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.api.MediaZanApi;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;
import cn.jalvanex.pet.ui.activity.ChatActivity;
import cn.jalvanex.pet.ui.activity.FeedBackActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.text.DecimalFormat;
import app.util2.StringUtils;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.hjq.http.listener.OnHttpListener;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds HomeMediaBean.RowsBean items from BaseListAdapter and creates every row through the single
 * MediaViewHolder type.
 */
public final class HomeMediaAdapter extends BaseListAdapter<HomeMediaBean.RowsBean> {
    /**
     * Shared by every holder. A bind at position 0 with video media clears it after calling
     * GSYVideoManager.onResume(), so that call happens once until setFirstLoad(true) is called
     * again.
     */
    private boolean firstLoad = true;
    /**
     * When true, onBindView shows the distance between the item's geopoint and the stored
     * "lat_lng" value. When false, it shows only the item's area text.
     */
    private boolean useLocation = false;
    /**
     * Set only by the constructor. The follow button or relationship label can appear only when
     * this is true and the item has getIs_own() == 0.
     */
    private final boolean showFollow;

    /**
     * Uses showFollow = false, so rows built by this adapter never show the follow button.
     */
    public HomeMediaAdapter(Context context) {
        this(context, false);
    }

    /**
     * The Context is passed to the base adapter, and the share and detail flows later cast it to
     * Activity and BaseActivity.
     */
    public HomeMediaAdapter(Context context, boolean showFollow) {
        super(context);
        this.showFollow = showFollow;
    }

    /**
     * Returns null because rows come from onCreateViewHolder, not from this view-based hook.
     */
    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Zero means no header rows, so adapter positions line up directly with getItem indexes.
     */
    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * Ignores viewType and parextView: every row uses the same holder and the same layout.
     */
    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parextView, int viewType) {
        return new MediaViewHolder();
    }

    /**
     * Passing true lets the next bind at position 0 with video media call
     * GSYVideoManager.onResume() again.
     */
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    /**
     * Takes effect on the next bind of each row, not on rows already on screen.
     */
    public void setUseLocation(boolean useLocation) {
        this.useLocation = useLocation;
    }

    /**
     * Finds its views once and then, on each onBindView, resets all text, visibility, tags and
     * click listeners, because RecyclerView reuses the holder for other positions.
     */
    public final class MediaViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;
        private final TextView contentView;
        private final TextView showMoreView;
        private final FlowViewGroup imageGroup;
        private final ImageView avatarView;
        private final TextView activityView;
        private final TextView zanView;
        private final TextView commentView;
        private final TextView collectView;
        private final TextView shareView;
        private final ImageView moreView;
        private final TextView followView;
        private final TextView relationView;
        private final TextView relationshipView;
        private final View dividerView;
        private final TextView distanceView;
        private final TextView locationNameView;
        private final LinearLayout addressLayout;
        /**
         * Reset to false on every bind of a non-6 row. It becomes true when at least one pet span
         * appended to the content is non-empty.
         */
        public boolean hasPetTags = false;
        private final View locationDivider;


        {
            // Java runs this initializer right after the super constructor call in
            // MediaViewHolder(), so these lookups search the layout that call supplies.
            nameView = (TextView) findViewById(R.id.tvName);
            contentView = (TextView) findViewById(R.id.tvContent);
            showMoreView = (TextView) findViewById(R.id.tv_show);
            imageGroup = (FlowViewGroup) findViewById(R.id.flowViewGroups);
            avatarView = (ImageView) findViewById(R.id.ivAvatar);
            activityView = (TextView) findViewById(R.id.tvActivity);
            zanView = (TextView) findViewById(R.id.tvZan);
            commentView = (TextView) findViewById(R.id.tvComment);
            collectView = (TextView) findViewById(R.id.tvCollect);
            shareView = (TextView) findViewById(R.id.tvShare);
            moreView = (ImageView) findViewById(R.id.ivMore);
            followView = (TextView) findViewById(R.id.tvFollow);
            relationView = (TextView) findViewById(R.id.tvRelation);
            relationshipView = (TextView) findViewById(R.id.tv_relationship);
            dividerView = findViewById(R.id.view_divider);
            addressLayout = (LinearLayout) findViewById(R.id.ll_address);
            distanceView = (TextView) findViewById(R.id.tv_distance);
            locationNameView = (TextView) findViewById(R.id.tv_location_name);
            locationDivider = findViewById(R.id.v_view);


        }

        /**
         * Private, so holders are created only through onCreateViewHolder.
         */
        private MediaViewHolder() {
            super(R.layout.home_media_item);


        }

        /**
         * Binds in a fixed order: first the address row, then either the mtype 6 layout or the
         * full layout, each ending with its click listeners. The listeners capture position and
         * item from this bind.
         */
        @Override
        public void onBindView(int position) {
            // Read once here. The lambdas below read fields from this captured item, while some
            // callbacks look the item up again with getItem(position).
            HomeMediaBean.RowsBean item = getItem(position);
            // When location is off, the address row shows only the area text, and the row is
            // hidden when the area is empty.
            if (!useLocation){
                if (TextUtils.isEmpty(item.getArea())) {
                    addressLayout.setVisibility(View.GONE);

                }else {
                    addressLayout.setVisibility(View.VISIBLE);
                    locationNameView.setText(item.getArea());
                    locationDivider.setVisibility(View.GONE);
                    locationNameView.setVisibility(View.VISIBLE);
                    distanceView.setVisibility(View.GONE);
                }
            }else {
                // The stored "lat_lng" string defaults to "". A missing or empty value makes the
                // code fall back to the area-only display, exactly as an item without a geopoint
                // does.
                String myLocation = MMKV.defaultMMKV().decodeString("lat_lng","");
                if (TextUtils.isEmpty(item.getGeopoint())||TextUtils.isEmpty(myLocation)) {
                    if (TextUtils.isEmpty(item.getArea())) {
                        addressLayout.setVisibility(View.GONE);

                    }else {
                        addressLayout.setVisibility(View.VISIBLE);
                        locationNameView.setText(item.getArea());
                        locationDivider.setVisibility(View.GONE);
                        locationNameView.setVisibility(View.VISIBLE);
                        distanceView.setVisibility(View.GONE);
                    }
                }else {
                    // Both strings must split on commas into exactly two parts, taken as longitude
                    // then latitude. For example, "120.1,30.2" gives longitude 120.1 and latitude
                    // 30.2. Any other count takes the area-only fallback below.
                    String[] split = item.getGeopoint().split(",");
                    String[] split1 = myLocation.split(",");
                    // Double.parseDouble throws NumberFormatException if either part is not a
                    // number, because only the part count is checked before parsing.
                    if (split.length == 2&&split1.length==2){
                        addressLayout.setVisibility(View.VISIBLE);
                        String longitude = split[0];
                        String latitude = split[1];
                        String myLongitude = split1[0];
                        String myLatitude = split1[1];
                        // Passes the item's coordinates first and the user's second. The result is
                        // in meters and is converted to kilometers on the next line.
                        double distanceM = LocationFinder.distanceMeters(Double.parseDouble(longitude), Double.parseDouble(latitude), Double.parseDouble(myLongitude), Double.parseDouble(myLatitude));
                        double v = LocationFinder.metersToKilometers(distanceM);
                        // The pattern keeps at least one integer digit and exactly two decimals.
                        // For example, 0.5 km becomes "0.50km" and 12.3456 km becomes "12.35km".
                        DecimalFormat df=new DecimalFormat("######0.00");
                        distanceView.setText(df.format(v)+"km");
                        distanceView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getArea())){
                            locationNameView.setText(item.getArea());
                            locationDivider.setVisibility(View.VISIBLE);
                            locationNameView.setVisibility(View.VISIBLE);
                        }else {
                            locationDivider.setVisibility(View.GONE);
                            locationNameView.setVisibility(View.GONE);
                        }
                    }else {
                        if (TextUtils.isEmpty(item.getArea())){
                            addressLayout.setVisibility(View.GONE);
                        }else {
                            addressLayout.setVisibility(View.VISIBLE);
                            locationNameView.setText(item.getArea());
                            locationDivider.setVisibility(View.GONE);
                            locationNameView.setVisibility(View.VISIBLE);
                            distanceView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // mtype 6 rows hide the like, collect, comment, more and follow controls, show
            // activityView, and send every tap to FeedBackActivity with the media id under
            // "activity_id".
            if (item.getMtype() == 6) {
                zanView.setVisibility(View.GONE);
                collectView.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
                activityView.setVisibility(View.VISIBLE);
                moreView.setVisibility(View.GONE);
                followView.setVisibility(View.GONE);
                // A null nickname or null content leaves whatever text the recycled view showed
                // before.
                if (item.getMedia_user_nickname() != null) {
                    nameView.setText(item.getMedia_user_nickname());
                }
                if (item.getContent() != null) {
                    contentView.setText(item.getContent());
                    contentView.setMaxLines(3);
                    showMoreView.setText("展开");
                    // Converts the text to a String so an empty text hides the view entirely.
                    contentView.setVisibility(("" + contentView.getText()).equals("") ? View.GONE : View.VISIBLE);
                    // getLineCount() is only meaningful after layout, so the check for more than
                    // three lines runs in a one-shot global layout listener.
                    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);//避免重复监听

                            if (contentView.getLineCount() > 3) {
                                // 文字超出3行
                                showMoreView.setVisibility(View.VISIBLE);
                            } else {
                                // 文字不超过3行
                                showMoreView.setVisibility(View.GONE);
                            }
                        }
                    });
                    showMoreView.setOnClickListener(new View.OnClickListener() {
                        // The expanded state lives in this listener and is reset to false on every
                        // bind, together with the max lines and the toggle label above.
                        public boolean expanded = false;

                        @Override
                        public void onClick(View v) {
                            if (expanded) {
                                // 收起
                                contentView.setMaxLines(3);
                                expanded = false;
                                showMoreView.setText("展开");
                            } else {
                                // 展开
                                contentView.setMaxLines(Integer.MAX_VALUE);
                                expanded = true;
                                showMoreView.setText("折叠");
                            }
                        }
                    });
                }


                // The avatar gets 5dp rounded corners, converted with CommonUtil.dip2px. If
                // loading fails, ic_user_head is shown instead.
                ImageLoader.with(getContext()).load(item.getMedia_user_avatar())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 5))))
                        .error(getResources().getDrawable(R.drawable.ic_user_head))
                        .into(avatarView);
                // These tags record the position and media id this holder last showed. The non-6
                // branch reads them to decide whether to reload the avatar and media.
                zanView.setTag(position);
                commentView.setTag(item.getMedia_id());
                // Cleared on every bind before refilling, so images from a previously bound item
                // never stay in the group.
                imageGroup.removeAllViews();
                // Without a cover image key, the media keys are laid out as images, and the group
                // is hidden when there are none. With a cover key and at least one media key, the
                // row sets up video, passing the cover key as both of its URL arguments.
                if (TextUtils.isEmpty(item.getCover_image_key())){
                    if (item.getMedia_key().size()!=0) {
                        imageGroup.setVisibility(View.VISIBLE);
                        imageGroup.layoutImages(item.getMedia_key());
                    }else {
                        imageGroup.setVisibility(View.GONE);
                    }
                }else {
                    // When a cover key exists but media keys are null or empty, neither the
                    // group's content nor its visibility is set here beyond the removeAllViews
                    // above.
                    if(item.getMedia_key() != null && item.getMedia_key().size()>0) {
                        imageGroup.setupMediaVideo((BaseAdapter) getRecyclerView().getAdapter(), position, item.getCover_image_key(), item.getCover_image_key(), item.getVideo_cover_height(), item.getVideo_cover_width(), item, 1);
                        imageGroup.setVisibility(View.VISIBLE);
                        // The first row's media on the first load triggers
                        // GSYVideoManager.onResume() once. Clearing firstLoad stops later binds
                        // from firing it again until setFirstLoad(true) is called.
                        if (position ==0 && firstLoad) {
                            firstLoad = false;
                            GSYVideoManager.onResume();
                        }
                    }
                }
                // The avatar, name, whole row and content all open the same FeedBackActivity
                // intent, keyed by the item's media id.
                avatarView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), FeedBackActivity.class);
                    intent.putExtra("activity_id", item.getMedia_id());
                    getContext().startActivity(intent);
                });
                nameView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), FeedBackActivity.class);
                    intent.putExtra("activity_id", item.getMedia_id());
                    getContext().startActivity(intent);
                });
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), FeedBackActivity.class);
                    intent.putExtra("activity_id", item.getMedia_id());
                    getContext().startActivity(intent);
                });
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), FeedBackActivity.class);
                        intent.putExtra("activity_id", item.getMedia_id());
                        getContext().startActivity(intent);
                    }
                });
                // Chooses the share cover and type. With no cover and no media keys, the cover
                // stays "" with type 1. With media keys only, the first key is the cover with type
                // 2. With a cover key, that key is the cover with type 3.
                shareView.setOnClickListener(v -> {
                    String cover="";
                    int mtype=1;
                    // getMedia_key() is dereferenced here without a null check, so this path
                    // expects a non-null list.
                    if (TextUtils.isEmpty(item.getCover_image_key())){
                        if (item.getMedia_key().size()!=0) {
                            cover=item.getMedia_key().get(0);
                            mtype=2;
                        }
                    }else {
                         cover = item.getCover_image_key();
                         mtype=3;
                    }
                    // Casts the adapter's Context to Activity. The cover URL has the two
                    // video-snapshot query suffixes stripped before it is used as the image and as
                    // the media cover.
                    new ShareDialogs.ShareDialogBuilder((Activity) HomeMediaAdapter.this.getContext(), true)
                            .setTitle(item.getContent())
                            .setDescription("宠圈，宠物朋友圈")
                            .setImageUrl(cover.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto","").replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast",""))
                            .shareUrl(19, 0, 0, 0, 0, 0, 0, 0, item.getMedia_id())
                            .setMedia(new ShareMediaBean(mtype,item.getMedia_id(),item.getMedia_user_id(),item.getContent(),cover.replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto","").replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast","")))
                            .setListener(new UmengShare.OnShareListener() {
                                @Override
                                public void onSucceed(Platform shareInfo) {

                                }

                                @Override
                                public void onStart(Platform shareInfo) {
                                    UmengShare.OnShareListener.super.onStart(shareInfo);
                                }

                                // Only share errors give feedback, a toast with the throwable's
                                // message. Success and cancel do nothing.
                                @Override
                                public void onError(Platform shareInfo, Throwable t) {
                                    ToastUtils.show(t.getMessage());
                                }

                                @Override
                                public void onCancel(Platform shareInfo) {

                                }
                            }).show();
                });


            } else {
                // Restores every control the mtype 6 branch may have hidden on this recycled
                // holder before binding the full layout.
                zanView.setVisibility(View.VISIBLE);
                collectView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.VISIBLE);
                activityView.setVisibility(View.GONE);
                moreView.setVisibility(View.VISIBLE);
                followView.setVisibility(View.VISIBLE);
                nameView.setText(item.getMedia_user_nickname());
                contentView.setText(item.getContent());
                contentView.setMaxLines(3);
                showMoreView.setText("展开");
                // Cleared before the pet loop so a recycled holder does not keep the flag from its
                // previous item.
                hasPetTags = false;


                // Each pet row becomes a span built by PetNameSpan and appended to the content's
                // editable text, after the content set above.
                if (item.getPetRows() != null) {
                    for (PetBean bean : item.getPetRows()) {
                        CharSequence petSpan = new PetNameSpan(bean, item.getMedia_user_id()).buildSpan(getContext());

                        contentView.getEditableText().append(petSpan);
                        // Only a non-null, non-empty span sets hasPetTags. Pets whose span is
                        // empty still go through append but do not set the flag.
                        if (petSpan != null && !TextUtils.isEmpty(petSpan)) {
                            hasPetTags = true;
                        }
                    }
                }

                contentView.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，否则会一直出现高亮
                contentView.setMovementMethod(LinkMovementMethod.getInstance()); // 开始响应点击事件

                // The content view is hidden only when both the content and every appended pet
                // span are empty.
                contentView.setVisibility(("" + contentView.getText()).equals("") ? View.GONE : View.VISIBLE);
                // Same deferred check as the mtype 6 branch: the toggle is shown only when the
                // laid-out text, pet spans included, runs past three lines.
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);//避免重复监听

                        if (contentView.getLineCount() > 3) {
                            // 文字超出3行
                            showMoreView.setVisibility(View.VISIBLE);
                        } else {
                            // 文字不超过3行
                            showMoreView.setVisibility(View.GONE);
                        }
                    }
                });
                showMoreView.setOnClickListener(new View.OnClickListener() {
                    public boolean expanded = false;

                    @Override
                    public void onClick(View v) {
                        if (expanded) {
                            // 收起
                            contentView.setMaxLines(3);
                            expanded = false;
                            showMoreView.setText("展开");
                        } else {
                            // 展开
                            contentView.setMaxLines(Integer.MAX_VALUE);
                            expanded = true;
                            showMoreView.setText("折叠");
                        }
                    }
                });

                //不关注本人的
                followView.setVisibility(View.GONE);
                // Case by case: is_subscribe 0 shows the follow button and makes the relationship
                // label invisible, 1 shows the label with the following text, and 2 sets only the
                // friend text on the label. Own posts, and adapters built with showFollow false,
                // make the label invisible.
                if (showFollow && item.getIs_own() == 0) {
                    if (item.getIs_subscribe() == 0) {
                        relationshipView.setVisibility(View.INVISIBLE);
                        followView.setVisibility(View.VISIBLE);
                    } else if (item.getIs_subscribe() == 1) {
                        relationshipView.setVisibility(View.VISIBLE);
                        relationshipView.setText("你的关注");
                    } else if (item.getIs_subscribe() == 2) {
                        relationshipView.setText("你的好友");
                    }
                } else {
                    relationshipView.setVisibility(View.INVISIBLE);
                }

                // A count of zero shows a fixed word instead of the number. A count of 12 shows
                // "12".
                zanView.setText(item.getSupport_count() == 0 ? "喜欢" : ("" + item.getSupport_count()));
                collectView.setText(item.getCollect_count() == 0 ? "收藏" : ("" + item.getCollect_count()));
                commentView.setText(item.getComment_count() == 0 ? "评论" : ("" + item.getComment_count()));
                // The selected state draws the liked or collected look. Any non-zero flag counts
                // as selected.
                zanView.setSelected(item.getIs_support() != 0);
                collectView.setSelected(item.getIs_collect() == 0 ? false : true);


                // A null tag means this holder has never been bound. After that, the avatar and
                // media are reloaded only when the saved position or media id differs, so a
                // notifyItemChanged rebind of the same item after a like or collect leaves a
                // playing video or laid-out images in place.
                if (zanView.getTag() == null) {
                    ImageLoader.with(getContext()).load(item.getMedia_user_avatar())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 5))))
                            .error(getResources().getDrawable(R.drawable.ic_user_head))
                            .into(avatarView);
                    imageGroup.removeAllViews();
                    if (item.getMtype() != 3) {
                        if (item.getMtype() == 2) {
                            imageGroup.setVisibility(View.VISIBLE);
                            imageGroup.layoutImagesWithPreview(item.getMedia_key());
                        } else {
                            imageGroup.setVisibility(View.GONE);
                        }


                    } else {
                        if(item.getMedia_key() != null && item.getMedia_key().size()>0) {
                            imageGroup.setupMediaVideo((BaseAdapter) getRecyclerView().getAdapter(), position, item.getMedia_key().get(0), item.getCover_image_key(), item.getVideo_cover_height(), item.getVideo_cover_width(), item, 1);
                            imageGroup.setVisibility(View.VISIBLE);
                            if (position == 0 && firstLoad) {
                                firstLoad = false;
                                GSYVideoManager.onResume();
                            }
                        }
                    }
                } else {
                    // These tags were stored as an Integer position and a boxed media id by an
                    // earlier bind of this holder, in either branch, and are unboxed here.
                    int savedPosition = (int) zanView.getTag();
                    long savedMediaId = (long) commentView.getTag();
                    // Both values must match for the reload to be skipped. The same item moved to
                    // another position still reloads.
                    if (savedPosition != position || savedMediaId != item.getMedia_id()) {
                        ImageLoader.with(getContext()).load(item.getMedia_user_avatar())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 5))))
                                .error(getResources().getDrawable(R.drawable.ic_user_head))
                                .into(avatarView);
                        imageGroup.removeAllViews();
                        if (item.getMtype() != 3) {
                            if (item.getMtype() == 2) {
                                imageGroup.setVisibility(View.VISIBLE);
                                imageGroup.layoutImagesWithPreview(item.getMedia_key());
                            } else {
                                imageGroup.setVisibility(View.GONE);
                            }

                        } else {
                            if(item.getMedia_key() != null && item.getMedia_key().size()>0) {
                                imageGroup.setupMediaVideo((BaseAdapter) getRecyclerView().getAdapter(), position, item.getMedia_key().get(0), item.getCover_image_key(), item.getVideo_cover_height(), item.getVideo_cover_width(), item, 1);
                                imageGroup.setVisibility(View.VISIBLE);
                                if (position == 0 && firstLoad) {
                                    firstLoad = false;
                                    GSYVideoManager.onResume();
                                }
                            }

                        }


                    }
                }


                // Stored after the comparison above, so the next bind compares against this item.
                zanView.setTag(position);
                commentView.setTag(item.getMedia_id());
                avatarView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("USER_ID", item.getMedia_user_id() + "");
                    getContext().startActivity(intent);
                });
                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), UserHomeActivity.class);
                        intent.putExtra("USER_ID", item.getMedia_user_id() + "");
                        getContext().startActivity(intent);
                    }
                });
                // These handlers send position, not the item, so the toggle methods look the item
                // up again with getItem(position) when the response arrives.
                followView.setOnClickListener(v -> onFollowClick(position, v));
                zanView.setOnClickListener(v -> onSupportClick(position, v));
                collectView.setOnClickListener(v -> onCollectClick(position, v));
                // Builds the pet name list by appending each pet name followed by a separator. The
                // result is then trimmed with substringFrom and placed into the description title.
                shareView.setOnClickListener(v -> {
                    String petName = "";
                    if (item.getPetRows() != null) {
                        for (PetBean bean : item.getPetRows()) {
                            petName = StringUtils.newBuilder(petName).append(bean.getPet_name()).append("、").toString();
                        }
                    }
                    // Only a non-empty list is trimmed. With no pets, the title uses the shorter
                    // template without the pet names.
                    if (!petName.equals("")) {
                        petName = StringUtils.substringFrom(petName, -1, 0);
                    }
                    // The title always ends with the poster's nickname. For example, pets A and B
                    // by poster N give the "from" prefix, the names, a line break and then N.
                    String title = (petName.equals("") ? "由" : StringUtils.newBuilderTwo("来自", petName).append("的宠微\n由").toString()) + item.getMedia_user_nickname() + "发布";

                    String content = item.getContent();
                    // Empty content is replaced. For mtype 2 it becomes one placeholder per media
                    // key, so three keys give three placeholders. For any other type it becomes a
                    // single fixed placeholder.
                    if (content.equals("")) {
                        if (item.getMtype() == 2) {
                            for (String key : item.getMedia_key()) {
                                content = StringUtils.concat2(content, "[图片]");
                            }
                        } else {
                            content = "[视频]";
                        }
                    }
                    // Only mtype 2 strips the snapshot suffixes from the cover. mtype 3 uses the
                    // cover key as is, and every other type uses "".
                    String cover;
                    if (item.getMtype() == 2) {
                        if (item.getCover_image_key() != null) {
                            cover = item.getCover_image_key().replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto","").replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast","");
                        } else {
                            cover = "";
                        }

                    } else if (item.getMtype() == 3) {
                        cover = item.getCover_image_key();
                    } else {
                        cover = "";
                    }
                    // The media cover attached to the share always has the snapshot suffixes
                    // stripped, and is "" when there is no cover key. It can therefore differ from
                    // the image URL chosen above for mtype 3.
                    String mediaCover = item.getCover_image_key() == null ? "" : item.getCover_image_key().replaceAll("\\?x-oss-process=video/snapshot,t_1,m_fast,ar_auto","").replaceAll("\\?x-oss-process=video/snapshot,t_1000,m_fast","");
                    new ShareDialogs.ShareDialogBuilder((Activity) HomeMediaAdapter.this.getContext())
                            .setTitle(content)
                            .setDescription(title)
                            .setImageUrl(cover)
                            .shareUrlDefault(5, 0, 0, item.getMedia_user_id(), 0, 0, item.getMedia_id(), 0)
                            .setMedia(new ShareMediaBean(item.getMtype(),item.getMedia_id(),item.getMedia_user_id(),item.getContent(),mediaCover))
                            .setListener(new UmengShare.OnShareListener() {
                                @Override
                                public void onSucceed(Platform shareInfo) {

                                }

                                @Override
                                public void onStart(Platform shareInfo) {
                                    UmengShare.OnShareListener.super.onStart(shareInfo);
                                }

                                @Override
                                public void onError(Platform shareInfo, Throwable t) {
                                    ToastUtils.show(t.getMessage());
                                }

                                @Override
                                public void onCancel(Platform shareInfo) {

                                }
                            }).show();
                });
                // Opens the detail screen with the comment flag, while the row click below opens
                // it without that flag. Both pass the media id, user id and type read through
                // getItem(position).
                commentView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", getItem(position).getMedia_id());
                    intent.putExtra("media_user_id", getItem(position).getMedia_user_id());
                    intent.putExtra("mtype", getItem(position).getMtype());
                    // changeSize is added only for portrait covers. For example, 720 wide by 1280
                    // high adds it, while equal sides do not.
                    if (item.getVideo_cover_width()<item.getVideo_cover_height()){
                        intent.putExtra("changeSize", true);
                    }
                    intent.putExtra("comment", true);
                    // The shared view is the first child of the image group only for mtype 3 rows
                    // with children. Otherwise it is null.
                    MediaDetailActivity.start((BaseActivity) getContext(), intent, imageGroup.getChildCount() == 0 ? null : (item.getMtype() == 3 ? imageGroup.getChildAt(0) : null), new MediaDetailActivity.OnMediaResultListener() {
                        @Override
                        public void onResult(HomeMediaBean.RowsBean data) {
                            // Replaces the list entry at the captured position with the returned
                            // item and rebinds that row, so counts and flags changed on the detail
                            // screen show up here.
                            getData().set(position, data);
                            notifyItemChanged(position);
                        }
                    });
                });
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", getItem(position).getMedia_id());
                    intent.putExtra("media_user_id", getItem(position).getMedia_user_id());
                    intent.putExtra("mtype", getItem(position).getMtype());
                    if (item.getVideo_cover_width()<item.getVideo_cover_height()){
                        intent.putExtra("changeSize", true);
                    }
                    MediaDetailActivity.start((BaseActivity) getContext(), intent, imageGroup.getChildCount() == 0 ? null : (item.getMtype() == 3 ? imageGroup.getChildAt(0) : null), new MediaDetailActivity.OnMediaResultListener() {
                        @Override
                        public void onResult(HomeMediaBean.RowsBean data) {
                            getData().set(position, data);
                            notifyItemChanged(position);
                        }
                    });
                });
                contentView.setOnClickListener(v -> {
                    // With any pet rows present, a tap on the content does nothing here, leaving
                    // the pet spans as the text's only tap targets through LinkMovementMethod.
                    if (item.getPetRows() != null && item.getPetRows().size() != 0) return;
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", getItem(position).getMedia_id());
                    intent.putExtra("media_user_id", getItem(position).getMedia_user_id());
                    intent.putExtra("mtype", getItem(position).getMtype());
                    if (item.getVideo_cover_width()<item.getVideo_cover_height()){
                        intent.putExtra("changeSize", true);
                    }
                    MediaDetailActivity.start((BaseActivity) getContext(), intent, imageGroup.getChildCount() == 0 ? null : (item.getMtype() == 3 ? imageGroup.getChildAt(0) : null), new MediaDetailActivity.OnMediaResultListener() {
                        @Override
                        public void onResult(HomeMediaBean.RowsBean data) {
                            getData().set(position, data);
                            notifyItemChanged(position);
                        }
                    });
                });
                // The dialog receives the current follow, ownership and privacy state. Its
                // callbacks update the list: follow changes rebind the row, delete removes the
                // entry, and privacy changes are written to the item only.
                moreView.setOnClickListener(v -> {
                    new MediaOperationDialog.OperationBuilder(getContext(), item.getMedia_user_id(), item.getMedia_id())
                            .setFollowed(item.getIs_subscribe() != 0)
                            .setOwnerMode(item.getIs_own() != 0)
                            .setPrivacy(item.getView_type())
                            .setOnFollowListener(new MediaOperationDialog.OperationBuilder.OnFollowListener() {
                                @Override
                                public void onFollowed(int isSubscribe) {
                                    // Stores the new subscribe value and rebinds, which redraws
                                    // the follow button and relationship label by the rules above.
                                    getItem(position).setIs_subscribe(isSubscribe);
                                    notifyItemChanged(position);
                                }
                            })
                            .setOnDeleteListener(new MediaOperationDialog.OperationBuilder.OnDeleteListener() {
                                @Override
                                public void onDeleted() {
                                    // notifyDataSetChanged rebinds every row after the removal, so
                                    // each holder's captured position is refreshed.
                                    removeItem(position);
                                    notifyDataSetChanged();
                                }
                            })
                            .setOnPrivacyListener(privacy -> item.setView_type(privacy))
                            .show();
                });
                // An empty listener: taps on the divider are handled here and do nothing.
                dividerView.setOnClickListener(v -> {
                });
            }

        }

        /**
         * These three hooks forward to the adapter's toggle methods. The View argument is not
         * used.
         */
        public void onSupportClick(int position, View view) {
            toggleSupport(position);
        }

        public void onFollowClick(int position, View view) {
            toggleFollow(position);
        }

        public void onCollectClick(int position, View view) {
            toggleCollect(position);
        }
    }

    /**
     * Sends a follow request with toType 1 for the item's poster. On success, it stores the
     * returned subscribe value and rebinds the row.
     */
    private void toggleFollow(int position) {
        StringUtils.createDefaultInstance().api(new FollowApi()
                .setToId(getItem(position).getMedia_user_id())
                .setToType(1)).request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSucceed(HttpData<FollowApi.Bean> hData) {
                // Uses the server's value, not a local flip, so the row shows whatever
                // relationship the response reports.
                getItem(position).setIs_subscribe(hData.getData().getIsSubscribe());
                notifyItemChanged(position);
                // A value of 2 sends the chat_become_friend_hint text as a one-to-one chat message
                // to the poster's user id. It then opens ChatActivity on that conversation with
                // FLAG_ACTIVITY_CLEAR_TOP and posts a "CHAT_REFRESH" event on the default
                // EventBus.
                if (hData.getData().getIsSubscribe()==2){
                    EMMessage friendsHint = EMMessage.createTextSendMessage(getString(R.string.chat_become_friend_hint), String.valueOf(getItem(position).getMedia_user_id()));
                    friendsHint.setChatType(EMMessage.ChatType.Chat);
                    EMClient.getInstance().chatManager().sendMessage(friendsHint);
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", String.valueOf(getItem(position).getMedia_user_id()));
                    intent.putExtra("chatType", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getContext().startActivity(intent);
                    StringUtils.postMessageEvent("CHAT_REFRESH", EventBus.getDefault());

                }
            }
        });
    }

    /**
     * Sends a like request. On success, it flips the flag and count locally instead of reading
     * them from the response.
     */
    private void toggleSupport(int position) {
        StringUtils.createDefaultInstance()
                .api(new MediaZanApi()
                        .setMediaId(getItem(position).getMedia_id())
                        .setMediaUserId(getItem(position).getMedia_user_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Flips from the item's current state. For example, is_support 0 with
                        // count 4 becomes 1 with count 5, and 1 with count 5 goes back to 0 with
                        // 4.
                        if (getItem(position).getIs_support() == 0) {
                            getItem(position).setIs_support(1);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() + 1);
                        } else {
                            getItem(position).setIs_support(0);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() - 1);
                        }
                        notifyItemChanged(position);
                    }
                });
    }

    /**
     * Sends a collect request. On success, it flips is_collect and the collect count locally, in
     * the same way as toggleSupport.
     */
    private void toggleCollect(int position) {
        StringUtils.createDefaultInstance().api(new CollectApi()
                .setMedia_id(getItem(position).getMedia_id())
                .setMedia_user_id(getItem(position).getMedia_user_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // For example, is_collect 0 with count 2 becomes 1 with count 3. Any
                        // non-zero flag goes back to 0 and lowers the count by one.
                        if (getItem(position).getIs_collect() == 0) {
                            getItem(position).setIs_collect(1);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() + 1);
                        } else {
                            getItem(position).setIs_collect(0);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() - 1);
                        }
                        notifyItemChanged(position);
                    }
                });
    }
}
