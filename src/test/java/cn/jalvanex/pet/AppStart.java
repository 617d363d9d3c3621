/*
 * Starts a PetServer, publishes its host as the pet.server.host system property, then opens
 * SplashActivity and prints what Screens.shown reports at each stage: the splash, the dialog
 * holding tv_ui_confirm, and the LoginActivity that follows the confirm click. Nothing is
 * asserted; the printed text is the output.
 */
package cn.jalvanex.pet;

import android.app.Activity;
import android.app.Dialog;

import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (README): starts the backend stand-in and the app from its launcher, and prints
 * what the screen shows: the splash with its consent dialog, then, after agreeing, the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() {
        PetServer server = PetServer.start(0);
        System.setProperty("pet.server.host", server.host());
        try {
            Activity splash = Screens.open(SplashActivity.class, null);
            System.out.println("== " + Screens.shown(splash));
            Dialog consent = Screens.dialog(R.id.tv_ui_confirm);
            System.out.println("== dialog\n" + Screens.shown(consent.getWindow().getDecorView()));
            Screens.click(consent.getWindow().getDecorView(), R.id.tv_ui_confirm);
            System.out.println("== " + Screens.shown(Screens.next(LoginActivity.class)));
        } finally {
            // Screens.end, stopping the server and clearing the property all run even if a step
            // above throws, so a later run never sees this server's host.
            Screens.end();
            server.stop();
            System.clearProperty("pet.server.host");
        }
    }
}
