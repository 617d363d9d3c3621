/*
 * Bottom-anchored, full-width management menu for one pet, offering edit, delete, invite, transfer
 * and cancel co-raising. Which actions are visible depends on petInfo's owner_type. The
 * constructor starts an async request for the pet's owners of type 2 and stores the result in
 * owners, which the transfer flow needs. Each tap first dismisses the menu and then opens an
 * activity, a confirmation dialog or a share sheet. Confirmed deletion or cancellation posts to
 * the server and, on success, reports through ownerListener.
 */
package app.pet.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.jalvanex.pet.aop.SingleClick;
import app.ui.binding.PetManageDialogBinding;
import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetManageApi;
import cn.jalvanex.pet.http.api.PetOwnersApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.PetEditActivity;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

import java.util.List;

public final class PetManageDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
    {
        private final PetManageDialogBinding binding;
        private final MyPetInfoBean petInfo;
        /**
         * Filled asynchronously by loadOwners; stays null until that request succeeds, and stays
         * null for good if it fails.
         */
        private List<PetOwnersApi.Bean.RowsBean> owners;
        /**
         * Called after a successful delete or cancel co-raising.
         */
        private OwnerChangeListener ownerListener;
        /**
         * Not called here; it is only passed on to the transfer dialog.
         */
        private TransferListener transferListener;
        public Builder(Context context, MyPetInfoBean petInfo) {
            super(context);

            binding = PetManageDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // All six ids route to onClick.
            setOnClickListener(R.id.tvEdit, R.id.tvDelete, R.id.tvInvite, R.id.tvCancelOwner, R.id.tvTransfer, R.id.tvCancel);
            this.petInfo = petInfo;

            // owner_type 1 shows delete, invite and transfer and hides cancel co-raising; any
            // other value shows only cancel co-raising among these four.
            binding.tvCancelOwner.setVisibility(petInfo.getOwner_type() == 1? View.GONE:View.VISIBLE);
            binding.tvDelete.setVisibility(petInfo.getOwner_type() == 1? View.VISIBLE:View.GONE);
            binding.tvInvite.setVisibility(petInfo.getOwner_type() == 1? View.VISIBLE:View.GONE);
            binding.tvTransfer.setVisibility(petInfo.getOwner_type() == 1? View.VISIBLE:View.GONE);

            ImageLoader.with(getContext()).load(petInfo.getAvatar()).circleCrop().into(binding.ivAvatar);
            binding.tvName.setText(petInfo.getName() + "的管理");
            loadOwners();
        }


        private void loadOwners() {
            // The request is bound to the hosting activity's lifecycle through ActivityLifecycle.
            PostRequest r = EasyHttp.post(new ActivityLifecycle(getActivity())).api(new PetOwnersApi()
                    .setPetId(petInfo.getPet_id())
                    .setOwnerType(2));
            r.request(new OnHttpListener<HttpData<PetOwnersApi.Bean>>() {
                @Override
                public void onFail(Exception e) {
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onSucceed(HttpData<PetOwnersApi.Bean> data) {
                    // Replaces the owner list on success; on failure the user only sees a toast
                    // and owners keeps its previous value.
                    owners = data.getData().getRows();
                }
            });
        }

        public interface OwnerChangeListener{
            void onChanged();
        }

        public Builder setOwnerListener(OwnerChangeListener ownerListener) {
            this.ownerListener = ownerListener;
            return this;
        }
        public interface TransferListener{
            void onTransferred();
        }

        public Builder setTransferListener(TransferListener transferListener) {
            this.transferListener = transferListener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            final int id = view.getId();
            // The pet id is handed to the edit screen under the extra key "petId".
            if (id == R.id.tvEdit) { // 编辑
                dismiss();
                Intent intent =new Intent(getContext(), PetEditActivity.class);
                intent.putExtra("petId", petInfo.getPet_id());
                startActivity(intent);

            } else if (id == R.id.tvDelete) { // 删除
                dismiss();
                // Deletion is only requested if the user confirms in this second dialog.
                new ConfirmDialog.Builder(getContext())
                        .setTitle("确定删除档案吗？")
                        .setMessage("同时删除该宠所有记录，且不可恢复")
                        .setTextColor(R.id.tv_message_message, Color.parseColor("#A5AAAE"))
                        .setListener(dialog -> requestDeletePet())
                        .setMessageSize(12)
                        .show();

            } else if (id == R.id.tvInvite) { // 邀请
                dismiss();
                // Reads the user profile JSON cached under "user_info" so the share title and
                // description can use the nickname. The cast below requires the context to be an
                // Activity.
                String userInfo = MMKV.defaultMMKV().decodeString("user_info", "");

                UserInfoModel userInfoModel =new Gson().fromJson(userInfo, UserInfoModel.class);

                new ShareDialogs.ShareDialogBuilder((Activity)getContext())
                        .setTitle(userInfoModel.nickname+"邀请你共养宠物："+ petInfo.getName())
                        .setDescription("来自" + userInfoModel.nickname+ "的邀请")
                        .setImageUrl(petInfo.getAvatar())
                        .shareUrlDefault(1, petInfo.getUser_id(), petInfo.getPet_id(), 0L, 0L, 0L, 0L, 0L)
                        .setPetInfo(petInfo)
                        .setListener(new UmengShare.OnShareListener() {
                            @Override
                            public void onSucceed(Platform platform) {
                            }

                            @Override
                            public void onError(Platform platform, Throwable throwable) {
                                ToastUtils.show(throwable.getMessage());
                            }

                            @Override
                            public void onCancel(Platform platform) {

                            }
                        })
                        .show();
            } else if (id == R.id.tvTransfer) { // 转让
                dismiss();

                // Transfer needs another owner, so an owner_count above 1 opens the transfer
                // dialog. If owners has not loaded yet, the tap only closes the menu. Otherwise a
                // notice explains that parenthood can only go to another owner.
                if(petInfo.getOwner_count() > 1){
                    if(owners != null) {
                        new PetTransferDialog.TransferOwnerBuilder(getContext(), petInfo.getPet_id(), owners, transferListener)
                                .show();
                    }
                }else{
                    new ConfirmDialog.Builder(getContext())
                            .setTitle("TA还没有其他主人哦~")
                            .setMessage("家长身份只能转让给该宠的其他主人")
                            .setTextColor(R.id.tv_message_message, Color.parseColor("#A5AAAE"))
                            .setConfirm("我知道了")
                            .show();
                }
            } else if (id == R.id.tvCancelOwner) { // 取消共养
                dismiss();
                // requestCancelJointly runs only when the user confirms.
                new ConfirmDialog.Builder(getContext())
                        .setTitle(null)
                        .setMessage("确认取消共养？")
                        .setListener(dialog -> requestCancelJointly())
                        .show();
            } else if (id == R.id.tvCancel) {
                dismiss();
            }
        }

        private void requestCancelJointly() {
            // Posts the pet id to pet/cancelJointly; on failure the user only sees a toast.
            PostRequest r = EasyHttp.post(new ActivityLifecycle(getActivity())).api(new PetManageApi("pet/cancelJointly")
                    .setPetId(petInfo.getPet_id()));

            r.request(new OnHttpListener<HttpData<Void>>() {
                @Override
                public void onFail(Exception e) {
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onSucceed(HttpData<Void> data) {
                    ToastUtils.show("已取消共养");
                    // The listener is optional; callers can use it to refresh their pet data.
                    if(ownerListener != null){
                        ownerListener.onChanged();
                    }
                    dismiss();

                }
            });
        }

        private void requestDeletePet() {
            // Same flow as cancelling, but against pet/delPetArchives: on success it shows a
            // toast, notifies ownerListener and dismisses.
            PostRequest r = EasyHttp.post(new ActivityLifecycle(getActivity())).api(new PetManageApi("pet/delPetArchives")
                    .setPetId(petInfo.getPet_id()));
            r.request(new OnHttpListener<HttpData<Void>>() {
                @Override
                public void onFail(Exception e) {
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onSucceed(HttpData<Void> data) {
                    ToastUtils.show("已删除");
                    if(ownerListener != null){
                        ownerListener.onChanged();
                    }
                    dismiss();
                }
            });
        }

    }
}
