/*
 * Drives the app under Robolectric against a local PetServer, the way a first-time user logs in:
 * splash, consent dialog, agreement checkbox, phone number, request a code, then type the code.
 * The shared helper loginScreenWithCodeSent stops once a code has been asked for, so each test
 * chooses what code to type. The server's lastCode supplies the real code, so no code is fixed in
 * the test. Success is judged by the next screen and by whether a token was written to the default
 * MMKV store.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** From the launcher through consent and phone-code login to Home, as a user goes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginTest {

    private static final String PHONE = "13800138000";
    private PetServer server;

    @Before
    public void setUp() {
        server = PetServer.start(0);
        // A system property is JVM-wide, so tearDown clears it; without that, a later test would
        // inherit this server's host.
        System.setProperty("pet.server.host", server.host());
    }

    @After
    public void tearDown() {
        Screens.end();
        server.stop();
        System.clearProperty("pet.server.host");
    }

    /** Splash, consent, then the login screen with the phone typed and a code sent. */
    private Activity loginScreenWithCodeSent() {
        Screens.open(SplashActivity.class, null);
        Dialog consent = Screens.showing(R.id.tv_ui_confirm);
        assertNotNull("the consent dialog shows on a first start", consent);
        Screens.click(consent.getWindow().getDecorView(), R.id.tv_ui_confirm);
        Activity login = Screens.next(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        Screens.click(root, R.id.checkbox);
        Screens.type(root, R.id.et_phone, PHONE);
        Screens.click(root, R.id.btn_get_code);
        Screens.view(root, R.id.vcv_code);
        return login;
    }

    @Test
    public void phoneCodeLoginReachesHomeWithTheServersUser() {
        Activity login = loginScreenWithCodeSent();
        Screens.type(login.getWindow().getDecorView(), R.id.vcv_code, server.lastCode(PHONE));
        Activity home = Screens.next(HomeActivity.class);
        assertTrue(MMKV.defaultMMKV().decodeString("token") != null);
        Screens.waitUntil(() -> Screens.shown(home).contains("宠友8000"));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        Activity login = loginScreenWithCodeSent();
        // Picks a code that cannot match: if the server issued 000000 the test types 111111,
        // otherwise it types 000000.
        String wrong = server.lastCode(PHONE).equals("000000") ? "111111" : "000000";
        Screens.type(login.getWindow().getDecorView(), R.id.vcv_code, wrong);
        Screens.waitUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code must leave no token behind in MMKV.
        assertNull(MMKV.defaultMMKV().decodeString("token"));
    }

    @Test
    public void secondStartWithAStoredTokenGoesStraightHome() {
        Activity login = loginScreenWithCodeSent();
        Screens.type(login.getWindow().getDecorView(), R.id.vcv_code, server.lastCode(PHONE));
        Screens.next(HomeActivity.class);
        // The token from the login above is still in MMKV, so this second splash must skip both
        // the consent dialog and the login screen.
        Screens.open(SplashActivity.class, null);
        assertNull("consent is not asked again", Screens.showing(R.id.tv_ui_confirm));
        Screens.next(HomeActivity.class);
    }
}
