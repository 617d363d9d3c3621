package cn.jalvanex.pet.ui.activity;

import android.widget.ImageView;

import app.pet.common.media.image.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import d.n.b.f_2;
import d.n.d.l.a_2;
import d.n.d.l.e_2;

/**
 * Success handler for accepting a joint-raise invitation. It locks the accept button and shows a
 * success dialog with the pet's name and avatar. It reads petData, so it relies on loadPetData
 * having succeeded before the button was pressed.
 */
class AcceptCallback extends a_2<HttpData<Void>> {

    private final PetRaiseActivity activity;

    public AcceptCallback(PetRaiseActivity activity, e_2 callback2) {
        super(callback2);
        this.activity = activity;
    }

    @Override
    public void I(HttpData<Void> data) {
        activity.getBinding(activity).btnAccept.setSelected(true);
        activity.getBinding(activity).btnAccept.setText("已接受邀请");
        activity.getBinding(activity).btnAccept.setClickable(false);
        f_2.b_2 builder = new f_2.b_2<>(activity.U0())
                .K(R.layout.pet_raise_success_dialog)
                .X(R.id.tvPetName, activity.getPetData(activity).getPetName())
                .S(R.id.tvOk, (dialog, view) -> dialog.dismiss());

        // The avatar view is looked up on the builder, so it exists before the dialog is shown.
        ImageView ivAvatar = (ImageView) builder.findViewById(R.id.ivPetAvatar);
        ImageLoader.k(ivAvatar).q(activity.getPetData(activity).getPetAvatar()).m()
                .y(activity.getResources().getDrawable(R.drawable.loading_ic))
                .k1(ivAvatar);
        builder.e0();
    }
}
