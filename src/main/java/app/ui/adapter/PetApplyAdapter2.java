/*
 * Lists requests tied to a pet and, when editable, lets the user agree to or refuse them from each
 * row. The isEditable flag, set from outside, decides at bind time whether an open request shows
 * buttons or is labelled expired. Both choices reach submitAgree, which posts the decision for the
 * row's pet and applicant. It then updates that bean's status, rebinds the row and shows a dialog
 * with the pet avatar.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.base.BaseListAdapter;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PetAgreeApplyApi;
import cn.jalvanex.pet.http.api.PetApplyApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.hjq.base.BaseDialog;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;

public final class PetApplyAdapter2
        extends BaseListAdapter<PetApplyApi.Bean.AgoBean> {

    /**
     * Read only in onBindView, so a change shows after the rows are rebound. It defaults to false,
     * which renders every row as a read-only label.
     */
    private boolean isEditable;

    public PetApplyAdapter2(Context context) {
        super(context);
    }

    public void setEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @NonNull
    @Override
    public PetApplyAdapter2.PetApplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PetApplyAdapter2.PetApplyViewHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * status is the agree type, 1 for agree and 2 for refuse. The pet id and applicant id are read
     * from the item at position when the request is built. The context must be a BaseActivity for
     * the cast to succeed.
     */
    private void submitAgree(int status, final int position, String petAvatar) {
        PostRequest httpRequest = EasyHttp.post((BaseActivity) getContext());
        httpRequest.api(new PetAgreeApplyApi()
                .setPetId(getItem(position).getPetId())
                .setApplyUserId(getItem(position).getUserId())
                .setAgreeType(status))
                .request(new OnHttpListener<HttpData<Void>>() {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        // Storing the status and notifying reruns onBindView, which hides the
                        // buttons and shows the matching label; the dialog then opens for either
                        // decision.
                        getItem(position).setStatus(status);
                        notifyItemChanged(position);
                        showSucceedDialog(petAvatar);
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    private void showSucceedDialog(String petAvatar) {
        // create() builds the dialog without showing it, so its views can be found and set up
        // first.
        BaseDialog dialog = new BaseDialog.Builder<>(getContext())
                .setContentView(R.layout.dialog_pet_raise_succeed)
                .create();
        ImageView avatarView = dialog.findViewById(R.id.iv_pet_head);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm_pet);
        // A null avatar leaves the layout's own image in place.
        if (petAvatar!=null)
            ImageLoader.with(getContext()).load(petAvatar).circleCrop().into(avatarView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public final class PetApplyViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarView;
        private final ImageView petAvatarView;
        private final TextView nameView;
        private final TextView petNameView;
        private final TextView refuseView, agreeView;
        private final TextView statusView;

        private PetApplyViewHolder() {
            super(R.layout.pet_apply_item);
            avatarView = findViewById(R.id.ivUserAvatar);
            petAvatarView = findViewById(R.id.ivPetAvatar);
            nameView = findViewById(R.id.tvName);
            petNameView = findViewById(R.id.tvPetName);
            refuseView = findViewById(R.id.tvRefuse);
            agreeView = findViewById(R.id.tvAgree);
            statusView = findViewById(R.id.tvStatus);
        }

        @Override
        public void onBindView(int position) {
            PetApplyApi.Bean.AgoBean bean = getItem(position);
            ImageLoader.with(itemView).load(bean.getAvatar()).circleCrop().into(avatarView);
            ImageLoader.with(itemView).load(bean.getPetAvatar()).circleCrop().into(petAvatarView);
            nameView.setText(bean.getNickname());
            petNameView.setText(bean.getName());
            // Editable mode treats status 0 as pending and shows both buttons; read-only mode has
            // no buttons and shows status 0 as expired.
            if (isEditable) {
                if (bean.getStatus() == 0) {//待处理
                    agreeView.setVisibility(View.VISIBLE);
                    refuseView.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                } else if (bean.getStatus() == 1) {
                    agreeView.setVisibility(View.GONE);
                    refuseView.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText("已同意");
                } else if (bean.getStatus() == 2) {
                    agreeView.setVisibility(View.GONE);
                    refuseView.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText("已拒绝");
                }
            } else {
                agreeView.setVisibility(View.GONE);
                refuseView.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                if (bean.getStatus() == 0) {
                    statusView.setText("已过期");
                } else if (bean.getStatus() == 1) {
                    statusView.setText("已同意");
                } else if (bean.getStatus() == 2) {
                    statusView.setText("已拒绝");
                }
            }

            // Listeners are set again on each bind because holders are reused.
            avatarView.setOnClickListener(v -> onAvatarClick(bean, v));
            petAvatarView.setOnClickListener(v -> openPetPage(bean, v));
            petNameView.setOnClickListener(v -> openPetDetail(bean, v));
            // The refuse and agree views get listener objects built from this holder, the row
            // position and the bean.
            refuseView.setOnClickListener(new PetApplyClickListener(this, position, bean));
            agreeView.setOnClickListener(new AgoClickListener(this, position, bean));
        }

        /**
         * Opens the pet page with the applicant's user id and the pet id; openPetPage does the
         * same, one serving the pet name and the other the pet avatar.
         */
        private void openPetDetail(PetApplyApi.Bean.AgoBean bean, View view) {
            Intent intent = new Intent(getContext(), PetPageActivity.class);
            intent.putExtra("userId", bean.getUserId());
            intent.putExtra("petId", bean.getPetId());
            getContext().startActivity(intent);
        }

        private void openPetPage(PetApplyApi.Bean.AgoBean bean, View view) {
            Intent intent = new Intent(getContext(), PetPageActivity.class);
            intent.putExtra("userId", bean.getUserId());
            intent.putExtra("petId", bean.getPetId());
            getContext().startActivity(intent);
        }

        /**
         * Public entry points that submit agree (1) or refuse (2), passing the pet avatar on for
         * the success dialog.
         */
        public void onAgreeClick(int position, PetApplyApi.Bean.AgoBean bean, View v) {
            submitAgree(1, position, bean.getPetAvatar());
        }

        public void onRefuseClick(int position, PetApplyApi.Bean.AgoBean bean, View v) {
            submitAgree(2, position, bean.getPetAvatar());
        }

        /**
         * Private counterparts with the same effect as onRefuseClick and onAgreeClick.
         */
        private void onRefuseTap(int position, PetApplyApi.Bean.AgoBean bean, View view) {
            submitAgree(2, position, bean.getPetAvatar());
        }

        private void onAgreeTap(int position, PetApplyApi.Bean.AgoBean bean, View view) {
            submitAgree(1, position, bean.getPetAvatar());
        }

        private void onAvatarClick(PetApplyApi.Bean.AgoBean item, View view) {
            Intent intent = new Intent(getContext(), UserHomeActivity.class);
            // The user id is sent as a String under USER_ID.
            intent.putExtra("USER_ID", "" + item.getUserId());
            getContext().startActivity(intent);
        }
    }
}
