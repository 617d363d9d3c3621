/*
 * Builds a full-width, top-anchored dialog for one pet from PetShareDialogBinding. When the pet's
 * name is present, it is wrapped in a colored font tag inside fixed text and rendered with
 * Html.fromHtml into tvName. The tvNext button only dismisses the dialog.
 */
package app.pet.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.PetShareDialogBinding;
import app.util.DensityUtil2;

import cn.jalvanex.pet.http.model.MyPetInfoBean;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

public final class GrowthShareDialog {

    public static final class GrowthShareBuilder extends BaseDialog.Builder<GrowthShareBuilder> {

        private final PetShareDialogBinding binding;
        public GrowthShareBuilder(Activity act, MyPetInfoBean bean) {
            super(act);

            binding = PetShareDialogBinding.inflate(LayoutInflater.from(act));
            setContentView(binding.getRoot());

            // With a null name, tvName keeps whatever text its layout gives it.
            if (bean.getName() != null) {
                String name = new StringBuilder("让他们也看看<font color=\"#50ADAD\">").append(bean.getName()).append("</font>的成长吧~").toString();
                binding.tvName.setText(Html.fromHtml(name));
            }

            binding.tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.TOP);
            // The width is the full screen width in pixels, so the dialog spans edge to edge.
            setWidth(DensityUtil2.getScreenWidth(getActivity()));
        }

    }
}
