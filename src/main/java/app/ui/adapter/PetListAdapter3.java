/*
 * Shows PetListModel entries as RecyclerView rows with the pet name and a circular image, and
 * turns row taps into PetClickListener callbacks carrying the position and pet id. The list is
 * kept by reference, not copied, so changes callers make to it appear only after they notify the
 * adapter.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.image.loader.ImageLoader;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.PetListModel;

import java.util.List;

public class PetListAdapter3 extends RecyclerView.Adapter<PetListAdapter3.PetViewHolder> {
    private final List<PetListModel> pets;
    private final Context context;
    private final PetClickListener listener;
    private final int selectedIndex = -1;

    public PetListAdapter3(List<PetListModel> pets, PetClickListener listener, Context mContext) {
        this.pets = pets;
        this.context = mContext;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pets.size();
    }

    @NonNull
    @Override
    public PetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_pat_list with attachToRoot false, so RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pat_list, parent, false);
        return new PetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PetViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PetListModel pet = pets.get(position);

        // Only the final row shows the spacer; with 3 pets, position 2 shows it and positions 0
        // and 1 hide it. Both branches are needed because holders are recycled.
        if (position == pets.size() - 1) {
            holder.spacerView.setVisibility(View.VISIBLE);
        } else {
            holder.spacerView.setVisibility(View.GONE);
        }

        holder.nameView.setText(pet.pet_name);
        ImageLoader.with(context)
                .load(pet.pet_image)
                .circleCrop()
                .placeholder(R.mipmap.type8_ic)
                .into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing; the position passed is the one captured
                // at bind time.
                if (listener != null) listener.onPetClick(position, pet.pet_id);
            }
        });
    }

    public static class PetViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public View spacerView;

        public PetViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.iv_img);
            // Views are looked up once per holder and reused across binds.
            spacerView = itemView.findViewById(R.id.v_height);
        }
    }

    public interface PetClickListener {
        void onPetClick(int position, String petId);
    }

    /**
     * Static accessor that returns the adapter's private click listener.
     */
    public static PetClickListener getListener(PetListAdapter3 petListAdapter2) {
        return petListAdapter2.listener;
    }
}
