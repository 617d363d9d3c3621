/*
 * Shows a list of a pet's owners, lets the user pick one, and sends a request that transfers the
 * owner identity to that user. The constructor fills PetOwnerAdapter from rows supplied by the
 * caller. Tapping a row records the adapter's selected position, which onClick reads on confirm. A
 * successful transfer toasts, notifies the TransferListener and dismisses; failures only toast and
 * keep the dialog open.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.jalvanex.pet.aop.SingleClick;
import app.ui.binding.PetTransferOwnerDialogBinding;
import app.ui.adapter.PetOwnerAdapter;
import app.util.DensityUtil2;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetManageApi;
import cn.jalvanex.pet.http.api.PetOwnersApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

import java.util.List;

public final class PetTransferDialog {

    public final static class TransferOwnerBuilder extends BaseDialog.Builder<TransferOwnerBuilder> {

        private final long petId;
        private final PetOwnerAdapter adapter;
        private final PetManageDialog.Builder.TransferListener selectCallback;
        private final PetTransferOwnerDialogBinding binding;

        public TransferOwnerBuilder(Context context, long petId, List<PetOwnersApi.Bean.RowsBean> rows, PetManageDialog.Builder.TransferListener selectCallback) {
            super(context);
            binding = PetTransferOwnerDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            // Makes the dialog 70 dp narrower than the screen; the dp value is converted to pixels
            // before subtracting.
            setWidth(DensityUtil2.getScreenWidth(getActivity()) - DensityUtil2.dp2px(context, 70f));
            setOnClickListener(R.id.tv_confirm, R.id.tv_cancel);
            this.petId = petId;
            this.selectCallback = selectCallback;
            adapter = new PetOwnerAdapter(getContext());
            // Item taps only record the selection, and nothing is sent until confirm is tapped.
            adapter.setOnItemClickListener((recyclerView, itemView, position) -> adapter.setSelectedPosition(position));
            binding.ownerList.setAdapter(adapter);

            adapter.setData(rows);

            // a single owner is preselected
            if (adapter.getCount() == 1) {
                adapter.setSelectedPosition(0);
            }
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_confirm) {
                // A position of -1 means nothing is selected. With several owners the user must
                // tap one, while a single owner was already preselected.
                if (adapter.getSelectedPosition() == -1) {
                    ToastUtils.show("请选择要转让的主人");
                    return;
                }
                // The selected position indexes the adapter's current data, from which the chosen
                // row's user id is taken.
                transferOwnership(adapter.getItem(adapter.getSelectedPosition()).getUserId());
            } else if (id == R.id.tv_cancel) {
                dismiss();
            }
        }

        /**
         * Fetches owners with owner type 2 and replaces the adapter data, applying the same
         * single-owner preselection as the constructor.
         */
        private void requestOwners() {
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new PetOwnersApi().setPetId(petId).setOwnerType(2))
                    .request(new OnHttpListener<HttpData<PetOwnersApi.Bean>>() {
                        @Override
                        public void onSucceed(HttpData<PetOwnersApi.Bean> data) {
                            adapter.setData(data.getData().getRows());

                            if (adapter.getCount() == 1) {
                                adapter.setSelectedPosition(0);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }

        /**
         * Posts to the pet/ownerIdentityTransfer path with the pet id and the chosen user id.
         * selectCallback may be null, in which case only the toast and dismiss happen.
         */
        private void transferOwnership(long userId) {
            EasyHttp.post(new ActivityLifecycle(getActivity()))
                    .api(new PetManageApi("pet/ownerIdentityTransfer").setPetId(petId).setTransferUserId(userId))
                    .request(new OnHttpListener<HttpData<Void>>() {
                        @Override
                        public void onSucceed(HttpData<Void> data) {
                            ToastUtils.show("主人身份已转让");
                            if (selectCallback != null) {
                                selectCallback.onTransferred();
                            }
                            dismiss();
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }

    }
}
