/*
 * Code scanner screen: an HMS RemoteView camera preview looks for codes inside a centred square,
 * and a gallery picker lets one image be decoded instead. Both sources pass the first non-empty
 * result to handleScan(), which reads the raw text and opens either a user home page or a pet
 * page, then finishes; text matching neither shows the llNothing hint, which a tap hides. The
 * lifecycle overrides forward each callback to remoteView, and pause and resume also stop and
 * start the rayView animation.
 */
package cn.jalvanex.pet.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.base.AppActivity;
import app.ui.binding.ScanActivityBinding;
import cn.jalvanex.pet.engine.ImageEngine;
import app.util.PictureHelper;

import cn.jalvanex.pet.R;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import timber.log.Timber;

public class ScanActivity extends AppActivity {

    /**
     * Public key constant; this class itself never reads or writes it.
     */
    public static final String SCAN_RESULT = "scanResult";
    private ScanActivityBinding binding;
    /**
     * 扫码视图
     */
    private RemoteView remoteView;
    /**
     * 扫描区域的边长（dp）
     */
    public final int frameSize = 300;
    /**
     * Filled in onCreate from the display metrics and used only to centre the scan square.
     */
    public int screenWidth;
    public int screenHeight;

    @Override
    public View createContentView() {
        binding = ScanActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLeftIcon(R.drawable.ic_back_white);
        binding.rayView.setFinderView(binding.finderView);
        // The square is frameSize dp wide, converted to pixels: at density 3 that is 900 px, so on
        // a 1080 x 2340 screen left = 540 - 450 = 90, right = 990, top = 1170 - 450 = 720, bottom
        // = 1620.
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        //扫描区域设置
        Rect scanFrameRect = new Rect();
        // The cast happens before the halving, so a fractional density such as 2.625 gives 787 px
        // and a half-width of 393.
        scanFrameRect.left = screenWidth / 2 - (int) (density * frameSize) / 2;
        scanFrameRect.right = screenWidth / 2 + (int) (density * frameSize) / 2;
        scanFrameRect.top = screenHeight / 2 - (int) (density * frameSize) / 2;
        scanFrameRect.bottom = screenHeight / 2 + (int) (density * frameSize) / 2;

        /**
         * 1.参数1是context; 2.参数2是扫描区域的android.graphics.Rect对象(以左上角为坐标原点); 3.参数3是扫码支持的码制，如果只需要支持QRCODE，就写HmsScan.QRCODE_SCAN_TYPE，如果不设置，则默认支持全部码制
         */
        remoteView = new RemoteView.Builder().setContext(this)
                .setBoundingBox(scanFrameRect)
                .setFormat(0).build();
        /*
         * 通过onCreate()方法实现扫码的界面
         * onCreate()必须要重写，如果没有写不生效，不具有扫码能力
         */
        remoteView.onCreate(savedInstanceState);

        // Only result[0] is used, and only when its original value is non-empty; empty frames are
        // ignored and scanning goes on.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断是否有识别到内容返回
                Timber.i("result= " + new Gson().toJson(result));
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    handleScan(result[0]);
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);


        // 将该view添加到页面布局中进行显示
        binding.frameLayout.addView(remoteView, params);
        // The torch button's selected state mirrors the light and is refreshed after each toggle
        // in initData.
        binding.torch.setSelected(remoteView.getLightStatus());
        // Tapping the not-found hint hides it; handleScan shows it again on the next unrecognised
        // code.
        binding.llNothing.setOnClickListener(view -> hideHint(view));
    }

    private void hideHint(View view) {
        binding.llNothing.setVisibility(View.GONE);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // switchLight runs first and the state is read back afterwards, so the button follows the
        // actual light status.
        binding.torch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                remoteView.switchLight();

                binding.torch.setSelected(remoteView.getLightStatus());
            }
        });

        binding.gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 进入相册
                PictureSelectionModel model = PictureSelector.create(ScanActivity.this.getContext())
                        .openGallery(SelectMimeType.ofImage());
                // Single-selection mode with direct return and a maximum of one image means
                // onResult gets one picked item, read at index 0.
                model.setSelectorUIStyle(new PictureHelper(ScanActivity.this.getContext()).buildStyle()).setImageEngine(ImageEngine.create())

                        .isPageSyncAlbumCount(true)
                        .setSelectionMode(1)
                        .isDirectReturnSingle(true)

                        .isDisplayCamera(true)
                        .isWithSelectVideoImage(false)
                        .setMaxSelectNum(1)
                        .setMaxVideoSelectNum(0)
                        .isGif(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                Bitmap bitmap = null;
                                try {
                                    // On IOException the error is printed and bitmap stays null,
                                    // yet decoding below still runs.
                                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(result.get(0).getPath()));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                Timber.i("result= " + result.get(0).getRealPath());
                                // scanType设置为HmsScan.ALL_SCAN_TYPE或不设置可以支持所有类型码解析
                                HmsScanAnalyzerOptions options =
                                        new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).setPhotoMode(true).create();
                                // Unlike the camera view, the image decode is limited to QR and
                                // Data Matrix codes, with photo mode on for still images.
                                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ScanActivity.this, bitmap, options);
                                Timber.i("result= " + new Gson().toJson(hmsScans));
                                // Same acceptance rule as the live scan: the first result, and
                                // only if its original value is non-empty.
                                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                                    handleScan(hmsScans[0]);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }
        });
    }

    /**
     * 用来释放内存
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The superclass runs before remoteView in each lifecycle override here.
        remoteView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
        binding.rayView.stopScan();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
        binding.rayView.startScan();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    /**
     * Any parse error in the pet branch, such as a missing "&" or non-numeric ids, lands in the
     * catch, which only logs, so the screen stays open and no hint is shown.
     */
    private void handleScan(HmsScan scanResult) {
        try {
            // A value containing "user=" wins over "pet", so a string containing both opens the
            // user page.
            String result = scanResult.originalValue;
            //识别用户
            if (result.contains("user=")) {

                Intent intent = new Intent(getContext(), UserHomeActivity.class);
                // The id is everything after the first "user=": for "a?user=abc" it is "abc".
                intent.putExtra("USER_ID", result.substring(result.indexOf("user=") + 5));
                startActivity(intent);
            } else if (result.contains("pet")){//识别宠物
                Intent intent = new Intent(getContext(), PetPageActivity.class);
                // userId runs from after "owner=" to the end and petId from after "pet=" to the
                // first "&": for "x?pet=12&owner=34" petId is 12 and userId 34.
                intent.putExtra("userId", Long.parseLong(result.substring(result.indexOf("owner=") + 6 )));
                intent.putExtra("petId", Long.parseLong(result.substring(result.indexOf("pet=") + 4,result.indexOf("&"))));
                startActivity(intent);
            }else {//没有识别到
                // Returning here skips finish() so the user can keep scanning.
                binding.llNothing.setVisibility(View.VISIBLE);
                return;
            }
            // Reached only after one of the two pages has been started.
            finish();
        } catch (Exception e) {
            Timber.i(e);
        }
    }
}
