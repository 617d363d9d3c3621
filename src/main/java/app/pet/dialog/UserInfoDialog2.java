/*
 * Shows a user profile card dialog with a share QR code, plus a second copy of the card used as
 * the image source for saving and sharing. setUserInfo or setUserInfoJson stores the model and
 * fills both copies, then requests a share URL over HTTP; on success, the URL is encoded as a 500
 * by 500 QR bitmap set into both QR views. The save button runs SaveImageTask on a new background
 * thread, which reports back through messageHandler. The share button dismisses the dialog,
 * captures the same screenshot layout and opens a share dialog with that image.
 */
package app.pet.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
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
import app.util2.StringUtils;

import cn.jalvanex.pet.R;
import cn.jalvanex.pet.http.api.ShareUrlApi;
import cn.jalvanex.pet.http.model.HttpData;
import cn.jalvanex.pet.http.model.UserInfoModel;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.umeng.socialize.media.UMImage;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * desc   : 用户信息
 */
public class UserInfoDialog2 {

    /**
     * onCancel defaults to a no-op, so implementers only have to supply onDismiss.
     */
    public interface UserInfoListener {

        default void onCancel(BaseDialog dialog) {
        }

        void onDismiss(BaseDialog dialog);
    }

    /**
     * Holds two parallel view sets, one displayed and one for capture, and bindUserInfo fills both
     * with the same rules. Static accessors below let SaveImageTask and the HTTP callback reach
     * private fields.
     */
    public static final class UserInfoBuilder
            extends BaseDialog.Builder<UserInfoBuilder> {

        @Nullable
        private UserInfoListener listener;

        //显示实体
        private final RelativeLayout rootLayout;
        private final ImageView qrCodeView;
        private final ImageView avatarView;
        private final TextView nameView;
        private final ImageView genderView;
        private final TextView idView;
        private final TextView addressView;
        private final ImageView logoView;
        private final LinearLayout shareButton;
        private final LinearLayout saveButton;

        //截图实体
        private final RelativeLayout screenshotRootLayout;
        private final ImageView screenshotQrView;
        private final ImageView screenshotAvatarView;
        private final TextView screenshotNameView;
        private final ImageView screenshotGenderView;
        private final TextView screenshotIdView;
        private final TextView screenshotAddressView;
        private final ImageView screenshotLogoView;

        /**
         * Width, height, format, margin and colors go unchanged to ScanUtil.buildBitmap and the
         * bitmap option creator in loadShareQrCode.
         */
        private final int qrWidth = 500;// 生成的二维码图片宽度，单位为像素
        private final int qrHeight = 500;// 生成的二维码图片高度，单位为像素
        private final int qrFormat = 0;// 生成的二维码类型
        private final int qrMargin = 1;
        private final int qrColor = Color.BLACK;
        private final int qrBackgroundColor = Color.WHITE;

        /**
         * Assigned through setQrBitmap when the share URL request succeeds and encoding works;
         * null before that.
         */
        private Bitmap qrBitmap;//用于保存生成的二维码图像
        /**
         * Created with the no-argument Handler constructor, so it binds to the constructing
         * thread's Looper, and the toast shows there even though SaveImageTask runs on a
         * background thread.
         */
        private final Handler messageHandler;//用于保存成功提醒
        private UserInfoModel userInfo;
        /**
         * Replaced by a newly started thread on every save click.
         */
        private HandlerThread mHandlerThread;

        public UserInfoBuilder(Context context) {
            super(context);
            messageHandler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    int what = msg.what;
                    // Only messages whose what equals R.id.ll_save, as sent by SaveImageTask,
                    // produce the toast; other messages are ignored.
                    if (what == R.id.ll_save) {
                        ToastUtils.show("已保存至相册");
                    }
                }
            };
            setContentView(R.layout.dialog_user_info);
            setAnimStyle(AnimAction.ANIM_IOS);
            setGravity(Gravity.CENTER);
            avatarView = findViewById(R.id.iv_avatar);
            nameView = findViewById(R.id.tv_user_name);
            genderView = findViewById(R.id.iv_sex);
            idView = findViewById(R.id.tv_user_id);
            addressView = findViewById(R.id.tv_address);
            qrCodeView = findViewById(R.id.iv_qr_code);
            logoView = findViewById(R.id.iv_logo);
            saveButton = findViewById(R.id.ll_save);
            shareButton = findViewById(R.id.ll_share);
            rootLayout = findViewById(R.id.ll_root);

            //截图
            screenshotAvatarView = findViewById(R.id.iv_avatar_screenshot);
            screenshotNameView = findViewById(R.id.tv_user_name_screenshot);
            screenshotGenderView = findViewById(R.id.iv_sex_screenshot);
            screenshotIdView = findViewById(R.id.tv_user_id_screenshot);
            screenshotAddressView = findViewById(R.id.tv_address_screenshot);
            screenshotQrView = findViewById(R.id.iv_qr_code_screenshot);
            screenshotLogoView = findViewById(R.id.iv_logo_screenshot);
            screenshotRootLayout = findViewById(R.id.ll_root_screenshot);
            // Both buttons route to onClick, which branches on the view id.
            setOnClickListener(R.id.ll_share, R.id.ll_save);
        }


        /**
         * Binds at once, so the model and its area field must be non-null, since bindUserInfo
         * reads both.
         */
        public UserInfoBuilder setUserInfo(UserInfoModel userInfo) {
            this.userInfo = userInfo;
            bindUserInfo();
            return this;
        }

        public UserInfoBuilder setUserInfoJson(String userInfoJson) {
            // Null or empty JSON leaves the previous model and views untouched; otherwise Gson
            // parses it and both view sets are rebound.
            if (!TextUtils.isEmpty(userInfoJson)) {
                this.userInfo = new Gson().fromJson(userInfoJson, UserInfoModel.class);
                bindUserInfo();
            }
            return this;
        }

        /**
         * Fills the displayed and screenshot views from userInfo, then starts the QR request with
         * type 2 and the user id as the only nonzero id.
         */
        @SuppressLint({"SetTextI18n"})
        private void bindUserInfo() {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.avatar_placeholder_ic)
                    .fallback(R.drawable.avatar_placeholder_ic);
            // The displayed avatar gets 8 dp rounded corners, with the placeholder image on load
            // error.
            RequestOptions modeAvatar = RequestOptions
                    .bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f)))
                    .error(R.drawable.avatar_placeholder_ic);
            ImageLoader.with(getContext()).load(userInfo.avatar).apply(modeAvatar).into(avatarView);
            ImageLoader.with(getContext()).load(R.drawable.logo_ic)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) getResources()
                                    .getDimension(R.dimen.dp_5))))
                    .into(logoView);
            nameView.setText(userInfo.nickname);
            // Text is "ID:" followed by idno; for example, idno 123 gives "ID:123".
            idView.setText(StringUtils.newBuilder("ID:").append(userInfo.idno).toString());
            // An empty area hides the row. Otherwise only the text after the first comma is kept;
            // for example, "A,B" becomes "B". Without a comma, indexOf returns -1, so substring
            // starts at 0 and keeps the whole string.
            if (userInfo.area.equals("")) {
                addressView.setVisibility(View.GONE);
            } else {
                String a = userInfo.area
                        .substring(userInfo.area.indexOf(",") + 1);
                if (a.endsWith("市")) {
                    a = StringUtils.substringTrim(a, 1, 0);
                }
                addressView.setText(a);
            }
            // Gender 1 shows the man icon; every other value, including 0, shows the woman icon.
            genderView.setImageResource(userInfo.gender == 1 ?
                    R.drawable.ic_user_gender_man :
                    R.drawable.ic_user_gender_woman);

            //截图
            ImageLoader.with(getContext()).load(userInfo.avatar)
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(CommonUtil.dip2px(getContext(), 8f))))
                    .into(screenshotAvatarView);
            ImageLoader.with(getContext()).load(R.drawable.logo_ic)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners((int) getResources()
                                    .getDimension(R.dimen.dp_5))))
                    .into(screenshotLogoView);
            screenshotNameView.setText(userInfo.nickname);
            screenshotIdView.setText(StringUtils.newBuilder("ID:").append(userInfo.idno).toString());
            // Same address rule as the displayed card, so both copies show identical text.
            if (userInfo.area.equals("")) {
                screenshotAddressView.setVisibility(View.GONE);
            } else {
                String a = userInfo.area
                        .substring(userInfo.area.indexOf(",") + 1);
                if (a.endsWith("市")) {
                    a = StringUtils.substringTrim(a, 1, 0);
                }
                screenshotAddressView.setText(a);
            }
            screenshotGenderView.setImageResource(userInfo.gender == 1 ?
                    R.drawable.ic_user_gender_man :
                    R.drawable.ic_user_gender_woman);

            //生成二维码
            HmsBuildBitmapOption options
                    = new HmsBuildBitmapOption.Creator().setBitmapMargin(qrMargin)
                    .setBitmapColor(qrColor)
                    .setBitmapBackgroundColor(qrBackgroundColor)
                    .create();
            // Zero is sent for every id except the user id; the QR views stay empty until this
            // request succeeds.
            loadShareQrCode(2, 0, 0,
                    userInfo.user_id, 0, 0, 0, 0);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_save) {
                // Each save click starts a new HandlerThread and posts SaveImageTask to its
                // looper, so capture and file writing run off the calling thread.
                mHandlerThread = new HandlerThread("mybackthread");
                mHandlerThread.start();
                new Handler(mHandlerThread.getLooper()).post(new SaveImageTask(this));
            } else if (id == R.id.ll_share) {
                // Dismisses first, then renders screenshotRootLayout through its drawing cache
                // into cacheBmp while the cache is enabled.
                dismiss();
                screenshotRootLayout.setDrawingCacheEnabled(true);
                screenshotRootLayout.buildDrawingCache(true);
                Bitmap cacheBmp = Bitmap.createBitmap(screenshotRootLayout.getDrawingCache());
                screenshotRootLayout.setDrawingCacheEnabled(false);
                // The same bitmap is written to a temporary Uri and wrapped twice, as the share
                // image and as its thumbnail.
                Uri uri = BitmapUtils.saveBitmapToTempUri(getContext(), cacheBmp);
                UMImage umImage = new UMImage(getContext(), cacheBmp);
                UMImage thumb =
                        new UMImage(getContext(), cacheBmp);
                umImage.setThumb(thumb);
                // The cast requires the builder's context to be an Activity; the description is
                // the displayed name plus a fixed suffix.
                new ShareDialogs.ShareDialogBuilder((Activity) getContext())
                        .setDescription(nameView.getText() + "的主页")
                        .setShareType(7)
                        .setUserModel(userInfo)
                        .setImageUri(uri)
                        .setImageMedia(umImage)
                        .setListener(new ShareCallback(this))
                        .show();
            }
        }

        public UserInfoBuilder setListener(@Nullable UserInfoListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        /**
         * Static accessors give SaveImageTask and the HTTP callback access to private fields;
         * setQrBitmap returns its argument so the call can be chained.
         */
        public static RelativeLayout getScreenshotRootLayout(UserInfoBuilder builder) {
            return builder.screenshotRootLayout;
        }

        public static Handler getMessageHandler(UserInfoBuilder builder) {
            return builder.messageHandler;
        }

        public static Bitmap setQrBitmap(UserInfoBuilder builder, Bitmap qrBitmap) {
            builder.qrBitmap = qrBitmap;
            return qrBitmap;
        }

        public static Bitmap getQrBitmap(UserInfoBuilder builder) {
            return builder.qrBitmap;
        }

        public static ImageView getQrCodeView(UserInfoBuilder builder) {
            return builder.qrCodeView;
        }

        public static ImageView getScreenshotQrView(UserInfoBuilder builder) {
            return builder.screenshotQrView;
        }

        // 获取分享码
        private void loadShareQrCode(final int getType, final long invite, final long pet, final long user,
                                     final long owner, final long circle, final long media,
                                     final long comment) {
            // The cast requires getActivity to return a BaseActivity; all eight values go to the
            // server through ShareUrlApi setters.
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
                        @Override
                        public void onSucceed(HttpData<ShareUrlApi.Bean> httpData) {
                            // 根据分享码生成二维码
                            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                                    .setBitmapMargin(qrMargin)
                                    .setBitmapColor(qrColor)
                                    .setBitmapBackgroundColor(qrBackgroundColor)
                                    .create();
                            // buildBitmap encodes the returned URL into a qrWidth by qrHeight
                            // image, 500 by 500 pixels. On a WriterException, the stack trace is
                            // printed and qrBitmap and both QR views keep their previous state.
                            try {
                                setQrBitmap(UserInfoBuilder.this,
                                        ScanUtil.buildBitmap(httpData.getData().getUrl(),
                                                qrFormat, qrWidth, qrHeight, options));
                                // The same bitmap goes into both the displayed and screenshot QR
                                // views, so saved and shared images carry the code.
                                getQrCodeView(UserInfoBuilder.this).setImageBitmap(
                                        getQrBitmap(UserInfoBuilder.this));
                                getScreenshotQrView(UserInfoBuilder.this).setImageBitmap(
                                        getQrBitmap(UserInfoBuilder.this));
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A failed request only shows the exception message, and the QR views
                            // stay as they were.
                            ToastUtils.show(e.getMessage());
                        }
                    });
        }
    }

}
