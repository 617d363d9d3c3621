/*
 * Lists pet owners with a circular avatar and nickname, and marks at most one row as selected. The
 * selection is a single row position held by the adapter. Changing it redraws all rows, so each
 * holder shows the mark only when its own position matches.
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
import cn.jalvanex.pet.http.api.PetOwnersApi;

import com.hjq.base.BaseAdapter;

public final class PetOwnerAdapter extends BaseListAdapter<PetOwnersApi.Bean.RowsBean> {

    /**
     * -1 means no row is selected, since no bound position can match it.
     */
    private int selectedPosition = -1;

    public PetOwnerAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public PetOwnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PetOwnerHolder();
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
     * 获取选中的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Any value is stored without a range check. notifyDataSetChanged rebinds every row so the old
     * mark goes away: moving from 2 to 5 hides row 2's mark and shows row 5's.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public final class PetOwnerHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView;
        private final TextView nameView;
        private final ImageView selectedView;

        private PetOwnerHolder() {
            super(R.layout.pet_owner_item);
            avatarView = findViewById(R.id.ivAvatar);
            nameView = findViewById(R.id.tvName);
            selectedView = findViewById(R.id.ivSelected);
        }

        @Override
        public void onBindView(int position) {
            PetOwnersApi.Bean.RowsBean rowsBean = getItem(position);
            ImageLoader.with(getContext())
                    .load(rowsBean.getAvatar())
                    .circleCrop()
                    .into(avatarView);
            nameView.setText(rowsBean.getNickname());
            // Both branches set the visibility, so a reused holder never keeps the mark from a
            // previous row.
            if (position == selectedPosition) {
                selectedView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
            }
        }
    }
}
