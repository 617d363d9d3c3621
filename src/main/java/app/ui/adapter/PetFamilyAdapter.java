/*
 * Lists pet family members, each as a circular avatar with a nickname, and opens that pet's page
 * on tap with its petId and userId as extras. The adapter keeps a selectedPosition that starts at
 * -1, meaning no item, and setSelectedPosition stores a new value and rebinds every row. Each
 * PetHolder loads the avatar without caching, so every bind fetches it again.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.petFamilyMemberApi;
import cn.jalvanex.pet.ui.activity.PetPageActivity;

import com.hjq.base.BaseAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PetFamilyAdapter extends BaseListAdapter<petFamilyMemberApi.Bean.PetRowsBean> {

    /**
     * -1 means no item is selected.
     */
    private int selectedPosition = -1;

    public PetFamilyAdapter(Context context) {
        super(context);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @NonNull
    @Override
    public PetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PetHolder();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every item rather than just the old and new positions.
        this.notifyDataSetChanged();
    }

    @Override
    public View createItemView(int position, View parent, ViewGroup group) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public final class PetHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatar;
        private final TextView nameView;

        private PetHolder() {
            super(R.layout.item_pet_rows);
            this.avatar = (ImageView)this.findViewById(R.id.ivAvatar);
            this.nameView = (TextView)this.findViewById(R.id.tvName);
        }

        /**
         * Both ids come from the bean captured when the row was bound.
         */
        private final void openPetPage(petFamilyMemberApi.Bean.PetRowsBean bean, View itemView) {
            Intent intent = new Intent(PetFamilyAdapter.this.getContext(), PetPageActivity.class);
            intent.putExtra("petId", bean.getPetId());
            intent.putExtra("userId", bean.getUserId());
            PetFamilyAdapter.this.getContext().startActivity(intent);
        }

        @Override
        public void onBindView(int position) {
            petFamilyMemberApi.Bean.PetRowsBean bean = PetFamilyAdapter.this.getItem(position);
            // Circle-cropped and bypassing both Glide's memory and disk cache, so each bind loads
            // the image again; a failed load shows ic_user_head instead.
            ImageLoader.with(PetFamilyAdapter.this.getContext()).load(bean.getAvatar()).error(
                PetFamilyAdapter.this.getResources().getDrawable(R.drawable.ic_user_head)).circleCrop().skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                into(this.avatar);
            this.nameView.setText(bean.getNickname());
            // The lambda captures this bind's bean, so a recycled holder opens the pet it
            // currently shows.
            this.itemView.setOnClickListener(view -> openPetPage(bean, view));
        }
    }
}
