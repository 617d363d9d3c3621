/*
 * When the invite dialog is shown, collects the avatar of every member in the listener's rows and
 * fills the dialog's image grid with them, using two columns when there is more than one avatar
 * and one column otherwise.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.AddFamilyDialogBinding;

import cn.jalvanex.pet.http.model.RowsModel;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AvatarGridCallback implements BaseDialog.OnShowListener {
    private final InviteMemberClickListener parent;
    private final AddFamilyDialogBinding binding;

    public AvatarGridCallback(InviteMemberClickListener parent, AddFamilyDialogBinding binding) {
        this.parent = parent;
        this.binding = binding;
    }

    @Override
    public void onShow(BaseDialog dialog) {
        List<String> avatars = new ArrayList<>();
        // rows is a raw list and is cast here, so each element must be a RowsModel.
        for (RowsModel rowsModel : (List<RowsModel>) parent.rows) {
            avatars.add(rowsModel.avatar);
        }
        GridLayoutManager gridLayoutManager;
        // Example: three avatars give a two-column grid, and one avatar or none gives a single
        // column.
        if (avatars.size() > 1) {
            gridLayoutManager = new GridLayoutManager(parent.adapter.context, 2);
        } else {
            gridLayoutManager = new GridLayoutManager(parent.adapter.context, 1);
        }
        binding.rvImg.setLayoutManager(gridLayoutManager); // Set the layout manager as GridLayoutManager
        ImageGridAdapter gridAdapter = new ImageGridAdapter(avatars, parent.adapter.context);
        binding.rvImg.setAdapter(gridAdapter);
    }
}
