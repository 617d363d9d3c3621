package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
 * 我加入的圈子
 */
public final class JoinCircleAdapter
        extends BaseListAdapter<CircleDesBean> {

    /**
     * Circles the user has joined, laid out in a two-column grid.
     */
    public JoinCircleAdapter(Context context) {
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
        // Two columns; each cell is one circle.
        return new GridLayoutManager(context, 2);
    }

    @NonNull
    @Override
    public JoinCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JoinCircleViewHolder();
    }


    public final class JoinCircleViewHolder extends e_2<e_2<?>.e_3>.e_3 {

        private final ImageView coverView;
        private final TextView nameView;
        private final TextView countView;

        private JoinCircleViewHolder() {
            super(R.layout.item_circle_join);
            coverView = (ImageView) findViewById(R.id.iv_join_circle_url);
            nameView = (TextView) findViewById(R.id.tv_join_circle_name);
            countView = (TextView) findViewById(R.id.tv_join_circle_num);

        }

        @Override
        public void c(int position) {
            CircleDesBean history = getItem(position);
            // Cover is cropped then rounded with a 10 dp radius, in that order, so the corners
            // match the cropped area.
            ImageLoader.with(getContext()).q(history.getAvatar())
                    .J0(new h_2<>(new l_2(),
                            new e0(((int) getResources().getDimension(R.dimen.dp_10)))))
                    .k1(coverView);
            nameView.setText(history.getCircleName());
            // Shows the member count after a fixed label.
            countView.setText("圈友 " + history.getPeopleCount());
        }

    }

}
