/*
 * Shows pet names as a single-choice text list, one row per entry. The selected row gets an image
 * background and bold black text, and the other rows get a transparent background and gray normal
 * text. A tap records the new selection, reports the row's position, pet_list and pet_name to a
 * PetSelectListener, and redraws the list.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.PetListModel;
import cn.jalvanex.pet.http.model.PetListRowsModel;

import java.util.List;

public class PetListAdapter2 extends RecyclerView.Adapter<PetListAdapter2.PetListHolder> {

    private final List<PetListRowsModel> pets;
    private final PetSelectListener listener;
    /**
     * Starts at -1, but the constructor always overwrites it with the caller's value. A value that
     * matches no position leaves every row unselected.
     */
    private int selectedPosition = -1;

    public PetListAdapter2(List<PetListRowsModel> pets, PetSelectListener listener, int selected) {
        this.pets = pets;
        this.listener = listener;
        this.selectedPosition = selected;
    }

    @NonNull
    @Override
    public PetListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 layout has a TextView as its root, which the holder
        // relies on when it casts itemView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new PetListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PetListHolder holder, @SuppressLint("RecyclerView") int position) {
        PetListRowsModel pet = pets.get(position);
        holder.petNameView.setText(pet.pet_name);
        int background;
        if (position == selectedPosition) {
            background = R.mipmap.selected_icon;
        } else {
            background = android.R.color.transparent;
        }
        holder.itemView.setBackgroundResource(background);
        // Color and typeface follow the same test as the background, so all three switch together.
        int textColor = ContextCompat.getColor(holder.itemView.getContext(), position == selectedPosition ? R.color.black : R.color.gray);
        holder.petNameView.setTextColor(textColor);

        if (position == selectedPosition) {
            holder.petNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.petNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The handler keeps the position and model captured at this bind. Taps are ignored
        // entirely when no listener was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    setSelectedPosition(position);
                    listener.onSelected(position, pet.pet_list, pet.pet_name);
                    // Redraws every row, after the two single-row notifications already queued by
                    // setSelectedPosition.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pets.size();
    }

    public static class PetListHolder extends RecyclerView.ViewHolder {
        public TextView petNameView;

        public PetListHolder(@NonNull View itemView) {
            super(itemView);
            petNameView = (TextView) itemView;
        }
    }

    public interface PetSelectListener {
        void onSelected(int position, List<PetListModel> pets, String petName);
    }

    /**
     * Notifies the old row before changing the field so that row redraws unselected, then notifies
     * the new row. For example, moving from 2 to 5 refreshes rows 2 and 5. There is no range
     * check.
     */
    public void setSelectedPosition(int position) {
        notifyItemChanged(selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(position);
    }

    public static PetSelectListener getListener(PetListAdapter2 petListAdapter) {
        return petListAdapter.listener;
    }
}
