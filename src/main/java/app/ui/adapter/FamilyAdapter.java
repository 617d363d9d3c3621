/*
 * Shows families as selectable rows, with the selection kept in each model's isSel flag rather
 * than in the adapter. Each bind sets the name's background from that flag. A tap sets the flag on
 * the tapped entry and clears it on every selected entry with a different family_id. It then
 * passes the position and the whole list to the listener and redraws all rows.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.PetFamilyModel;

import java.util.List;

public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.FamilyViewHolder> {

    private final int selectedPosition = -1; // 当前选中的位置
    private final Context context;
    private final List<PetFamilyModel> items; // 家庭列表数据
    private final OnFamilySelectedListener listener; // 回调接口

    public FamilyAdapter(List<PetFamilyModel> items, OnFamilySelectedListener listener, Context context) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载 item 布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_family, parent, false);
        return new FamilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyAdapter.FamilyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PetFamilyModel item = items.get(position);
        if (item.name != null) {
            holder.nameText.setText(item.name); // 设置文本
        }

        // Both branches set a background, so a recycled holder never keeps the previous row's
        // checked look.
        if (item.getIsSel()) {
            holder.nameText.setBackground(context.getResources().getDrawable(R.drawable.sel_family_check));
        } else {
            holder.nameText.setBackground(context.getResources().getDrawable(R.drawable.sel_family_uncheck));

        }
        // 设置点击事件
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with position 0 (family_id 3) selected, tapping position 2 (family_id
                // 7) marks position 2 and clears position 0. Any other selected entry that also
                // has family_id 7 stays selected.
                items.get(position).setIsSel(true);
                for (PetFamilyModel familyModel : items) {
                    long family_id = familyModel.family_id;
                    if (familyModel.getIsSel() && (family_id != item.family_id)) {
                        familyModel.setIsSel(false);
                    }
                }
                // The listener receives the list after the flags have been updated.
                if (listener != null) {
                    listener.onFamilySelected(position, items);
                }

                // Every row is redrawn because the loop may have cleared any entry, not just the
                // tapped one.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 定义 ViewHolder
    public static class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public FamilyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvFamilyName); // item 中的 TextView
        }
    }

    // 定义接口，用于回调选择事件
    public interface OnFamilySelectedListener {
        /**
         * Receives the tapped position and the whole list with its flags already updated, so the
         * receiver can find the chosen entry.
         */
        void onFamilySelected(int position, List<PetFamilyModel> item);
    }
}
