/*
 * Shows a confirmation card that pairs a pet with the current user. The pet's avatar, name and ID
 * come from the caller, while the user's avatar, nickname and ID are read from MMKV storage.
 * Tapping the cancel view closes the card.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.ui.binding.PetRaiseCheckDialogBinding;
import app.image.loader.ImageLoader;
import app.util.DensityUtil2;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;

public final class PetRaiseCheckDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {
        private final PetRaiseCheckDialogBinding binding;
        private final long raiseId;

        public Builder(Context context, long raiseId, String petName, String petId, String petAvatar) {
            super(context);
            binding = PetRaiseCheckDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());

            // Width is the screen width less the pixel value dp2px returns for 70; for example, a
            // 1080-pixel screen gives 870 if dp2px yields 210.
            setWidth(DensityUtil2.getScreenWidth(getActivity()) - DensityUtil2.dp2px(context, 70));
            setOnClickListener(R.id.tv_cancel);

            this.raiseId = raiseId;
            // 填充养育卡片信息
            ImageLoader.with(context).load(petAvatar).circleCrop().into(binding.petAvatar);
            binding.petName.setText(petName);
            binding.petId.setText("ID：" + petId);
            // 填充我的信息
            UserInfoModel userInfo = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
            ImageLoader.with(context).load(userInfo.avatar).circleCrop().into(binding.myAvatar);
            binding.myName.setText(userInfo.nickname);
            binding.myId.setText(new StringBuilder("ID：").append(userInfo.idno).toString());
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_cancel) {
                dismiss();
            }
        }
    }
}
