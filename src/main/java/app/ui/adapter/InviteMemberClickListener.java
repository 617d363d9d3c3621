/*
 * Opens the bottom invite dialog for one family row. onClick inflates the dialog binding, starts
 * the subscription-list request whose FamilyFansCallback fills the selectable member list, and
 * shows the dialog, whose AvatarGridCallback fills the avatar grid from rows. The dialog's buttons
 * lead to sharing an image of that grid, adding a pet name, or sending invitations to the members
 * chosen in the adapter's selectedFans.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import app.base.BaseActivity;
import app.ui.binding.AddFamilyDialogBinding;
import app.pet.dialog.ShareDialogs;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.MessageApi;
import cn.jalvanex.pet.http.model.PetFamilyModel;
import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.AddPetNameActivity;

import com.umeng.socialize.media.UMImage;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;

import java.util.List;

public class InviteMemberClickListener implements View.OnClickListener {
    /**
     * adapter and rows are package-visible because the callbacks in this package read them through
     * this listener.
     */
    final PetFamilyAdapter3 adapter;
    private final PetFamilyModel model;
    final List rows;

    public InviteMemberClickListener(PetFamilyAdapter3 adapter, PetFamilyModel model, List rows) {
        this.adapter = adapter;
        this.model = model;
        this.rows = rows;
    }

    /**
     * Snapshots binding.llImgs into a bitmap while the dialog is still showing, then dismisses it.
     * It then builds a share dialog from the user info stored in MMKV under "user_info" and from
     * the family's name and id; share errors are shown by InviteShareCallback.
     */
    private void shareFamily(AddFamilyDialogBinding binding, PetFamilyModel model, BaseDialog dialog, View v) {
        Bitmap viewBitmap = PetFamilyAdapter3.getViewBitmap(binding.llImgs);
        UMImage image = new UMImage(adapter.context, viewBitmap);
        image.setThumb(new UMImage(adapter.context, viewBitmap));
        dialog.dismiss();
        UserInfoModel userInfoModel = (UserInfoModel) StringUtils.decodeFromMmkv("user_info", new Gson(), UserInfoModel.class);
        // adapter.context is cast to Activity here, so the adapter must be built with an Activity.
        new ShareDialogs.ShareDialogBuilder((Activity) adapter.context, true)
                .setTitle(userInfoModel.nickname + "邀请你加入宠物家庭：\n" + model.name)
                .setDescription(StringUtils.newBuilder("来自")
                        .append(userInfoModel.nickname)
                        .append("的邀请")
                        .toString())
                .setImageUrl(userInfoModel.avatar)
                .shareUrlWithImage(17, 0, 0, userInfoModel.user_id, 0, 0, 0, 0, model.family_id, image)
                .setListener(new InviteShareCallback(this))
                .show();
    }

    private void addPetName(PetFamilyModel model, BaseDialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(adapter.context, AddPetNameActivity.class);
        intent.putExtra("familyId", model.family_id);
        adapter.context.startActivity(intent);
    }

    /**
     * Sends one invitation request for every member in adapter.selectedFans, joined as
     * comma-separated to_id values; with none selected, a toast is shown and the dialog stays
     * open.
     */
    private void inviteSelected(PetFamilyModel model, BaseDialog dialog, View v) {
        if (adapter.selectedFans.size() == 0) {
            Toast.makeText(adapter.context, "请选择家人", Toast.LENGTH_SHORT).show();
        } else {
            String ids = "";
            // Only the last entry gets no trailing comma: to_id values 5, 9 and 12 give "5,9,12".
            for (int i = 0; i < adapter.selectedFans.size(); i++) {
                int position = adapter.selectedFans.size() - 1;
                StringBuilder builder = StringUtils.newBuilder(ids);
                if (i == position) {
                    builder.append(adapter.selectedFans.get(i).to_id);
                } else {
                    builder.append(adapter.selectedFans.get(i).to_id).append(",");
                }
                ids = builder.toString();
            }
            adapter.inviteMembers(ids, model.family_id);
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        AddFamilyDialogBinding binding = AddFamilyDialogBinding.inflate(LayoutInflater.from(adapter.context));
        MessageApi messageApi = new MessageApi("subscribe/mySubscribeList")
                .setSubscribeType("1")
                .setFamilyId(model.family_id + "");
        // The request starts before the dialog is shown, and its callback fills binding when the
        // response arrives; the context is cast to BaseActivity to serve as the request's
        // listener.
        EasyHttp.post(new ApplicationLifecycle())
                .api(messageApi)
                .request(new FamilyFansCallback(this, (BaseActivity) adapter.context, binding));
        new BaseDialog.Builder<>(adapter.context)
                .setContentView(binding.getRoot())
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(R.id.rl_invite_friend, (dialog, view) -> shareFamily(binding, model, dialog, view))
                .setOnClickListener(R.id.rl_add_pet, (dialog, view) -> addPetName(model, dialog, view))
                .setOnClickListener(R.id.tvSure, (dialog, view) -> inviteSelected(model, dialog, view))
                .setOnClickListener(R.id.ivCancel, (dialog, view) -> dialog.dismiss())
                .addOnShowListener(new AvatarGridCallback(this, binding))
                .show();
    }
}
