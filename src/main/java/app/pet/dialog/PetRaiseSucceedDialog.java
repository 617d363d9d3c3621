/*
 * Shows a success card with the pet's circular avatar and a styled name; no click listeners are
 * registered, and onClick does nothing.
 */
package app.pet.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.ui.binding.DialogPetRaiseSucceedBinding;
import app.image.loader.ImageLoader;
import app.util.DensityUtil2;

import com.hjq.base.BaseDialog;

/**
 * 宠物养育成功弹框
 */
public class PetRaiseSucceedDialog {
    public final static class Builder extends BaseDialog.Builder<Builder> {

        private final DialogPetRaiseSucceedBinding binding;
        private final long recordId;

        public Builder(Context context, long recordId, SpannableString petName, String petHead) {
            super(context);
            binding = DialogPetRaiseSucceedBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());

            // Width is the screen width less the pixel value dp2px returns for 70.
            setWidth(DensityUtil2.getScreenWidth(getActivity()) - DensityUtil2.dp2px(context, 70));

            this.recordId = recordId;
            // 填充养育信息
            ImageLoader.with(context).load(petHead).circleCrop().into(binding.ivPetHead);
            binding.tvPetName.setText(petName);
            // LinkMovementMethod makes clickable spans inside the supplied SpannableString respond
            // to taps; without it they would render but ignore touches.
            binding.tvPetName.setMovementMethod(LinkMovementMethod.getInstance());
        }
        @SingleClick
        @Override
        public void onClick(View view) {

        }
    }
}
