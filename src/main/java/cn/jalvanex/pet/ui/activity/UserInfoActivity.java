/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, area, birthday and
 * signature. initData posts to user/center, stores the returned user and binds it into the views,
 * and click handling is ignored until then. Pickers and listener classes write their results back
 * through the static accessors. The save button builds a user/editInfo request from the edited
 * fields, and UpdateInfoCallback handles its reply. Choosing an avatar first checks storage and
 * camera permissions, and if any are missing it shows an explanation dialog while requesting them.
 */
package cn.jalvanex.pet.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.UserInfoBinding;
import app.image.loader.ImageLoader;
import cn.jalvanex.pet.engine.ImageEngine;
import cn.jalvanex.pet.other.PermissionCallback;
import app.pet.dialog.AddressDialog;
import app.pet.dialog.DatePickerDialog;
import app.util.PictureHelper;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.UserApi;
import cn.jalvanex.pet.http.api.UserInfoEditApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserDataModel;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 用户信息页面
 */
public class UserInfoActivity extends BaseActivity {
    private UserInfoBinding binding;

    /**
     * Always sent on save, so it stays 1 unless the loaded profile or the radio group changes it.
     */
    private int gender = 1; // 默认性别 1>男 2>女
    /**
     * Null until the user/center request succeeds; most click handlers and pickers write into it,
     * so taps before the load finishes are ignored.
     */
    private UserInfoModel userInfo; // 当前用户信息
    /**
     * Kept so the permission callbacks can dismiss the explanation dialog; each request replaces
     * it.
     */
    private BaseDialog.Builder<?> permissionDialog;
    /**
     * Crop path of a newly picked image; it stays null until one is picked, and only then is a
     * file attached to the save request.
     */
    private String avatarPath;//头像数据
    /**
     * Set only by the birthday picker. The loaded birthday is shown but not stored here, so save
     * sends a birthday only when one was picked on this screen.
     */
    private String birthday;//生日

    @Override
    public View createContentView() {
        binding = UserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s!=null){
                    // Shows the current length against 30, e.g. 12 characters give "12/30".
                    binding.tvSignCount.setText(s.length()+"/30");

                }else {
                    binding.tvSignCount.setText("0/30");

                }
            }
        });
        // 选择性别
        binding.rgGender.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the man button counts as 2.
            gender = (checkedId == R.id.rb_gender_man) ? 1 : 2;
            // A check fired before loadUserInfo returns only sets gender; bindUserInfo sets
            // userInfo first, then checks the button.
            if (this.userInfo == null) {
                return;
            }
            this.userInfo.gender = gender;
        });

        // All five views share onClick, which tells them apart by identity.
        setOnClickListener(binding.ivAvatar, binding.layoutAvatar, binding.layoutArea, binding.layoutBirthday, binding.btnSave);
    }

    @Override
    public void initData() {
        loadUserInfo();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Every action reads or writes the loaded model, so taps before user/center succeeds do
        // nothing.
        if (this.userInfo == null) {
            return;
        }
        if (view == binding.ivAvatar) {
            // Appends the current time as a query parameter, so each tap opens a different URL for
            // the same avatar.
            ImagePreviewActivity.start(this, this.userInfo.avatar+"?time="+System.currentTimeMillis());
        } else if (view == binding.layoutAvatar) {
            // Runtime permissions exist only from API 23, so older versions go straight to the
            // selector.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.CAMERA);
                // If any of the three is missing, requestStoragePermission asks for them and opens
                // the selector itself on a full grant, so this tap ends here.
                if (!XXPermissions.isGranted(this, permissions)) {
                    requestStoragePermission();
                    return;
                }
            }
            // Single image with a camera tile, no gif, webp or video, and a crop step;
            // AvatarSelectListener receives the result.
            PictureSelectionModel selectionModel = PictureSelector.create(getContext())
                    .openGallery(SelectMimeType.ofImage());
            PictureHelper pictureHelper = new PictureHelper(getContext());
            selectionModel.setSelectorUIStyle(pictureHelper.buildStyle())
                    .setImageEngine(ImageEngine.create())
                    .isPageSyncAlbumCount(true) // 是否同步刷新相册列表下数据数量
                    .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                    .isDirectReturnSingle(true)
                    .isDisplayCamera(true) //拍照按钮
                    .isMaxSelectEnabledMask(true) //当选择达到最大选择时，在第一个之后的之后的item图片将显示蒙层
                    .isWithSelectVideoImage(false)//是否同时选择视频和图片
                    .setMaxSelectNum(1)// 最大图片选择数量 int
                    .setMaxVideoSelectNum(0) // 视频最大选择数量 int
                    .isGif(false)// 是否显示gif
                    .isWebp(false) // 是否显示webp
                    .setCropEngine(new PictureHelper.CropEngineImpl(true))
                    .forResult(new AvatarSelectListener(this));
        } else if (view == binding.layoutArea) {
            // 选择所在地区
            new AddressDialog.Builder(this).ignoreArea()
                    .setListener(new ImagePickListener(this))
                    .show();
        } else if (view == binding.layoutBirthday) {
            Calendar calendar = Calendar.getInstance();
            String initDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            // The year range runs from 1900 to the current year, and the picker starts on today's
            // date rather than the stored birthday.
            new DatePickerDialog.Builder(this, 1900, calendar.get(Calendar.YEAR))
                    .setTitle("请选择你的生日")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setGravity(Gravity.BOTTOM)
                    .setDate(initDate)
                    .applyDate()
                    .setListener(new BirthdayPickerListener(this))
                    .show();
        } else if (view == binding.btnSave) {
            if (this.userInfo == null) {
                return;
            }
            // 保存
            UserInfoEditApi editApi = new UserInfoEditApi("user/editInfo");
            if (!TextUtils.isEmpty(binding.etNickname.getText().toString())) {
                editApi.setNickname(binding.etNickname.getText().toString());
                this.userInfo.nickname = binding.etNickname.getText().toString();
            }
            editApi.setGender(String.valueOf(gender));
            if (!TextUtils.isEmpty(this.userInfo.area)){
                editApi.setArea(this.userInfo.area);
            }
            if (!TextUtils.isEmpty(birthday)) {
                editApi.setBirthday(birthday);
            }
            if (!TextUtils.isEmpty(binding.etSign.getText().toString())) {
                editApi.setSign(binding.etSign.getText().toString());
                this.userInfo.sign = binding.etSign.getText().toString();
            }

            if (this.avatarPath != null) {
                editApi.setFile(new File(this.avatarPath));
            }

            // The activity is passed both as request owner and as the listener wrapped by
            // UpdateInfoCallback, which finishes the activity after the IM update returns.
            EasyHttp.post(this)
                    .api(editApi)
                    .request(new UpdateInfoCallback(this, this));

        }
    }

    private void updateAreaText(BaseDialog dialog, String province, String city, String district) {
        // 数据选择回调
        binding.tvArea.setText(province + "-" + city);
        // Relies on userInfo being loaded, which onClick checks before opening the area dialog.
        this.userInfo.area = StringUtils.concat3(province, ",", city);
    }

    /**
     * 申请权限
     */
    private void requestStoragePermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // The explanation sits at the top without dimming while the system request is shown, and
        // stays until one of the callbacks dismisses it.
        showPermissionDialog("存储空间、相机、设备信息权限使用说明", "为了方便您使用上传头像、修改资料、聊天、添加宠物、发布动态等功能，宠圈需要访问您的存储与相机", this);
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        super.onDenied(permissions, doNotAskAgain);
                        // Denial only dismisses the explanation, and the selector is not opened.
                        if (getPermissionDialog(UserInfoActivity.this) != null) {
                            getPermissionDialog(UserInfoActivity.this).dismiss();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        BaseDialog.Builder<?> permissionDialog = getPermissionDialog(UserInfoActivity.this);
                        // Only a full grant of all three opens the selector; a partial grant just
                        // dismisses the explanation.
                        if (all) {
                            if (permissionDialog != null) {
                                getPermissionDialog(UserInfoActivity.this).dismiss();
                            }
                            PictureSelectionModel selectionModel = PictureSelector.create(getContext())
                                    .openGallery(SelectMimeType.ofImage());
                            PictureHelper pictureHelper = new PictureHelper(getContext());
                            selectionModel.setSelectorUIStyle(pictureHelper.buildStyle())
                                    .setImageEngine(ImageEngine.create())
                                    .isPageSyncAlbumCount(true) // 是否同步刷新相册列表下数据数量
                                    .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                                    .isDirectReturnSingle(true)
                                    .isDisplayCamera(true) //拍照按钮
                                    .isMaxSelectEnabledMask(true) //当选择达到最大选择时，在第一个之后的之后的item图片将显示蒙层
                                    .isWithSelectVideoImage(false)//是否同时选择视频和图片
                                    .setMaxSelectNum(1)// 最大图片选择数量 int
                                    .setMaxVideoSelectNum(0) // 视频最大选择数量 int
                                    .isGif(false)// 是否显示gif
                                    .isWebp(false) // 是否显示webp
                                    .setCropEngine(new PictureHelper.CropEngineImpl(true))
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // Same handling as AvatarSelectListener: keep the crop
                                            // path, show it rounded and point the model's avatar
                                            // at it.
                                            setAvatarPath(UserInfoActivity.this, result.get(0).getCutPath());
                                            ImageLoader.with(getActivity())
                                                    .load(getAvatarPath(UserInfoActivity.this))
                                                    .apply(RequestOptions
                                                    .bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 20)))
                                            )
                                                    .into(getBinding(UserInfoActivity.this).ivAvatar);
                                            getUserInfo(UserInfoActivity.this).avatar = getAvatarPath(UserInfoActivity.this);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            if (permissionDialog != null) {
                                getPermissionDialog(UserInfoActivity.this).dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * 更新用户信息
     */
    private void bindUserInfo(UserInfoModel userinfo) {
        // A null model leaves the views unchanged.
        if (userinfo == null) {
            return;
        }
        RequestOptions glideOptions = new RequestOptions()
                .placeholder(R.drawable.ic_user_head)
                .error(R.drawable.ic_user_head)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Skipping the memory cache makes the avatar load again from its address instead of
        // reusing an in-memory bitmap for the same URL.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 20)))
                .skipMemoryCache(true);
        ImageLoader.with(this)
                .load(userinfo.avatar)
                .apply(options)
                .error(getResources().getDrawable(R.drawable.ic_user_head))
                .into(binding.ivAvatar);
        // 设置昵称
        binding.etNickname.setText(userinfo.nickname);
        // 设置性别
        gender = userinfo.gender;
        // Any gender other than 1 checks the woman button; if that changes the checked button, the
        // listener writes 2 into gender and the model.
        binding.rgGender.check(userinfo.gender == 1 ? R.id.rb_gender_man : R.id.rb_gender_woman);
        //设置生日
        String userBith = userinfo.birthday;
        if (!TextUtils.isEmpty(userBith)) {
            binding.tvBirthday.setText(userBith);
        }

        // 设置地区
        String userArea = userinfo.area;
        if (!TextUtils.isEmpty(userArea)) {
            // Only the first two comma-separated parts are shown, e.g. "A,B,C" shows "A - B", and
            // a value without a comma leaves the area text unchanged.
            String[] splits = userArea.split(",");
            if (splits.length > 1) {
                binding.tvArea.setText(String.format("%s - %s", splits[0], splits[1]));
            }
        }
        // 设置个人签名
        String signature = userinfo.sign;
        // An empty birthday or signature leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(signature)) {
            binding.etSign.setText(signature);
        }
    }

    private void showPermissionDialog(String title, String content, Activity activity) {
        // Replaces the stored builder each time, so the permission callbacks dismiss the most
        // recent dialog.
        permissionDialog = new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.dialog_permissions);
        TextView tvTitle = permissionDialog.findViewById(R.id.tvTitle);
        TextView tvContent = permissionDialog.findViewById(R.id.tvContent);
        tvTitle.setText(title);
        tvContent.setText(content);
        permissionDialog.setGravity(Gravity.TOP)
                .setBackgroundDimEnabled(false)
                .show();
    }

    public void loadUserInfo() {
        UserApi api = new UserApi("user/center");
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<UserDataModel>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserDataModel> model) {
                        UserDataModel userDataModel = model.getData();
                        // Stores the user before binding, because the gender listener that binding
                        // triggers writes into the stored model.
                        setUserInfo(UserInfoActivity.this, userDataModel.user);
                        refreshUserInfo(UserInfoActivity.this, getUserInfo(UserInfoActivity.this));
                    }
                });

    }

    /**
     * 选择地区弹窗回调
     * ${ImagePickListener} 回调
     *
     * @param dialog   弹窗
     * @param province 省
     * @param city     市
     * @param district 区
     */
    public void onAreaPicked(BaseDialog dialog, String province, String city, String district) {
        // Public entry for the area dialog's listener, which cannot call the private
        // updateAreaText.
        updateAreaText(dialog, province, city, district);
    }

    /**
     * These static accessors give the listener classes in this package read and write access to
     * private state, and each setter returns the value it assigns.
     */
    public static UserInfoBinding getBinding(UserInfoActivity activity) {
        return activity.binding;
    }

    public static int getGender(UserInfoActivity activity) {
        return activity.gender;
    }

    public static int setGender(UserInfoActivity activity, int gender) {
        return activity.gender = gender;
    }


    public static UserInfoModel getUserInfo(UserInfoActivity activity) {
        return activity.userInfo;
    }

    public static UserInfoModel setUserInfo(UserInfoActivity activity, UserInfoModel userInfo) {
        return activity.userInfo = userInfo;
    }

    public static void refreshUserInfo(UserInfoActivity activity, UserInfoModel model) {
        // Public route to the private bindUserInfo for callbacks outside the class.
        activity.bindUserInfo(model);
    }

    public static BaseDialog.Builder getPermissionDialog(UserInfoActivity activity) {
        return activity.permissionDialog;
    }

    public static String getAvatarPath(UserInfoActivity activity) {
        return activity.avatarPath;
    }

    public static String setAvatarPath(UserInfoActivity activity, String path) {
        return activity.avatarPath = path;
    }

    public static String getBirthday(UserInfoActivity activity) {
        return activity.birthday;
    }

    public static String setBirthday(UserInfoActivity activity, String time) {
        return activity.birthday = time;
    }
}
