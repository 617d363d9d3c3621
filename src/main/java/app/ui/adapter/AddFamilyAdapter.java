/*
 * Shows a list of families in a RecyclerView, one row per PetFamilyModel, with each row showing
 * only the family's name. The list comes in through the two-argument constructor; the adapter
 * reads it for the row count and for each bind, and never changes it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.holder.AddFamilyViewHolder;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.model.PetFamilyModel;
import cn.jalvanex.pet.http.model.UserPetInfoModel;

import java.util.List;

public class AddFamilyAdapter extends RecyclerView.Adapter<AddFamilyViewHolder> {

    /**
     * The caller's list is stored as is, so later changes to it show here once the caller notifies
     * the adapter.
     */
    private List<PetFamilyModel> items; // 家庭列表数据
    private Context context;

    public AddFamilyAdapter(List<UserPetInfoModel> items) {


    }

    public AddFamilyAdapter(List<PetFamilyModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public AddFamilyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载 item 布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_family_layout, parent, false);
        return new AddFamilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddFamilyViewHolder holder, int position) {
        String text = items.get(position).name;
        // A null name skips setText, so the TextView keeps whatever text it already had, which may
        // be a previous row's name on a recycled holder.
        if (text != null) {
            holder.nameText.setText(text); // 设置文本
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
