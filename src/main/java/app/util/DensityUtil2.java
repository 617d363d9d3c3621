/*
 * Gathers stateless static helpers: dp/px conversion from display density, screen and status bar
 * sizes, version and channel lookups through PackageManager with fallback values, and routing of a
 * view link to a screen. Each helper reads only from the context or activity passed in.
 * handleDeepLink takes the link from the activity's current intent, picks the target screen by the
 * openType query parameter, and copies query parameters into extras, most of them parsed as
 * numbers before the activity is started.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.text.TextUtils;

import cn.jalvanex.pet.http.model.UserInfoModel;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;
import cn.jalvanex.pet.ui.activity.CommentSonDetailActivity;
import cn.jalvanex.pet.ui.activity.FeedBackActivity;
import cn.jalvanex.pet.ui.activity.InviteFamilyActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.PetRaiseActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import com.hjq.base.BaseActivity;

import timber.log.Timber;

public class DensityUtil2 {
    /** 渠道名所在的清单 meta-data */
    private static final String CHANNEL_META_KEY = "UMENG_CHANNEL";
    /** 清单没有配置渠道时使用的渠道名 */
    private static final String DEFAULT_CHANNEL = "official";

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to nearest: at density 2.75, 10
        // dp gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 45 px at density 3.0 gives 15.0 + 0.5, so 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Activity context) {
        // Pixel width of the display used by the activity's window manager, as reported by
        // Display.getWidth.
        return context.getWindowManager().getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Activity context) {
        // Pixel height of that same display, as reported by Display.getHeight.
        return context.getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * 获取状态栏高度，系统没有提供时为 0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform status_bar_height dimen by name in the android package;
        // getIdentifier returns 0 when no such resource exists, and that case yields 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 获取当前版本号
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Starts at 0 so a NameNotFoundException returns 0 after its stack trace is printed.
        int versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前版本名
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        // Returned only when the lookup throws; on success the package's own versionName replaces
        // it as reported.
        String versionName = "1.0.0";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取渠道名：清单中 UMENG_CHANNEL 的 meta-data，没有配置时为默认渠道
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                Object channel = applicationInfo.metaData.get(CHANNEL_META_KEY);
                if (channel != null) {
                    // String.valueOf accepts any meta-data type, so an integer value 100 comes
                    // back as "100".
                    return String.valueOf(channel);
                }
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached when metaData is absent, lacks the key, or the lookup throws.
        return DEFAULT_CHANNEL;
    }

    // 处理深层链接
    public static void handleDeepLink(BaseActivity activity) {
        // Reads the intent that started the activity, so the link is handled only while that
        // intent is current.
        Intent intent = activity.getIntent();
        Intent intent_jump;
        if (intent != null) {
            String action = intent.getAction();
            // Only ACTION_VIEW intents with a data URI are routed; anything else returns without
            // starting an activity.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri data = intent.getData();
                if (data == null) {
                    return;
                }
                Timber.i( "http========" + data.toString());
                // openType picks the target screen; a missing value, or one with no case such as
                // "18", starts nothing.
                String openType = data.getQueryParameter("openType");
                if(openType!=null){
                    // Long.parseLong and Integer.parseInt below throw NumberFormatException for a
                    // missing or non-numeric parameter; because each case parses before
                    // startActivity, the catch logs it and no screen opens.
                    try {
                    switch (openType){
                        case "1":
                            //读取本地保存的用户信息
                            String jsontemp = MMKV.defaultMMKV().decodeString("user_info","");
                            UserInfoModel userInfoModel = null;
                            // The empty default makes this check skip parsing when nothing is
                            // stored, leaving userInfoModel null.
                            if(!TextUtils.isEmpty(jsontemp)){
                                userInfoModel = new Gson().fromJson(jsontemp, UserInfoModel.class);
                            }
                            String invite = data.getQueryParameter("invite");
                            String petId = data.getQueryParameter("petId");
                            intent_jump = new Intent(activity, PetRaiseActivity.class);
                            // petId and invite are both required numbers; invite is sent as
                            // petOwnerId.
                            intent_jump.putExtra("petId",Long.parseLong(petId));
                            intent_jump.putExtra("petOwnerId",Long.parseLong(invite));
                            // inviteUserId is added only when a stored user was parsed.
                            if(userInfoModel!=null)intent_jump.putExtra("inviteUserId",userInfoModel.user_id);
                            activity.startActivity(intent_jump);
                            break;
                        case "2":
                            String userId = data.getQueryParameter("userId");
                            intent_jump = new Intent(activity, UserHomeActivity.class);
                            // userId stays text and is not parsed, so a missing value still opens
                            // the screen with a null extra.
                            intent_jump.putExtra("USER_ID", userId);
                            activity.startActivity(intent_jump);
                            break;
                        case "3":
                            String owner = data.getQueryParameter("owner");
                            String petId_3 = data.getQueryParameter("petId");
                            intent_jump = new Intent(activity, PetPageActivity.class);
                            intent_jump.putExtra("petId", Long.parseLong(petId_3));
                            // The owner parameter is sent under the userId key.
                            intent_jump.putExtra("userId", Long.parseLong(owner));
                            activity.startActivity(intent_jump);
                            break;
                        case "4":
                            String circleId = data.getQueryParameter("circleId");
                            intent_jump = new Intent(activity, CircleInfoActivity.class);
                            intent_jump.putExtra("circleId", Long.parseLong(circleId));
                            activity.startActivity(intent_jump);
                            break;
                        case "5":
                            String mediaId = data.getQueryParameter("mediaId");
                            String userId_5 = data.getQueryParameter("userId");
                            intent_jump = new Intent(activity, MediaDetailActivity.class);
                            intent_jump.putExtra("media_id", Long.parseLong(mediaId));
                            intent_jump.putExtra("media_user_id", Long.parseLong(userId_5));
                            // mediaId, userId and mtype must all be numeric; mtype is parsed as an
                            // int.
                            intent_jump.putExtra("mtype", Integer.parseInt(data.getQueryParameter("mtype")));
                            activity.startActivity(intent_jump);
                            break;
                        case "6":
                            String mediaId_6 = data.getQueryParameter("mediaId");
                            // mediaUserId maps to media_user_id and userId to user_id; five
                            // numeric parameters are required in this case.
                            String userId_6 = data.getQueryParameter("mediaUserId");
                            String nonSonUserId = data.getQueryParameter("userId");
                            Intent intent1 = new Intent(activity, CommentSonDetailActivity.class);
                            intent1.putExtra("media_id", Long.parseLong(mediaId_6));
                            intent1.putExtra("media_user_id", Long.parseLong(userId_6));
                            intent1.putExtra("user_id", Long.parseLong(nonSonUserId));
                            intent1.putExtra("comment_id", Long.parseLong(data.getQueryParameter("commentId")));
                            intent1.putExtra("pid", Long.parseLong(data.getQueryParameter("pid")));
                            activity.startActivity(intent1);
                            break;
                        case "18":
                            break;
                        case "19":
                            String activity_id = data.getQueryParameter("id");
                            // A missing or empty id falls back to 0 instead of failing; a
                            // non-numeric id still throws and is caught below.
                            long actId = 0L;
                            if(!TextUtils.isEmpty(activity_id)){
                                actId = Long.parseLong(activity_id);
                            }
                            Intent intent_act = new Intent(activity, FeedBackActivity.class);
                            intent_act.putExtra("activity_id",actId);
                            activity.startActivity(intent_act);
                            break;
                        case "17":
                            // Parses the stored user json directly, without the empty-string
                            // default used in case 1.
                            UserInfoModel user_info = new Gson().fromJson(MMKV.defaultMMKV().decodeString("user_info"), UserInfoModel.class);
                            // The current user's id, as text, serves as the conversation id; "0"
                            // when no user is stored.
                            String conversationId = user_info == null ? "0" : user_info.user_id + "";
                            //跳转到邀请家庭成员activity
                            intent = new Intent(activity, InviteFamilyActivity.class);
                            // The intent variable is reused for the InviteFamilyActivity intent;
                            // familyId and initiateUserId are passed as raw strings, so no number
                            // check applies.
                            intent.putExtra("familyId",data.getQueryParameter("family"));
                            intent.putExtra("initiateUserId",data.getQueryParameter("initiate"));
                            // name and images are sent as empty strings.
                            intent.putExtra("name","");
                            intent.putExtra("images","");
                            intent.putExtra("conversationId",conversationId);
                            activity.startActivity(intent);
                            break;
                    }
                    } catch (NumberFormatException e) {
                        // Only the exception message is logged; the current activity stays in
                        // place.
                        Timber.i("deep link parameter invalid: " + e.getMessage());
                    }
                }
            }
        }
    }

}
