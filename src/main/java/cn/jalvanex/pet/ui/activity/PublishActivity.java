/*
 * Collects a post's text, media, circle, location, visibility and pets, then hands them to
 * AppApplication to upload and publish in the background. initData reads the launch extras to set
 * the event prefix and the preset circle and pet. It then loads the page data whose circle and pet
 * lists feed the selection dialogs. Location arrives later as an EventBus MessageEvent, so the
 * activity registers in initView and unregisters in onDestroy. On publish, a text-only post goes
 * straight to publishTo. A media post first fetches upload credentials and builds an OSS client in
 * the callback, and only then calls publishTo, which closes the activity.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.pet.dialog.MediaSetPrivacyDialog;
import app.pet.dialog.PublishSelectDialog;
import app.ui.adapter.PublishPhotoAdapter;
import app.ui.binding.PublishActivityBinding;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.aop.SingleClick;
import cn.jalvanex.pet.app.AppApplication;
import cn.jalvanex.pet.http.api.PostObjApi;
import cn.jalvanex.pet.http.api.PublishPageApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MessageEvent;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.hjq.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *    desc   : 发布动态：文字、图片或视频、圈子、位置、可见范围、宠物，交给 AppApplication 在后台上传并发布
 *             （来自首页 "fromHome"、宠物主页 "fromPet"/"petId"/"petName"、圈子 "circleId"/"circleName"）
 */
public final class PublishActivity extends BaseActivity {

    /** 文字最多字数 */
    private static final int MAX_TEXT = 500;

    private PublishActivityBinding binding;
    private PublishPhotoAdapter photoAdapter;

    /** 上传进度事件的前缀：home / pet / circle{id} / mine */
    private String where;
    /** 可见范围：1 公开，2 好友，0 私密 */
    private int viewType = 1;
    /**
     * Id of the chosen circle, where 0 means none. It is set from the launch extra, replaced by
     * the circle dialog and sent with the post.
     */
    private long circleId;
    /**
     * Place name from the last area_selected event. It stays empty when no location is picked.
     */
    private String area = "";
    /**
     * Filled only by onMessageEvent, and passed only on the publishCircle branch of publishTo.
     */
    private String geopoint = "";
    /**
     * Null until PublishPageApi answers. The circle and pet taps do nothing while it is null.
     */
    private PublishPageApi.Bean pageData;
    /**
     * Keys are positions in pageData's circle list and values are the CirclesBean at that
     * position, which is the map layout PublishSelectDialog receives and returns. The circle
     * dialog opens in single-select mode.
     */
    private HashMap<Integer, Object> selectedCircle = new HashMap<>();
    /**
     * Same position-to-bean layout for pets, with several allowed. showPets and getPetIds cast its
     * values to PetsBean.
     */
    private HashMap<Integer, Object> selectedPets = new HashMap<>();
    /** 从宠物主页进入时带入的宠物 */
    private long fixedPetId;

    @Override
    public View createContentView() {
        binding = PublishActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Registered here so that area_selected events reach onMessageEvent.
        EventBus.getDefault().register(this);
        binding.flowViewGroup.setVisibility(View.GONE);
        photoAdapter = new PublishPhotoAdapter(this);
        // A tap on a cell goes to onPhotoClick; a tap on a cell's delete icon goes to
        // onPhotoDelete.
        photoAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onPhotoClick(recyclerView, itemView, position));
        photoAdapter.setOnChildClickListener(R.id.iv_publish_post_del, (recyclerView, itemView, position) -> onPhotoDelete(recyclerView, itemView, position));
        // Thumbnails are laid out three per row.
        binding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvPhoto.setAdapter(photoAdapter);

        binding.tvTxtNum.setText("0/" + MAX_TEXT);
        binding.edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts typed or pasted text past 500 characters. The delete re-enters this watcher
                // once, and by then the length is within the limit, so it does not loop.
                if (s.length() > MAX_TEXT) {
                    s.delete(MAX_TEXT, s.length());
                }
                // The counter shows the trimmed length, e.g. pasting 520 characters ends at
                // 500/500.
                binding.tvTxtNum.setText(s.length() + "/" + MAX_TEXT);
            }
        });

        // Each button and its label share one branch in onClick.
        setOnClickListener(R.id.btnPublish, R.id.btn_publish_circle, R.id.tv_publish_circle, R.id.btn_publish_location,
                R.id.tv_publish_location, R.id.btn_publish_look, R.id.tv_publish_look, R.id.ll_pet, R.id.tvMorePet);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // 0 when the activity is launched without a circle.
        circleId = intent.getLongExtra("circleId", 0L);
        fixedPetId = intent.getLongExtra("petId", 0L);
        // Picks the upload event prefix in priority order. fromHome wins over fromPet. Next, a
        // nonzero circleId gives e.g. circle42. Otherwise the prefix is mine, which also routes
        // publishTo to publishMine.
        if (intent.getBooleanExtra("fromHome", false)) {
            where = "home";
        } else if (intent.getBooleanExtra("fromPet", false)) {
            where = "pet";
        } else if (circleId != 0) {
            where = "circle" + circleId;
        } else {
            where = "mine";
        }
        // Shows the carried circle name at once instead of waiting for the page request.
        if (circleId != 0) {
            CharSequence circleName = intent.getCharSequenceExtra("circleName");
            binding.tvPublishCircle.setText(circleName);
        }
        if (fixedPetId != 0) {
            binding.tvPet.setText(intent.getStringExtra("petName"));
        }
        // viewType starts at 1, so the label starts as public.
        showLookType();

        // Loads the circles and pets the user can choose from.
        EasyHttp.post(this)
                .api(new PublishPageApi())
                .request(new HttpCallback<HttpData<PublishPageApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PublishPageApi.Bean> data) {
                        pageData = data.getData();
                        // With no data, both maps stay empty and the circle and pet taps stay
                        // inert.
                        if (pageData == null) {
                            return;
                        }
                        // 选中带入的圈子 / 宠物
                        if (pageData.getCircles() != null) {
                            // Marks the carried circle by its list position, so the single-select
                            // dialog opens with it ticked.
                            for (int i = 0; i < pageData.getCircles().size(); i++) {
                                if (pageData.getCircles().get(i).getCircleId() == circleId) {
                                    selectedCircle.put(i, pageData.getCircles().get(i));
                                }
                            }
                        }
                        if (pageData.getPets() != null) {
                            for (int i = 0; i < pageData.getPets().size(); i++) {
                                // Likewise preselects the pet the page was opened for.
                                if (pageData.getPets().get(i).getPetId() == fixedPetId) {
                                    selectedPets.put(i, pageData.getPets().get(i));
                                }
                            }
                        }
                        // Replaces the name taken from the petName extra with the preselected pet
                        // names. If the pet is not in the list, the label is cleared.
                        showPets();
                    }
                });
    }

    private void onPhotoClick(RecyclerView recyclerView, View itemView, int position) {
        // 末尾的添加格子打开相册；已选的视频只能有一个，已选图片时只能继续选图片
        if (position < photoAdapter.getCount()) {
            // Positions below getCount are existing media; only the trailing add cell opens the
            // picker.
            return;
        }
        // The first pick may be images or a video.
        int mimeType = SelectMimeType.ofAll();
        // Once anything is selected, later picks are images only, e.g. with three photos chosen
        // the picker offers no videos.
        if (photoAdapter.getCount() > 0) {
            mimeType = SelectMimeType.ofImage();
        }
        PictureHelper pictureHelper = new PictureHelper(this, new PictureHelper.SelectionCallback() {
            @Override
            public void onSelected(List<LocalMedia> selectedPictures) {
                // The first item's MIME type decides the kind; an empty result counts as images.
                boolean video = !selectedPictures.isEmpty() && selectedPictures.get(0).getMimeType().contains("video");
                // A video caps the grid at one item, while images allow nine.
                photoAdapter.setLimit(video ? 1 : 9, !video);
                // Replaces the whole list with the picker's result instead of appending to it.
                photoAdapter.setData(selectedPictures);
            }
        });
        // Asks for up to nine items and passes the current list along with the allowed type.
        pictureHelper.pickImages(9, photoAdapter.getData(), mimeType);
    }

    private void onPhotoDelete(RecyclerView recyclerView, View itemView, int position) {
        photoAdapter.removeItem(position);
        // After the last item is removed, the limit returns to nine, so a deleted video no longer
        // caps the next pick. The grid is then refreshed.
        if (photoAdapter.getCount() == 0) {
            photoAdapter.setLimit(9, true);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPublish) {
            publish();
        } else if (id == R.id.btn_publish_circle || id == R.id.tv_publish_circle) {
            // The circle list comes from page data, so a tap before it loads is ignored.
            if (pageData == null) {
                return;
            }
            new PublishSelectDialog.Builder(this)
                    .setList(pageData.getCircles())
                    .setSelectedMap(selectedCircle)
                    .setSingleSelect()
                    .setListener(new PublishSelectDialog.OnSelectListener<PublishPageApi.Bean.CirclesBean>() {
                        @Override
                        public void onSelect(BaseDialog dialog, HashMap<Integer, PublishPageApi.Bean.CirclesBean> map) {
                            // Keeps a copy of the dialog's result as the new selection.
                            selectedCircle = new HashMap<>(map);
                            // Resets first, so deselecting every circle clears both the id and the
                            // label. The loop then takes both from the selected entry.
                            circleId = 0;
                            binding.tvPublishCircle.setText("");
                            for (PublishPageApi.Bean.CirclesBean circle : map.values()) {
                                circleId = circle.getCircleId();
                                binding.tvPublishCircle.setText(circle.getCircleName());
                            }
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        } else if (id == R.id.btn_publish_location || id == R.id.tv_publish_location) {
            Intent intent = new Intent(this, ChooseAreaActivity.class);
            // "lat_lng" 保存为 "纬度,经度"，"sel_city" 为所在城市
            String[] latLng = MMKV.defaultMMKV().decodeString("lat_lng", "").split(",");
            // Coordinates are passed only when the stored value splits into exactly two parts. Any
            // other shape leaves latitude and longitude out.
            if (latLng.length == 2) {
                intent.putExtra("latitude", Double.parseDouble(latLng[0]));
                intent.putExtra("longitude", Double.parseDouble(latLng[1]));
            }
            intent.putExtra("city", MMKV.defaultMMKV().decodeString("sel_city", ""));
            // No result comes back here; the choice arrives as an area_selected event handled by
            // onMessageEvent.
            startActivity(intent);
        } else if (id == R.id.btn_publish_look || id == R.id.tv_publish_look) {
            // The dialog opens on the current visibility. The chosen value replaces viewType and
            // the label.
            new MediaSetPrivacyDialog.PrivacyBuilder(this, viewType)
                    .setOnPrivacySelectedListener(privacy -> {
                        viewType = privacy;
                        showLookType();
                    })
                    .show();
        } else if (id == R.id.ll_pet || id == R.id.tvMorePet) {
            if (pageData == null) {
                return;
            }
            // Not single-select, so several pets can be tagged.
            new PublishSelectDialog.Builder(this)
                    .setList(pageData.getPets())
                    .setSelectedMap(selectedPets)
                    .setListener(new PublishSelectDialog.OnSelectListener<PublishPageApi.Bean.PetsBean>() {
                        @Override
                        public void onSelect(BaseDialog dialog, HashMap<Integer, PublishPageApi.Bean.PetsBean> map) {
                            selectedPets = new HashMap<>(map);
                            showPets();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .show();
        }
    }

    /**
     * 位置选择结果（ChooseAreaActivity / SearchAreaActivity）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other messages on the bus are ignored.
        if ("area_selected".equals(event.message)) {
            // mWxcode carries the place name for this message.
            area = event.mWxcode;
            // 动态的 geopoint 为 "经度,纬度"
            geopoint = event.lng + "," + event.lat;
            binding.tvPublishLocation.setText(area);
        }
    }

    private void showLookType() {
        // Any value other than 2 or 0 shows as public, which matches the default of 1.
        if (viewType == 2) {
            binding.tvPublishLook.setText("好友可见");
        } else if (viewType == 0) {
            binding.tvPublishLook.setText("仅自己可见");
        } else {
            binding.tvPublishLook.setText("公开");
        }
    }

    private void showPets() {
        StringBuilder names = new StringBuilder();
        // Joins names with the enumeration comma in HashMap iteration order, which need not follow
        // the list order.
        for (Object pet : selectedPets.values()) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(((PublishPageApi.Bean.PetsBean) pet).getName());
        }
        binding.tvPet.setText(names.toString());
        // The count badge is blank with no pets, e.g. it shows 2 for two selected.
        binding.tvPetSelectNum.setText(selectedPets.isEmpty() ? "" : selectedPets.size() + "");
    }

    /**
     * Builds the comma-separated id list sent with the post, e.g. pets 11 and 12 give 11,12.
     */
    private String getPetIds() {
        StringBuilder petIds = new StringBuilder();
        for (Object pet : selectedPets.values()) {
            if (petIds.length() > 0) {
                petIds.append(",");
            }
            petIds.append(((PublishPageApi.Bean.PetsBean) pet).getPetId());
        }
        // With nothing selected, falls back to the pet the page was opened for. A post from a pet
        // page stays tagged even if page data failed or the user cleared the pets.
        if (petIds.length() == 0 && fixedPetId != 0) {
            petIds.append(fixedPetId);
        }
        return petIds.toString();
    }

    private void publish() {
        // getText may return null, so an empty string stands in.
        String content = binding.edtText.getText() == null ? "" : binding.edtText.getText().toString();
        List<LocalMedia> medias = photoAdapter.getData();
        // Rejects text that is blank after trimming, e.g. only spaces, when there is no media.
        // Otherwise the text is sent untrimmed.
        if (TextUtils.isEmpty(content.trim()) && (medias == null || medias.isEmpty())) {
            ToastUtils.show("请输入内容或添加图片");
            return;
        }
        final int mtype;
        List<File> uploadFile = new ArrayList<>();
        List<String> filePath = new ArrayList<>();
        long duration = 0;
        // Post type is 1 for text only, 2 for images and 3 for video. The first item decides,
        // because the picker flow keeps the selection to one kind.
        if (medias == null || medias.isEmpty()) {
            mtype = 1;
        } else {
            mtype = medias.get(0).getMimeType().contains("video") ? 3 : 2;
            for (LocalMedia media : medias) {
                // Prefers the compressed copy and falls back to the real path; the same path goes
                // into both lists.
                String path = media.getCompressPath() != null ? media.getCompressPath() : media.getRealPath();
                uploadFile.add(new File(path));
                filePath.add(path);
            }
            if (mtype == 3) {
                // Integer division by 1000 drops the remainder, e.g. 15800 gives 15.
                duration = medias.get(0).getDuration() / 1000;
            }
        }
        AppApplication application = (AppApplication) getApplication();
        String petIds = getPetIds();
        if (mtype == 1) {
            // A text post needs no upload, so no OSS client or bucket is built and nulls are
            // passed.
            publishTo(application, null, null, mtype, petIds, content, uploadFile, duration, filePath);
            return;
        }
        // An effectively final copy, so the callback can capture it; duration itself is reassigned
        // above.
        final long videoDuration = duration;
        // 先取上传凭证（1 视频，2 图片），再交给 AppApplication 上传到 OSS 并发布
        EasyHttp.post(this)
                .api(new PostObjApi().setType(mtype == 3 ? 1 : 2))
                .request(new HttpCallback<HttpData<PostObjApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PostObjApi.Bean> data) {
                        // Builds an STS credential provider from the temporary key, secret and
                        // token in the response, and a client for the returned endpoint. publishTo
                        // passes both on with the bucket.
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                                data.getData().getAccessKeyId(), data.getData().getAccessKeySecret(), data.getData().getSecurityToken());
                        OSSClient oss = new OSSClient(getApplicationContext(), data.getData().getEndpoint(), credentialProvider);
                        publishTo(application, oss, data.getData().getBucket(), mtype, petIds, content, uploadFile, videoDuration, filePath);
                    }
                });
    }

    private void publishTo(AppApplication application, OSSClient oss, String bucket, int mtype, String petIds, String content,
                           List<File> uploadFile, long duration, List<String> filePath) {
        // mine posts use publishMine, which takes no OSS client, file paths or geopoint. Every
        // other prefix goes through publishCircle.
        if ("mine".equals(where)) {
            application.publishMine(where, mtype, viewType, petIds, area, content, circleId, uploadFile, duration, false);
        } else {
            application.publishCircle(oss, bucket, where, mtype, viewType, petIds, area, content, circleId,
                    uploadFile, duration, false, filePath, geopoint);
        }
        // Closes right after handing off; upload and publishing carry on in AppApplication.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
