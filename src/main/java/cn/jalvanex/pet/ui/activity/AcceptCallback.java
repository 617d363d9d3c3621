/*
 * Handles a successful accept-invitation request for PetRaiseActivity by locking the accept button
 * in its accepted state and showing a dialog with the pet's name and round avatar. It reads the
 * binding and pet data from the activity, so petData must already have been loaded by
 * PetRaiseActivity.loadPetData before this request succeeds.
 */
package cn.jalvanex.pet.ui.activity;

import android.widget.ImageView;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.base.BaseDialog;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class AcceptCallback extends HttpCallback<HttpData<Void>> {

    private final PetRaiseActivity activity;

    public AcceptCallback(PetRaiseActivity activity, OnHttpListener callback2) {
        super(callback2);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpData<Void> data) {
        activity.getBinding(activity).btnAccept.setSelected(true);
        activity.getBinding(activity).btnAccept.setText("已接受邀请");
        activity.getBinding(activity).btnAccept.setClickable(false);
        BaseDialog.Builder builder = new BaseDialog.Builder<>(activity.getActivity())
                .setContentView(R.layout.pet_raise_success_dialog)
                .setText(R.id.tvPetName, activity.getPetData(activity).getPetName())
                .setOnClickListener(R.id.tvOk, (dialog, view) -> dialog.dismiss());

        // The avatar view is looked up from the builder before show(), and the image falls back to
        // loading_ic if loading fails.
        ImageView ivAvatar = (ImageView) builder.findViewById(R.id.ivPetAvatar);
        ImageLoader.with(ivAvatar).load(activity.getPetData(activity).getPetAvatar()).circleCrop()
                .error(activity.getResources().getDrawable(R.drawable.loading_ic))
                .into(ivAvatar);
        builder.show();
    }
}
