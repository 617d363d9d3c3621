/*
 * Shows pets found by a home search and lets the user follow or unfollow them in place. Each row
 * shows the avatar, name, fan count and an optional signature. It then shows either a follow
 * button (tvStatus) or a relation label (tvRelation), chosen from isOwn and isSubscribe. Tapping
 * the button calls follow(), as does confirming the dialog opened from a followed label. follow()
 * posts FollowApi with toType 2 and redraws the row from the server's answer. Tapping elsewhere on
 * the row opens the pet's page.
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
import app.pet.dialog.ConfirmDialog;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.FollowApi;
import cn.jalvanex.pet.http.api.HomeSearchApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.ui.activity.PetPageActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import com.hjq.toast.ToastUtils;

public final class PetSearchAdapter2 extends BaseListAdapter<HomeSearchApi.Bean.PetsBean> {

    public PetSearchAdapter2(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PetSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent and viewType are ignored; the holder inflates home_search_pet_item itself.
        return new PetSearchHolder();
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup itemView) {
        return null;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    /**
     * The same request is used to follow and to unfollow; the server returns the new isSubscribe
     * value, which is stored on the item and redrawn. getContext() must be a BaseActivity or the
     * cast fails. The pet is taken when the request is made, so a reply that arrives after the
     * list changes still updates that pet.
     */
    private  void  follow(int position){
        HomeSearchApi.Bean.PetsBean pet = getItem(position);
        EasyHttp.post((BaseActivity) getContext())
                .api(new FollowApi().setToType(2)
                        .setToId(pet.getPetId())
                        .setToPetUserId(pet.getUserId()))
                .request(new OnHttpListener<HttpData<FollowApi.Bean>>() {
                    @Override
                    public void onSucceed(HttpData<FollowApi.Bean> data) {
                        pet.setIsSubscribe(data.getData().getIsSubscribe());
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }


    public final class PetSearchHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final TextView nameView;
        private final TextView fansView;
        private final TextView signView;
        private final ImageView avatarView;
        private final TextView statusView;
        private final TextView relationView;

        private PetSearchHolder() {
            super(R.layout.home_search_pet_item);

            nameView = findViewById(R.id.tvName);
            fansView = findViewById(R.id.tvFans);
            signView = findViewById(R.id.tvSign);
            avatarView = findViewById(R.id.ivAvatar);

            statusView = findViewById(R.id.tvStatus);
            relationView = findViewById(R.id.tvRelation);
        }

        @Override
        public void onBindView(int position) {
            HomeSearchApi.Bean.PetsBean item = getItem(position);
            ImageLoader.with(getContext()).load(item.getAvatar())
                    .circleCrop()
                    .into(avatarView);
            nameView.setText(item.getName());
            // A pet with 1200 fans reads "粉丝 1200"; the count is appended exactly as given.
            fansView.setText(new StringBuilder("粉丝 ").append(item.getFansCount()).toString());
            // An empty signature hides the line with GONE so the row closes up; any other text is
            // shown.
            if (item.getSign().equals("")) {
                signView.setVisibility(View.GONE);
            } else {
                signView.setVisibility(View.VISIBLE);
                signView.setText(item.getSign());
            }

            // Both views are reset before the branches because holders are reused. Without this, a
            // row that showed a followed pet would keep its label when rebound to an unfollowed
            // one. INVISIBLE keeps their space, so the row layout does not shift between states.
            statusView.setSelected(true);
            relationView.setVisibility(View.INVISIBLE);
            statusView.setVisibility(View.INVISIBLE);
            // isOwn 0 is the only case that can show the follow button. isOwn 1 and 2 show a fixed
            // label, and any other value leaves both views hidden.
            if (item.getIsOwn() == 0) {
                if (item.getIsSubscribe() == 0) {
                    statusView.setVisibility(View.VISIBLE);
                    statusView.setText("关注");
                    // The button is unselected only here, in its follow state; every other bind
                    // leaves it selected from the reset above.
                    statusView.setSelected(false);
                } else {
                    relationView.setText("已关注");
                    relationView.setVisibility(View.VISIBLE);
                }
            } else if (item.getIsOwn() == 1) {
                relationView.setText("你的宠物");
                relationView.setVisibility(View.VISIBLE);
            } else if (item.getIsOwn() == 2) {
                relationView.setText("已共养");
                relationView.setVisibility(View.VISIBLE);
            }
            // The listener re-checks the item, so a tap does nothing unless isOwn is 0 and
            // isSubscribe is 0.
            statusView.setOnClickListener(view -> {
                if (item.getIsOwn() == 0 && item.getIsSubscribe() == 0) {
                    follow(position);
                }
            });

            // Only a followed pet with isOwn 0 opens the confirm dialog; the own-pet and co-raised
            // labels ignore taps. Confirming sends the same follow request, which then unfollows.
            relationView.setOnClickListener(v -> {
                if (item.getIsOwn() == 0) {
                    if (item.getIsSubscribe() != 0) {
                        //取消关注
                        new ConfirmDialog.Builder(getContext())
                                .setTitle(null)
                                .setMessage("确认取消关注？")
                                .setConfirm("确认")
                                .setListener(dialog -> follow(position))
                                .show();
                    }
                }
            });

            // Opens the pet page with petId and the owner's userId, both taken from the item bound
            // to this row.
            itemView.setOnClickListener(view ->{
                Intent intent = new Intent(view.getContext(), PetPageActivity.class);
                intent.putExtra("petId", item.getPetId());
                intent.putExtra("userId", item.getUserId());
                getContext().startActivity(intent);
            });
        }
    }
}
