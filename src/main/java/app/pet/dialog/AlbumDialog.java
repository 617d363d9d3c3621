/*
 * Builds a bottom-sheet album picker. The builder inflates the layout, attaches an AlbumAdapter to
 * the RecyclerView and registers itself as the adapter's click listener. setAlbumList fills the
 * adapter and scrolls to the first checked item. A click moves the checked flag to the clicked
 * item and refreshes the list, then after 300 ms reports the item to the optional
 * OnAlbumSelectedListener and dismisses the dialog. AlbumItem carries each row's cover, name,
 * remark and checked state, which the view holder reads when binding.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.base.BottomSheetDialog;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AlbumDialog {
    /**
     * The builder is also the adapter's item-click listener, registered through adapter.setOnItemClickListener(this).
     */
    public static final class AlbumBuilder extends BaseDialog.Builder<AlbumBuilder> implements BaseAdapter.OnItemClickListener {
        private final RecyclerView recyclerView;
        private final AlbumAdapter adapter;
        /**
         * Stays null until setOnAlbumSelectedListener is called, so notifyItemSelected checks it
         * before use.
         */
        @Nullable
        private OnAlbumSelectedListener itemClickListener;

        public AlbumBuilder(Context context) {
            super(context);

            setContentView(R.layout.album_dialog);

            recyclerView = findViewById(R.id.rv_album_list);
            adapter = new AlbumAdapter(context);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }

        /**
         * The list must be non-null because size() is read. Only the first checked item is
         * scrolled to: with items at index 2 and 5 both checked, the list scrolls to 2. With none
         * checked, no scroll happens.
         */
        public AlbumBuilder setAlbumList(List<AlbumItem> list) {
            adapter.setData(list);
            for (int i = 0; i < list.size(); i++) {
                AlbumItem item = list.get(i);
                if (item.isChecked()) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
            return this;
        }

        public AlbumBuilder setOnAlbumSelectedListener(OnAlbumSelectedListener listener) {
            itemClickListener = listener;
            return this;
        }

        /**
         * Overrides how the builder creates its dialog so the content is hosted in a
         * BottomSheetDialog, and sets the sheet behavior's peek height before returning it.
         */
        @Override
        @NonNull
        public BaseDialog createDialog(Context context, int themeId) {
            // Passes half the display height to setPeekHeight, using integer division. For example, 2401 px
            // gives 1200.
            BottomSheetDialog dialog = new BottomSheetDialog(context, themeId);
            dialog.getBottomSheetBehavior()
                    .setPeekHeight(getResources().getDisplayMetrics().heightPixels / 2);
            return dialog;
        }

        /**
         * If the adapter has no data, the click is ignored. Otherwise only the first checked item
         * found is cleared, so the code relies on at most one item being checked. For example,
         * with index 1 checked and a click on index 4, index 1 is cleared and index 4 is set.
         */
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            List<AlbumItem> data = adapter.getData();
            if (data == null) return;
            for (AlbumItem item : data) {
                if (item.isChecked()) {
                    item.setChecked(false);
                    break;
                }
            }
            AlbumItem item = adapter.getItem(position);
            item.setChecked(true);
            // Rebinds every row, so the old and the new check box both update in one pass.
            adapter.notifyDataSetChanged();

            // Reporting is deferred by 300 ms through postDelayed. The lambda captures only the
            // position, and the item is read from the adapter again when it runs.
            postDelayed(() -> notifyItemSelected(position), 300L);
        }

        /**
         * The listener is optional, but dismiss() is called either way.
         */
        private void notifyItemSelected(int position) {
            if (itemClickListener != null) {
                itemClickListener.onAlbumSelected(getDialog(), position, adapter.getItem(position));
            }
            dismiss();
        }
    }

    /**
     * The constructor is private, so only code inside AlbumDialog, here AlbumBuilder, can create
     * the adapter.
     */
    public static final class AlbumAdapter extends BaseListAdapter<AlbumItem> {

        private AlbumAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder inflates album_item in its own constructor, so parent and viewType are
            // not used here.
            return new AlbumViewHolder();
        }

        @Override
        public int getHeaderCount() {
            return 0;
        }

        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        public final class AlbumViewHolder extends ViewHolder {
            private final ImageView coverView;
            private final TextView nameView;
            private final TextView remarkView;
            private final CheckBox checkBox;

            private AlbumViewHolder() {
                super(R.layout.album_item);

                coverView = findViewById(R.id.iv_album_icon);
                nameView = findViewById(R.id.tv_album_name);
                remarkView = findViewById(R.id.tv_album_remark);
                checkBox = findViewById(R.id.rb_album_check);
            }

            /**
             * The cover is loaded as a bitmap from the item's URL, and the text fields are set
             * directly from the item.
             */
            @Override
            public void onBindView(int position) {
                AlbumItem item = AlbumAdapter.this.getItem(position);
                ImageLoader.with(AlbumAdapter.this.getContext()).asBitmap().load(item.getCoverUrl()).into(coverView);
                nameView.setText(item.getName());
                remarkView.setText(item.getRemark());
                checkBox.setChecked(item.isChecked());
                // Unchecked rows keep the check box INVISIBLE rather than GONE, so the row layout
                // keeps the box's space and does not shift when the selection changes.
                checkBox.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    // 专辑数据实体类
    public static class AlbumItem {
        // 封面路径/链接
        private final String coverUrl;
        // 专辑名称
        private String name;
        // 专辑备注
        private final String remark;
        // 是否被选中
        private boolean checked;

        public AlbumItem(String coverUrl, String name, String remark, boolean checked) {
            this.coverUrl = coverUrl;
            this.name = name;
            this.remark = remark;
            this.checked = checked;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Called at most once per click, after the delay and just before dismiss, with the dialog, the
     * clicked position and the item at that position.
     */
    public interface OnAlbumSelectedListener {
        void onAlbumSelected(BaseDialog dialog, int position, AlbumItem item);
    }
}
