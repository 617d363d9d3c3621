/*
 * Lists a pet's owners, with a rounded avatar and a nickname on each row. Tapping a row opens that
 * user's home page, with the user id passed as a string extra. The adapter also keeps a selected
 * index that callers can read and set. Setting it redraws the list, and -1 means nothing is
 * selected.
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
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseAdapter;

public final class PetOwnerAdapter2 extends BaseListAdapter<petFamilyMemberApi.Bean.userRowsBean> {
    /**
     * Stays -1 until a caller sets an index.
     */
    private int selectedPosition = -1;

    public PetOwnerAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PetOwnerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PetOwnerViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Stores any index as given, including -1 or one past the end, then redraws every row.
        notifyDataSetChanged();
    }

    public final class PetOwnerViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ImageView avatarView = findViewById(R.id.ivAvatar);
        private final TextView nameView = findViewById(R.id.tvName);

        private PetOwnerViewHolder() {
            super(R.layout.pet_owners_item);
        }

        @Override
        public void onBindView(int position) {
            petFamilyMemberApi.Bean.userRowsBean bean = PetOwnerAdapter2.this.getItem(position);
            // The avatar gets 8dp rounded corners and falls back to the default head on error;
            // caching is skipped so an updated avatar is fetched fresh.
            ImageLoader.with(PetOwnerAdapter2.this.getContext()).load(bean.getAvatar()).error(PetOwnerAdapter2.this.getResources().getDrawable(R.drawable.ic_user_head)).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(PetOwnerAdapter2.this.getContext(), 8.0f)))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.avatarView);
            this.nameView.setText(bean.getNickname());

            itemView.setOnClickListener(v -> {
                openUserHome(bean,v);
            });
        }

        private void openUserHome(petFamilyMemberApi.Bean.userRowsBean bean, View v){
            Intent intent = new Intent(PetOwnerAdapter2.this.getContext(), UserHomeActivity.class);
            // The user id travels as a string extra, e.g. 42 becomes "42".
            intent.putExtra("USER_ID", "" + bean.getUserId());
            PetOwnerAdapter2.this.getContext().startActivity(intent);
        }



    }
}
