/*
 * Collects a feedback category, a written description, optional name and phone contact details and
 * picked images, then sends them in one upload request. initData reads an optional activity id
 * from the launching intent and fills a three-column grid of categories; the chosen category's
 * text is stored in suggestion. initView wires the photo grid, the character counter and the
 * submit button. Tapping the photo grid's add slot shows an explanation dialog and requests
 * permissions; once all are granted, the image picker replaces the grid data and sets mediaType to
 * 2. Submit requires a category and a description, and submitFeedback attaches files only when
 * mediaType is 2.
 */
package cn.jalvanex.pet.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.ui.binding.FeedBackActivityBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import cn.jalvanex.pet.other.PermissionCallback;
import app.ui.adapter.FeedBackAdapter;
import app.ui.adapter.PublishPhotoAdapter2;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.FeedBackApi;
import cn.jalvanex.pet.http.model.HttpData;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import timber.log.Timber;

/**
 * 反馈中心
 */

public class FeedBackActivity extends BaseActivity {
    private FeedBackActivityBinding binding;
    private PublishPhotoAdapter2 adapter;
    /**
     * Set to 2 by the image picker callback; submitFeedback attaches files only at 2, and
     * onItemClick opens the video preview only at 3.
     */
    private int mediaType = 0; //0 无文件 2 图片 3 视频
    /**
     * Text of the chosen category; while it is empty the submit button refuses to send.
     */
    private String suggestion ="";

    /**
     * Built in showPermissionDialog and dismissed from the permission callbacks; null until the
     * first permission request.
     */
    private BaseDialog.Builder<?> dialog;
    /**
     * Zero means no id was passed, and submitFeedback then leaves the request's activity id unset.
     */
    private long activityId = 0;
    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra yields 0, the same value as no activity.
        activityId = intent.getLongExtra("activity_id", 0);
        binding.rvTitle.setLayoutManager(new GridLayoutManager(this,3));
        ArrayList<String> list = new ArrayList<>();
        list.add("功能异常");
        list.add("产品体验");
        list.add("经营建议");
        list.add("合作意向");
        list.add("其它");
        // The listener keeps only the category text; the position is ignored.
        FeedBackAdapter adapter = new FeedBackAdapter(list, new FeedBackAdapter.OnFeedBackSelectedListener() {
            @Override
            public void onFeedBackSelected(int position,String text) {
                suggestion = text;
            }
        },-1);
        binding.rvTitle.setAdapter(adapter);
    }

    @Override
    public void initView() {
         adapter = new PublishPhotoAdapter2(this);
        adapter.setOnItemClickListener((recyclerView, view, position) -> onItemClick(recyclerView, view, position));
        // Only taps on the delete icon inside an item go to onItemDelete; taps elsewhere on the
        // item go to onItemClick.
        adapter.setOnChildClickListener(R.id.iv_publish_post_del,(recyclerView, view, position) -> onItemDelete(recyclerView, view, position));
        binding.rvPhoto.setAdapter(adapter);
        binding.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is checked first, so a user missing both the category and the
                // description sees only the category prompt.
                if(TextUtils.isEmpty(suggestion)){
                    ToastUtils.show("请选择建议类型");
                    return;
                }
                // The raw, untrimmed text is checked here; submitFeedback trims it before sending.
                if(TextUtils.isEmpty(binding.etText.getText().toString())){
                    ToastUtils.show("请填写详细描述");
                    return;
                }
                submitFeedback();
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 300, for example 12 characters gives
                // "12/300". The publish button's selected state follows whether any text exists.
                if(s != null && s.length() > 0){
                    binding.tvTextNum.setText(s.length()+"/300");
                    binding.btnPublish.setSelected(true);
                }else{
                    binding.tvTextNum.setText("0/300");
                    binding.btnPublish.setSelected(false);

                }
            }
        });
    }
    private void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // A position at or past the item count is the trailing add slot: with 3 photos, tapping
        // position 3 starts the permission request and the picker. A null data list is treated the
        // same way.
        if (adapter.getData() == null || position >= adapter.getCount()) {
            // 选择照片
            requestPermissions();
            return;
        }
        // At mediaType 3 the tapped item's real path is opened in VideoPreviewActivity. Otherwise
        // the whole list is previewed from the tapped position, and a delete inside the preview
        // removes the same position from the adapter.
        if(mediaType == 3){
            Intent intent = new Intent(getContext(), VideoPreviewActivity.class);
            intent.putExtra("url",adapter.getItem(position).getRealPath());
            startActivity(intent);
        }else{
            // 预览照片
            PictureSelector.create(this)
                    .openPreview()
                    .setImageEngine(ImageEngine.create())
                    .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                        @Override
                        public void onPreviewDelete(int position) {
                            adapter.removeItem(position);
                        }

                        @Override
                        public boolean onLongPressDownload(Context context, LocalMedia media) {
                            return false;
                        }
                    })
                    .startActivityPreview(position, true, (ArrayList) adapter.getData());
        }
    }

    /**
     * Removing the last photo unselects the publish button, whatever the description text is.
     */
    private void onItemDelete(RecyclerView recyclerView, View childView, int position) {
        adapter.removeItem(position);
        if (adapter.getData().size()==0){
            binding.btnPublish.setSelected(false);
        }
    }
    /**
     * The explanation dialog is shown before the storage and camera request starts, and it stays
     * open until a callback dismisses it.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.add("android.permission.CAMERA");

        showPermissionDialog("存储空间、相机、设备信息权限使用说明",
                "为了方便您使用发布帖子、上传头像、修改资料、聊天、添加宠物等功能，宠圈需要访问您的存储与相机",this);
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions,never);
                        if(dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens only when every permission is granted; a partial grant
                        // or a denial just closes the dialog.
                        if (all) {
                            if(dialog != null) {
                                dialog.dismiss();
                            }
                            PictureHelper pictureHelper = new PictureHelper(getContext(), new PictureHelper.SelectionCallback() {
                                @Override
                                public void onSelected(List<LocalMedia> result) {
                                    // The picker is given the current list, and its result
                                    // replaces the adapter data as a whole rather than being
                                    // appended.
                                    mediaType = 2;
                                    adapter.setConfig(9,true);
                                    adapter.setData(result);
                                    binding.btnPublish.setSelected(true);

                                }
                            });
                            pictureHelper.pickImages(9,adapter.getData(), SelectMimeType.ofImage());
                        }else if(dialog != null){
                            dialog.dismiss();
                        }
                    }
                });
    }
    /**
     * The builder is kept in the dialog field so the permission callbacks can dismiss it; it is
     * not cancelable, so the user cannot close it while the request runs.
     */
    private void showPermissionDialog(String title,String content,Activity activity){
        dialog = new BaseDialog.Builder<>(activity)
                .setContentView(R.layout.dialog_permissions);
        TextView tvTitle = (TextView)dialog.findViewById(R.id.tvTitle);

        TextView tvContent = (TextView)dialog.findViewById(R.id.tvContent);
        tvTitle.setText(title);
        tvContent.setText(content);
        dialog.setGravity(Gravity.TOP)
                .setCancelable(false)
                .show();
    }
    /**
     * For each picked image the compressed path is used when present, otherwise the real path.
     * Contact is name and phone joined by a comma, so two empty fields send ",".
     */
    private void submitFeedback(){
        List<File> files = new ArrayList<>();
        if(mediaType == 2){
             for (int i = 0; i < adapter.getData().size(); i++) {
                  files.add(adapter.getData().get(i).getCompressPath() != null ? new File(adapter.getData().get(i).getCompressPath()): new File(adapter.getData().get(i).getRealPath()));
            }

        }
        FeedBackApi feedBackApi = new FeedBackApi();
        feedBackApi.setContent(binding.etText.getText().toString().trim());
        feedBackApi.setType(suggestion);
        if(activityId != 0) {
            feedBackApi.setActivityId(activityId);
        }
        feedBackApi.setContact(binding.etName.getText().toString()+","+binding.etPhone.getText().toString());
        feedBackApi.setFile(files);
        // The request is bound to an ApplicationLifecycle instead of this activity. onStart shows
        // the loading dialog; success hides it, shows a toast and finishes the screen; failure
        // shows the exception text and hides the dialog.
        EasyHttp.post(new ApplicationLifecycle()).api(feedBackApi).request(new OnUpdateListener<HttpData<Void>>() {
            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.toString());
                hideDialog();
            }

            @Override
            public void onEnd(Call call) {

            }

            @Override
            public void onProgress(int progress) {
                Timber.i("http upload_progress = " + progress);
            }

            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onSucceed(HttpData<Void> result) {
                hideDialog();
                ToastUtils.show("提交成功");
                finish();
            }
        });
    }
    @Override
    public View createContentView() {
        // binding is set here and read by initView and initData, so those must run after this.
        binding = FeedBackActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
