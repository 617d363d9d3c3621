/*
 * Shows family members and pets as rows with an avatar, a name and a manager label, and a tap
 * opens the user home page for person rows (pet id 0) or the pet page for pet rows. There is no
 * reordering or editing here.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.image.loader.ImageLoader;
import com.bumptech.glide.RequestBuilder;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.petFamilyMemberApi;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PeopleAdapter extends RecyclerView.Adapter<PeopleAdapter.PeopleViewHolder> {
    private final Context context;
    /**
     * Kept as given. getItemCount reads its current size, so the caller's later changes appear
     * after a notify.
     */
    private final List<petFamilyMemberApi.Bean.userRowsBean> userList;

    public static class PeopleViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView badge;
        private final ImageView petIcon;
        public TextView managerLabel;
        public TextView petName;

        public PeopleViewHolder(@NonNull View view) {
            super(view);
            this.avatar = (ImageView) view.findViewById(R.id.ivPetAvatar);
            this.badge = (ImageView) view.findViewById(R.id.ivpetjiao);
            this.petIcon = (ImageView) view.findViewById(R.id.iv_pet_ic);
            this.managerLabel = (TextView) view.findViewById(R.id.tv_manager);
            this.petName = (TextView) view.findViewById(R.id.tvPetName);
        }
    }

    public PeopleAdapter(List<petFamilyMemberApi.Bean.userRowsBean> list, Context context) {
        this.userList = list;
        this.context = context;
    }

    @Override
    @NonNull
    public PeopleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PeopleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_people, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleViewHolder peopleViewHolder, @SuppressLint("RecyclerView") int i) {
        final petFamilyMemberApi.Bean.userRowsBean userrowsbean = this.userList.get(i);
        // An empty avatar loads no image, and the default head is shown instead.
        if (!TextUtils.isEmpty(userrowsbean.getAvatar())) {
            // Person rows (pet id 0) get 8 dp rounded corners and pet rows a circle crop. A failed
            // load shows the default head drawable.
            RequestBuilder<Drawable> q = ImageLoader.with(this.context).load(userrowsbean.getAvatar());
            (userrowsbean.getPetId() == 0 ? q.apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(this.context, 8.0f)))) : q.circleCrop()).error(this.context.getResources().getDrawable(R.drawable.ic_user_head)).into(peopleViewHolder.avatar);
        } else {
            // A null model still goes through the loader, which replaces the image a recycled
            // holder was showing.
            ImageLoader.with(this.context).load((String) null).error(this.context.getResources().getDrawable(R.drawable.ic_user_head)).into(peopleViewHolder.avatar);
        }
        if (!TextUtils.isEmpty(userrowsbean.getNickname())) {
            peopleViewHolder.petName.setText(userrowsbean.getNickname());
        } else {
            // Set to empty so a recycled holder does not keep the previous row's name.
            peopleViewHolder.petName.setText("");
        }
        // The label is shown for managers and hidden for every other member.
        if (userrowsbean.getUserType() == 2) {
            peopleViewHolder.managerLabel.setVisibility(View.VISIBLE);
        } else {
            peopleViewHolder.managerLabel.setVisibility(View.GONE);
        }
        peopleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // UserHomeActivity gets the user id turned into a string under "USER_ID".
                // PetPageActivity gets the pet and user ids from the getters unconverted.
                if (userrowsbean.getPetId() == 0) {
                    intent = new Intent(PeopleAdapter.this.context, UserHomeActivity.class);
                    intent.putExtra("USER_ID", "" + userrowsbean.getUserId());
                } else {
                    intent = new Intent(PeopleAdapter.this.context, PetPageActivity.class);
                    intent.putExtra("petId", userrowsbean.getPetId());
                    intent.putExtra("userId", userrowsbean.getUserId());
                }
                PeopleAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.userList.size();
    }
}
