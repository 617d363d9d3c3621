/*
 * Shows pet search results with a circular avatar, the pet's name, its ID and a tag chosen by the
 * row's relation value. Each bind first hides the optional views and then shows only the one that
 * the relation value calls for. Doing it in this order matters because holders are reused across
 * rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetSearchApi;

import com.hjq.base.BaseAdapter;

public final class PetSearchAdapter extends BaseListAdapter<PetSearchApi.Bean.RowsBean> {

    public PetSearchAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public PetSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PetSearchHolder();
    }


    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View view, ViewGroup parent) {
        return null;
    }

    /**
     * Finds all six views once, when the search row layout is inflated.
     */
    public final class PetSearchHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView nameView;
        private final TextView fansView;
        private final TextView signView;
        private final TextView relationView;
        private final ImageView avatarView;
        private final TextView statusView;

        private PetSearchHolder() {
            super(R.layout.home_search_pet_item);
            nameView = findViewById(R.id.tvName);
            fansView = findViewById(R.id.tvFans);
            signView = findViewById(R.id.tvSign);
            relationView = findViewById(R.id.tvRelation);
            avatarView = findViewById(R.id.ivAvatar);
            statusView = findViewById(R.id.tvStatus);
        }

        @Override
        public void onBindView(int position) {
            PetSearchApi.Bean.RowsBean rowsBean = getItem(position);
            // If the avatar fails to load, the loading drawable is shown instead.
            ImageLoader.with(getContext())
                    .load(rowsBean.getAvatar())
                    .circleCrop()
                    .error(getResources().getDrawable(R.drawable.loading_ic))
                    .into(avatarView);
            nameView.setText(rowsBean.getName());
            fansView.setText("ID：" + rowsBean.getIdno());
            // The sign, relation and status views are hidden first, and status is marked selected,
            // so a reused holder starts from the same state. Relation 0 then shows the status view
            // unselected with its label. Relations 1 and 2 show the relation view instead, each
            // with its own label. Any other value leaves all three hidden.
            signView.setVisibility(View.GONE);
            statusView.setSelected(true);
            relationView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
            if (rowsBean.getRelation() == 0) {
                statusView.setSelected(false);
                statusView.setText("共养");
                statusView.setVisibility(View.VISIBLE);
            } else if (rowsBean.getRelation() == 1) {
                relationView.setVisibility(View.VISIBLE);
                relationView.setText("你的宠物");
            } else if (rowsBean.getRelation() == 2) {
                relationView.setVisibility(View.VISIBLE);
                relationView.setText("已共养");
            }
        }
    }
}
