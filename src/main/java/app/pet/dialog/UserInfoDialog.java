/*
 * Builds a new-user dialog from its layout binding, whose next button dismisses it; it uses the
 * same animation, gravity and screen-width sizing as the family dialog.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DialogMineNewUserBinding;
import app.util.DensityUtil2;

import cn.jalvanex.pet.http.model.UserInfoModel;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

public final class UserInfoDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>{

        private final DialogMineNewUserBinding binding;

        public Builder(Context context, UserInfoModel userInfo) {
            super(context);

            binding = DialogMineNewUserBinding.inflate(LayoutInflater.from(context)); // 创建视图
            setContentView(binding.getRoot());


            binding.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Builder.this.dismiss();
                }
            });

            // The width comes from the builder's activity, so the dialog spans the full screen
            // width.
            this.setAnimStyle(AnimAction.ANIM_IOS);
            this.setGravity(48);
            this.setWidth(DensityUtil2.getScreenWidth(this.getActivity()));
        }
    }

}
