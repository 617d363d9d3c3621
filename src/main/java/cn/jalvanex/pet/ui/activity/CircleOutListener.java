/*
 * Handles the leave-circle confirmation for CircleInfoActivity. On confirm it posts the activity's
 * circle id to the leave API, and on success it turns the operate button back into a selected "加入"
 * button and hides the publish icon.
 */
package cn.jalvanex.pet.ui.activity;

import android.view.View;

import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.http.api.CircleOutApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class CircleOutListener implements ConfirmDialog.ConfirmListener {
    /**
     * The activity whose circle id and views the callbacks use.
     */
    private final CircleInfoActivity activity;

    public CircleOutListener(CircleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        EasyHttp.post(activity)
                .api(new CircleOutApi()
                        .setCircle_id(activity.getCircleId()))
                .request(new HttpCallback<HttpData<Void>>(activity) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        activity.getBinding().operate.setText("加入");
                        activity.getBinding().operate.setSelected(true);
                        activity.getBinding().publishIcon.setVisibility(View.GONE);
                    }
                });
        // Closes the dialog at once, without waiting for the response.
        dialog.dismiss();
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        dialog.dismiss();
    }
}
