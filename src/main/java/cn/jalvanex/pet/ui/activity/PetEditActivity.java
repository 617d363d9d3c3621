/*
 * Edits an existing pet's profile and saves it to the server. The screen reads the pet id from the
 * launching intent, fetches the pet from "pet/petCenterInfo", and fills the form, remembering the
 * variety id and pet type that are not shown as text. Clicks open an address dialog, a birthday
 * picker, a variety screen whose result updates the remembered type fields, or a permission-gated
 * cropped avatar picker. Saving sends the form fields plus the avatar file if one was picked, then
 * posts "pet_update" and closes. The binding is set in createContentView and read by every other
 * method and by BirthdayPickListener.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.PetEditActivityBinding;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.other.PermissionCallback;
import cn.jalvanex.pet.engine.ImageEngine;
import app.pet.dialog.AddressDialog;
import app.pet.dialog.DatePickerDialog;
import app.util.PictureHelper;

import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.PersonalMediaApi;
import cn.jalvanex.pet.http.api.PetEditApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MyPetInfoBean;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PetEditActivity extends BaseActivity {

    private PetEditActivityBinding binding;
    private long petId;
    /**
     * Pet type as a string; it is filled from the loaded pet or the variety screen's result,
     * passed to that screen as "varieties", and sent on save.
     */
    private String petType;
    /**
     * Cropped path of a newly picked avatar; it stays null until the user picks one, and then no
     * image is uploaded.
     */
    private String avatarPath;
    /**
     * Variety id that goes with the displayed variety name; it is sent on save instead of the
     * label text.
     */
    private String varietyId;
    private String typeName;
    /**
     * Permission explanation dialog, replaced by each showPermissionDialog call and dismissed by
     * the permission callbacks.
     */
    private BaseDialog.Builder<?> dialog;

    @Override
    public void initData() {
        loadPetInfo();
    }

    /**
     * Package-private so BirthdayPickListener can write the chosen date into the birthday field.
     */
    PetEditActivityBinding getBinding() {
        return binding;
    }

    /**
     * 加载宠物信息
     */
    private void loadPetInfo() {
        // The server returns the pet's current values for the petId read in initView.
        PersonalMediaApi api = new PersonalMediaApi("pet/petCenterInfo").setPetId(petId);
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<PersonalMediaApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PersonalMediaApi.Bean> result) {
                        MyPetInfoBean united = result.getData().getPet();
                        // Both Glide caches are disabled, so the avatar is fetched fresh and not
                        // served from earlier cached copies.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.ic_user_head)
                                .error(R.drawable.ic_user_head)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true);
                        ImageLoader.with(getActivity())
                                .load(united.getAvatar())
                                .circleCrop()
                                .error(getResources().getDrawable(R.drawable.loading_ic))
                                .apply(options)
                                .into(binding.avatar);
                        binding.nameInput.setText(united.getName());
                        binding.signInput.setText(united.getSign());
                        binding.address.setText(united.getArea());
                        binding.birthday.setText(united.getBirthday());
                        binding.type.setText(united.getVariety_name());
                        varietyId = united.getVariety();
                        // Appending "" turns the pet type into the string form used by the variety
                        // screen and the save request.
                        petType = united.getPet_type() + "";
                        RadioButton radio;
                        // Gender 1 checks the boy radio; any other value checks the girl radio,
                        // matching saveProfile's 1/2 mapping.
                        if (united.getGender() == 1) {
                            radio = binding.boyRadio;
                        } else {
                            radio = binding.girlRadio;
                        }
                        radio.setChecked(true);
                    }
                });
    }

    @Override
    public void initView() {
        // Falls back to 0 when the intent carries no "petId".
        petId = getIntent().getLongExtra("petId", 0);
        setOnClickListener(R.id.btnSave, R.id.ivAvatar, R.id.ll_birthday, R.id.ll_address, R.id.tvType);
        binding.signInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length out of 30, so a 12-character sign reads
                // "12/30".
                if (editable != null) {
                    binding.count.setText(editable.length() + "/30");
                } else {
                    binding.count.setText("0/30");
                }
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Only the address and birthday cases assign a dialog; it is shown once after the switch.
        BaseDialog.Builder<?> _dialog = null;
        switch (view.getId()) {
            case R.id.ll_address:
                _dialog = new AddressDialog.Builder(this)
                        .ignoreArea()
                        .setListener(this::showAddress); // 选择城市
                break;
            case R.id.ll_birthday:
                // 日期选择对话框
                Calendar instance = Calendar.getInstance();
                // 当前日期字符串
                String format = new SimpleDateFormat("yyyy-MM-dd").format(
                        new Date(System.currentTimeMillis()));
                _dialog = new DatePickerDialog
                        .Builder(this, 1900, instance.get(Calendar.YEAR))
                        .setTitle("选择生日") // 标题
                        .setConfirm(getString(R.string.common_confirm)) // 确定
                        .setCancel(getString(R.string.common_cancel)) // 取消
                        .setGravity(Gravity.BOTTOM) // 弹窗位置
                        .setDate(format) // 默认日期
                        .applyDate()
                        .setListener(new BirthdayPickListener(this));
                break;
            case R.id.btnSave:
                // Concatenating with "" turns the Editable into a String; an empty name shows a
                // toast and skips saving.
                if (("" + binding.nameInput.getText()).equals("")) {
                    toast("请输入昵称");
                    break;
                }
                saveProfile();
                break; // 保存
            case R.id.ivAvatar:
                pickAvatar();
                break; // 头像
            case R.id.tvType:
                Intent intent = new Intent(this, PetDivisionActivity.class);
                intent.putExtra("varieties", petType);
                // Request code 200 is the one onActivityResult matches to take the chosen variety.
                startActivityForResult(intent, 200);
                break; // 宠物品种
        }
        if (_dialog != null) _dialog.show();
    }

    /**
     * 修改头像
     */
    private void pickAvatar() {
        // The explanation dialog is shown before the permission request and stays up until a
        // callback dismisses it.
        showPermissionDialog("存储空间、相机、设备信息权限使用说明", "为了方便您使用上传头像、修改资料、聊天、添加宠物、发布动态等功能，宠圈需要访问您的存储与相机", this);
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_PHONE_STATE")

                .request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        super.onDenied(denied, never);
                        // On denial the explanation dialog is closed, after the base callback's
                        // own handling.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        BaseDialog.Builder<?> mdialog = dialog;
                        // The picker opens only when every requested permission was granted; a
                        // partial grant just closes the explanation.
                        if (all) {
                            if (mdialog != null) {
                                dialog.dismiss();
                            }
                            PictureSelectionModel model = PictureSelector.create(PetEditActivity.this.getContext())
                                    .openGallery(SelectMimeType.ofImage());
                            PictureHelper helper = new PictureHelper(PetEditActivity.this.getContext());
                            model.setSelectorUIStyle(helper.buildStyle());
                            model.setImageEngine(ImageEngine.create());
                            // Single selection with at most one image, no video, GIF or WebP, and
                            // the camera offered inside the gallery; the crop engine makes the
                            // result carry a cut path.
                            model.isPageSyncAlbumCount(true)
                                    .setSelectionMode(1)
                                    .isDirectReturnSingle(true)
                                    .isDisplayCamera(true)
                                    .isMaxSelectEnabledMask(true)
                                    .isWithSelectVideoImage(false)
                                    .setMaxSelectNum(1).setMaxVideoSelectNum(0).isGif(false).isWebp(false)
                                    .setCropEngine(new PictureHelper.CropEngineImpl(true))
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // The first and only result's cropped path is kept for
                                            // upload and previewed as a circle.
                                            avatarPath = result.get(0).getCutPath();
                                            ImageLoader.with(getActivity())
                                                    .load(avatarPath)
                                                    .circleCrop()
                                                    .into(binding.avatar);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } else {
                            if (mdialog != null) {
                                mdialog.dismiss();
                            }
                        }
                    }
                });
    }

    private void showAddress(BaseDialog dialog, String province, String city, String district) {
        // Only province and city are shown, for example province "A" and city "B" give "A-B"; the
        // district argument is not used.
        String address = province + "-" + city;
        binding.address.setText(address);
    }

    /**
     * 保存信息
     */
    private void saveProfile() {

        // Every field is read from the form at save time; gender is sent as 1 when the boy radio
        // is checked and 2 otherwise.
        PetEditApi api = new PetEditApi()
                .setPetId(petId)
                .setPetType(petType)
                .setName("" + binding.nameInput.getText())
                .setVariety(varietyId)
                .setBirthday(binding.birthday.getText().toString())
                .setSign(binding.signInput.getText().toString())
                .setArea(binding.address.getText().toString())
                .setGender(binding.boyRadio.isChecked() ? 1 : 2);
        // The image part is added only when a new avatar was picked in this session.
        if (avatarPath != null) {
            api.setImage(new File(avatarPath));
        }
        EasyHttp.post(this).api(api)
                .request(new HttpCallback<HttpData<PetEditApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PetEditApi.Bean> result) {
                        // The "pet_update" message goes out on the default EventBus before the
                        // toast and finish.
                        StringUtils.postMessageEvent("pet_update", EventBus.getDefault());
                        toast("保存成功");
                        finish();
                    }
                });
    }

    /**
     * 权限提示弹窗
     */
    private void showPermissionDialog(String tit, String con, Activity activity) {
        // A new builder is created each call, overwriting the previous reference in the dialog
        // field.
        dialog = new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.dialog_permissions);
        TextView titleTv = dialog.findViewById(R.id.tvTitle);
        TextView contentTv = dialog.findViewById(R.id.tvContent);
        titleTv.setText(tit);
        contentTv.setText(con);
        dialog.setGravity(Gravity.TOP);
        // Passing false to setBackgroundDimEnabled is expected to keep the user from dismissing the explanation by hand;
        // the permission callbacks close it.
        dialog.setBackgroundDimEnabled(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the variety screen's result with RESULT_OK is handled; a cancel leaves the current
        // variety untouched.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            varietyId = data.getStringExtra("type_id");
            typeName = data.getStringExtra("type_name");
            petType = data.getStringExtra("varieties");
            // The label is updated only when a name came back, so a missing "type_name" keeps the
            // old text.
            if (typeName != null) {
                binding.type.setText(typeName);
            }
        }
    }

    @Override
    public View createContentView() {
        // The binding created here is the one every other method and BirthdayPickListener read.
        binding = PetEditActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
