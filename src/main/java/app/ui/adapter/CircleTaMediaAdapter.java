/*
 * Shows a user's media posts as rows with a cover, text and relative time, and tracks which rows
 * are checked for a bulk action. The checked beans live in one list that the adapter and every
 * holder share. selectAll and clearSelection rewrite that list and redraw all rows, while a tap on
 * a row's check area toggles one bean in place. After each change the registered listener gets
 * whether all rows are checked and how many. Tapping elsewhere on a row opens the detail screen
 * for that media.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;

import com.bumptech.glide.load.MultiTransformation;
import com.hjq.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public final class CircleTaMediaAdapter extends BaseListAdapter<CircleTaMediaApi.Bean.MediaCommentBean> {

    /**
     * Checked beans, matched by equals through contains and remove. getSelectedItems hands out
     * this same list instance, so callers see later changes to it.
     */
    private final List<CircleTaMediaApi.Bean.MediaCommentBean> items = new ArrayList<>();

    public CircleTaMediaAdapter(Context context) {
        super(context);
    }

    /**
     * Optional; every notification is skipped while this is null.
     */
    private MediaCommentAdapter.SelectionListener selectionListener;

    public void setSelectionListener(MediaCommentAdapter.SelectionListener listener) {
        this.selectionListener = listener;
    }


    /**
     * Replaces the selection with every loaded bean, so calling it twice leaves no duplicates;
     * with 5 rows the listener gets (true, 5). Does nothing when no data is set.
     */
    public void selectAll() {
        if (getData() != null) {
            items.clear();
            items.addAll(getData());
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(true, items.size());
            }
        }
    }

    /**
     * Runs even when nothing was checked, and always reports (false, 0).
     */
    public void clearSelection() {
        items.clear();
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(false, 0);
        }
    }

    public List<CircleTaMediaApi.Bean.MediaCommentBean> getSelectedItems() {
        return items;
    }

    public interface SelectionListener {
        void onAllSelectedChanged(boolean isAllSelected);
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder();
    }

    public final class MediaViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView coverView, playView;
        private final TextView contentView, timeView;
        private final CheckBox checkBox;
        private final RelativeLayout checkContainer;

        private MediaViewHolder() {
            super(R.layout.circle_ta_media_item);
            coverView = findViewById(R.id.ivCover);
            playView = findViewById(R.id.ivPlay);
            contentView = findViewById(R.id.tvContent);
            timeView = findViewById(R.id.tvTime);
            checkBox = findViewById(R.id.cb);
            checkContainer = findViewById(R.id.rlCb);
        }

        @Override
        public void onBindView(int position) {
            CircleTaMediaApi.Bean.MediaCommentBean bean = getItem(position);
            // Reset first because holders are reused; the play icon is turned back on only for
            // mtype 3.
            playView.setVisibility(View.GONE);
            // mtype 1 rows get no cover. Any other mtype loads the cover, centre-cropped first and
            // then rounded on the corners picked by setCorners.
            if (bean.getMtype() != 1) {
                coverView.setVisibility(View.VISIBLE);
                RoundedCornerTransform transform = new RoundedCornerTransform(getContext(), (int) getResources().getDimension(R.dimen.dp_10));
                transform.setCorners(false, true, false, true);
                ImageLoader.with(getContext())
                        .load(bean.getCover_image_key())
                        .transform(new MultiTransformation<>(new CenterCrop(), transform))
                        .into(coverView);
                if (bean.getMtype() == 3) {
                    playView.setVisibility(View.VISIBLE);
                }
            } else {
                coverView.setVisibility(View.GONE);
            }

            // An empty content falls back to a bracketed label, but only for mtype 2 or 3.
            if (bean.getContent().equals("")) {
                if (bean.getMtype() == 2) {
                    contentView.setText("[图片]");
                } else if (bean.getMtype() == 3) {
                    contentView.setText("[视频]");
                }
            } else {
                contentView.setText(bean.getContent());
            }
            timeView.setText(TimeUtils2.formatRelativeTime(getContext(), bean.getCreate_time()) + "发布");


            // The check state is rebuilt from the selection list on every bind, since this holder
            // may last have shown another bean.
            checkBox.setChecked(items.contains(bean));

            // Only the check container toggles selection; a tap anywhere else on the row opens the
            // detail screen.
            checkContainer.setOnClickListener(v -> toggleSelection(bean, v));
            itemView.setOnClickListener(v -> openDetail(bean, v));
        }

        /**
         * Flips the bean's membership and sets this box directly, without redrawing other rows.
         * The all-selected flag compares the selection size with getCount: with 4 rows and 3
         * checked, checking the fourth reports (true, 4).
         */
        private void toggleSelection(CircleTaMediaApi.Bean.MediaCommentBean bean, View v) {
            if (items.contains(bean)) {
                items.remove(bean);
                checkBox.setChecked(false);
            } else {
                items.add(bean);
                checkBox.setChecked(true);
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(items.size() == getCount(), items.size());
            }
        }

        private void openDetail(CircleTaMediaApi.Bean.MediaCommentBean bean, View v) {
            // The detail screen receives the media id, the owner id and the mtype as extras.
            Intent intent = new Intent(getContext(), MediaDetailActivity.class);
            intent.putExtra("media_id", bean.getMedia_id());
            intent.putExtra("media_user_id", bean.getMedia_user_id());
            intent.putExtra("mtype", bean.getMtype());
            getContext().startActivity(intent);
        }
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

}
