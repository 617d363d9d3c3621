/*
 * Lets a user create a new circle or, when a circle info object arrives in the launching intent
 * under "circleInfo", edit that circle. The form collects an avatar that is picked and cropped
 * through the picture selector, plus a name, a description and a join type. These stay in the
 * activity's fields until submit. The avatar button first checks storage and camera permissions,
 * showing an explanation dialog while they are requested. The create button checks the form and
 * posts it through one API, and the success branch depends on whether circleInfo is set. Both
 * outcomes are announced through EventBus before the activity closes.
 */
package cn.jalvanex.pet.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;
import cn.jalvanex.pet.other.PermissionCallback;
import app.base.BaseActivity;
import app.ui.binding.CircleCreateBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import app.image.loader.ImageLoader;
import app.util.KeyboardUtils;
import app.util.PictureHelper;
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleCreateApi;
import cn.jalvanex.pet.http.api.CircleInfoApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CircleCreateActivity extends BaseActivity {

    /**
     * Set in createContentView, and every other method reaches views through it, so
     * createContentView must have run before initData, initView or any click.
     */
    private CircleCreateBinding binding;
    /**
     * Defaults to 0 in create mode, is copied from circleInfo in edit mode, and is sent as the add
     * type on submit.
     */
    private int addType;//0 自由加入  1 需要审核
    /**
     * Built anew each time showPermissionDialog runs and dismissed from the permission callbacks;
     * null until the first request.
     */
    private BaseDialog.Builder<?> permissionDialog;
    /**
     * Path of the cropped image from the picker, null until the user picks one; it decides whether
     * submit attaches an image and whether create mode may submit at all.
     */
    private String avatarPath;
    /**
     * Null means create mode, non-null means edit mode; this choice drives the title, button text,
     * checks, circle id and success handling.
     */
    private CircleInfoApi.Bean.CircleInfoBean circleInfo;

    @Override
    public void initData() {
        // A missing extra gives null here, which selects create mode.
        circleInfo = (CircleInfoApi.Bean.CircleInfoBean) getIntent().getSerializableExtra("circleInfo");
        if (circleInfo != null) {
            setTitle("编辑圈子");
            addType = circleInfo.getAdd_type();
            // The existing avatar URL gets the same centre crop and corner radius as a freshly
            // picked image, so both look alike.
            ImageLoader.with(getActivity())
                    .load(circleInfo.getAvatar())
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                    .into(binding.pictureIcon);
            binding.circleNameInput.setText(circleInfo.getCircle_name());
            binding.introduceInput.setText(circleInfo.getCircle_desc());
            binding.createButton.setText("确认修改");
            // An avatar already exists in edit mode, so the camera icon shows at once; in create
            // mode it appears only after a pick.
            binding.cameraIcon.setVisibility(View.VISIBLE);
        } else {
            setTitle("创建圈子");
        }

        // Only value 1 needs the radios switched; for 0 they are left as the layout set them.
        if (addType == 1) {
            binding.freedomRadio.setChecked(false);
            binding.applyRadio.setChecked(true);
        }

        // Attached after the setChecked calls above, so restoring the radios from circleInfo does
        // not run it; addType already holds that value.
        binding.typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than the two radio buttons leaves addType unchanged.
                switch (i) {
                    case R.id.rbFreedom:
                        addType = 0;
                        break;

                    case R.id.rbApply:
                        addType = 1;
                        break;

                    default:
                }
            }
        });
    }

    @Override
    public void initView() {
        setOnClickListener(R.id.ivPicture, R.id.btnCreate);

        binding.introduceInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // For example, 12 typed characters show "12/60"; this only displays the count
                    // and does not cut input at 60.
                    binding.countText.setText(s.length() + "/60");
                } else {
                    binding.countText.setText("0/60");
                }
            }
        });
        // Touches on the view with id nv dismiss the soft keyboard.
        setHideKeyboardOnTouch(R.id.nv);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPicture) {
            // From Android 6.0 permissions are granted at runtime and must be checked; below that
            // the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.CAMERA);


                // If any one of the three is missing, requestStoragePermission takes over and
                // opens the picker itself after a full grant; the return stops the picker opening
                // here without permission.
                if (!XXPermissions.isGranted(this, permissions)) {
                    requestStoragePermission();
                    return;
                }
            }
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(getContext())
                    .openGallery(SelectMimeType.ofImage());
            PictureHelper pictureHelper = new PictureHelper(getContext());
            // One image only, returned on the first tap, with a camera tile, no GIF, WebP or
            // video, and cropped before the result comes back.
            pictureSelectionModel.setSelectorUIStyle(PictureHelper.buildStyle())
                    .setImageEngine(ImageEngine.create())
                    .isPageSyncAlbumCount(true)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .isDisplayCamera(true)
                    .isMaxSelectEnabledMask(true)
                    .isWithSelectVideoImage(false)
                    .setMaxSelectNum(1)
                    .setMaxVideoSelectNum(0)
                    .isGif(false)
                    .isWebp(false)
                    .setCropEngine(new PictureHelper.CropEngineImpl(false))
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // getCutPath gives the cropped file, which both the preview and
                            // submitCircle use.
                            avatarPath = result.get(0).getCutPath();

                            ImageLoader.with(getActivity())
                                    .load(avatarPath)
                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CircleCreateActivity.this.getResources().getDimension(R.dimen.dp_10))))
                                    .into(binding.pictureIcon);
                            binding.cameraIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (id == R.id.btnCreate) {
            // Create mode needs an avatar; edit mode may keep the current one without picking.
            if (circleInfo == null && avatarPath == null) {
                toast("请选择圈子头像");
                return;
            }

            // Only the name must be non-empty; the description may be blank.
            if (!(""+binding.circleNameInput.getText()).equals("")) {
                submitCircle();
            } else {
                toast("请填入圈子名称");
            }
        }
    }


    private void submitCircle() {
        CircleCreateApi circleCreateApi = new CircleCreateApi();
        circleCreateApi.setCircleName(binding.circleNameInput.getText() + "");
        circleCreateApi.setCircleDesc(binding.introduceInput.getText().toString());
        // Without a new pick no image is sent with the request.
        if (avatarPath != null) {
            circleCreateApi.setImage(new File(avatarPath));
        }

        if (circleInfo != null) {
            // The circle id is set only in edit mode.
            circleCreateApi.setCircleId(circleInfo.getCircle_id());
        }

        circleCreateApi.setAddType(addType);

        EasyHttp.post(this)
                .api(circleCreateApi)
                .request(new HttpCallback<HttpData<CircleCreateApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CircleCreateApi.Bean> data) {
                        // The branch follows circleInfo, not the response, so edit mode ignores
                        // the returned data.
                        if (circleInfo == null) {
                            toast("创建成功");
                            // Screens subscribed to EventBus can react to this message, for
                            // instance by refreshing their list.
                            EventBus.getDefault().post(new MessageEvent("circle_create_success"));
                            Intent intent = new Intent(getContext(), CircleInfoActivity.class);
                            // The id returned by the server opens the new circle's page.
                            intent.putExtra("circleId", data.getData().getCircleId());
                            startActivity(intent);
                        } else {
                            StringUtils.postMessageEvent("circle_edit_success",EventBus.getDefault());
                            toast("编辑成功");
                        }

                        // Both branches close the form; in create mode the info page is already
                        // started, so going back skips the form.
                        finish();


                    }
                });
    }


    @Override
    public View createContentView() {
        // Inflated before any other callback uses binding.
        binding = CircleCreateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void requestStoragePermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);

        // The explanation dialog opens before the system prompt and stays until a permission
        // callback dismisses it.
        showPermissionDialog("存储空间、相机、设备信息权限使用说明", "为了方便您使用添加头像、修改资料、聊天、添加宠物、发布动态等功能，宠圈需要访问您的存储与相机", CircleCreateActivity.this);

        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        BaseDialog.Builder dialog = permissionDialog;
                        // all is true only when every requested permission was granted; a partial
                        // grant just closes the dialog, and the user must tap the avatar again.
                        if (all) {
                            if (dialog != null) {
                                permissionDialog.dismiss();
                            }
                            // The same picker setup as in onClick, so both paths give the same
                            // cropped single image.
                            PictureSelectionModel pictureSelectionModel = PictureSelector.create(getContext())
                                    .openGallery(SelectMimeType.ofImage());
                            PictureHelper pictureHelper = new PictureHelper(getContext());
                            pictureSelectionModel.setSelectorUIStyle(PictureHelper.buildStyle())
                                    .setImageEngine(ImageEngine.create())
                                    .isPageSyncAlbumCount(true)
                                    .setSelectionMode(SelectModeConfig.SINGLE)
                                    .isDirectReturnSingle(true)
                                    .isDisplayCamera(true)
                                    .isMaxSelectEnabledMask(true)
                                    .isWithSelectVideoImage(false)
                                    .setMaxSelectNum(1)
                                    .setMaxVideoSelectNum(0)
                                    .isGif(false)
                                    .isWebp(false)
                                    .setCropEngine(new PictureHelper.CropEngineImpl(false))
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            avatarPath = result.get(0).getCutPath();

                                            ImageLoader.with(getActivity())
                                                    .load(avatarPath)
                                                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CircleCreateActivity.this.getResources().getDimension(R.dimen.dp_10))))
                                                    .into(binding.pictureIcon);
                                            binding.cameraIcon.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            if (dialog != null) {
                                permissionDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // super keeps the default denial handling of PermissionCallback before the
                        // dialog is closed.
                        super.onDenied(permissions, never);
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }


    private void showPermissionDialog(String title, String content, Activity activity) {


        // Replaces any earlier builder, so the callbacks dismiss the dialog from the latest
        // request.
        permissionDialog = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_permissions);

        TextView viewById = permissionDialog.findViewById(R.id.tvTitle);
        TextView viewById1 = permissionDialog.findViewById(R.id.tvContent);

        viewById.setText(title);
        viewById1.setText(content);


        // Placed at the top and not cancelable, so it sits above the system prompt and the user
        // cannot close it.
        permissionDialog.setGravity(Gravity.TOP).setCancelable(false).show();
    }

    /**
     * The id must exist in the current layout, or findViewById returns null and setting the
     * listener fails.
     */
    public void setHideKeyboardOnTouch(int view) {
        View v = findViewById(view);
        v.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        KeyboardUtils.hideKeyboardForActivity(getActivity());
                        break;
                }
                // Returning false leaves the event unconsumed, so the view still scrolls and
                // handles clicks as usual.
                return false;
            }
        });
    }
}
