/*
 * Checks that a share link opened from outside the app reaches the page it names. Each test starts
 * a local PetServer on a free port and publishes its host as the pet.server.host property;
 * tearDown closes open screens, stops the server and clears the property. open() resolves a VIEW
 * intent through the package manager, checks that it lands on SplashActivity, and launches it. The
 * steps run in order: first a logged-out link, then links made by the server's getShareUrl for a
 * logged-in token, then a link with no openType.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.FeedBackActivity;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** A share link opened from outside (a VIEW intent to the app) reaches the page it names. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareLinkTest {

    private PetServer server;

    @Before
    public void setUp() {
        server = PetServer.start(0);
        System.setProperty("pet.server.host", server.host());
    }

    @After
    public void tearDown() {
        Screens.end();
        server.stop();
        System.clearProperty("pet.server.host");
    }

    /** Sends the link to the app as the system does: the activity that declares such links opens with it. */
    private Activity open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        // Resolution uses the manifest's intent filters, so the assert below fails if the filter
        // for share links moves off SplashActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        return Screens.open(SplashActivity.class, view.setClassName(app, target.activityInfo.name));
    }

    private String shareUrl(String token, String... form) throws Exception {
        // form takes key and value in turn, so "get_type", "2", "user", "8" become two fields, and
        // the link is the "url" field of the JSON answer.
        return Screens.post(server, "ignore/getShareUrl", token, Screens.form(form)).get("url").getAsString();
    }

    @Test
    public void userAndFeedbackLinksOpenTheirPagesAfterTheLogin() throws Exception {
        // No token has been stored yet, so the link first shows a dialog, and confirming it leads
        // to LoginActivity instead of the user page.
        open(server.host() + "share?openType=2&userId=8");
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.next(LoginActivity.class);
        Screens.end();

        Screens.login(server, "13800138000");
        // The login stores the token under "token" in the default MMKV, and getShareUrl needs it.
        String token = MMKV.defaultMMKV().decodeString("token");
        Screens.end();
        open(shareUrl(token, "get_type", "2", "user", "8"));
        Screens.next(HomeActivity.class);
        // The user id 8 from the form arrives as the string extra USER_ID, while activity_id 7
        // below arrives as a long.
        assertEquals("8", Screens.next(UserHomeActivity.class).getIntent().getStringExtra("USER_ID"));
        Screens.end();

        open(shareUrl(token, "get_type", "19", "activity_id", "7"));
        Screens.next(HomeActivity.class);
        assertEquals(7, Screens.next(FeedBackActivity.class).getIntent().getLongExtra("activity_id", 0));
        Screens.end();

        // With no openType the link stops at Home, so after the looper settles no further activity
        // has been started.
        open(server.host() + "share?userId=8");
        Screens.next(HomeActivity.class);
        Screens.settle(); // past the moment Home routes its link
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
