package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.CircleDesBean;

import d.g.a.s.h_2;
import d.g.a.s.r.d.e0;
import d.g.a.s.r.d.l_2;
import d.n.b.e_2;

/**
 * 圈子历史记录
 */
public final class CircleHistoryAdapter
        extends BaseListAdapter<CircleDesBean> {

    /**
     * Recently visited circles, laid out in one horizontal row.
     */
    public CircleHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int t() {
        return 0;
    }

    @Override
    public View s(int position, View convertView, ViewGroup parent) {
        return null;
    }


    @Override
    public RecyclerView.LayoutManager p(Context context) {
        // Horizontal, not reversed, so the list scrolls sideways from left to right.
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    @NonNull
    @Override
    public CircleHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleHistoryViewHolder();
    }


    public final class CircleHistoryViewHolder extends e_2<e_2<?>.e_3>.e_3 {

        private final ImageView coverView;
        private final TextView nameView;

        private CircleHistoryViewHolder() {
            super(R.layout.item_circle_history);
            coverView = (ImageView) findViewById(R.id.iv_history_circle_url);
            nameView = (TextView) findViewById(R.id.tv_history_circle_name);

        }

        @Override
        public void c(int position) {
            CircleDesBean history = getItem(position);
            // The cover is cropped and then rounded with a 10 dp radius; the transforms are
            // applied in the listed order so the corners fit the cropped image.
            ImageLoader.with(getContext()).q(history.getAvatar())
                    .J0(new h_2<>(new l_2(),
                            new e0(((int) getResources().getDimension(R.dimen.dp_10)))))
                    .k1(coverView);
            nameView.setText(history.getCircleName());
        }


    }
}
