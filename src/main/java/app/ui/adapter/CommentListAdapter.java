/*
 * Shows a list of CommentBean rows in one shared card layout. A row whose embedded media is null
 * is drawn as a post, with its author, text, pet names and media grid. Any other row is drawn as a
 * comment, with a quoted box for the post or reply it answers. onBindView fills the views and then
 * wires click listeners that open the user, media-detail or comment-detail screens; their result
 * callbacks write the returned state back into the item at the bound position. The like and
 * collect buttons call one of four request methods, which flip a flag and move a counter by one on
 * success. Delete asks for confirmation, calls the matching delete API, then drops the row.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;
import app.pet.dialog.ConfirmDialog;
import app.pet.dialog.ShareDialogs;
import app.util.MentionSpanHelper;
import app.util.RoundedCornerTransform;
import app.util.TimeUtils2;
import app.ui.span.text.PetNameSpan;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CollectApi;
import cn.jalvanex.pet.http.api.CollectCommentApi;
import cn.jalvanex.pet.http.api.CommentDeleteApi;
import cn.jalvanex.pet.http.api.CommentZanApi;
import cn.jalvanex.pet.http.api.MediaDeleteApi;
import cn.jalvanex.pet.http.api.MediaZanApi;
import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetBean;
import cn.jalvanex.pet.http.model.ShareMediaBean;
import cn.jalvanex.pet.ui.activity.CommentSonDetailActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.widget.FlowViewGroup;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.List;
import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

/**
 * The adapter keeps three settings chosen at construction, and every bound row reads them.
 * showTime controls the time line, userId overrides the user id put into pet-name spans, and mode
 * changes the time suffix.
 */
public final class CommentListAdapter extends BaseListAdapter<CommentBean> {
    /**
     * When true, both the post and the comment branch show the relative creation time; when false,
     * the time view is hidden.
     */
    private final boolean showTime;
    /**
     * Stays 0 unless the constructor taking a long is used; a non-zero value replaces each post's
     * media user id in the pet-name spans.
     */
    private long userId;
    /**
     * Only the value 3 is checked, and it appends "·评论" after the formatted time in both branches.
     */
    private int mode = 0;

    /**
     * Leaves showTime false, so no time line is shown.
     */
    public CommentListAdapter(Context context) {
        this(context, false);
    }

    public CommentListAdapter(Context context, boolean showTime) {
        super(context);
        this.showTime = showTime;
    }

    /**
     * Chosen when the third argument is a long, for example a user id variable. An int literal
     * such as 3 matches the int overload below instead, so the two settings never come from the
     * same constructor.
     */
    public CommentListAdapter(Context context, boolean showTime, long userId) {
        super(context);
        this.showTime = showTime;
        this.userId = userId;
    }

    /**
     * Sets the time suffix mode and leaves userId at 0, so pet spans fall back to each item's own
     * media user id.
     */
    public CommentListAdapter(Context context, boolean showTime, int mode) {
        super(context);
        this.showTime = showTime;
        this.mode = mode;
    }

    /**
     * Reports zero header rows for this list.
     */
    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder();
    }

    /**
     * Finds each child view once and reuses it across binds. The tags on supportText and
     * commentText record the position and media id of the last bind, so a rebind of the same row
     * can skip reloading the avatar and media grid.
     */
    public final class CommentViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView nameText;
        private final TextView timeText;
        private final TextView contentText;
        private final TextView commentText;
        private final TextView collectText;
        private final TextView shareText;
        private final ImageView deleteImage;
        private final FlowViewGroup mediaImages;
        private final ImageView avatarImage;
        private final TextView supportText;
        private final TextView showMoreText;
        private final RelativeLayout mediaLayout;
        private final TextView mediaContentText;
        private final ImageView playImage;
        private final ImageView coverImage;
        private final LinearLayout addressLayout;
        private final TextView locationText;

        private CommentViewHolder() {
            // The super constructor inflates the item layout, so the findViewById lookups below
            // can only run after it.
            super(R.layout.personal_media_comment_item);
            nameText = findViewById(R.id.tvName);
            timeText = findViewById(R.id.tvTime);
            contentText = findViewById(R.id.tvContent);
            showMoreText = findViewById(R.id.tv_show);
            mediaImages = findViewById(R.id.flowViewGroup);
            avatarImage = findViewById(R.id.ivAvatar);
            supportText = findViewById(R.id.tvZan);
            commentText = findViewById(R.id.tvComment);
            collectText = findViewById(R.id.tvCollect);
            shareText = findViewById(R.id.tvShare);
            deleteImage = findViewById(R.id.ivDelete);
            mediaLayout = findViewById(R.id.rlMedia);
            mediaContentText = findViewById(R.id.tvMediaContent);
            playImage = findViewById(R.id.ivPlay);
            coverImage = findViewById(R.id.ivCover);
            addressLayout = findViewById(R.id.ll_address);
            locationText = findViewById(R.id.tv_location_name);
        }

        @Override
        public void onBindView(int position) {
            // Whether the item has an embedded media object decides the whole layout: null draws a
            // post, and anything else draws a comment that quotes that media.
            CommentBean item = getItem(position);
            HomeMediaBean.RowsBean media = item.getMedia();
            // Each branch assigns this value, and it is written to the comment counter after both
            // branches end.
            String countText;
            if (media == null) {
                mediaLayout.setVisibility(View.GONE);
                // TextUtils.isEmpty treats null and "" alike, so the address row is hidden for
                // both and only shown when an area name exists.
                if (TextUtils.isEmpty(item.getArea())) {
                    addressLayout.setVisibility(View.GONE);
                } else {
                    addressLayout.setVisibility(View.VISIBLE);
                    locationText.setText(item.getArea());
                    locationText.setVisibility(View.VISIBLE);
                }

                if (showTime) {
                    timeText.setVisibility(View.VISIBLE);
                    // For example, with mode 3 the suffix "·评论" is appended to whatever
                    // formatRelativeTime returns; any other mode adds nothing.
                    String timeSuffix = mode == 3 ? "·评论" : "";
                    timeText.setText(TimeUtils2.formatRelativeTime(getContext(), item.getCreate_time()) + timeSuffix);
                } else {
                    timeText.setVisibility(View.GONE);
                }

                nameText.setText(item.getMedia_user_nickname());
                contentText.setText(item.getContent());
                // A reused holder may still be expanded from an earlier row, so each bind resets
                // the text to three lines and the toggle label to "展开".
                contentText.setMaxLines(3);
                showMoreText.setText("展开");
                // Appends one clickable span per pet after the post text. The span's user id is
                // the adapter's userId when it is non-zero, otherwise the post author's; for
                // example, userId 0 and media user 42 gives 42.
                for (PetBean pet : item.getPetRows()) {
                    long userId = CommentListAdapter.this.userId != 0 ? CommentListAdapter.this.userId : item.getMedia_user_id();
                    contentText.getEditableText().append(new PetNameSpan(pet, userId).buildSpan(getContext()));
                }


                //处理点击事件后背景失效
                contentText.setHighlightColor(Color.parseColor("#00000000"));
                //处理包含 clickable 超链接的点击事件
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                // Hides the text view when neither post content nor pet spans produced any
                // characters; otherwise it stays visible.
                contentText.setVisibility(("" + contentText.getText()).equals("") ? View.GONE : View.VISIBLE);

                // The line count is only known after layout, so the check waits for the next
                // global layout pass. The toggle is shown only when the count is above 3.
                contentText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes it run once per bind, instead of on
                        // every later layout pass.
                        contentText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int lineCount = contentText.getLineCount();
                        showMoreText.setVisibility(lineCount > 3 ? View.VISIBLE : View.GONE);
                    }
                });

                // 点击展开全文
                showMoreText.setOnClickListener(new View.OnClickListener() {
                    // Each bind installs a fresh listener, so the state starts collapsed to match
                    // the three-line limit set above. Each click flips between unlimited lines
                    // with "折叠" and three lines with "展开".
                    public boolean isExpand = false;

                    @Override
                    public void onClick(View v) {
                        if (isExpand) {
                            contentText.setMaxLines(3);
                            isExpand = false;
                            showMoreText.setText("展开");
                        } else {
                            contentText.setMaxLines(Integer.MAX_VALUE);
                            isExpand = true;
                            showMoreText.setText("折叠");
                        }
                    }
                });

                // The tag is null only before this holder's first bind, since every bind sets it
                // near the end. A first bind therefore always loads the avatar and the media grid.
                if (supportText.getTag() == null) {
                    ImageLoader.with(getContext()).load(item.getMedia_user_avatar())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 5f))))
                            .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                            .into(avatarImage);
                    mediaImages.removeAllViews();
                    // mtype 3 is a video. Only the first media key is passed to setupMediaVideo,
                    // along with the cover key and size, and only when at least one key exists.
                    if (item.getMtype() == 3) {
                        if (item.getMedia_key() != null && item.getMedia_key().size() > 0) {
                            mediaImages.setupMediaVideo(((BaseAdapter) getRecyclerView().getAdapter()), position, item.getMedia_key().get(0), item.getCover_image_key(), item.getVideo_cover_height(), item.getVideo_cover_width(), item, 3);
                            mediaImages.setVisibility(View.VISIBLE);
                        }
                    } else if (item.getMtype() == 2) {
                        // mtype 2 passes the full key list to the grid as images.
                        mediaImages.layoutImagesWithPreview(item.getMedia_key());
                        mediaImages.setVisibility(View.VISIBLE);
                    } else {
                        mediaImages.setVisibility(View.GONE);
                    }
                } else {
                    // Compares the last bound position and media id with the current ones. For
                    // example, rebinding position 5 with media 100 after a like count change finds
                    // tags 5 and 100 and leaves the loaded avatar and grid in place. A different
                    // position or media id reloads both.
                    int imageTag = (int) supportText.getTag();
                    long tag = (long) commentText.getTag();
                    if (imageTag != position || tag != item.getMedia_id()) {
                        ImageLoader.with(getContext()).load(item.getMedia_user_avatar())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 5f))))
                                .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                                .into(avatarImage);
                        mediaImages.removeAllViews();
                        if (item.getMtype() == 3) {
                            if (item.getMedia_key() != null && item.getMedia_key().size() > 0) {
                                mediaImages.setupMediaVideo(((BaseAdapter) getRecyclerView().getAdapter()), position, item.getMedia_key().get(0), item.getCover_image_key(), item.getVideo_cover_height(), item.getVideo_cover_width(), item, 3);
                                mediaImages.setVisibility(View.VISIBLE);
                            }
                        } else if (item.getMtype() == 2) {
                            mediaImages.layoutImagesWithPreview(item.getMedia_key());
                            mediaImages.setVisibility(View.VISIBLE);
                        } else {
                            mediaImages.setVisibility(View.GONE);
                        }
                    }
                }

                // On post rows, is_own decides whether the delete icon appears; comment rows use
                // is_del instead.
                if (item.getIs_own() == 1) {
                    deleteImage.setVisibility(View.VISIBLE);
                } else {
                    deleteImage.setVisibility(View.GONE);
                }
                // A count of 0 shows the label "评论", and any other count shows the number, so 12
                // becomes "12".
                countText = "评论";
                if (item.getComment_count() != 0) {
                    countText = item.getComment_count() + "";
                }
            } else {
                // Comment rows swap the media grid for the quoted-media box. The cover and play
                // icons are hidden here and turned back on below only for non-text media.
                mediaImages.setVisibility(View.GONE);
                mediaLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.GONE);
                playImage.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
                // The avatar and name come from the commenter's own fields, not from the quoted
                // media's author.
                ImageLoader.with(getContext()).load(item.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 5f))))
                        .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                        .into(avatarImage);
                this.nameText.setText(item.getNickname());
                if (showTime) {
                    timeText.setVisibility(View.VISIBLE);
                    String timeSuffix = mode == 3 ? "·评论" : "";
                    timeText.setText(TimeUtils2.formatRelativeTime(getContext(), item.getCreate_time()) + timeSuffix);
                } else {
                    timeText.setVisibility(View.GONE);
                }

                //根据评论类型不同显示不同内容
                int type = item.getType();
                // This holds the video placeholder, and only the type 3 loop uses it.
                String content = "[视频]";
                if (type == 1) {
                    SpannableString string = MentionSpanHelper.createMentionTextAlt(getContext(), item.getContent(), item.getAt_user());
                    contentText.setText(string);
                } else if (item.getType() == 2) {
                    String text = "";
                    for (String fileKey : item.getFile_key()) {
                        text = StringUtils.concat2(text, "[图片]");
                    }
                    SpannableString string = MentionSpanHelper.createMentionTextAlt(getContext(), item.getContent() + text, item.getAt_user());
                    contentText.setText(string);
                } else if (item.getType() == 3) {
                    String text = "";
                    for (String fileKey : item.getFile_key()) {
                        text = StringUtils.concat2(text, content);
                    }
                    SpannableString string = MentionSpanHelper.createMentionTextAlt(getContext(), item.getContent() + text, item.getAt_user());
                    contentText.setText(string);
                }

                //处理点击事件后背景失效
                contentText.setHighlightColor(Color.parseColor("#00000000"));
                //处理包含 clickable 超链接的点击事件
                contentText.setMovementMethod(LinkMovementMethod.getInstance());

                // Unlike post rows, comment text is never hidden for being empty.
                contentText.setVisibility(View.VISIBLE);
                contentText.setMaxLines(3);
                showMoreText.setText("展开");

                contentText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        contentText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int lineCount = contentText.getLineCount();
                        showMoreText.setVisibility(lineCount > 3 ? View.VISIBLE : View.GONE);
                    }
                });

                // 点击展开全文
                showMoreText.setOnClickListener(new View.OnClickListener() {
                    public boolean isExpand = false;

                    @Override
                    public void onClick(View v) {
                        if (isExpand) {
                            contentText.setMaxLines(3);
                            isExpand = false;
                            showMoreText.setText("展开");
                        } else {
                            contentText.setMaxLines(Integer.MAX_VALUE);
                            isExpand = true;
                            showMoreText.setText("折叠");
                        }
                    }
                });

                // is_del decides whether the delete icon appears on comment rows.
                if (item.getIs_del() == 1) {
                    deleteImage.setVisibility(View.VISIBLE);
                } else {
                    deleteImage.setVisibility(View.GONE);
                }

                // In this branch the media object is non-null, so a media id of 0 marks the quoted
                // post as deleted. pid 0 means the comment was made directly on the post; any
                // other pid means it replies to another comment.
                if (item.getMedia() != null && item.getMedia().getMedia_id() == 0) {
                    if (item.getPid() == 0) {
                        this.mediaContentText.setText("原帖已删除");
                        mediaContentText.setGravity(Gravity.CENTER);
                    } else {
                        // When the replied-to comment still exists, the box shows "name:content"
                        // plus a type tag, followed by "//原帖已删除". The name is the media author's
                        // nickname, else the reply nickname, else "-". Reply types other than 1 to
                        // 3 leave the box text unchanged.
                        if (item.getReply() != null && item.getReply().getComment_id() != 0) {
                            mediaContentText.setGravity(Gravity.LEFT);
                            String name = item.getMedia().getMedia_user_nickname() != null ?
                                    item.getMedia().getMedia_user_nickname() : (item.getReply_nickname() != null ?
                                    item.getReply_nickname() : "-");
                            if (item.getReply().getType() == 1) {
                                this.mediaContentText.setText(StringUtils.newBuilderTwo(name, ":").append(item.getReply().getContentX()).append("//原帖已删除").toString());
                                coverImage.setVisibility(View.VISIBLE);
                            } else if (item.getReply().getType() == 2) {
                                this.mediaContentText.setText(StringUtils.newBuilderTwo(name, ":").append(item.getReply().getContentX()).append("[图片]//原帖已删除").toString());
                                coverImage.setVisibility(View.VISIBLE);
                            } else if (item.getReply().getType() == 3) {
                                this.mediaContentText.setText(StringUtils.newBuilderTwo(name, ":").append(item.getReply().getContentX()).append("[视频]//原帖已删除").toString());
                                coverImage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Both the replied-to comment and the post are gone, so a fixed
                            // centered message is shown.
                            this.mediaContentText.setText("原评论已删除//原帖已删除");
                            mediaContentText.setGravity(Gravity.CENTER);
                        }
                    }
                } else {
                    // The quoted post still exists from here on, so the box text is left-aligned
                    // and built from live media fields.
                    mediaContentText.setGravity(Gravity.LEFT);
                    if (item.getPid() != 0) {
                        boolean flag = false;
                        // flag marks that the replied-to comment exists. When it stays false, the
                        // block further down rewrites the text.
                        if (item.getReply() != null && item.getReply().getComment_id() != 0) {
                            flag = true;
                            String mediaText = "";
                            String replyText = "";
                            // Works out the tag for the post's media (mtype 2 gives "[图片]", 3
                            // gives "[视频]") and for the reply's type. Text types leave the tag
                            // empty.
                            if (item.getMedia().getMtype() == 2) {
                                mediaText = "[图片]";
                            } else if (item.getMedia().getMtype() == 3) {
                                mediaText = "[视频]";
                            }

                            if (item.getReply().getType() == 2) {
                                replyText = "[图片]";
                            } else if (item.getReply().getType() == 3) {
                                replyText = "[视频]";
                            }
                            // Both branches build the same "reply:tag+text//author:tag+content"
                            // string. For example, reply author A with type 2 text "x" on post
                            // author B with mtype 3 content "y" gives "A:[图片]x//B:[视频]y".
                            if (item.getReply().getNickname().equals(item.getMedia().getMedia_user_nickname())) {
                                this.mediaContentText.setText(item.getReply().getNickname() + ":" + replyText + item.getReply().getContentX() + "//" + item.getMedia().getMedia_user_nickname() + ":" + mediaText + item.getMedia().getContent());
                            } else {
                                if (item.getReply().getType() == 2) {
                                    this.mediaContentText.setText(item.getReply().getNickname() + ":[图片]" + item.getReply().getContentX() + "//" + item.getMedia().getMedia_user_nickname() + ":" + mediaText + item.getMedia().getContent());
                                } else if (item.getReply().getType() == 3) {
                                    this.mediaContentText.setText(item.getReply().getNickname() + ":[视频]" + item.getReply().getContentX() + "//" + item.getMedia().getMedia_user_nickname() + ":" + mediaText + item.getMedia().getContent());
                                } else {
                                    this.mediaContentText.setText(item.getReply().getNickname() + ":" + item.getReply().getContentX() + "//" + item.getMedia().getMedia_user_nickname() + ":" + mediaText + item.getMedia().getContent());
                                }
                            }
                        } else {
                            // This centered text is only temporary: flag stays false, so the block
                            // below resets the gravity and usually replaces the text.
                            mediaContentText.setGravity(Gravity.CENTER);
                            this.mediaContentText.setText("原评论已删除//");
                        }

                        // Runs only when the replied-to comment is missing. The prefix is "原评论已删除"
                        // unless a reply object with non-null content exists. If the post content
                        // is empty and mtype is neither 2 nor 3, no branch matches and the box
                        // keeps "原评论已删除//".
                        if (!flag) {
                            mediaContentText.setGravity(Gravity.LEFT);
                            String text = "";
                            if (item.getMedia().getMtype() == 2) {
                                text = "[图片]";
                            } else if (item.getMedia().getMtype() == 3) {
                                text = "[视频]";
                            }
                            String reply = "原评论已删除";
                            if (item.getReply() != null && item.getReply().getContentX() != null) {
                                reply = item.getReply().getContentX();
                            }
                            if (!TextUtils.isEmpty(item.getMedia().getContent())) {
                                this.mediaContentText.setText(reply + "//" + item.getMedia().getMedia_user_nickname() + ":" + text + item.getMedia().getContent());
                            } else if (item.getMedia().getMtype() == 2) {
                                this.mediaContentText.setText(reply + "//" + item.getMedia().getMedia_user_nickname() + ":" + "[图片]");
                            } else if (item.getMedia().getMtype() == 3) {
                                this.mediaContentText.setText(reply + "//" + item.getMedia().getMedia_user_nickname() + ":" + "[视频]");
                            }
                        }
                    } else {
                        // A direct comment on a live post quotes the post as "author:tag+content".
                        // Empty content falls back to the tag alone, and an empty text post leaves
                        // the box blank.
                        String text = "";
                        if (item.getMedia().getMtype() == 2) {
                            text = "[图片]";
                        } else if (item.getMedia().getMtype() == 3) {
                            text = "[视频]";
                        }

                        if (!TextUtils.isEmpty(item.getMedia().getContent())) {
                            this.mediaContentText.setText(item.getMedia().getMedia_user_nickname() + ":" + text + item.getMedia().getContent());
                        } else if (item.getMedia().getMtype() == 2) {
                            this.mediaContentText.setText(item.getMedia().getMedia_user_nickname() + ":" + "[图片]");
                        } else if (item.getMedia().getMtype() == 3) {
                            this.mediaContentText.setText(item.getMedia().getMedia_user_nickname() + ":" + "[视频]");

                        } else {
                            this.mediaContentText.setText("");
                        }
                    }

                    // Any mtype other than 1 shows a center-cropped cover with corners rounded by
                    // R.dimen.dp_10. setCorners picks which of the four corners are rounded.
                    // Videos also show the play icon.
                    if (item.getMedia().getMtype() != 1) {
                        coverImage.setVisibility(View.VISIBLE);
                        RoundedCornerTransform roundedCornerTransform = new RoundedCornerTransform(getContext(), (int) getResources().getDimension(R.dimen.dp_10));
                        roundedCornerTransform.setCorners(false, true, false, true);
                        ImageLoader.with(getContext()).load(item.getMedia().getCover_image_key()).transform(new MultiTransformation<>(new CenterCrop(), roundedCornerTransform))
                                .placeholder(getResources().getDrawable(R.drawable.logo_ic))
                                .into(coverImage);
                        if (item.getMedia().getMtype() == 3) {
                            playImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Comment rows count their child replies, not the post's comments; 0 still shows
                // the label "评论".
                countText = "评论";
                if (item.getChild_count() != 0) {
                    countText = item.getChild_count() + "";
                }
            }

            commentText.setText(countText);
            // Like and collect follow the same rule as the comment counter: zero shows the label
            // "喜欢" or "收藏", and any other value shows the count.
            supportText.setText(item.getSupport_count() == 0 ? "喜欢" : item.getSupport_count() + "");
            collectText.setText(item.getCollect_count() == 0 ? "收藏" : item.getCollect_count() + "");
            // Any non-zero flag counts as selected, and the selected state drives the button's
            // appearance.
            supportText.setSelected(item.getIs_support() == 0 ? false : true);
            collectText.setSelected(item.getIs_collect() == 0 ? false : true);
            // These tags are read by the skip check at the top of the next bind. They are set
            // after the media loading so that check compares against this bind.
            supportText.setTag(position);
            commentText.setTag(item.getMedia_id());
            // Post rows open the author's home via media_user_id, and comment rows open the
            // commenter's home via user_id. The id is passed as a string.
            avatarImage.setOnClickListener(v -> {
                if (item.getMedia() == null) {
                    Intent intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("USER_ID", item.getMedia_user_id() + "");
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), UserHomeActivity.class);
                    intent.putExtra("USER_ID", item.getUser_id() + "");
                    getContext().startActivity(intent);
                }
            });

            // Tapping the name follows the same rule as tapping the avatar.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getMedia() == null) {
                        Intent intent = new Intent(getContext(), UserHomeActivity.class);
                        intent.putExtra("USER_ID", item.getMedia_user_id() + "");
                        getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), UserHomeActivity.class);
                        intent.putExtra("USER_ID", item.getUser_id() + "");
                        getContext().startActivity(intent);
                    }
                }
            });

            // For a comment row, opens the comment thread with ids, pid and pet ids. The result
            // callback re-attaches the quoted media to the returned bean before replacing the
            // item, so the row stays in the comment branch.
            contentText.setOnClickListener(v -> {
                if (item.getMedia() != null) {
                    Intent intent = new Intent(getContext(), CommentSonDetailActivity.class);
                    intent.putExtra("media_user_id", item.getMedia_user_id());
                    intent.putExtra("media_id", item.getMedia_id());
                    intent.putExtra("user_id", item.getUser_id());
                    intent.putExtra("comment_id", item.getComment_id());
                    intent.putExtra("pid", item.getPid());
                    // A non-zero reply user id means this comment answers another user, which the
                    // thread screen receives as hide_link 1.
                    if (item.getReply_user_id() != 0) {
                        intent.putExtra("hide_link", 1);
                    }
                    // Pet ids are joined with a comma after each one, e.g. ids 7 and 9 give
                    // "7,9,", which substringTrim then cuts before the extra is sent.
                    String petIds = "";
                    if (item.getMedia().getPetRows() != null && item.getMedia().getPetRows().size() > 0) {
                        for (PetBean pet : item.getMedia().getPetRows()) {
                            petIds = StringUtils.newBuilder(petIds)
                                    .append(pet.getPet_id())
                                    .append(",").toString();
                        }
                        petIds = StringUtils.substringTrim(petIds, 1, 0);
                    }
                    intent.putExtra("petIds", petIds);
                    // The context is cast to BaseActivity (com.hjq.base), so this adapter must be
                    // hosted by that activity type.
                    CommentSonDetailActivity.startForResult(((BaseActivity) getContext()), intent, (resultCode, data) -> {
                        data.setMedia(item.getMedia());
                        setItem(position, data);
                        notifyItemChanged(position);
                    });
                } else {
                    // On post rows, a null or empty pet list opens the media detail. A non-empty
                    // pet list falls through with no action, since pet names carry their own
                    // spans.
                    if (item.getPetRows() != null) {
                        if (item.getPetRows().size() == 0) {
                            Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                            intent.putExtra("media_id", item.getMedia_id());
                            intent.putExtra("media_user_id", item.getMedia_user_id());
                            intent.putExtra("mtype", item.getMtype());
                            // A cover narrower than it is tall, e.g. 720 by 1280, sends changeSize
                            // true to the detail screen.
                            if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                                intent.putExtra("changeSize", true);
                            }
                            // The first grid child is passed as the shared view only for a video
                            // with a laid-out grid; otherwise null is passed.
                            MediaDetailActivity.start(((BaseActivity) getContext()), intent, mediaImages.getChildCount() == 0 || item.getMtype() != 3 ? null : mediaImages.getChildAt(0), new MediaDetailActivity.OnMediaResultListener() {
                                @Override
                                public void onResult(HomeMediaBean.RowsBean rowsBean) {
                                    // Copies the subscribe, like, collect and comment-count state
                                    // returned by the detail screen into the item, then rebinds
                                    // the row to show it.
                                    item.setIs_subscribe(rowsBean.getIs_subscribe());
                                    item.setIs_support(rowsBean.getIs_support());
                                    item.setSupport_count(rowsBean.getSupport_count());
                                    item.setIs_collect(rowsBean.getIs_collect());
                                    item.setCollect_count(rowsBean.getCollect_count());
                                    item.setComment_count(rowsBean.getComment_count());
                                    notifyItemChanged(position);
                                }
                            });
                        }
                    } else {
                        Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                        intent.putExtra("media_id", item.getMedia_id());
                        intent.putExtra("media_user_id", item.getMedia_user_id());
                        intent.putExtra("mtype", item.getMtype());
                        if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                            intent.putExtra("changeSize", true);
                        }
                        MediaDetailActivity.start(((BaseActivity) getContext()), intent, mediaImages.getChildCount() == 0 || item.getMtype() != 3 ? null : mediaImages.getChildAt(0), new MediaDetailActivity.OnMediaResultListener() {
                            @Override
                            public void onResult(HomeMediaBean.RowsBean rowsBean) {
                                item.setIs_subscribe(rowsBean.getIs_subscribe());
                                item.setIs_support(rowsBean.getIs_support());
                                item.setSupport_count(rowsBean.getSupport_count());
                                item.setIs_collect(rowsBean.getIs_collect());
                                item.setCollect_count(rowsBean.getCollect_count());
                                item.setComment_count(rowsBean.getComment_count());
                                notifyItemChanged(position);
                            }
                        });
                    }
                }

            });

            // Post rows toggle the like through the media API, and comment rows through the
            // comment API. Both update the item only after the server succeeds.
            supportText.setOnClickListener(v -> {
                if (item.getMedia() == null) {
                    toggleMediaSupport(position);
                } else {
                    toggleCommentSupport(position);
                }
            });

            // Collect follows the same split as like, choosing the post or comment API by whether
            // media is null.
            collectText.setOnClickListener(v -> {
                if (item.getMedia() == null) {
                    toggleMediaCollect(position);
                } else {
                    toggleCommentCollect(position);
                }
            });

            // Builds a share dialog whose title and description depend on the row type. Post rows
            // share with code 5, the author id and the media id; comment rows share with code 6,
            // the commenter id and the comment id.
            shareText.setOnClickListener(v -> {
                String petName = "";
                String content = "[视频]";
                String title = "";
                ShareDialogs.ShareDialogBuilder shareWechat = null;
                String icon = "";
                if (item.getMedia() == null) {
                    // Pet names are joined with "、" after each name, and substringFrom then trims
                    // the result before it is used in the description.
                    for (PetBean petBean : item.getPetRows()) {
                        petName = StringUtils.newBuilder(petName)
                                .append(petBean.getPet_name())
                                .append("、").toString();
                    }
                    if (!petName.equals("")) {
                        petName = StringUtils.substringFrom(petName, -1, 0);
                    }
                    // With no pets, the description is "由<author>发布". With pets it reads
                    // "来自<pets>的宠微", a newline, then "由<author>发布".
                    if (petName.equals("")) {
                        title = new StringBuilder().append("由").append(item.getMedia_user_nickname()).append("发布").toString();
                    } else {
                        title = StringUtils.newBuilderTwo("来自", petName)
                                .append("的宠微\n")
                                .append("由").append(item.getMedia_user_nickname()).append("发布").toString();
                    }

                    // The shared title is the post text. An empty image post becomes one "[图片]"
                    // per media key. An empty post of any other type keeps the "[视频]" default.
                    String mediaContent = item.getContent();
                    if (mediaContent.equals("")) {
                        if (item.getMtype() == 2) {
                            for (String item1 : item.getMedia_key()) {
                                mediaContent = StringUtils.concat2(mediaContent, "[图片]");
                            }
                            content = mediaContent;
                        }
                    } else {
                        content = mediaContent;
                    }
                    shareWechat = new ShareDialogs.ShareDialogBuilder(((Activity) getContext()))
                            .setTitle(content)
                            .setDescription(title)
                            .setImageUrl(item.getCover_image_key())
                            .setMedia(new ShareMediaBean(item.getMtype(),
                                    item.getMedia_id(),
                                    item.getMedia_user_id(),
                                    item.getContent(),
                                    item.getCover_image_key()))
                            .shareUrlDefault(5, 0, 0, item.getMedia_user_id(), 0, 0, item.getMedia_id(), 0);
                } else {
                    // On comment rows this string holds the quoted post's pet ids, joined with
                    // commas, not pet names; it is passed on through setPetIds.
                    if (item.getMedia().getPetRows() != null && item.getMedia().getPetRows().size() > 0) {
                        for (PetBean petBean : item.getMedia().getPetRows()) {
                            petName = StringUtils.newBuilder(petName)
                                    .append(petBean.getPet_id())
                                    .append(",").toString();
                        }
                        petName = StringUtils.substringFrom(petName, -1, 0);
                    }
                    content = "";
                    // The first file key becomes the share image. Image and video comments add one
                    // tag per key after the comment text, e.g. text "hi" with two image keys gives
                    // "hi[图片][图片]".
                    List<String> media_key = item.getFile_key();
                    if (media_key != null && media_key.size() > 0) {
                        icon = media_key.get(0);
                        if (item.getType() == 2) {
                            content = "";
                            for (String item1 : media_key) {
                                content = StringUtils.concat2(content, "[图片]");
                            }
                        } else if (item.getType() == 3) {
                            content = "";
                            for (String item1 : media_key) {
                                content = StringUtils.concat2(content, "[视频]");
                            }
                        }
                    }
                    title = StringUtils.newBuilder("由")
                            .append(item.getNickname())
                            .append("评论").toString();
                    // An empty icon is sent as null so the dialog gets no image URL.
                    shareWechat = new ShareDialogs.ShareDialogBuilder(((Activity) getContext()))
                            .setTitle(item.getContent() + content)
                            .setDescription(title)
                            .setImageUrl(icon.equals("") ? null : icon)
                            .setComment(item)
                            .setPetIds(petName)
                            .shareUrlDefault(6, 0, 0, item.getUser_id(), 0, 0, 0, item.getComment_id());
                }
                shareWechat.show();
            });

            // For comment rows this opens the same thread screen as tapping the text. For post
            // rows it opens the media detail with the extra "comment" set to true.
            commentText.setOnClickListener(v -> {
                if (item.getMedia() != null) {
                    Intent intent = new Intent(getContext(), CommentSonDetailActivity.class);
                    intent.putExtra("media_user_id", item.getMedia_user_id());
                    intent.putExtra("media_id", item.getMedia_id());
                    intent.putExtra("user_id", item.getUser_id());
                    intent.putExtra("comment_id", item.getComment_id());
                    intent.putExtra("pid", item.getPid());
                    if (item.getReply_user_id() != 0) {
                        intent.putExtra("hide_link", 1);
                    }
                    String petIds = "";
                    if (item.getMedia().getPetRows() != null && item.getMedia().getPetRows().size() > 0) {
                        for (PetBean pet : item.getMedia().getPetRows()) {
                            petIds = StringUtils.newBuilder(petIds)
                                    .append(pet.getPet_id())
                                    .append(",").toString();
                        }
                        petIds = StringUtils.substringTrim(petIds, 1, 0);
                    }
                    intent.putExtra("petIds", petIds);
                    CommentSonDetailActivity.startForResult(((BaseActivity) getContext()), intent, (resultCode, data) -> {
                        data.setMedia(item.getMedia());
                        setItem(position, data);
                        notifyItemChanged(position);
                    });
                } else {
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", item.getMedia_id());
                    intent.putExtra("media_user_id", item.getMedia_user_id());
                    intent.putExtra("mtype", item.getMtype());
                    if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                        intent.putExtra("changeSize", true);
                    }
                    intent.putExtra("comment", true);
                    MediaDetailActivity.start(((BaseActivity) getContext()), intent, mediaImages.getChildCount() == 0 || item.getMtype() != 3 ? null : mediaImages.getChildAt(0), new MediaDetailActivity.OnMediaResultListener() {
                        @Override
                        public void onResult(HomeMediaBean.RowsBean rowsBean) {
                            item.setIs_subscribe(rowsBean.getIs_subscribe());
                            item.setIs_support(rowsBean.getIs_support());
                            item.setSupport_count(rowsBean.getSupport_count());
                            item.setIs_collect(rowsBean.getIs_collect());
                            item.setCollect_count(rowsBean.getCollect_count());
                            item.setComment_count(rowsBean.getComment_count());
                            notifyItemChanged(position);
                        }
                    });
                }

            });


            // A quoted post with media id 0 shows a toast instead of opening. Otherwise the detail
            // opens with the quoted media's mtype and the comment's own media id.
            mediaLayout.setOnClickListener(v -> {
                if (item.getMedia() != null && item.getMedia().getMedia_id() == 0) {
                    ToastUtils.show("内容游走了，去看看别的");
                } else {
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", item.getMedia_id());
                    intent.putExtra("media_user_id", item.getMedia_user_id());
                    intent.putExtra("mtype", item.getMedia().getMtype());
                    if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                        intent.putExtra("changeSize", true);
                    }
                    MediaDetailActivity.start(((BaseActivity) getContext()), intent, mediaImages.getChildCount() == 0 || item.getMtype() != 3 ? null : mediaImages.getChildAt(0), new MediaDetailActivity.OnMediaResultListener() {
                        @Override
                        public void onResult(HomeMediaBean.RowsBean rowsBean) {
                            item.setIs_subscribe(rowsBean.getIs_subscribe());
                            item.setIs_support(rowsBean.getIs_support());
                            item.setSupport_count(rowsBean.getSupport_count());
                            item.setIs_collect(rowsBean.getIs_collect());
                            item.setCollect_count(rowsBean.getCollect_count());
                            item.setComment_count(rowsBean.getComment_count());
                            notifyItemChanged(position);
                        }
                    });
                }
            });

            // Tapping elsewhere on the row opens the media detail for post rows without the
            // pet-list check used by the text tap. Comment rows open the comment thread.
            itemView.setOnClickListener(v -> {
                if (item.getMedia() == null) {

                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", item.getMedia_id());
                    intent.putExtra("media_user_id", item.getMedia_user_id());
                    intent.putExtra("mtype", item.getMtype());
                    if (item.getVideo_cover_width() < item.getVideo_cover_height()) {
                        intent.putExtra("changeSize", true);
                    }
                    MediaDetailActivity.start(((BaseActivity) getContext()), intent, mediaImages.getChildCount() == 0 || item.getMtype() != 3 ? null : mediaImages.getChildAt(0), new MediaDetailActivity.OnMediaResultListener() {
                        @Override
                        public void onResult(HomeMediaBean.RowsBean rowsBean) {
                            item.setIs_subscribe(rowsBean.getIs_subscribe());
                            item.setIs_support(rowsBean.getIs_support());
                            item.setSupport_count(rowsBean.getSupport_count());
                            item.setIs_collect(rowsBean.getIs_collect());
                            item.setCollect_count(rowsBean.getCollect_count());
                            item.setComment_count(rowsBean.getComment_count());
                            notifyItemChanged(position);
                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CommentSonDetailActivity.class);
                    intent.putExtra("media_user_id", item.getMedia_user_id());
                    intent.putExtra("media_id", item.getMedia_id());
                    intent.putExtra("user_id", item.getUser_id());
                    intent.putExtra("comment_id", item.getComment_id());
                    intent.putExtra("pid", item.getPid());
                    if (item.getReply_user_id() != 0) {
                        intent.putExtra("hide_link", 1);
                    }
                    String petIds = "";
                    if (item.getMedia().getPetRows() != null && item.getMedia().getPetRows().size() > 0) {
                        for (PetBean pet : item.getMedia().getPetRows()) {
                            petIds = StringUtils.newBuilder(petIds)
                                    .append(pet.getPet_id())
                                    .append(",").toString();
                        }
                        petIds = StringUtils.substringTrim(petIds, 1, 0);
                    }
                    intent.putExtra("petIds", petIds);
                    CommentSonDetailActivity.startForResult(((BaseActivity) getContext()), intent, (resultCode, data) -> {

                        data.setMedia(item.getMedia());
                        setItem(position, data);
                        notifyItemChanged(position);
                    });
                }
            });

            // Confirmation text and the delete request differ by row type. A post row deletes the
            // post by media id, and a comment row deletes the comment.
            deleteImage.setOnClickListener(v -> {
                if (item.getMedia() == null) {
                    new ConfirmDialog.Builder(getContext())
                            .setTitle(null)
                            .setMessage("确认删除该帖子？")
                            .setListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {

                                    onMediaDeleteConfirm(item, position, dialog);
                                }
                            })
                            .show();
                } else {
                    new ConfirmDialog.Builder(getContext())
                            .setTitle(null)
                            .setMessage("确认删除该评论？")
                            .setListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    onCommentDeleteConfirm(item, position, dialog);
                                }
                            })
                            .show();
                }
            });
        }

        /**
         * Called from the confirm listener of a post row; it forwards the item, position and
         * dialog to the request method.
         */
        public void onMediaDeleteConfirm(CommentBean item, int position, BaseDialog dialog) {
            deleteMedia(item, position, dialog);
        }


        /**
         * Called from the confirm listener of a comment row, and forwards to the comment delete
         * request.
         */
        public void onCommentDeleteConfirm(CommentBean item, int position, BaseDialog dialog) {
            deleteComment(item, position, dialog);

        }


        /**
         * 删除帖子
         */
        private void deleteMedia(CommentBean item, int position, BaseDialog dialog) {
            // The request carries only the media id. On success the row at the position captured
            // during bind is removed and the whole list is redrawn. On failure the exception text
            // is shown.
            StringUtils.createDefaultInstance()
                    .api(new MediaDeleteApi()
                            .setMediaId(item.getMedia_id()))
                    .request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            ToastUtils.show("已删除");
                            removeItem(position);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(Exception e) {

                            ToastUtils.show(e.toString());
                        }
                    });

        }

        /**
         * 删除评论
         */
        private void deleteComment(CommentBean item, int position, BaseDialog dialog) {
            // The request sends both the comment id and the commenter's user id. Success and
            // failure are handled the same way as a post delete.
            StringUtils.createDefaultInstance()
                    .api(new CommentDeleteApi()
                            .setComment_id(item.getComment_id())
                            .setComment_user_id(item.getUser_id()))
                    .request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            ToastUtils.show("已删除");
                            removeItem(position);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(Exception e) {

                            ToastUtils.show(e.toString());
                        }
                    });
        }
    }

    /**
     * 帖子点赞
     */
    private void toggleMediaSupport(int position) {
        StringUtils.createDefaultInstance()
                .api(new MediaZanApi().setMediaId(getItem(position).getMedia_id())
                        .setMediaUserId(getItem(position).getMedia_user_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // getItem(position) is read again when the callback runs, so the change
                        // lands on whatever item holds that position at that moment.
                        if (getItem(position).getIs_support() == 0) {
                            getItem(position).setIs_support(1);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() + 1);
                        } else {
                            getItem(position).setIs_support(0);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() - 1);
                        }

                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 评论点赞
     */
    private void toggleCommentSupport(int position) {
        // Same flip-on-success rule as the post like, but addressed by comment id and commenter
        // id.
        StringUtils.createDefaultInstance()
                .api(new CommentZanApi().setCommentId(getItem(position).getComment_id())
                        .setCommentUserId(getItem(position).getUser_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (getItem(position).getIs_support() == 0) {
                            getItem(position).setIs_support(1);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() + 1);
                        } else {
                            getItem(position).setIs_support(0);
                            getItem(position).setSupport_count(getItem(position).getSupport_count() - 1);
                        }

                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 收藏帖子
     */
    private void toggleMediaCollect(int position) {
        // Collect state is flipped and its count moved by one only after the server accepts, e.g.
        // is_collect 1 with count 3 becomes 0 with count 2.
        StringUtils.createDefaultInstance()
                .api(new CollectApi().setMedia_id(getItem(position).getMedia_id())
                        .setMedia_user_id(getItem(position).getMedia_user_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (getItem(position).getIs_collect() == 0) {
                            getItem(position).setIs_collect(1);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() + 1);
                        } else {
                            getItem(position).setIs_collect(0);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() - 1);
                        }

                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 收藏评论
     */
    private void toggleCommentCollect(int position) {
        // The comment variant sends the commenter id and comment id and keeps the same
        // flip-on-success counting.
        StringUtils.createDefaultInstance()
                .api(new CollectCommentApi().setComment_user_id(getItem(position).getUser_id())
                        .setComment_id(getItem(position).getComment_id()))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        if (getItem(position).getIs_collect() == 0) {
                            getItem(position).setIs_collect(1);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() + 1);
                        } else {
                            getItem(position).setIs_collect(0);
                            getItem(position).setCollect_count(getItem(position).getCollect_count() - 1);
                        }

                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the exception object itself goes to the toast, unlike the
                        // other toggles, which show getMessage().
                        ToastUtils.show(e);
                    }
                });
    }
}
