/*
 * The avatar step of the add-pet flow. Tapping the avatar shows a permission explanation dialog,
 * then asks for storage, camera and phone-state permissions. Once every permission is granted, it
 * opens a one-image gallery picker with cropping, keeps the cropped path and shows it as a circle.
 * Tapping next needs that path and forwards it, with the incoming name and family id, to
 * AddPetVarietiesActivity. The dialog builder and the path are shared between the click handler
 * and the permission and picker callbacks, which reach them through the static accessors.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.AddPetAvatarActivityBinding;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.engine.ImageEngine;
import cn.jalvanex.pet.other.PermissionCallback;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;

import com.hjq.base.BaseDialog;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class AddPetAvatarActivity extends BaseActivity {

    /**
     * Set only by the picker's result callback, so it stays null until the user picks and crops an
     * image; the next button is gated on it.
     */
    private String avatarPath;
    /**
     * Replaced by each showPermissionDialog call, so the permission callbacks always dismiss the
     * most recently shown explanation dialog.
     */
    private BaseDialog.Builder<?> dialog;
    private AddPetAvatarActivityBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setOnClickListener(R.id.ivAvatar, R.id.btnNext);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivAvatar) {
           requestStoragePermission();
           return;
        } else if (id == R.id.btnNext) {
            // Only null is rejected, so the user must finish a pick at least once before moving
            // on; cancelling the picker leaves any earlier path in place.
            if (avatarPath == null) {
                toast("请选择宠物头像");
                return;
            }
            Intent intent = new Intent(AddPetAvatarActivity.this, AddPetVarietiesActivity.class);
            // Name and family id are passed through unchanged from the intent that opened this
            // screen; a missing family id becomes 0.
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("imgPath", avatarPath);
            intent.putExtra("familyId", getIntent().getLongExtra("familyId",0));
            startActivity(intent);
        }
    }

    @Override
    public View createContentView() {
        binding = AddPetAvatarActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Static accessors take the activity explicitly and give the anonymous callbacks below access
     * to the dialog, path and binding fields.
     */
    public static BaseDialog.Builder<?> getDialog(AddPetAvatarActivity addPetAvatarActivity) {
        return addPetAvatarActivity.dialog;
    }

    public static String getAvatarPath(AddPetAvatarActivity addPetAvatarActivity) {
        return addPetAvatarActivity.avatarPath;
    }


    public static String setAvatarPath(AddPetAvatarActivity addPetAvatarActivity, String s) {
        addPetAvatarActivity.avatarPath = s;
        return s;
    }

    public static AddPetAvatarActivityBinding getBinding(AddPetAvatarActivity addPetAvatarActivity) {
        return addPetAvatarActivity.binding;
    }


    private void requestStoragePermission() {
        // The explanation dialog is shown before the request starts; each branch of the callback
        // dismisses it, on denial, partial grant or full grant.
        showPermissionDialog("存储空间、相机、设备信息权限使用说明", "\u4e3a\u4e86\u65b9\u4fbf\u60a8\u4f7f\u7528\u4e0a\u4f20\u5934\u50cf\u3001\u4fee\u6539\u8d44\u6599\u3001\u804a\u5929\u3001\u6dfb\u52a0\u5ba0\u7269\u3001\u53d1\u5e03\u52a8\u6001\u7b49\u529f\u80fd\uff0c\u5ba0\u5708\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u5b58\u50a8\u4e0e\u76f8\u673a", this);
        // Four permissions are requested together, and one callback receives the combined outcome.
        XXPermissions.with(this).permission("android.permission.WRITE_EXTERNAL_STORAGE").permission("android.permission.READ_EXTERNAL_STORAGE").permission("android.permission.CAMERA").permission("android.permission.READ_PHONE_STATE").request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> list, boolean never) {
                // The base callback's denial handling runs first, then the explanation dialog is
                // closed.
                super.onDenied(list, never);
                if (getDialog(AddPetAvatarActivity.this) != null) {
                    getDialog(AddPetAvatarActivity.this).dismiss();
                }
            }

            @Override
            public void onGranted(List<String> list, boolean all) {
                BaseDialog.Builder<?> dialog = getDialog(AddPetAvatarActivity.this);
                // The picker opens only when all is true, meaning every requested permission was
                // granted; a partial grant just closes the dialog.
                if (all) {
                    if (dialog != null) {
                        getDialog(AddPetAvatarActivity.this).dismiss();
                    }
                    PictureSelectionModel picture = PictureSelector.create(AddPetAvatarActivity.this.getContext()).openGallery(SelectMimeType.ofImage());
                    new PictureHelper(AddPetAvatarActivity.this.getContext());
                    // Single-selection mode 1 with direct return and a maximum of one image, no
                    // video, GIF or WebP, a camera entry in the grid and a crop step through
                    // CropEngineImpl.
                    picture.setSelectorUIStyle(PictureHelper.buildStyle()).setImageEngine(ImageEngine.create()).isPageSyncAlbumCount(true)
                            .setSelectionMode(1)
                            .isDirectReturnSingle(true)
                            .isDisplayCamera(true).isMaxSelectEnabledMask(true).isWithSelectVideoImage(false).setMaxSelectNum(1).setMaxVideoSelectNum(0).isGif(false).isWebp(false).setCropEngine(new PictureHelper.CropEngineImpl(true)).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> arrayList) {
                            // The cropped output path is kept rather than the original file, and
                            // index 0 is safe because at most one image can be selected.
                            avatarPath = arrayList.get(0).getCutPath();
                            ImageLoader.with(AddPetAvatarActivity.this.getActivity()).load(getAvatarPath(AddPetAvatarActivity.this)).circleCrop().into(getBinding(AddPetAvatarActivity.this).avatarImage);
                            // The selected state only changes how the next button looks; onClick
                            // still checks avatarPath before continuing.
                            getBinding(AddPetAvatarActivity.this).nextButton.setSelected(true);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else if (dialog != null) {
                    getDialog(AddPetAvatarActivity.this).dismiss();
                }
            }
        });
    }


    /**
     * Non-cancelable and top-gravity (48), so only the permission callbacks close it; the builder
     * goes into the field before its views are filled so those callbacks can reach it.
     */
    private void showPermissionDialog(String title, String content, Activity activity) {
        BaseDialog.Builder<?> builder = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_permissions);
        dialog = builder;
        TextView textView = builder.findViewById(R.id.tvTitle);
        // Same builder as above, read back through the field it was just assigned to.
        TextView textView2 = dialog.findViewById(R.id.tvContent);
        textView.setText(title);
        textView2.setText(content);
        // 48 = Gravity.TOP
        dialog.setGravity(48).setCancelable(false).show();
    }
}
