/*
 * Shows the user's pets, one row each with avatar, name, age, gender icon and owner count. Each
 * row has two buttons: manage opens PetManageDialog, and detail opens PetPageActivity with the pet
 * id. Choosing the owner action in the dialog removes the row and posts a "pet_update" event on
 * the default EventBus. Choosing transfer only sets the bean's owner_type to 2 in place.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.pet.dialog.PetManageDialog;
import app.util2.StringUtils;

import app.base.BaseListAdapter;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.ui.activity.PetPageActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.base.BaseAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 我的宠物列表
 */
public final class PetListAdapter extends BaseListAdapter<MyPetInfoBean> {

    public PetListAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public PetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return new PetViewHolder();
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public final class PetViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView petImageView = findViewById(R.id.iv_pet);
        private final TextView nameView = findViewById(R.id.tv_pet_name);
        private final TextView ageView = findViewById(R.id.tv_pet_year);
        private final ImageView genderView = findViewById(R.id.iv_pet_sex);
        private final TextView ownerCountView = findViewById(R.id.tv_master_num);
        private final Button manageButton = findViewById(R.id.btn_pet_manager);
        private final Button detailButton = findViewById(R.id.btn_pet_detail);

        private PetViewHolder() {
            super(R.layout.item_my_pet_list);
        }

        @Override
        public void onBindView(int position) {
            MyPetInfoBean petInfo = getItem(position);
            // Memory and disk caching are both skipped, so each bind fetches the avatar again
            // instead of reusing a stored copy. Failures show the loading drawable, and the image
            // is circle-cropped.
            ImageLoader.with(getContext())
                    .load(petInfo.getAvatar())
                    .circleCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(getResources().getDrawable(R.drawable.loading_ic))
                    .into(petImageView);
            nameView.setText(petInfo.getName());
            ageView.setText(petInfo.getAge() + "岁");
            // Gender 1 shows the boy icon. Any other value shows the girl icon.
            genderView.setImageResource(petInfo.getGender() == 1 ? R.mipmap.pet_gender_boy_ic : R.mipmap.pet_gender_girl_ic);
            ownerCountView.setText(petInfo.getOwner_count() + "个主人");
            // The position is captured at bind time and later used to remove this row.
            manageButton.setOnClickListener(v -> showManagerDialog(petInfo, position, v));
            detailButton.setOnClickListener(v -> openPetPage(petInfo, v));
        }

        /**
         * Removes the item first, then posts "pet_update" so other listeners on the default
         * EventBus can refresh.
         */
        private void removePet(int index) {
            removeItem(index);
            StringUtils.postMessageEvent("pet_update", EventBus.getDefault());
        }

        private void showManagerDialog(MyPetInfoBean pet, int position, View view) {
            PetManageDialog.Builder builder = new PetManageDialog.Builder(getContext(), pet);
            builder.setOwnerListener(() -> {
                // Removes the row at the position captured when this row was bound.
                removePet(position);
            }).setTransferListener(() -> {
                // Only marks the bean as owner type 2. The row is neither removed nor redrawn
                // here.
                pet.setOwner_type(2);
            }).show();
        }

        private void openPetPage(MyPetInfoBean pet, View v) {
            Intent intent = new Intent(getContext(), PetPageActivity.class);
            intent.putExtra("petId", pet.getPet_id());
            getContext().startActivity(intent);
        }
    }

}
