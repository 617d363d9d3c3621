/*
 * Shows a user's comments on media posts as a checkable list and builds a preview line for each
 * row from the post and any replied-to comment. The selection list is shared by the adapter's bulk
 * methods and every view holder. Each change to it is reported to an optional listener as an
 * all-selected flag plus a count. Binding resets recycled views, fills the texts and cover, and
 * restores the checkbox from the selection. It also wires clicks that open either the comment
 * detail screen or the media detail screen.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import app.util.RoundedCornerTransform;
import app.util.TimeUtils2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleTaMediaApi;
import cn.jalvanex.pet.ui.activity.CommentSonDetailActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hjq.base.BaseAdapter;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class MediaCommentAdapter extends BaseListAdapter<CircleTaMediaApi.Bean.MediaCommentBean> {

    /**
     * Membership is tested with List.contains, so it depends on the bean's equals. Each item is
     * held at most once because toggleSelection removes it when it is already present.
     */
    private final List<CircleTaMediaApi.Bean.MediaCommentBean> selectedComments;

    /**
     * Optional; every caller checks for null, so without a listener selection still works
     * silently.
     */
    private SelectionListener selectionListener;

    public MediaCommentAdapter(Context context) {
        super(context);
        selectedComments = new ArrayList<>();
    }

    /**
     * With null data nothing changes and no callback fires; otherwise the selection is replaced by
     * every data item and all rows are redrawn so their checkboxes show checked.
     */
    public void selectAll(){
        if(getData()==null){
            return;
        }
        selectedComments.clear();
        selectedComments.addAll(getData());
        notifyDataSetChanged();
        if(selectionListener!=null){
            selectionListener.onSelectionChanged(true,selectedComments.size());
        }
    }
    /**
     * All rows are redrawn so their checkboxes are unchecked, and the listener always gets (false,
     * 0).
     */
    public void clearSelection() {
        selectedComments.clear();
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(false, 0);
        }
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that edits it changes the
     * adapter's selection without any callback.
     */
    public List<CircleTaMediaApi.Bean.MediaCommentBean> getSelectedComments() {
        return selectedComments;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    @NonNull
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder inflates its own row layout in the constructor below.
        return new CommentViewHolder();
    }

    /**
     * 选择状态变化监听器接口
     * 提供选择状态变化的回调功能
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean isAllSelected, int selectedCount);
    }

    /**
     * Inner (non-static) class so holders can read and change the adapter's selection and
     * listener.
     */
    public final class CommentViewHolder extends BaseAdapter<?>.ViewHolder {

        private final ImageView cover;
        private final ImageView playIcon;
        private final TextView contentText;
        private final TextView timeText;
        private final CheckBox checkBox;
        private final TextView commentText;
        private final RelativeLayout checkBoxContainer;

        private CommentViewHolder() {
            super(R.layout.circle_ta_comment_item);
            cover = findViewById(R.id.ivCover);
            playIcon = findViewById(R.id.ivPlay);
            contentText = findViewById(R.id.tvContent);
            timeText = findViewById(R.id.tvTime);
            checkBox = findViewById(R.id.cb);
            commentText = findViewById(R.id.tvComment);
            checkBoxContainer = findViewById(R.id.rlCb);
        }

        /**
         * Flips membership and the checkbox together. Then it reports all-selected when the
         * selection size equals getCount(). Example: with 5 items and 4 selected, tapping the
         * fifth reports (true, 5), and tapping it again reports (false, 4).
         */
        private void toggleSelection(CircleTaMediaApi.Bean.MediaCommentBean item, View view) {
            if (selectedComments.contains(item)) {
                selectedComments.remove(item);
                checkBox.setChecked(false);
            } else {
                selectedComments.add(item);
                checkBox.setChecked(true);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedComments.size() == getCount(), selectedComments.size());
            }
        }

        @Override
        public void onBindView(int position) {
            CircleTaMediaApi.Bean.MediaCommentBean item = getItem(position);

            // Holders are recycled, so cover and play icon are hidden first and shown again only
            // for posts whose mtype is not 1.
            playIcon.setVisibility(View.GONE);
            cover.setVisibility(View.GONE);

            // Type 1 shows the content alone, 2 and 3 append the image or video marker, and any
            // other type leaves the previous text in place.
            if (item.getType() == 1) {
                commentText.setText(item.getContent());
            } else if (item.getType() == 2) {
                commentText.setText(item.getContent() + "[图片]");
            } else if (item.getType() == 3) {
                commentText.setText(item.getContent() + "[视频]");
            }

            // A media_id of 0 marks the original post as deleted. A null media is shown the same
            // way, so the else branch, which dereferences getMedia(), always has a non-null media.
            if (item.getMedia() == null || item.getMedia().getMedia_id() == 0) {
                // Deleted-post rows centre their placeholder text; the else branch switches back
                // to left alignment for reused views.
                contentText.setGravity(Gravity.CENTER);
                // A pid of 0 is shown without a replied-to comment; any other pid first shows the
                // reply, or a deleted-comment note when the reply is null or its id is 0.
                if (item.getPid() == 0) {
                    contentText.setText("原帖已删除");
                } else {
                    if (item.getReply() == null || item.getReply().getId() == 0) {
                        contentText.setText("原评论已删除//原帖已删除");
                    } else {
                        if (item.getReply().getType() == 1) {
                            contentText.setText(item.getReply().getNickname() + "：" + item.getReply().getContent() + "//原帖已删除");
                        } else if (item.getReply().getType() == 2) {
                            contentText.setText(item.getReply().getNickname() + "：" + item.getReply().getContent() + "[图片]//原帖已删除");
                        } else if (item.getReply().getType() == 3) {
                            contentText.setText(item.getReply().getNickname() + "：" + item.getReply().getContent() + "[视频]//原帖已删除");
                        }
                    }
                }
            } else {
                // Alignment must be reset here because a recycled view may still be centred from a
                // deleted-post row.
                contentText.setGravity(Gravity.LEFT);
                if (item.getPid() == 0) {
                    // With empty post text, the author name plus a media marker stands in for it;
                    // for any other mtype the preview is blank.
                    if (TextUtils.isEmpty(item.getMedia().getContent())) {
                        if (item.getMedia().getMtype() == 2) {
                            contentText.setText(item.getMedia().getNickname() + "：[图片]");
                        } else if (item.getMedia().getMtype() == 3) {
                            contentText.setText(item.getMedia().getNickname() + "：[视频]");
                        } else {
                            contentText.setText("");
                        }
                    } else {
                        contentText.setText(item.getMedia().getNickname() + "：" + item.getMedia().getContent());
                    }
                } else {

                    // The reply part ends with "//", and the post part is appended after it
                    // through getText(). Example: reply "A" said "hi" (type 1), post by "B" says
                    // "hello", which gives "A：hi//B：hello".
                    if (item.getReply() == null || item.getReply().getId() == 0) {
                        contentText.setText("原评论已删除//");
                    } else {
                        if (item.getReply().getType() == 1) {
                            contentText.setText(item.getReply().getNickname() + "：" + item.getReply().getContent() + "//");
                        } else if (item.getReply().getType() == 2) {
                            contentText.setText(item.getReply().getNickname() + "：" + item.getReply().getContent() + "[图片]//");
                        } else if (item.getReply().getType() == 3) {
                            contentText.setText(item.getReply().getNickname() + "：" + item.getReply().getContent() + "[视频]//");
                        }
                    }

                    // Unlike the pid 0 branch, an empty post text with mtype other than 2 or 3
                    // appends nothing, so only the reply part stays.
                    if (TextUtils.isEmpty(item.getMedia().getContent())) {
                        if (item.getMedia().getMtype() == 2) {
                            contentText.setText(contentText.getText() + item.getMedia().getNickname() + "：[图片]");
                        } else if (item.getMedia().getMtype() == 3) {
                            contentText.setText(contentText.getText() + item.getMedia().getNickname() + "：[视频]");
                        }
                    } else {
                        contentText.setText(contentText.getText() + item.getMedia().getNickname() + "：" + item.getMedia().getContent());
                    }


                }
                // Any mtype other than 1 shows a cover image, and mtype 3 also shows the play
                // icon.
                if (item.getMedia().getMtype() != 1) {
                    cover.setVisibility(View.VISIBLE);
                    // Corner radius comes from the dp_10 dimension resource, converted to whole
                    // pixels.
                    RoundedCornerTransform rct = new RoundedCornerTransform(getContext(), (int) getResources().getDimension(R.dimen.dp_10));
                    //四个角度
                    rct.setCorners(false, true, false, true);
                    // CenterCrop runs before the rounded-corner transform, so the corners are cut
                    // from the already cropped image.
                    ImageLoader.with(getContext())
                            .load(item.getMedia().getCover_image_key())
                            .transform(new MultiTransformation<>(new CenterCrop(), rct))
                            .into(cover);
                    if (item.getMedia().getMtype() == 3) {
                        playIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The relative time string gets the "发布" suffix appended.
            timeText.setText(TimeUtils2.formatRelativeTime(getContext(), item.getCreate_time()) + "发布");

            // Restores the checkbox from the shared selection on every bind, because a recycled
            // holder may still show another item's state.
            checkBox.setChecked(selectedComments.contains(item));

            // Clicks go to the container rather than the checkbox, and the lambda captures this
            // bind's item so a reused holder toggles the right comment.
            checkBoxContainer.setOnClickListener(v -> toggleSelection(item, v));

            // Tapping the comment text opens the comment detail screen with the comment's ids and
            // its pid.
            commentText.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), CommentSonDetailActivity.class);
                intent.putExtra("media_user_id", item.getMedia_user_id());
                intent.putExtra("media_id", item.getMedia_id());
                intent.putExtra("user_id", item.getUser_id());
                intent.putExtra("comment_id", item.getComment_id());
                intent.putExtra("pid", item.getPid());
                // Reads petIds from getMedia(); a null media passes no petIds.
                intent.putExtra("petIds", item.getMedia() == null ? null : item.getMedia().getPetIds());
                getContext().startActivity(intent);
            });
            // Tapping elsewhere in the row uses the same deleted-post test as the preview: a toast
            // for a missing post, otherwise the media detail screen with the post's id, owner and
            // mtype.
            itemView.setOnClickListener(v -> {
                if (item.getMedia() == null || item.getMedia().getMedia_id() == 0) {
                    ToastUtils.show("原帖已删除");
                } else {
                    Intent intent = new Intent(getContext(), MediaDetailActivity.class);
                    intent.putExtra("media_id", item.getMedia().getMedia_id());
                    intent.putExtra("media_user_id", item.getMedia().getMedia_user_id());
                    intent.putExtra("mtype", item.getMedia().getMtype());
                    getContext().startActivity(intent);
                }
            });

        }
    }
}
