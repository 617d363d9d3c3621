/*
 * Shows a dialog anchored to the top-end corner that lists a pet's family, with owners in the
 * first list and pets in the second. The constructor binds each list to its own adapter and fills
 * the headers with counts. The pet section is only shown when there is at least one pet. Tapping
 * the total count closes the dialog.
 */
package app.pet.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.PetOwnersDialogBinding;
import app.ui.adapter.PetFamilyAdapter;
import app.ui.adapter.PetOwnerAdapter2;

import cn.jalvanex.pet.http.api.petFamilyMemberApi;

import com.hjq.base.BaseDialog;

import java.util.List;

public final class PetFamilyDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>
            {
        private final PetOwnersDialogBinding binding;
        private final PetOwnerAdapter2 userAdapter;

        public Builder(Context context, List<petFamilyMemberApi.Bean.userRowsBean> owners, List<petFamilyMemberApi.Bean.PetRowsBean> pets) {
            super(context);

            binding = PetOwnersDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(binding.getRoot());

            setGravity( Gravity.TOP | Gravity.END);
            userAdapter = new PetOwnerAdapter2(getContext());
            binding.rvPetOwners.setAdapter(userAdapter);
            userAdapter.setData(owners);

            PetFamilyAdapter pfa = new PetFamilyAdapter(getContext());
            binding.rvPetOwners2.setAdapter(pfa);
            pfa.setData(pets);
            // With 2 owners and 3 pets this shows 共5位家人, 铲屎官 (2) and 伙伴 (3). With no pets, only
            // the owners are counted and the pet section is GONE. Both lists must be non-null
            // because size() is called on them.
            if(pets.size() > 0){
                binding.tvCount.setText("共" + (owners.size() + pets.size()) + "位家人");
                binding.tvTitle.setText("铲屎官 (" + owners.size() + ")");
                binding.tvTitle2.setText("伙伴 (" + pets.size() + ")");

                binding.tvTitle2.setVisibility(View.VISIBLE);
                binding.rvPetOwners2.setVisibility(View.VISIBLE);
            }else{
                binding.tvCount.setText("共" + owners.size() + "位家人");
                binding.tvTitle.setText("铲屎官 (" + owners.size() + ")");

                binding.tvTitle2.setVisibility(View.GONE);
                binding.rvPetOwners2.setVisibility(View.GONE);
            }

            // The count text doubles as the close control.
            binding.tvCount.setOnClickListener(view -> dismiss());
        }

    }
}
