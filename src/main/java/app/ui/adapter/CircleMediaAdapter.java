/*
 * Binds the posts of a circle feed to cards. Each card shows the author's avatar and name, an
 * optional area line, ban markers, the post text with clickable pet-name spans appended, the like,
 * collect and comment counters, and a media area built by FlowViewGroup. MediaViewHolder turns
 * each tap into an action. Support and collect taps call the outer adapter's toggle methods, which
 * change the local flags and counts only after the server replies, then rebind the row. The detail
 * screens write their result back into the data list. The mode given at construction decides which
 * "more" dialog opens.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import app.pet.dialog.CircleMediaDialog;
import app.pet.dialog.MediaOperationDialog;
import app.pet.dialog.ShareDialogs;
import app.ui.span.text.PetNameSpan;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CollectApi;
import cn.jalvanex.pet.http.api.MediaZanApi;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;
import cn.jalvanex.pet.ui.activity.CircleBanActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

import app.util2.StringUtils;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.hjq.http.request.PostRequest;

public final class CircleMediaAdapter extends BaseListAdapter<HomeMediaBean.RowsBean> {


    /**
     * Set once in the constructor and read only by showMoreMenu. Any value other than 1 or 2 opens
     * the general operation dialog.
     */
    private final int mode;
    //为 1 或 2 时“更多”显示圈子管理菜单

    public CircleMediaAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }


    /**
     * Returns null. Rows here come from MediaViewHolder's own layout.
     */
    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * The viewType argument is ignored, so every row gets the same holder type.
     */
    @Override
    @NonNull
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MediaViewHolder();
    }

    /**
     * Posts one toggle request for the post at position. The same call is used to add and to
     * remove support, and the local state flips only in onSucceed. The item is looked up again
     * inside the callback, so the one changed is whatever sits at that index when the reply
     * arrives.
     */
    private void toggleSupport(int position) {
        PostRequest request = StringUtils.createDefaultInstance();

        request.api(new MediaZanApi()
                .setMediaId(getItem(position).getMedia_id())
                .setMediaUserId(getItem(position).getMedia_user_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> voidHttpData) {
                        // The branch is chosen from the local flag, because the reply carries no
                        // body. For example, is_support 0 with support_count 4 becomes 1 and 5,
                        // and is_support 1 with 5 becomes 0 and 4.
                        if (getItem(position).getIs_support() == 0) {
                            getItem(position).setIs_support(1);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() + 1);
                        } else {
                            getItem(position).setIs_support(0);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() - 1);
                        }
                        // Rebinds only this row, so onBindView redraws the counter text and the
                        // selected state from the updated item.
                        CircleMediaAdapter.this.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the item is left unchanged and the exception is shown as a
                        // toast.
                        ToastUtils.show(e);
                    }
                });
    }


    /**
     * Works like toggleSupport but goes through CollectApi and flips is_collect and collect_count.
     * For example, is_collect 0 with collect_count 2 becomes 1 and 3 once the request succeeds.
     */
    private void toggleCollect(int position) {
        PostRequest request = StringUtils.createDefaultInstance();
        request.api(new CollectApi()
                .setMedia_id(getItem(position).getMedia_id())
                .setMedia_user_id(getItem(position).getMedia_user_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> voidHttpData) {
                        if (getItem(position).getIs_collect() == 0) {
                            getItem(position).setIs_collect(1);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() + 1);
                        } else {
                            getItem(position).setIs_collect(0);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() - 1);
                        }
                        CircleMediaAdapter.this.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e);
                    }
                });

    }


    /**
     * Inflates circle_media_item once and keeps its child views. Holders are recycled, so
     * onBindView resets visibility, text and listeners for each position instead of relying on
     * earlier state.
     */
    public final class MediaViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView nameView;
        private final TextView contentView;
        private final TextView showMoreView;
        private final LinearLayout addressLayout;
        private final TextView locationView;
        private final FlowViewGroup flowGroup;
        private final ImageView avatarView;
        private final TextView zanView;
        private final TextView commentView;
        private final TextView collectView;
        private final TextView shareView;
        private final ImageView moreView;
        private final ImageView banIcon;
        private final TextView banView;

        /**
         * Private, so only this adapter creates holders, through onCreateViewHolder.
         */
        private MediaViewHolder() {
            super(R.layout.circle_media_item);
            nameView = findViewById(R.id.tvName);
            contentView = findViewById(R.id.tvContent);
            showMoreView = findViewById(R.id.tv_show);
            flowGroup = findViewById(R.id.flowViewGroup);
            avatarView = findViewById(R.id.ivAvatar);
            zanView = findViewById(R.id.tvZan);
            commentView = findViewById(R.id.tvComment);
            collectView = findViewById(R.id.tvCollect);
            shareView = findViewById(R.id.tvShare);
            moreView = findViewById(R.id.ivMore);
            banIcon = findViewById(R.id.ivBan);
            banView = findViewById(R.id.tvBan);
            addressLayout = findViewById(R.id.ll_address);
            locationView = findViewById(R.id.tv_location_name);
        }


        @Override
        public void onBindView(int position) {

            HomeMediaBean.RowsBean item = getItem(position);

            // The avatar gets corners rounded by 8 dp, converted to pixels for the current screen,
            // and falls back to ic_user_head if loading fails.
            ImageLoader.with(getContext())
                    .load(item.getMedia_user_avatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8.0F))))
                    .error(getResources().getDrawable(R.drawable.ic_user_head))
                    .into(avatarView);

            // A null or empty area hides the whole address row, not just the text.
            if (!TextUtils.isEmpty(item.getArea())) {
                addressLayout.setVisibility(View.VISIBLE);
                locationView.setText(item.getArea());
                locationView.setVisibility(View.VISIBLE);
            } else {
                addressLayout.setVisibility(View.GONE);
            }

            // Any non-zero is_ban shows both the ban icon and the ban label.
            if (item.getIs_ban() != 0) {
                banIcon.setVisibility(View.VISIBLE);
                banView.setVisibility(View.VISIBLE);
            } else {
                banIcon.setVisibility(View.GONE);
                banView.setVisibility(View.GONE);
            }

            nameView.setText(item.getMedia_user_nickname());

            // The text always starts collapsed to three lines with the label "展开". A recycled
            // holder may have been left expanded by an earlier post.
            contentView.setText(item.getContent());
            contentView.setMaxLines(3);
            showMoreView.setText("展开");

            // Each pet tagged on the post is appended after the text as a span, built from the pet
            // and the poster's user id.
            for (PetBean bean : item.getPetRows()) {
                CharSequence charSequence = new PetNameSpan(bean, item.getMedia_user_id()).buildSpan(getContext());
                contentView.getEditableText().append(charSequence);
            }
            // A highlight color of 0 is transparent, so tapping a span leaves no colored
            // background. LinkMovementMethod is what lets the spans receive clicks.
            contentView.setHighlightColor(0);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Hides the text view only when both the content and the pet spans are empty.
            contentView.setVisibility(("" + contentView.getText()).equals("") ? View.GONE : View.VISIBLE);


            // The line count is known only after layout, so the check waits for the next global
            // layout. The listener removes itself first so it runs once per bind. The toggle is
            // shown only when the text needs more than three lines.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    if (contentView.getLineCount() > 3) {
                        showMoreView.setVisibility(View.VISIBLE);
                    } else {
                        showMoreView.setVisibility(View.GONE);
                    }
                }
            });

            // isOpen belongs to this listener instance, and a new one is made on every bind. It
            // therefore always starts false, matching the collapsed state set above.
            showMoreView.setOnClickListener(new View.OnClickListener() {
                public boolean isOpen = false;

                @Override
                public void onClick(View v) {
                    if (isOpen) {
                        contentView.setMaxLines(3);
                        isOpen = false;
                        showMoreView.setText("展开");
                    } else {
                        contentView.setMaxLines(Integer.MAX_VALUE);
                        isOpen = true;
                        showMoreView.setText("折叠");
                    }
                }
            });


            // A zero count shows a word label in place of the number. For example, support_count 0
            // shows "喜欢" and 12 shows "12".
            zanView.setText(item.getSupport_count() == 0 ? "喜欢" : item.getSupport_count() + "");
            collectView.setText(item.getCollect_count() == 0 ? "收藏" : item.getCollect_count() + "");
            commentView.setText(item.getComment_count() == 0 ? "评论" : item.getComment_count() + "");

            // Selected states mirror the flags, where any non-zero value counts as set.
            zanView.setSelected(item.getIs_support() != 0);
            collectView.setSelected(item.getIs_collect() != 0);

            // A null tag means the holder has never been bound, so the media area is always built.
            // Otherwise the branch below compares against the last bind.
            if (zanView.getTag() == null) {
                flowGroup.removeAllViews();
                // mtype 3 passes only the first media key, together with the cover key and its
                // height and width, to setupMediaVideo, and does so only when the key list is
                // non-empty. mtype 2 lays out every key as images. Any other mtype hides the area.
                if (item.getMtype() == 3) {
                    if (item.getMedia_key() != null && item.getMedia_key().size() > 0) {
                        flowGroup.setVisibility(View.VISIBLE);
                        flowGroup.setupMediaVideo((BaseAdapter) getRecyclerView().getAdapter(), position,
                                item.getMedia_key().get(0), item.getCover_image_key(), item.getVideo_cover_height(), item.getVideo_cover_width(), item, 2);
                    }
                } else if (item.getMtype() == 2) {
                    flowGroup.setVisibility(View.VISIBLE);
                    flowGroup.layoutImagesWithPreview(item.getMedia_key());
                } else {
                    flowGroup.setVisibility(View.GONE);
                }
            } else {

                // The tags written at the end of the previous bind: position as an Integer on
                // zanView and media id on commentView.
                final int tag = (int) zanView.getTag();
                final long tag2 = (long) commentView.getTag();

                //位置和媒体都未变时不重建媒体视图
                if (!(tag == position && tag2 == item.getMedia_id())) {
                    // The holder now shows a different position or post, so the old media views
                    // are cleared and rebuilt the same way as on the first bind.
                    flowGroup.removeAllViews();
                    if (item.getMtype() == 3) {
                        if (item.getMedia_key() != null && item.getMedia_key().size() > 0) {
                            flowGroup.setVisibility(View.VISIBLE);
                            flowGroup.setupMediaVideo((BaseAdapter) getRecyclerView().getAdapter(), position,
                                    item.getMedia_key().get(0), item.getCover_image_key(), item.getVideo_cover_height(), item.getVideo_cover_width(), item, 2);
                        }
                    } else if (item.getMtype() == 2) {
                        flowGroup.setVisibility(View.VISIBLE);
                        flowGroup.layoutImagesWithPreview(item.getMedia_key());
                    } else {
                        flowGroup.setVisibility(View.GONE);
                    }
                }
            }

            // Recorded for the next bind. For example, notifyItemChanged(4) after a support toggle
            // rebinds position 4 with the same media id, and the existing media views are kept
            // instead of rebuilt.
            zanView.setTag(position);
            commentView.setTag(item.getMedia_id());

            // The avatar and the name both open UserHomeActivity, passing the poster id as a
            // string under "USER_ID".
            avatarView.setOnClickListener(v -> openUserHome(item, v));

            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //个人主页
                    Intent intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("USER_ID", item.getMedia_user_id() + "");
                    getContext().startActivity(intent);
                }
            });


            // These listeners capture the position from this bind. Rebinding replaces them, so
            // they stay in step as long as the list is notified after changes.
            zanView.setOnClickListener(v -> supportAt(position, v));
            collectView.setOnClickListener(v -> collectAt(position, v));

            shareView.setOnClickListener(v -> share(item, v));

            // The whole card opens the post detail. The comment button opens it with the "comment"
            // extra. A tap on the text opens it only when no pets are tagged, which leaves
            // pet-span taps to the spans.
            itemView.setOnClickListener(v -> openMedia(position, item, v));

            commentView.setOnClickListener(v -> openMediaComments(position, item, v));

            contentView.setOnClickListener(v -> openMediaFromText(item, position, v));

            moreView.setOnClickListener(v -> showMoreMenu(item, position, v));
        }

        /**
         * Delegates to the outer toggleSupport for the bound position.
         */
        private void supportAt(int position, View view) {
            toggleSupport(position);
        }

        /**
         * Delegates to the outer toggleCollect for the bound position.
         */
        private void collectAt(int position, View view) {
            toggleCollect(position);
        }


        private void openUserHome(HomeMediaBean.RowsBean item, View view) {
            Intent intent = new Intent(getContext(), UserHomeActivity.class);
            intent.putExtra("USER_ID", item.getMedia_user_id() + "");
            getContext().startActivity(intent);
        }

        /**
         * Builds the share texts. Pet names are joined with "、" and the trailing separator is
         * dropped. With pets A and B the title is "来自A、B的宠微\n由<nickname>发布", and with no pets it
         * is "由<nickname>发布".
         */
        private void share(HomeMediaBean.RowsBean item, View view) {
            StringBuilder petNames = new StringBuilder();
            for (PetBean petBean : item.getPetRows()) {
                petNames.append(petBean.getPet_name()).append("、");
            }
            String petName = petNames.toString();
            if (!petName.equals("")) {
                // Removes exactly one trailing "、". For example, "A、B、" becomes "A、B".
                petName = petName.substring(0, petName.length() - 1);
            }
            String title = (petName.equals("") ? "由" : ("来自" + petName + "的宠微\n由"))
                    + item.getMedia_user_nickname() + "发布";
            String description = item.getContent();
            // Empty content is replaced by one "[图片]" per media key for mtype 2, so three images
            // give "[图片][图片][图片]". Any other mtype gives "[视频]".
            if (description.equals("")) {
                if (item.getMtype() == 2) {
                    for (String key : item.getMedia_key()) {
                        description += "[图片]";
                    }
                } else {
                    description = "[视频]";
                }
            }
            // The context must be an Activity for this cast to hold. The description string is
            // passed to setTitle and the title string to setDescription. Of the share callbacks,
            // only onError reacts, by toasting the message.
            new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                    .setTitle(description)
                    .setDescription(title)
                    .setImageUrl(item.getCover_image_key())
                    .shareUrlDefault(5, 0L, 0L,
                            item.getMedia_user_id(), 0L, 0L,
                            item.getMedia_id(), 0L)
                    .setMedia(new ShareMediaBean(item.getMtype(), item.getMedia_id(),
                            item.getMedia_user_id(), item.getContent(), item.getCover_image_key()))
                    .setListener(new UmengShare.OnShareListener() {
                        @Override
                        public void onSucceed(Platform shareInfo) {
                        }

                        @Override
                        public void onError(Platform shareInfo, Throwable throwable) {
                            ToastUtils.show(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(Platform shareInfo) {
                        }
                    }).show();
        }

        /**
         * Opens MediaDetailActivity in circle mode. "changeSize" is added only when the cover is
         * narrower than it is tall: for example, 720 wide by 1280 high adds it. The first media
         * child is passed as the shared view only for mtype 3 with a non-empty media area, and
         * otherwise null is passed.
         */
        private void openMedia(int position, HomeMediaBean.RowsBean item, View view) {
            //详情
            Intent intentMediaDetail = new Intent(getContext(), MediaDetailActivity.class);
            intentMediaDetail.putExtra("media_id", getItem(position).getMedia_id());
            intentMediaDetail.putExtra("is_circle", true);
            intentMediaDetail.putExtra("circle_id", item.getCircle_id());
            intentMediaDetail.putExtra("media_user_id", getItem(position).getMedia_user_id());
            intentMediaDetail.putExtra("mtype", getItem(position).getMtype());
            if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                intentMediaDetail.putExtra("changeSize", true);
            }
            MediaDetailActivity.start((BaseActivity) getContext(), intentMediaDetail, flowGroup.getChildCount() == 0 ? null : item.getMtype() == 3 ? flowGroup.getChildAt(0) : null, new MediaDetailActivity.OnMediaResultListener() {
                @Override
                public void onResult(HomeMediaBean.RowsBean resultMediaBean) {
                    // Replaces the list entry with the post returned from the detail screen and
                    // rebinds that row.
                    getData().set(position, resultMediaBean);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Same as openMedia but also sets "comment" to true.
         */
        private void openMediaComments(int position, HomeMediaBean.RowsBean item, View view) {
            Intent intentMediaDetail = new Intent(getContext(), MediaDetailActivity.class);
            intentMediaDetail.putExtra("media_id", getItem(position).getMedia_id());
            intentMediaDetail.putExtra("is_circle", true);
            intentMediaDetail.putExtra("circle_id", item.getCircle_id());
            intentMediaDetail.putExtra("media_user_id", getItem(position).getMedia_user_id());
            intentMediaDetail.putExtra("mtype", getItem(position).getMtype());
            if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                intentMediaDetail.putExtra("changeSize", true);
            }
            intentMediaDetail.putExtra("comment", true);
            MediaDetailActivity.start((BaseActivity) getContext(), intentMediaDetail, flowGroup.getChildCount() == 0 ? null : item.getMtype() == 3 ? flowGroup.getChildAt(0) : null, new MediaDetailActivity.OnMediaResultListener() {
                @Override
                public void onResult(HomeMediaBean.RowsBean resultMediaBean) {
                    getData().set(position, resultMediaBean);
                    notifyItemChanged(position);
                }
            });
        }

        /**
         * Does nothing when pets are tagged, so taps on the text only open the detail when no pet
         * spans can take the click.
         */
        private void openMediaFromText(HomeMediaBean.RowsBean item, int position, View view) {
            if (item.getPetRows() == null || item.getPetRows().size() == 0) {
                //详情
                Intent intentMediaDetail = new Intent(getContext(), MediaDetailActivity.class);
                intentMediaDetail.putExtra("media_id", getItem(position).getMedia_id());
                intentMediaDetail.putExtra("is_circle", true);
                intentMediaDetail.putExtra("circle_id", item.getCircle_id());
                intentMediaDetail.putExtra("media_user_id", getItem(position).getMedia_user_id());
                intentMediaDetail.putExtra("mtype", getItem(position).getMtype());
                if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                    intentMediaDetail.putExtra("changeSize", true);
                }
                MediaDetailActivity.start((BaseActivity) getContext(), intentMediaDetail, flowGroup.getChildCount() == 0 ? null : item.getMtype() == 3 ? flowGroup.getChildAt(0) : null, new MediaDetailActivity.OnMediaResultListener() {
                    @Override
                    public void onResult(HomeMediaBean.RowsBean resultMediaBean) {
                        getData().set(position, resultMediaBean);
                        notifyItemChanged(position);
                    }
                });
            }
        }

        /**
         * Modes 1 and 2 open the circle management dialog, seeded with the current featured and
         * ban flags. Any other mode opens the general dialog for following, deletion and privacy.
         * In that dialog a privacy change is stored on the item without rebinding the row.
         */
        private void showMoreMenu(HomeMediaBean.RowsBean item, int position, View view) {
            if (mode == 1 || mode == 2) {
                new CircleMediaDialog.MediaOperationDialog(getContext(), item.getMedia_user_id(),
                        item.getCircle_id(), item.getMedia_id())
                        .setFeatured(item.getIs_cream() == 1)
                        .setBlacklisted(item.getIs_ban() == 1)
                        .setFeatureListener(new CircleMediaDialog.MediaOperationDialog.RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // Flips is_cream locally: 0 becomes 1 and any other value becomes
                                // 0. The row is not rebound.
                                item.setIs_cream(item.getIs_cream() == 0 ? 1 : 0);
                            }
                        })
                        .setDeleteListener(new CircleMediaDialog.MediaOperationDialog.ActionCallback() {
                            @Override
                            public void onAction() {
                                // A full notifyDataSetChanged follows the removal, so every row
                                // rebinds and the positions captured by listeners are refreshed
                                // after the shift.
                                removeItem(position);
                                notifyDataSetChanged();
                            }
                        })
                        .setBanListener(new CircleBanActivity.OnBanResultListener() {
                            @Override
                            public void onResult(int resultBan) {
                                // Stores the new ban value and rebinds so the ban icon and label
                                // update.
                                item.setIs_ban(resultBan);
                                notifyItemChanged(position);
                            }
                        }).show();
            } else {
                new MediaOperationDialog.OperationBuilder(getContext(),
                        item.getMedia_user_id(), item.getMedia_id()).setFollowed(item.getIs_subscribe() != 0)
                        .setOwnerMode(item.getIs_own() != 0)
                        .setPrivacy(item.getView_type())
                        .setOnFollowListener(new MediaOperationDialog.OperationBuilder.OnFollowListener() {
                            @Override
                            public void onFollowed(int nextStatus) {
                                // Stores the follow status from the dialog on the item at position
                                // and rebinds that row.
                                getItem(position).setIs_subscribe(nextStatus);
                                notifyItemChanged(position);
                            }
                        })
                        .setOnDeleteListener(new MediaOperationDialog.OperationBuilder.OnDeleteListener() {
                            @Override
                            public void onDeleted() {
                                // Removes only when an item is still found at position. The full
                                // refresh then rebinds every row, as in the circle dialog.
                                if (getItem(position) != null) {
                                    removeItem(position);
                                    notifyDataSetChanged();
                                }
                            }
                        })
                        .setOnPrivacyListener(resultPrivacy -> item.setView_type(resultPrivacy)).show();
            }
        }

    }


}
