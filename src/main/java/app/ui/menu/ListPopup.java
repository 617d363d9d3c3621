/*
 * Builds a popup that shows a list of text rows. The builder creates a RecyclerView as the popup
 * content, fills a private adapter whose rows are plain TextViews, and registers itself as that
 * adapter's click listener. A tap goes from the adapter to the builder's onItemClick, which may
 * dismiss the popup and then passes the popup, the row index and the row's item to the caller's
 * ItemClickListener. Items and listener may be set in any order before the first tap.
 */
package app.ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.widget.PopupWindowBuilder;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BasePopupWindow;
import com.hjq.base.action.AnimAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 列表选择弹窗
 */
public final class ListPopup {

    /**
     * Callback for a chosen row; T is the item type, which is String when rows come from the
     * string or resource-id setItems overloads.
     */
    public interface ItemClickListener<T> {

        /**
         * 菜单点击事件
         *
         * @param dialog        参数一：隶属Dialog
         * @param position      参数二：列表索引
         * @param name          参数三：列表文本
         */
        void onItemClick(BasePopupWindow dialog, int position, T name);
    }

    public static final class ListPopupBuilder
            extends BasePopupWindow.Builder<ListPopupBuilder>
            implements BaseAdapter.OnItemClickListener {

        /**
         * Created once in the constructor, which also makes this builder its click listener.
         */
        private final ListPopupAdapter adapter;

        /**
         * Null until setOnItemClickListener is called; taps are still handled for dismissal while
         * it is null.
         */
        @Nullable
        private ItemClickListener itemClickListener;

        /**
         * True by default, so a tap closes the popup before the listener runs.
         */
        private boolean autoDismiss = true;

        public ListPopupBuilder(Context context) {
            super(context);

            // Wrap-content in both directions so the list is sized by its rows rather than by a
            // parent.
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(recyclerView);

            this.adapter = new ListPopupAdapter(getContext());
            this.adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // Passes top orientation, center gravity, a dp_10 size and a white color to
            // PopupWindowBuilder, which is applied to the list view; the builder object itself is
            // not kept.
            new PopupWindowBuilder.Builder(context)
                    .setOrientation(Gravity.TOP).setGravity(Gravity.CENTER)
                    .setSize((int) getResources().getDimension(R.dimen.dp_10))
                    .setBackgroundColor(Color.WHITE)
                    .applyTo(recyclerView);

        }

        public ListPopupBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * Only exact Gravity.CENTER or Gravity.CENTER_VERTICAL choose the scale animation; a
         * combined value such as CENTER_HORIZONTAL | TOP takes the default branch and keeps
         * whatever style was set before.
         */
        @Override
        public ListPopupBuilder setGravity(int gravity) {
            switch (gravity) {
                // 居中显示时指定动画样式
                case Gravity.CENTER_VERTICAL:
                case Gravity.CENTER:
                    setAnimStyle(AnimAction.ANIM_SCALE);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        /**
         * Resolves each string resource id in order, so two ids give a two-item list of their
         * texts, then delegates to the List overload.
         */
        public ListPopupBuilder setItems(int... ids) {
            List<String> data = new ArrayList<>(ids.length);
            for (int id : ids) {
                data.add(getString(id));
            }
            return setItems(data);
        }

        public ListPopupBuilder setItems(String... items) {
            // Arrays.asList gives a fixed-size list backed by the given array.
            return setItems(Arrays.asList(items));
        }

        /**
         * Replaces the adapter's data; each row shows its element's toString.
         */
        public ListPopupBuilder setItems(List data) {
            adapter.setData(data);
            return this;
        }

        public ListPopupBuilder setOnItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        /**
         * Dismissal runs before the null check, so with autoDismiss on, a tap closes the popup
         * even when no listener is set.
         */
        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (autoDismiss) {
                dismiss();
            }
            if (itemClickListener == null) {
                return;
            }
            itemClickListener.onItemClick(getDialog(), position, adapter.getItem(position));
        }
    }

    public static final class ListPopupAdapter
            extends BaseListAdapter<Object> {

        /**
         * Private so only the enclosing builder creates it.
         */
        private ListPopupAdapter(Context context) {
            super(context);
        }

        /**
         * viewType is ignored; every row gets a new ItemHolder.
         */
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder();
        }

        @Override
        public View createItemView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        /**
         * Reports no header rows ahead of the items.
         */
        @Override
        public int getHeaderCount() {
            return 0;
        }

        /**
         * Row holder whose item view is a bare TextView, so label and item view are the same
         * object.
         */
        public final class ItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final TextView label;

            public ItemHolder() {
                super(new TextView(ListPopupAdapter.this.getContext()));
                label = (TextView) getItemView();
                label.setTextColor(getColor(R.color.black50));
                // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX
                // to avoid scaling the sp value a second time.
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
            }

            @Override
            public void onBindView(int position) {
                label.setText(getItem(position).toString());
                // Start and end padding are dp_12 and bottom padding is dp_10 in every row; only
                // row 0 also gets dp_12 on top, giving extra space above the first row alone.
                // Relative padding follows layout direction.
                label.setPaddingRelative((int) getResources().getDimension(R.dimen.dp_12),position == 0 ? (int) getResources().getDimension(R.dimen.dp_12):0, (int) getResources().getDimension(R.dimen.dp_12), (int) getResources().getDimension(R.dimen.dp_10));
            }
        }
    }
}
