/*
 * Robolectric tests that drive the account screens end to end against a PetServer started with
 * port 0 for each test. Its host is handed to the app through the pet.server.host system property.
 * The main looper is paused, so every step goes through Screens helpers that click, type, wait for
 * a condition and pick up the next started activity. Sign-in comes either through splash, consent
 * and the login form, or through Screens.login. WeChat and QQ answers are injected by starting
 * WXEntryActivity with a response intent or by calling the Umeng wrapper listener reflectively.
 * Codes are read back with server.lastCode, and results are checked on screen, in MMKV keys such
 * as token and user_info, and by direct requests to the server.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.AccountLogoutActivity;
import cn.jalvanex.pet.ui.activity.AccountManagementActivity;
import cn.jalvanex.pet.ui.activity.ChangePhoneNumberActivity;
import cn.jalvanex.pet.ui.activity.FeedBackActivity;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.InputVerificationCodeActivity;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.LoginBindPhoneActivity;
import cn.jalvanex.pet.ui.activity.MessageNotificationActivity;
import cn.jalvanex.pet.ui.activity.PhoneAreaActivity;
import cn.jalvanex.pet.ui.activity.ProtocolActivity;
import cn.jalvanex.pet.ui.activity.SetActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;
import cn.jalvanex.pet.wxapi.WXEntryActivity;

import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Account jobs: area codes, agreements, WeChat / QQ sign-in and phone binding, account management, logout. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountTest {

    /**
     * Eleven digits, so the get-code button enables. Its last four digits feed both the nickname
     * 宠友8020 the WeChat test expects and the masked form 138****8020 that openAccount waits for.
     */
    private static final String PHONE = "13800138020";
    private PetServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, and the property is set before any screen opens so the
        // app's requests go to it.
        server = PetServer.start(0);
        System.setProperty("pet.server.host", server.host());
    }

    @After
    public void tearDown() {
        // Screens are ended first, then the server is stopped and the property cleared, so the
        // next test inherits none of this one's state.
        Screens.end();
        server.stop();
        System.clearProperty("pet.server.host");
    }

    // ---------------------------------------------------------------- helpers

    /** Splash and consent, then the login screen with the agreement box ticked. */
    private static Activity loginScreen() {
        Screens.open(SplashActivity.class, null);
        // The consent dialog may not be showing, in which case showing returns null, so confirm is
        // clicked only when the dialog is found.
        Dialog consent = Screens.showing(R.id.tv_ui_confirm);
        if (consent != null) {
            Screens.click(consent.getWindow().getDecorView(), R.id.tv_ui_confirm);
        }
        Activity login = Screens.next(LoginActivity.class);
        // Ticks the agreement box, so every caller starts from a login screen where it is already
        // checked.
        Screens.click(login.getWindow().getDecorView(), R.id.checkbox);
        return login;
    }

    /** The shown view whose text is exactly the given text, or null. */
    private static View withText(View view, String text) {
        // Hidden branches are pruned whole. A parent that is invisible or gone hides every child,
        // so none of its texts can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on the full text, not a substring, so "阿根廷 +54" would not match a row reading
        // "阿根廷 +540".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches depth-first in child order, so the first visible match in layout order is
            // the one returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row that shows the given text. */
    private static void clickRow(View root, String text) {
        // Waits first because lists fill asynchronously from the server. The row is looked up
        // again after the wait rather than captured inside the lambda.
        Screens.waitUntil(() -> Screens.row(root, text) != null);
        Screens.click(Screens.row(root, text));
    }

    /** Types a phone on a phone form, asks for a code and types the code the server sent. */
    private void enterPhoneAndCode(Activity activity, String phone) {
        View root = activity.getWindow().getDecorView();
        Screens.type(root, R.id.et_phone, phone);
        Screens.click(root, R.id.btn_get_code);
        Screens.view(root, R.id.vcv_code);
        // lastCode is read only after the send click, so the code typed is the one this request
        // produced.
        Screens.type(root, R.id.vcv_code, server.lastCode(phone));
    }

    /** WeChat answers the app's SendAuth request with a code by opening WXEntryActivity. */
    private static void weChatAnswers(String code) {
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 1)
                .putExtra("_wxapi_baseresp_errcode", 0)
                .putExtra("_wxapi_sendauth_resp_token", code);
        // The entry activity is expected to hand the code on and finish at once; if it stays open,
        // the test fails here.
        assertTrue(Screens.open(WXEntryActivity.class, answer).isFinishing());
    }

    /** Makes the platform's app show as installed. */
    private static void install(SHARE_MEDIA platform) {
        PackageInfo info = new PackageInfo();
        // Registers only the platform's package name with the Robolectric package manager shadow,
        // which is enough for lookups of that package to find it.
        info.packageName = platform.getAppPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The QQ SDK's answer to a finished QQ sign-in, delivered to the app's listener through UmengLogin. */
    private static void qqAnswers(com.hjq.umeng.UmengLogin.OnLoginListener listener, String uid, String name) {
        try {
            // The wrapper is reached by its binary name and its declared constructor is made
            // accessible, so the test can build one around the app's own listener.
            Class<?> type = Class.forName("com.hjq.umeng.UmengLogin$LoginListenerWrapper");
            Constructor<?> constructor = type.getDeclaredConstructor(SHARE_MEDIA.class,
                    com.hjq.umeng.UmengLogin.OnLoginListener.class);
            constructor.setAccessible(true);
            UMAuthListener wrapper = (UMAuthListener) constructor.newInstance(SHARE_MEDIA.QQ, listener);
            Map<String, String> data = new HashMap<>();
            data.put("uid", uid);
            data.put("name", name);
            data.put("gender", "男");
            data.put("iconurl", "");
            // Delivers a completed profile fetch as if QQ had answered, carrying the uid, name,
            // gender and an empty icon URL supplied by the test.
            wrapper.onComplete(SHARE_MEDIA.QQ, UMAuthListener.ACTION_GET_PROFILE, data);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test instead of silently skipping the answer.
            throw new AssertionError(e);
        }
    }

    /** Home → Mine tab → the settings gear. */
    private static SetActivity openSettings(Activity home) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Index 4 of the navigation bar is taken as the Mine tab. The child must already be laid
        // out, or getChildAt would return null.
        Screens.click(bar.getChildAt(4));
        Screens.click(home.getWindow().getDecorView(), R.id.ivSetting);
        return Screens.next(SetActivity.class);
    }

    /** Settings → account management, once the server's answer shows the masked phone. */
    private static AccountManagementActivity openAccount(SetActivity set, String phone) {
        Screens.click(set.getWindow().getDecorView(), R.id.settings_accut_administration);
        AccountManagementActivity account = Screens.next(AccountManagementActivity.class);
        // Masks the middle four digits, so 13800138020 becomes 138****8020. The phone needs at
        // least 7 characters for substring(7).
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // Waits on the shown text because the phone arrives from the server after the screen
        // opens.
        Screens.waitUntil(() -> Screens.shown(account).contains(masked));
        return account;
    }

    private static boolean checked(Activity activity, int row) {
        // Each setting row holds its own switch1, so the row id decides which switch is read.
        return ((CompoundButton) activity.findViewById(row).findViewById(R.id.switch1)).isChecked();
    }

    /** The server's answer code to a request made with the given token. */
    private String answerCode(String path, String token) throws Exception {
        // An empty form body makes this a POST like the app's own requests; only the token header
        // identifies the caller.
        Request request = new Request.Builder().url(server.host() + path).header("token", token)
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // Pulls the number that follows "code": out of the body with a regex, where (?s) lets
            // . cross newlines. If the body has no code field, replaceAll matches nothing and the
            // whole body is returned.
            return body.replaceAll("(?s).*\"code\"\\s*:\\s*(-?\\d+).*", "$1");
        }
    }

    // ---------------------------------------------------------------- tests

    /** The login form's area code opens the A–Z list from the server; a pick comes back as +code. */
    @Test
    public void areaCodePickedFromTheListShowsOnTheLoginForm() {
        Activity login = loginScreen();
        Screens.click(login.getWindow().getDecorView(), R.id.tvArea);
        PhoneAreaActivity area = Screens.next(PhoneAreaActivity.class);
        // Waits for the row because the A–Z list is loaded from the server.
        Screens.waitUntil(() -> withText(area.getWindow().getDecorView(), "阿根廷 +54") != null);
        clickRow(area.getWindow().getDecorView(), "阿根廷 +54");
        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        // Robolectric does not route the picked result back by itself. The test takes the request
        // intent from the login shadow and feeds the area screen's result code and intent back by
        // hand.
        Intent request = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(request, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The label prefixes the plus itself, so picking the +54 row shows "+54".
        assertEquals("+54", ((TextView) login.findViewById(R.id.tvArea)).getText().toString());
    }

    /** The agreement and privacy links of the login screen open their pages (the words are where real text puts them). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void agreementLinksOpenTheAgreementAndPrivacyPages() {
        Activity login = loginScreen();
        TextView links = login.findViewById(R.id.tvUserAgreement);
        // Clicks on the words inside the single links TextView, so each link is found by where its
        // text lies in the real string.
        Screens.click(links, "用户协议");
        ProtocolActivity agreement = Screens.next(ProtocolActivity.class);
        assertNotNull(withText(agreement.getWindow().getDecorView(), "用户协议"));
        // The WebView shadow records the last URL loaded. Only the page key in that URL is
        // checked.
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl().contains("user_agreement"));
        Screens.click(links, "隐私政策");
        ProtocolActivity privacy = Screens.next(ProtocolActivity.class);
        assertNotNull(withText(privacy.getWindow().getDecorView(), "隐私政策"));
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl().contains("privacy_policy"));
    }

    /** Error path: the code can't be asked for an empty or short phone (the button stays off). */
    @Test
    public void emptyPhoneCannotAskForACode() {
        Activity login = loginScreen();
        View root = login.getWindow().getDecorView();
        assertFalse(root.findViewById(R.id.btn_get_code).isEnabled());
        // Seven digits is short of 11, so the button is expected to stay off.
        Screens.type(root, R.id.et_phone, "1380013");
        assertFalse(root.findViewById(R.id.btn_get_code).isEnabled());
        Screens.type(root, R.id.et_phone, PHONE);
        assertTrue(root.findViewById(R.id.btn_get_code).isEnabled());
    }

    /**
     * WeChat answers with a code for an unknown WeChat account; the app asks for a phone,
     * binds it and lands on Home; the next WeChat sign-in goes straight home.
     */
    @Test
    public void weChatLoginWithoutAccountBindsAPhoneThenSignsInDirectly() {
        loginScreen();
        weChatAnswers("wx-code-1");
        LoginBindPhoneActivity bind = Screens.next(LoginBindPhoneActivity.class);
        assertTrue(Screens.shown(bind).contains("绑定手机号"));
        enterPhoneAndCode(bind, PHONE);
        HomeActivity home = Screens.next(HomeActivity.class);
        // The nickname is expected to end in the phone's last four digits, 8020.
        Screens.waitUntil(() -> Screens.shown(home).contains("宠友8020"));

        // Removing the token stands for a signed-out app. The second answer with the same WeChat
        // code must then reach Home without the bind screen and store a new token.
        MMKV.defaultMMKV().removeValueForKey("token");
        weChatAnswers("wx-code-1");
        Screens.next(HomeActivity.class);
        assertNotNull(MMKV.defaultMMKV().decodeString("token"));
    }

    /** A QQ sign-in the server doesn't know asks for a phone; the QQ name becomes the user's. */
    @Test
    public void qqLoginWithoutAccountBindsAPhone() {
        Activity login = loginScreen();
        // Marked installed before the QQ button is clicked, which is when the sign-in starts.
        install(SHARE_MEDIA.QQ);
        Screens.click(login.getWindow().getDecorView(), R.id.btn_login_qq);
        // LoginActivity is the listener passed in, so the answer reaches the login screen just as
        // the SDK's would.
        qqAnswers((LoginActivity) login, "qq-union-1", "QQ小明");
        LoginBindPhoneActivity bind = Screens.next(LoginBindPhoneActivity.class);
        enterPhoneAndCode(bind, PHONE);
        HomeActivity home = Screens.next(HomeActivity.class);
        Screens.waitUntil(() -> Screens.shown(home).contains("QQ小明"));
    }

    /** On the bind screen the resend button, once the countdown is over, sends a new code. */
    @Test
    public void bindPhoneResendsTheCodeWhenTheCountdownIsOver() {
        loginScreen();
        weChatAnswers("wx-code-1");
        View root = Screens.next(LoginBindPhoneActivity.class).getWindow().getDecorView();
        Screens.type(root, R.id.et_phone, PHONE);
        Screens.click(root, R.id.btn_get_code);
        Screens.view(root, R.id.vcv_code);
        // Advances the paused main looper by 60 seconds to run out the countdown, after which the
        // button reads 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        View resend = withText(root, "重新获取");
        Screens.click(resend);
        // The button turning off again shows that a new countdown started after the resend.
        Screens.waitUntil(() -> !resend.isEnabled());
        // lastCode now returns the resent code, which is the one that must sign in.
        Screens.type(root, R.id.vcv_code, server.lastCode(PHONE));
        Screens.next(HomeActivity.class);
    }

    /** On the bind screen a picked area code goes with the code request and shows in the hint. */
    @Test
    public void bindPhoneSendsThePickedAreaCode() {
        loginScreen();
        weChatAnswers("wx-code-1");
        LoginBindPhoneActivity bind = Screens.next(LoginBindPhoneActivity.class);
        View root = bind.getWindow().getDecorView();
        Screens.click(root, R.id.tvArea);
        PhoneAreaActivity area = Screens.next(PhoneAreaActivity.class);
        clickRow(area.getWindow().getDecorView(), "阿根廷 +54");
        Intent request = shadowOf(bind).getNextStartedActivityForResult().intent;
        shadowOf(bind).receiveResult(request, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // Eleven digits so the button enables. With +54 picked, the bind screen's hint joins code
        // and number without a space.
        Screens.type(root, R.id.et_phone, "91123456789");
        Screens.click(root, R.id.btn_get_code);
        Screens.waitUntil(() -> withText(root, "验证码已发送至 +5491123456789") != null);
    }

    /** Bind QQ in account management, see it on reopening, then unbind it with the confirm. */
    @Test
    public void accountManagementBindsAndUnbindsQq() {
        Activity home = Screens.login(server, PHONE);
        SetActivity set = openSettings(home);
        AccountManagementActivity account = openAccount(set, PHONE);
        // A freshly logged-in phone starts with QQ unbound.
        assertFalse(checked(account, R.id.settings_accut_qq));
        install(SHARE_MEDIA.QQ);
        Screens.click(account.getWindow().getDecorView(), R.id.settings_accut_qq);
        qqAnswers(account, "qq-union-2", "QQ小红");
        Screens.waitUntil(() -> checked(account, R.id.settings_accut_qq));

        // Reopening from settings reloads the bindings from the server, so the switch must be on
        // there too.
        AccountManagementActivity again = openAccount(set, PHONE);
        Screens.waitUntil(() -> checked(again, R.id.settings_accut_qq));
        Screens.click(again.getWindow().getDecorView(), R.id.settings_accut_qq);
        // Unbinding goes through a confirm dialog; clicking the row alone only opens it.
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.waitUntil(() -> !checked(again, R.id.settings_accut_qq));
        // A third open checks that the unbind was kept by the server, not only on screen.
        AccountManagementActivity third = openAccount(set, PHONE);
        assertFalse(checked(third, R.id.settings_accut_qq));
    }

    /** Change phone: code for the old phone, then the new phone and its code; the new number shows. */
    @Test
    public void changePhoneNumberWithCodesForOldAndNewPhone() {
        String newPhone = "13900139020";
        Activity home = Screens.login(server, PHONE);
        // The flow starts only after user_info is stored in MMKV. Its contents are checked again
        // at the end for the new number.
        Screens.waitUntil(() -> !MMKV.defaultMMKV().decodeString("user_info", "").isEmpty());
        SetActivity set = openSettings(home);
        AccountManagementActivity account = openAccount(set, PHONE);
        Screens.click(account.getWindow().getDecorView(), R.id.settings_change_mobilePhoneNumber);
        InputVerificationCodeActivity oldCode = Screens.next(InputVerificationCodeActivity.class);
        // Types the old phone's code first. That screen then opens the new-number form, passing
        // the old phone along.
        Screens.type(oldCode.getWindow().getDecorView(), R.id.vcv_code, server.lastCode(PHONE));
        ChangePhoneNumberActivity change = Screens.next(ChangePhoneNumberActivity.class);
        Screens.type(change.getWindow().getDecorView(), R.id.et_phone, newPhone);
        Screens.click(change.getWindow().getDecorView(), R.id.btn_get_code);
        InputVerificationCodeActivity newCode = Screens.next(InputVerificationCodeActivity.class);
        Screens.type(newCode.getWindow().getDecorView(), R.id.vcv_code, server.lastCode(newPhone));
        AccountManagementActivity back = Screens.next(AccountManagementActivity.class);
        // The new number 13900139020 masks to 139****9020.
        Screens.waitUntil(() -> Screens.shown(back).contains("139****9020"));
        assertTrue(MMKV.defaultMMKV().decodeString("user_info", "").contains(newPhone));
    }

    /** A new phone under a picked area code shows that code on the code page and resends with it. */
    @Test
    public void changePhoneNumberUnderAnotherAreaCode() {
        Activity home = Screens.login(server, PHONE);
        Screens.waitUntil(() -> !MMKV.defaultMMKV().decodeString("user_info", "").isEmpty());
        AccountManagementActivity account = openAccount(openSettings(home), PHONE);
        Screens.click(account.getWindow().getDecorView(), R.id.settings_change_mobilePhoneNumber);
        InputVerificationCodeActivity oldCode = Screens.next(InputVerificationCodeActivity.class);
        Screens.type(oldCode.getWindow().getDecorView(), R.id.vcv_code, server.lastCode(PHONE));
        ChangePhoneNumberActivity change = Screens.next(ChangePhoneNumberActivity.class);
        Screens.click(change.getWindow().getDecorView(), R.id.tvArea);
        PhoneAreaActivity area = Screens.next(PhoneAreaActivity.class);
        clickRow(area.getWindow().getDecorView(), "阿根廷 +54");
        Intent request = shadowOf(change).getNextStartedActivityForResult().intent;
        shadowOf(change).receiveResult(request, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        Screens.type(change.getWindow().getDecorView(), R.id.et_phone, "91123456789");
        Screens.click(change.getWindow().getDecorView(), R.id.btn_get_code);
        View root = Screens.next(InputVerificationCodeActivity.class).getWindow().getDecorView();
        // On this code page the area code and number are separated by a space, unlike the bind
        // screen's hint.
        assertNotNull(withText(root, "验证码已发送至 +54 91123456789"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Screens.click(root, R.id.btn_get_code);
        // After the 60-second countdown a click resends, and the button turning off shows a new
        // countdown began.
        Screens.waitUntil(() -> !root.findViewById(R.id.btn_get_code).isEnabled());
    }

    /**
     * Cancel the account with a reason; the app is logged out, the old session is refused by the
     * server, and the phone signs in again as a new user. Error path: no reason picked is refused.
     */
    @Test
    public void cancelledAccountIsLoggedOutAndCannotComeBack() throws Exception {
        Activity home = Screens.login(server, PHONE);
        Screens.waitUntil(() -> !MMKV.defaultMMKV().decodeString("user_info", "").isEmpty());
        // The old token and user data are kept so the test can later check that the server refuses
        // the session and that the next sign-in is a different user.
        String oldToken = MMKV.defaultMMKV().decodeString("token");
        String oldUser = MMKV.defaultMMKV().decodeString("user_data");
        SetActivity set = openSettings(home);
        AccountManagementActivity account = openAccount(set, PHONE);
        Screens.click(account.getWindow().getDecorView(), R.id.settings_cancel_account);
        AccountLogoutActivity cancel = Screens.next(AccountLogoutActivity.class);
        View root = cancel.getWindow().getDecorView();
        Screens.click(root, R.id.btn_setting_cancel);
        // Submitting before any reason is picked only shows this toast and stays on the screen.
        assertEquals("请选择注销账号原因", String.valueOf(ShadowToast.getTextOfLatestToast()));
        clickRow(root, "小号，不用了");
        Screens.click(root, R.id.btn_setting_cancel);
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.next(LoginActivity.class);
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        // Asks the server directly with the old token, outside the app, and expects answer code
        // 10010.
        assertEquals("10010", answerCode("account/accountManageGet", oldToken));

        Screens.login(server, PHONE);
        String newUser = MMKV.defaultMMKV().decodeString("user_data");
        // Extracts user_id from each stored JSON string with a regex; the ids before and after
        // cancelling must differ.
        assertNotEquals(oldUser.replaceAll(".*\"user_id\":(\\d+).*", "$1"),
                newUser.replaceAll(".*\"user_id\":(\\d+).*", "$1"));
        assertTrue(newUser.contains("\"is_register\":1"));
    }

    /** Log out from settings: the session is dropped and the login screen opens. */
    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        Activity home = Screens.login(server, PHONE);
        String token = MMKV.defaultMMKV().decodeString("token");
        SetActivity set = openSettings(home);
        Screens.click(set.getWindow().getDecorView(), R.id.btn_exit);
        Screens.next(LoginActivity.class);
        // Both token and user_info must be gone from MMKV, and the settings screen itself must
        // finish.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
        assertNull(MMKV.defaultMMKV().decodeString("user_info"));
        assertTrue(set.isFinishing());
    }

    /** Turn the "like" notices off; the server keeps it and the reopened screen shows it off. */
    @Test
    public void notificationSwitchIsKeptByTheServer() {
        Activity home = Screens.login(server, PHONE);
        Screens.waitUntil(() -> !MMKV.defaultMMKV().decodeString("user_info", "").isEmpty());
        SetActivity set = openSettings(home);
        Screens.click(set.getWindow().getDecorView(), R.id.settings_news_infomation);
        MessageNotificationActivity notices = Screens.next(MessageNotificationActivity.class);
        // Waits for the server's values to switch it on before toggling it.
        Screens.waitUntil(() -> checked(notices, R.id.settings_like));
        Screens.click(notices.getWindow().getDecorView(), R.id.settings_like);
        Screens.waitUntil(() -> !checked(notices, R.id.settings_like));
        // Only the like switch changes; the fan switch stays on.
        assertTrue(checked(notices, R.id.settings_fan));

        // Reopened from the same settings screen, so the values are read again from the server.
        Screens.click(set.getWindow().getDecorView(), R.id.settings_news_infomation);
        MessageNotificationActivity again = Screens.next(MessageNotificationActivity.class);
        Screens.waitUntil(() -> checked(again, R.id.settings_fan));
        assertFalse(checked(again, R.id.settings_like));
    }

    /** Feedback from the Mine tab: a type and a description are sent. Error path: no type picked is refused. */
    @Test
    public void feedbackIsSentWithATypeAndDescription() {
        Activity home = Screens.login(server, PHONE);
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        Screens.click(bar.getChildAt(4));
        Screens.click(home.getWindow().getDecorView(), R.id.iv_feed_back);
        FeedBackActivity feedback = Screens.next(FeedBackActivity.class);
        View root = feedback.getWindow().getDecorView();
        Screens.type(root, R.id.et_text, "希望能加上疫苗提醒");
        Screens.click(root, R.id.btnPublish);
        // Publishing without a type only shows a toast, and the screen stays open.
        assertEquals("请选择建议类型", String.valueOf(ShadowToast.getTextOfLatestToast()));
        clickRow(root, "产品体验");
        Screens.click(root, R.id.btnPublish);
        // The screen finishes once the server has accepted the feedback.
        Screens.waitUntil(feedback::isFinishing);
        assertEquals("提交成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
