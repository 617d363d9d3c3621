/*
 * Shows a bottom sheet of duration options for banning a user from a circle or lifting the ban.
 * onClick maps each option to an operate-type and duration pair and calls closeRoom. closeRoom
 * posts CircleCloseRoomApi with the circle, user and ban-type values fixed at construction. A
 * non-cancelable wait dialog covers the request, and only on success does the sheet close and the
 * optional listener hear the chosen duration.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleCloseRoomApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.http.lifecycle.ActivityLifecycle;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import okhttp3.Call;

/**
 * 圈子小黑屋操作弹框（选择时长）
 */
public final class CircleBlackRoomOperationDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public interface DurationListener {
            void onDurationSelected(int type);
        }

        private DurationListener listener;
        private final long circleId;
        private final long targetUserId;
        private final String banType2;

        /**
         * circleId, targetUserId and banType2 are stored once and sent unchanged with every
         * request this sheet makes.
         */
        public Builder(Context context, long circleId, long targetUserId, String banType2) {
            super(context);
            setContentView(R.layout.circle_black_room_operation_dialog);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);

            this.circleId = circleId;
            this.targetUserId = targetUserId;
            this.banType2 = banType2;

            setOnClickListener(
                    R.id.tvFreedom,
                    R.id.tv3Day,
                    R.id.tv7Day,
                    R.id.tvMonth,
                    R.id.tvForever,
                    R.id.tvCancel
            );
        }

        public Builder setListener(DurationListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * operateType 2：解除 1：设置；duration 0：解除 1：3天 2：7天 3：一个月 -1：永久
         */
        private void closeRoom(int operateType, int duration) {
            // Built with setCancelable(false) so the user cannot dismiss it while the request
            // runs; it is shown in onStart and hidden in onEnd.
            BaseDialog dialog = new WaitDialog.WaitBuilder(getContext())
                    .setCancelable(false)
                    .create();
            // The request is bound to the hosting activity's lifecycle through EasyHttp's
            // ActivityLifecycle.
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new CircleCloseRoomApi()
                            .setCircleId(circleId)
                            .setBanUserId(targetUserId)
                            .setBanType2(banType2)
                            .setOperateType(operateType)
                            .setBanType(duration))
                    .request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onStart(Call call) {
                            dialog.show();
                        }

                        @Override
                        public void onFail(Exception e) {
                            // On failure the sheet stays open with only a toast of the exception
                            // message, so the user can pick again.
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onEnd(Call call) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            dismiss();
                            if (listener != null) {
                                // The listener gets the duration code, not the operate type.
                                // Lifting the ban reports 0, and tv7Day, sent as operate type 1
                                // and ban type 2, reports 2.
                                listener.onDurationSelected(duration);
                            }
                        }
                    });
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvFreedom) {
                closeRoom(2, 0);
            } else if (id == R.id.tv3Day) {
                closeRoom(1, 1);
            } else if (id == R.id.tv7Day) {
                closeRoom(1, 2);
            } else if (id == R.id.tvMonth) {
                closeRoom(1, 3);
            } else if (id == R.id.tvForever) {
                closeRoom(1, -1);
            } else if (id == R.id.tvCancel) {
                dismiss();
            }
        }
    }
}
