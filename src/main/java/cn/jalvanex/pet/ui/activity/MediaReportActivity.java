/*
 * Collects a report against a piece of media and sends it in one POST: the user picks one of six
 * reason buttons, may type text, and must attach at least one image, up to five. initData reads
 * the target ids from the intent and wires the photo adapter. initView wires the reason buttons,
 * the character counter and the submit button. Tapping a photo opens a preview whose deletions
 * update the adapter, and tapping past the photos starts the picker. When camera permission is not
 * yet granted, an explanatory dialog is shown and permissions are requested first. The chosen
 * reason, adapter contents and typed text are read only at submit time.
 */
package cn.jalvanex.pet.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.ui.binding.MediaReportBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import cn.jalvanex.pet.other.PermissionCallback;
import app.ui.adapter.PublishPhotoAdapter;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.CircleReportApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import com.hjq.base.BaseDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.XXPermissions;

/**
 * 媒体举报
 */
public final class MediaReportActivity extends BaseActivity {
    private MediaReportBinding binding;
    /**
     * Sent as the complaint type if the user never taps a reason button; onClick compares it with
     * the "other" label to decide whether free text is required.
     */
    private String reason = "违规行为";
    private PublishPhotoAdapter adapter;
    /**
     * Null until the first permission request; each outcome of that request dismisses it.
     */
    private BaseDialog.Builder<?> permissionDialog;

    /**
     * All three default to 0 when the intent lacks the extra, and submitReport sends them as the
     * target user, media id and report type.
     */
    private long userId;
    private long mediaId;
    private int type;

    @Override
    @SuppressLint("WrongConstant")
    public void initData() {
        userId = getIntent().getLongExtra("userId", 0);
        mediaId = getIntent().getLongExtra("mediaId", 0);
        type = getIntent().getIntExtra("type", 0);

        adapter = new PublishPhotoAdapter(this);
        // A tap on the row previews or adds photos, while a tap on the row's delete icon removes
        // that photo only.
        adapter.setOnItemClickListener((recyclerView, item, position) -> onItemClick(recyclerView, item, position));
        adapter.setOnChildClickListener(R.id.iv_publish_post_del, (recyclerView, item, position) -> onItemRemove(recyclerView, item, position));
        binding.photoList.setAdapter(adapter);
    }

    @Override
    public void initView() {
        for (int i = 0; i < 6; i++) {
            int position = i;
            // Views are found by name, so the layout must define rbType1 through rbType6; a
            // missing id leaves radioButton null and this setup throws.
            RadioButton radioButton = findViewById(getResources().getIdentifier("rbType" + (position + 1), "id", getPackageName()));
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every one of the six buttons is cleared by hand, so only the tapped one
                    // stays checked.
                    for (int i = 0; i < 6; i++) {
                        RadioButton rb = findViewById(getResources().getIdentifier("rbType" +(i + 1), "id", getPackageName()));
                        rb.setChecked(false);
                    }
                    radioButton.setChecked(true);
                    // Spaces are stripped from the label so that a label laid out with spaces
                    // still equals the literal tested in onClick.
                    reason = (radioButton.getText() + "").replace(" ", "");
                }
            });
        }
        //设置输入框字数变化
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Shows the current length against 300, for example "12/300" after twelve
                    // characters.
                    binding.count.setText(s.length() + "/300");
                } else {
                    binding.count.setText("0/300");
                }
            }
        });
        // Routes the submit button to onClick.
        setOnClickListener(R.id.btnSure);
    }

    @Override
    public View createContentView() {
        binding = MediaReportBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSure) {
            // Text is only required when the "other" reason is selected, and any other reason may
            // be sent with an empty text.
            if (reason.equals("其他") && (binding.content.getText() + "").equals("")) {
                toast("请输入举报理由");
                return;
            }
            // At least one image is required before anything is sent.
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                submitReport();
            } else {
                toast("请上传图片");
            }
        }
    }

    private void onItemClick(RecyclerView recyclerView, View item, int position) {
        List<LocalMedia> images = adapter.getData();
        // A position inside the photo list opens the preview; any position at or beyond the
        // adapter's count starts adding photos.
        if (images != null && position < adapter.getCount()) {
            PictureSelector.create(this)
                    .openPreview()
                    .setImageEngine(ImageEngine.create())
                    .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {

                        /**
                         * 预览删除事件
                         */
                        @Override
                        public void onPreviewDelete(int position) {
                            // Deleting inside the preview removes the same index here, so the list
                            // and preview stay in step.
                            adapter.removeItem(position);
                        }

                        /**
                         * 长按保存图片
                         */
                        @Override
                        public boolean onLongPressDownload(Context context, LocalMedia media) {
                            return false;
                        }
                    }).startActivityPreview(position, true, (ArrayList<LocalMedia>) adapter.getData());
        } else {
            // Runtime permissions exist only from API 23, so older versions go straight to the
            // picker.
            if (Build.VERSION.SDK_INT >= 23) {
                // -1 is PERMISSION_DENIED; checkPermissions opens the picker itself once
                // everything is granted, so this path returns rather than opening it twice.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == -1) {
                    checkPermissions();
                    return;
                }
            }
            new PictureHelper(getContext(), new PictureHelper.SelectionCallback() {
                @Override
                public void onSelected(List<LocalMedia> data) {
                    // The callback replaces the adapter's data with the picker's result, and the
                    // current list is passed in along with the cap of five.
                    adapter.setLimit(5, true);
                    adapter.setData(data);
                }
            }).pickImages(5, adapter.getData(), SelectMimeType.ofImage());
        }
    }

    private void onItemRemove(RecyclerView recyclerView, View item, int position) {
        // Removes only this row; nothing is sent to the server.
        adapter.removeItem(position);
    }

    /**
     * 举报提交
     */
    private void submitReport() {

        // Each selected item becomes a File from its real path, in adapter order.
        List<File> images = new ArrayList<>();
        for (LocalMedia image : adapter.getData()) {
            images.add(new File(image.getRealPath()));
        }

        // The typed text is sent as is, so it may be empty when a reason other than "other" is
        // selected.
        CircleReportApi circleReportApi = new CircleReportApi()
                .setTo_user_id(userId)
                .setCircle_media_id(mediaId)
                .setComp_type(type)
                .setComplaint_type(reason)
                .setText(binding.content.getText().toString())
                .setFile(images);

        // On success the user is told and the screen closes; no code here reacts to failure.
        EasyHttp.post(this)
                .api(circleReportApi)
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        MediaReportActivity.this.toast("已举报");
                        MediaReportActivity.this.finish();
                    }
                });
    }

    private void checkPermissions() {
        // Storage read, storage write and camera are requested together, though only the camera
        // check leads here.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        // The dialog is shown before the request, so the explanation is on screen while the system
        // prompt appears.
        showPermissionDialog("存储空间、相机、设备信息权限使用说明", "为了方便您使用上传举报截图、发布帖子、上传头像、修改资料、聊天、添加宠物等功能，宠圈需要访问您的存储与相机", this);
        XXPermissions.with(this).permission(permissions).request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean all) {
                // The base callback's handling runs first, then the explanation dialog is closed.
                super.onDenied(permissions, all);
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The picker opens only when all three permissions are granted; a partial grant
                // just closes the dialog.
                if (all) {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    new PictureHelper(MediaReportActivity.this.getContext(), new PictureHelper.SelectionCallback() {
                        @Override
                        public void onSelected(List<LocalMedia> data) {
                            adapter.setLimit(5, true);
                            adapter.setData(data);
                        }
                    }).pickImages(5, adapter.getData(), SelectMimeType.ofImage());
                } else if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }
        });
    }

    private void showPermissionDialog(String title, String msg, Activity activity) {
        // Each call builds a new dialog and replaces the stored builder, which the permission
        // callbacks later dismiss.
        permissionDialog = new BaseDialog.Builder<>(activity).setContentView(R.layout.dialog_permissions);
        TextView tvTitle = (TextView) permissionDialog.findViewById(R.id.tvTitle);
        TextView tvContent = (TextView) permissionDialog.findViewById(R.id.tvContent);

        tvTitle.setText(title);
        tvContent.setText(msg);
        // Placed at the top of the window with no background dimming.
        permissionDialog
                .setGravity(Gravity.TOP) // 窗口重心位置
                .setBackgroundDimEnabled(false)
                .show();
    }
}
