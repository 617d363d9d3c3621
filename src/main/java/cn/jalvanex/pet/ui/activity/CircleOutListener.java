package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.http.api.CircleOutApi;
import cn.jalvanex.pet.http.model.HttpData;

import d.n.b.f_2;
import d.n.d.b_2;
import d.n.d.l.a_2;

/**
 * This handles the leave-circle confirmation shown by CircleInfoActivity.
 */
public class CircleOutListener implements ConfirmDialog.ConfirmListener {
    private final CircleInfoActivity activity;

    public CircleOutListener(CircleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(f_2 dialog) {
        // The request goes through the activity, so its callback updates that activity's views.
        b_2.j(activity)
                .a(new CircleOutApi()
                        .setCircle_id(activity.getCircleId()))
                .s(new a_2<HttpData<Void>>(activity) {
                    @Override
                    public void I(HttpData<Void> data) {
                        // This resets the button to "加入" so the next tap takes the join path
                        // again. The publish icon is hidden.
                        activity.getBinding().operate.setText("加入");
                        activity.getBinding().operate.setSelected(true);
                        activity.getBinding().publishIcon.setVisibility(View.GONE);
                    }
                });
        // The dialog closes right away without waiting for the response.
        dialog.dismiss();
    }

    @Override
    public void onCancel(f_2 dialog) {
        dialog.dismiss();
    }
}
