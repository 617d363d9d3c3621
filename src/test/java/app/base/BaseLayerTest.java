/*
 * Robolectric tests for shared building blocks of the app's screens: the confirm dialog, the
 * status layout shown over content, and the activity manager. Each test opens a host screen
 * through Screens, and Screens.end runs after every test.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.pet.dialog.ConfirmDialog;
import cn.jalvanex.pet.R;
import cn.jalvanex.pet.Screens;
import cn.jalvanex.pet.manager.ActivityManager2;
import cn.jalvanex.pet.ui.activity.ProtocolActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;
import cn.jalvanex.pet.widget.StatusLayout;

import com.hjq.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the base layer that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones, so the Screens cleanup happens
        // even when an assertion throws.
        Screens.end();
    }

    @Test
    public void confirmDialogCallsBackTheButtonPressedAndCloses() {
        Activity activity = Screens.open(ProtocolActivity.class, null);
        List<String> pressed = new ArrayList<>();
        // The listener records which callback fired, so a wrong callback or a double call would
        // show up as a different list.
        BaseDialog dialog = new ConfirmDialog.Builder(activity)
                .setMessage("确定删除吗？")
                .setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(BaseDialog d) {
                        pressed.add("confirm");
                    }

                    @Override
                    public void onCancel(BaseDialog d) {
                        pressed.add("cancel");
                    }
                })
                .create();
        dialog.show();
        // Pressing the confirm view must call onConfirm exactly once, never onCancel, and must
        // also dismiss the dialog.
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(List.of("confirm"), pressed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void statusLayoutHandsTapsOnTheErrorPageToItsRetryListener() {
        Activity activity = Screens.open(ProtocolActivity.class, null);
        StatusLayout layout = new StatusLayout(activity);
        List<StatusLayout> retried = new ArrayList<>();
        layout.setOnRetryListener(retried::add);
        // After show, the first child is taken as the page that receives the tap. The retry
        // listener must be handed the layout itself, and hide must then clear isShow.
        layout.show();
        ((ViewGroup) layout).getChildAt(0).performClick();
        assertEquals(List.of(layout), retried);
        layout.hide();
        assertFalse(layout.isShow());
    }

    @Test
    public void activityManagerFinishesOnlyTheGivenScreen() {
        Activity protocol = Screens.open(ProtocolActivity.class, null);
        // The splash screen is created directly with Robolectric, outside Screens, so two screens
        // of different classes exist; finishing by class must hit the splash screen and leave the
        // protocol screen running.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        ActivityManager2.getInstance().finishActivity(SplashActivity.class);
        assertTrue(splash.isFinishing());
        assertFalse(protocol.isFinishing());
    }
}
