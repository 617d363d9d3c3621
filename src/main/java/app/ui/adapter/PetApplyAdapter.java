/*
 * Lists adoption applications for a pet, showing each applicant's avatar and nickname with agree
 * and refuse controls. Both actions go through the static applyAgree into handleApply, which posts
 * PetAdoptAgreeApi with the pet id, applicant id and an agree type of 1 to agree or 2 to refuse.
 * On success that type becomes the row's status and the row is redrawn. Status drives each bind: 0
 * shows both buttons, while 1, 2 and 4 hide agree and put a fixed label on the refuse button.
 * Tapping the avatar opens the applicant's home page.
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
import cn.jalvanex.pet.http.api.PetAdoptAgreeApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.PetAdoptApplyModel;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;


import org.jetbrains.annotations.NotNull;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

public class PetApplyAdapter extends BaseListAdapter<PetAdoptApplyModel.ItemModel> {

    private PetApplyListener listener;

    public PetApplyAdapter(@NonNull @NotNull Context context) {
        super(context);
    }



    @Override
    @NonNull
    @NotNull
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new PetApplyViewHolder();
    }


    /**
     * The same status value is both sent to the server and stored on the row. Example: refusing
     * row 3 sends agreeType 2; on success row 3 gets status 2 and its refuse button reads "已拒绝".
     */
    private void handleApply(int status, long petId, long userId, int pos) {
        // The context is cast to BaseActivity for the request, so the adapter must be created with
        // an activity of that type.
        EasyHttp.post((BaseActivity) (this.getContext())).api(
        new PetAdoptAgreeApi()
                .setPetId(petId)
                .setApplyUserId(userId)
                .setAgreeType(status))
        .request(new OnHttpListener<HttpData<Void>>() {

            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSucceed(HttpData<Void> data) {
                // The row is looked up again by position when the response arrives, so it updates
                // whatever item is at that index then.
                PetAdoptApplyModel.ItemModel itemModel = getItem(pos);
                itemModel.status = status;
                notifyItemChanged(pos); // 刷新当前项
            }
        });
    }

    public void setListener(PetApplyListener listener) {
        this.listener = listener;
    }

    @Override
    public View createItemView(int i, View view, ViewGroup group) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }


    public interface PetApplyListener {

        void onAgree(int position);
        void onRefuse(int position);

    }

    public class PetApplyViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ImageView avatarImage = (ImageView) findViewById(R.id.ivAvatar);
        private final TextView nameText = (TextView) findViewById(R.id.tvName);
        private final TextView reasonText = (TextView) findViewById(R.id.tvReason);
        private final TextView refuseButton = (TextView) findViewById(R.id.tvRefuse);
        private final  TextView agreeButton = (TextView) findViewById(R.id.tvAgree);

        public PetApplyViewHolder() {
            super(R.layout.item_pet_apply);
        }

        private void onAvatarClick(PetAdoptApplyModel.ItemModel item, View view) {
            Intent intent = new Intent(getContext(), UserHomeActivity.class);
            intent.putExtra("USER_ID", item.user_id );
            getContext().startActivity(intent);
        }

        private void onRefuseClick(PetAdoptApplyModel.ItemModel item, int position, View view) {
            // Refusing acts only while the application is pending (status 0); once it is decided,
            // the button shows the result and taps on it send nothing.
            if (item.status == 0) {
                applyAgree(PetApplyAdapter.this, 2, item.pet_id, item.user_id, position);
            }
        }

        private void onAgreeClick(PetAdoptApplyModel.ItemModel item, int position, View view) {
            applyAgree(PetApplyAdapter.this, 1, item.pet_id, item.user_id, position);
        }


        @Override
        public void onBindView(int position) {
            PetAdoptApplyModel.ItemModel item = getItem(position);
            ImageLoader.with(itemView).load(item.avatar)
                    .circleCrop()
                    .into(avatarImage);

            nameText.setText(item.nickname );
            // The reason text is cleared on every bind, so a recycled holder shows no reason.
            reasonText.setText("");

            // Any other nonzero status, such as 3, hides the agree button and leaves the refuse
            // button's text as a previous bind set it.
            if (item.status == 0) {
                agreeButton.setVisibility(View.VISIBLE);
                refuseButton.setText("拒绝");
            } else {
                agreeButton.setVisibility(View.GONE);
                if (item.status == 1) {
                    refuseButton.setText("已同意");
                } else if (item.status == 2) {
                    refuseButton.setText("已拒绝");
                }else if (item.status == 4) {
                    refuseButton.setText("已过期");
                }

            }


            avatarImage.setOnClickListener(view -> onAvatarClick(item, view));
            refuseButton.setOnClickListener(view -> onRefuseClick(item, position, view));
            // The agree button sends agree type 1 straight through applyAgree, with no status
            // check; the button is visible only at status 0.
            agreeButton.setOnClickListener(view -> applyAgree(PetApplyAdapter.this, 1, item.pet_id, item.user_id, position));
        }
    }


    /**
     * Gives a static route to the private handleApply, taking the adapter explicitly.
     */
    public static void applyAgree(PetApplyAdapter adapter, int status, long petId, long userId, int pos) {
        adapter.handleApply(status, petId, userId, pos);
    }

}
