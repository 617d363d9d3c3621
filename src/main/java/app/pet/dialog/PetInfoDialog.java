/*
 * Shows a centered pet card and keeps a second set of views under rootScreenshotLayout that holds
 * the same avatar, logo, name, ID, area and gender, plus a QR code. bindPetInfo fills both sets
 * and starts a share-URL request. On success, the request encodes the URL into a 500×500 QR bitmap
 * that goes into both QR views. A save click runs SaveBitmapTask on a new HandlerThread; the task
 * captures the screenshot layout, saves it and messages messageHandler to show a toast. A share
 * click dismisses the dialog, snapshots the screenshot layout, stores it as a temp URI and opens a
 * share dialog whose ShareCallback turns errors into toasts.
 */
package app.pet.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvanex.pet.aop.SingleClick;
import app.base.BaseActivity;
import app.image.loader.ImageLoader;
import app.util.BitmapUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.ShareUrlApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.MyPetInfoBean;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.umeng.socialize.media.UMImage;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;

import okhttp3.Call;
import androidx.annotation.NonNull;

/**
 * 宠物信息对话框
 */

public class PetInfoDialog {
    public static final class PetInfoBuilder extends BaseDialog.Builder<PetInfoBuilder> {
        // 用于截图保存和分享的视图
        private final RelativeLayout rootScreenshotLayout;
        private final ImageView avatarScreenshotView;
        private final TextView nameScreenshotView;
        private final ImageView genderScreenshotView;
        private final TextView idScreenshotView;
        private final TextView addressScreenshotView;
        private final ImageView qrCodeScreenshotView;
        private final ImageView logoScreenshotView;

        /**
         * Reassigned on each save click to a freshly started thread, so it only references the
         * most recent save thread.
         */
        private HandlerThread saveThread;

        /**
         * These values feed ScanUtil.buildBitmap: a 500×500 px bitmap, scan type 0, margin 1, and
         * black modules on a white background.
         */
        private final int qrWidth = 500;
        private final int qrHeight = 500;
        private final int qrType = 0;
        private final int qrMargin = 1;
        private final int foregroundColor = Color.BLACK;
        private final int backgroundColor = Color.WHITE;

        /**
         * Stays null until the share-URL request succeeds, and is then shown in both QR views.
         */
        private Bitmap qrBitmap;

        /**
         * The no-argument Handler binds to the looper of the thread that constructs the builder.
         * SaveBitmapTask sends a message from the save thread, and the toast is shown here on that
         * looper. The save view ID is reused as the message code, so the what check must match
         * what the task sends.
         */
        private final Handler messageHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == R.id.ll_save) {
                    ToastUtils.show("\u5df2\u4fdd\u5b58\u81f3\u76f8\u518c");
                }
            }
        };

        private final ImageView avatarView;
        private final TextView nameView;
        private final ImageView genderView;
        private final TextView idView;
        private final TextView addressView;
        private final ImageView qrCodeView;
        private final LinearLayout saveLayout;
        private final LinearLayout shareLayout;
        private final ImageView logoView;
        private final RelativeLayout rootLayout;

        /**
         * Kept for the share dialog. It is null until bindPetInfo runs, and it is stored even when
         * the argument is null.
         */
        private MyPetInfoBean petInfo;

        public PetInfoBuilder(Context context) {
            super(context);

            setContentView(R.layout.pet_info_dialog);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);

            avatarView = findViewById(R.id.iv_avatar);
            nameView = findViewById(R.id.tv_user_name);
            genderView = findViewById(R.id.iv_sex);
            idView = findViewById(R.id.tv_user_id);
            addressView = findViewById(R.id.tv_address);
            qrCodeView = findViewById(R.id.iv_qr_code);
            saveLayout = findViewById(R.id.ll_save);
            shareLayout = findViewById(R.id.ll_share);
            rootLayout = findViewById(R.id.ll_root);
            logoView = findViewById(R.id.iv_logo);
            avatarScreenshotView = findViewById(R.id.iv_avatar_screenshot);
            nameScreenshotView = findViewById(R.id.tv_user_name_screenshot);
            genderScreenshotView = findViewById(R.id.iv_sex_screenshot);
            idScreenshotView = findViewById(R.id.tv_user_id_screenshot);
            addressScreenshotView = findViewById(R.id.tv_address_screenshot);
            qrCodeScreenshotView = findViewById(R.id.iv_qr_code_screenshot);
            logoScreenshotView = findViewById(R.id.iv_logo_screenshot);
            rootScreenshotLayout = findViewById(R.id.ll_root_screenshot);


            // Registers the share and save rows so their clicks reach onClick below.
            setOnClickListener(R.id.ll_share, R.id.ll_save);
        }

        /**
         * These static accessors let SaveBitmapTask reach the private screenshot layout and
         * handler without exposing them as fields.
         */
        public static RelativeLayout getRootScreenshotLayout(PetInfoBuilder builder) {
            return builder.rootScreenshotLayout;
        }

        public static Handler getMessageHandler(PetInfoBuilder builder) {
            return builder.messageHandler;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        /**
         * A null bean leaves every view unchanged and sends no request. A non-null bean fills the
         * visible views first, then the screenshot views, then requests the share URL.
         */
        public PetInfoBuilder bindPetInfo(MyPetInfoBean petInfoBean) {
            petInfo = petInfoBean;
            if (petInfoBean != null) {
                // The same placeholder drawable is used while loading, for a null avatar model and
                // on load failure.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.avatar_placeholder_ic)
                        .fallback(R.drawable.avatar_placeholder_ic)
                        .error(R.drawable.avatar_placeholder_ic);
                ImageLoader.with(getContext())
                        .load(petInfoBean.getAvatar())
                        .centerCrop()
                        .apply(options)
                        .into(avatarView);
                ImageLoader.with(getContext())
                        .load(R.drawable.logo_ic)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                        .into(logoView);

                nameView.setText(petInfoBean.getName());
                idView.setText("ID:" + petInfoBean.getPet_id());
                // 地址处理
                if (petInfoBean.getArea().equals("")) {
                    addressView.setVisibility(View.GONE);
                } else {
                    // Keeps the text after the first '-'. If there is no dash, indexOf gives -1
                    // and the substring starts at 0, so the whole area is kept. A fixed
                    // one-character suffix is then dropped if present: "Prov-City" gives "City",
                    // and "City" stays "City".
                    String location = petInfoBean.getArea().substring(petInfoBean.getArea().indexOf("-") + 1);
                    if (location.endsWith("\u5e02")) {
                        location = location.substring(0, location.length() - 1);
                    }
                    addressView.setText(location);
                }

                // Gender code 1 picks the boy icon; any other value picks the girl icon.
                genderView.setImageResource(petInfoBean.getGender() == 1 ? R.mipmap.full_boy_ic : R.mipmap.pet_gender_girl_ic);
                // The screenshot views are filled with the same loads and text so the saved or
                // shared image matches the card.
                ImageLoader.with(getContext())
                        .load(petInfoBean.getAvatar())
                        .centerCrop()
                        .apply(options)
                        .into(avatarScreenshotView);
                ImageLoader.with(getContext())
                        .load(R.drawable.logo_ic)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_5))))
                        .into(logoScreenshotView);

                nameScreenshotView.setText(petInfoBean.getName());
                idScreenshotView.setText("ID:" + petInfoBean.getPet_id());
                // 地址处理
                if (petInfoBean.getArea().equals("")) {
                    addressScreenshotView.setVisibility(View.GONE);
                } else {
                    String location = petInfoBean.getArea().substring(petInfoBean.getArea().indexOf("-") + 1);
                    if (location.endsWith("\u5e02")) {
                        location = location.substring(0, location.length() - 1);
                    }
                    addressScreenshotView.setText(location);
                }

                genderScreenshotView.setImageResource(petInfoBean.getGender() == 1 ? R.mipmap.full_boy_ic : R.mipmap.pet_gender_girl_ic);
                // Maps to getType 3, invite 0, pet = pet ID, user 0, owner = the bean's user ID,
                // and circle, media and comment 0.
                requestShareUrl(3, 0, petInfoBean.getPet_id(), 0, petInfoBean.getUser_id(), 0, 0, 0);
            }
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.ll_save) {
                // Each save click creates and starts a new HandlerThread, so capturing and writing
                // the image happen off the thread that handles the click.
                saveThread = new HandlerThread("mybackthread");
                saveThread.start();
                new Handler(saveThread.getLooper())
                        .post(new SaveBitmapTask(this));
            } else if (viewId == R.id.ll_share) {
                dismiss();

                // The drawing cache is built and copied with createBitmap before caching is
                // switched off, so the copy is what gets saved and shared.
                rootScreenshotLayout.setDrawingCacheEnabled(true);
                rootScreenshotLayout.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(rootScreenshotLayout.getDrawingCache());
                rootScreenshotLayout.setDrawingCacheEnabled(false);
                // The same bitmap is written to a temp URI and wrapped in UMImage, so the share
                // dialog gets both a file reference and media.
                Uri imageUri = BitmapUtils.saveBitmapToTempUri(getContext(), bitmap);

                UMImage umImage = new UMImage(getContext(), bitmap);
                umImage.setThumb(new UMImage(getContext(), bitmap));

                // The cast requires the builder to have been created with an Activity context. The
                // description is the displayed name plus a fixed suffix, and share type 8 is
                // passed as is.
                new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                        .setDescription(nameView.getText() + "\u7684\u4e3b\u9875")
                        .setShareType(8)
                        .setPetInfo(petInfo)
                        .setImageUri(imageUri)
                        .setImageMedia(umImage)
                        .setListener(new ShareCallback(this))
                        .show();
            }
        }

        /**
         * 获取分享链接
         */
        private void requestShareUrl(int getType, long invite, long pet, long user, long owner, long circle, long media, long comment) {
            // getActivity() must return a BaseActivity for this cast.
            EasyHttp.post((BaseActivity) getActivity())
                    .api(new ShareUrlApi()
                            .setGetType(getType)
                            .setInvite(invite)
                            .setPet(pet)
                            .setUser(user)
                            .setOwner(owner)
                            .setCircle(circle)
                            .setMedia(media)
                            .setComment(comment))
                    .request(new OnHttpListener<HttpData<ShareUrlApi.Bean>>() {
                        // The QR content is the returned URL. If encoding throws WriterException,
                        // the trace is printed and both QR views keep their previous image.
                        @Override
                        public void onSucceed(HttpData<ShareUrlApi.Bean> data) {
                            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                                    .setBitmapMargin(qrMargin)
                                    .setBitmapColor(foregroundColor)
                                    .setBitmapBackgroundColor(backgroundColor)
                                    .create();
                            try {
                                qrBitmap = ScanUtil.buildBitmap(data.getData().getUrl(), qrType, qrWidth, qrHeight, options);
                                qrCodeView.setImageBitmap(qrBitmap);
                                qrCodeScreenshotView.setImageBitmap(qrBitmap);
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Only onError acts, showing the throwable's message as a toast; success and cancel do
     * nothing.
     */
    public static class ShareCallback implements UmengShare.OnShareListener {
        private final PetInfoDialog.PetInfoBuilder builder;

        public ShareCallback(PetInfoDialog.PetInfoBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void onSucceed(Platform platform) {

        }

        @Override
        public void onError(Platform platform, Throwable throwable) {
            ToastUtils.show(throwable.getMessage());
        }

        @Override
        public void onCancel(Platform platform) {

        }
    }
}
