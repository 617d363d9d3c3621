package app.pet.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.media.image.ImageLoader;

import cn.jalvanex.pet.R;

import d.n.b.f_2;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AlbumDialog {
    /**
     * The builder is also the adapter's item-click listener, registered through adapter.y(this).
     */
    public static final class AlbumBuilder extends f_2.b_2<AlbumBuilder> implements d.n.b.e_2.c_2 {
        private final RecyclerView recyclerView;
        private final AlbumAdapter adapter;
        @Nullable
        private OnAlbumSelectedListener itemClickListener;

        public AlbumBuilder(Context context) {
            super(context);

            K(R.layout.album_dialog);

            recyclerView = findViewById(R.id.rv_album_list);
            adapter = new AlbumAdapter(context);
            adapter.y(this);
            recyclerView.setAdapter(adapter);
        }

        /**
         * list must not be null. Scrolls to the first checked item; if none is checked, the
         * position stays as it was.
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

        @Override
        @NonNull
        public f_2 s(Context context, int themeId) {
            // Passes half the display height to G0, using integer division. For example, 2401 px
            // gives 1200.
            d.n.b.i_2 dialog = new d.n.b.i_2(context, themeId);
            dialog.N()
                    .G0(getResources().getDisplayMetrics().heightPixels / 2);
            return dialog;
        }

        @Override
        public void w(RecyclerView recyclerView, View itemView, int position) {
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
            adapter.notifyDataSetChanged();

            // Delivery waits 300 ms after the refresh. The item is read from the adapter when the
            // delay ends.
            B(() -> notifyItemSelected(position), 300L);
        }

        /**
         * The listener is optional, but t() is called either way.
         */
        private void notifyItemSelected(int position) {
            if (itemClickListener != null) {
                itemClickListener.onAlbumSelected(v(), position, adapter.getItem(position));
            }
            t();
        }
    }

    public static final class AlbumAdapter extends BaseListAdapter<AlbumItem> {

        private AlbumAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlbumViewHolder();
        }

        @Override
        public int getViewTypeCount() {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        public final class AlbumViewHolder extends e_3 {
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

            @Override
            public void c(int position) {
                AlbumItem item = AlbumAdapter.this.getItem(position);
                ImageLoader.with(AlbumAdapter.this.getContext()).asBitmap().load(item.getCoverUrl()).into(coverView);
                nameView.setText(item.getName());
                remarkView.setText(item.getRemark());
                checkBox.setChecked(item.isChecked());
                // Unchecked rows hide the checkbox with INVISIBLE, not GONE, so the row still
                // keeps its space.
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

        /**
         * coverUrl and remark are fixed once built; name and checked can be changed.
         */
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

    public interface OnAlbumSelectedListener {
        void onAlbumSelected(f_2 dialog, int position, AlbumItem item);
    }
}
