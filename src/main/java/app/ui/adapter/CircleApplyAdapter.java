/*
 * Lists requests to join a circle and lets the user agree to or refuse each one from its row. Each
 * holder binds one request bean and shows an agree button only while the status is 0. Refusing
 * goes through a dialog that demands a reason. Both decisions end in submitApply, which posts the
 * choice. On success it writes the new status into the same bean and rebinds the row, so the row
 * then shows a settled label instead of buttons.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.base.BaseListAdapter;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleAgreeApplyApi;
import cn.jalvanex.pet.http.api.CircleApplyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.shape.view.ShapeImageView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;

public final class CircleApplyAdapter
        extends BaseListAdapter<CircleApplyApi.Bean.RowsBean.AgoBean> {

    public CircleApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public CircleApplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CircleApplyViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    public final class CircleApplyViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ShapeImageView avatarView;
        private final TextView nameView, reasonView;
        private final TextView refuseView, agreeView;

        private CircleApplyViewHolder() {
            super(R.layout.circle_apply_item);
            avatarView = findViewById(R.id.ivAvatar);
            nameView = findViewById(R.id.tvName);
            reasonView = findViewById(R.id.tvReason);
            refuseView = findViewById(R.id.tvRefuse);
            agreeView = findViewById(R.id.tvAgree);
        }

        @Override
        public void onBindView(final int position) {
            CircleApplyApi.Bean.RowsBean.AgoBean bean = getItem(position);
            ImageLoader.with(itemView).load(bean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 10F))))
                    .placeholder(getResources().getDrawable(R.drawable.ic_user_head))
                    .into(avatarView);
            nameView.setText(bean.getUserNickname());
            reasonView.setText(bean.getApplyRemark());
            // Status 0 is the open state, where the agree button shows and the refuse view acts as
            // a button. Statuses 1, 2 and 4 hide the agree button and turn the refuse view into a
            // label for agreed, refused and expired.
            if (bean.getStatus() == 0) {
                agreeView.setVisibility(View.VISIBLE);
                refuseView.setText("拒绝");
            } else {
                agreeView.setVisibility(View.GONE);
                if (bean.getStatus() == 1) {
                    refuseView.setText("已同意");
                } else if (bean.getStatus() == 2) {
                    refuseView.setText("已拒绝");
                } else if (bean.getStatus() == 4) {
                    refuseView.setText("已过期");
                }
            }

            // Listeners are set again on every bind because holders are reused; each lambda
            // captures this bind's bean and position.
            avatarView.setOnClickListener(v -> onAvatarClick(bean,v));
            refuseView.setOnClickListener(v -> showRefuseDialog(bean,position,v));
            // Agreeing sends join type 1 with no remark and asks for no confirmation.
            agreeView.setOnClickListener(v -> submitApply(1, bean.getCircleId(), bean.getUserId(), null, position));
        }

        private void showRefuseDialog(CircleApplyApi.Bean.RowsBean.AgoBean bean, int position, View view) {
            // Only an open request opens the dialog; once a request is decided, the refuse view
            // shows a label and taps on it do nothing.
            if (bean.getStatus() == 0) {
                new BaseDialog.Builder<>(getContext())
                        .setContentView(R.layout.apply_join_circle_dialog)
                        .setText(R.id.tvTitle, "确认拒绝该入圈申请吗？")
                        .setCanceledOnTouchOutside(false)
                        .setOnClickListener(R.id.tv_ui_cancel,(dialog,view2)-> dialog.dismiss())
                        .setOnClickListener(R.id.tv_ui_confirm, (dialog,view1)->onRefuseConfirm(bean, position, dialog, view1))
                        .show();
            }
        }

        private void onRefuseConfirm(CircleApplyApi.Bean.RowsBean.AgoBean bean, int position, BaseDialog dialog, View view1) {
            EditText contentView = dialog.findViewById(R.id.etContent);
            // Appending "" turns the Editable into a String. Only a fully empty field is rejected,
            // and the dialog stays open so a reason can be typed.
            if ((contentView.getText() + "").equals("")) {
                ToastUtils.show("请填写拒绝理由");
            } else {
                // Join type 2 carries the typed reason, and the dialog closes as soon as the
                // request is sent rather than when it succeeds.
                submitApply(2, bean.getCircleId(), bean.getUserId(), contentView.getText() + "", position);
                dialog.dismiss();
            }
        }

        private void onAvatarClick(CircleApplyApi.Bean.RowsBean.AgoBean bean, View view) {
            Intent intent = new Intent(getContext(), UserHomeActivity.class);
            // The user id is sent as a String extra under USER_ID.
            intent.putExtra("USER_ID", "" + bean.getUserId());
            getContext().startActivity(intent);
        }

        private void onAgreeClick(CircleApplyApi.Bean.RowsBean.AgoBean bean, int position, View view) {
            submitApply(1, bean.getCircleId(), bean.getUserId(), null, position);
        }
    }

    /**
     * status is the join type sent to the server, 1 for agree and 2 for refuse, and the same value
     * becomes the bean's new status. The adapter's context must be a BaseActivity, or the cast
     * throws.
     */
    private void submitApply(int status, long circleId, long userId, String remark, int position) {
        PostRequest httpRequest = EasyHttp.post((BaseActivity) getContext());
        httpRequest.api(new CircleAgreeApplyApi().setCircleId(circleId).setJoinType(status).setJoinUserId(userId).setRejectRemark(remark))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // Writing the status into the bean and notifying makes onBindView run
                        // again; for example, status 2 hides the agree button and labels the row
                        // as refused.
                        getItem(position).setStatus(status);
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }


}
