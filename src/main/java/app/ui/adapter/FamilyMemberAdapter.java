/*
 * Adapts a pet's family list to a RecyclerView, where each row is either a person or a pet
 * (nonzero pet id). Binding names the row, showing "我" for the viewer's own entry. It loads a
 * circle-cropped pet avatar or a rounded person avatar without caching, then shows a manager label
 * or a pet badge. A row tap hands its position, pet id and user id to the listener supplied at
 * construction.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.RowsModel;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.FamilyMemberViewHolder> {
    private final List<RowsModel> members;
    private final Context context;
    private final OnMemberClickListener listener;
    private final int selectedPosition = -1;
    private final String currentNickname;
    private final boolean isSelf;

    public interface OnMemberClickListener {
        void onMemberClick(int position, long pet_id, long user_id);
    }

    public FamilyMemberAdapter(List<RowsModel> members, OnMemberClickListener listener, Context context,String currentNickname,boolean isSelf) {
        this.members = members;
        this.context = context;
        this.listener = listener;
        // A null nickname becomes empty, so the self check during binding never compares against
        // null.
        this.currentNickname=currentNickname == null ? "" : currentNickname;
        this.isSelf=isSelf;
    }

    @NonNull
    @Override
    public FamilyMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pet_family_people, parent, false);
        return new FamilyMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyMemberViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        RowsModel member = members.get(position);
        if (member.nickname != null) {
            // Shows "我" (me) only when the viewer is on their own family and the row's nickname
            // equals theirs.
            if(member.nickname.equals(currentNickname) && isSelf ){
                holder.nameView.setText("我");
            }else{
                holder.nameView.setText(member.nickname);
            }

        }
        // Pets get a circular crop and people get 12dp rounded corners, with memory and disk
        // caching skipped so a changed avatar at the same address is fetched again; without an
        // avatar, the default head drawable is drawn in the same shape.
        if (member.avatar != null) {
            (member.pet_id != 0
                    ? ImageLoader.with(context).load(member.avatar).circleCrop()
                    : ImageLoader.with(context).load(member.avatar).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(context, 12F)))))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(context.getResources().getDrawable(R.drawable.ic_user_head)).into(holder.avatarView);

        } else {
            (member.pet_id != 0
                    ? ImageLoader.with(context).load(context.getResources().getDrawable(R.drawable.ic_user_head)).circleCrop()
                    : ImageLoader.with(context).load(context.getResources().getDrawable(R.drawable.ic_user_head)).apply(RequestOptions.bitmapTransform(new RoundedCorners(CommonUtil.dip2px(context, 12F)))))
                    .into(holder.avatarView);
        }

        // Both markers are hidden first so a recycled row does not keep the previous member's
        // marker.
        holder.managerView.setVisibility(View.GONE);
        holder.petBadge.setVisibility(View.GONE);
        // User type "2" shows the manager label; otherwise, including a null type, a nonzero pet
        // id shows the pet badge, so a manager row never also shows the badge.
        if (member.user_type != null){
            if (member.user_type.equals("2")) {
                holder.managerView.setVisibility(View.VISIBLE);
                holder.petBadge.setVisibility(View.GONE);
            }else{
                if (member.pet_id!=0){
                    holder.petBadge.setVisibility(View.VISIBLE);
                    holder.managerView.setVisibility(View.GONE);
                }
            }
        }else{
            if (member.pet_id!=0){
                holder.petBadge.setVisibility(View.VISIBLE);
                holder.managerView.setVisibility(View.GONE);
            }

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A person row passes pet id 0, which lets the listener tell people from pets.
                listener.onMemberClick(position,member.pet_id,member.user_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Looks up the row's views once per inflated item view.
     */
    public static class FamilyMemberViewHolder extends RecyclerView.ViewHolder {
         public TextView nameView;
         public ImageView avatarView;
         public ImageView petBadge;
         public TextView managerView;
         public LinearLayout homeLayout;

        public FamilyMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvPetName);
            avatarView = itemView.findViewById(R.id.ivPetAvatar);
            petBadge = itemView.findViewById(R.id.ivpetjiao);
            managerView = itemView.findViewById(R.id.tv_manager);
            homeLayout = itemView.findViewById(R.id.ll_home);
        }
    }
}
