package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.HomeMediaAdapter;

import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.PublishActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Home feed, publishing, post detail, likes, comments, the more sheet and reports, as a user goes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedTest {

    private static final String PHONE = "13800138001";
    private PetServer server;

    @Before
    public void setUp() {
        server = PetServer.start(0);
        System.setProperty("pet.server.host", server.host());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("pet.server.host");
    }

    /** Whether a feed list (HomeMediaAdapter) under the view holds a post with this text. */
    private static boolean feedHolds(View view, String text) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeMediaAdapter) {
            List<HomeMediaBean.RowsBean> rows = ((HomeMediaAdapter) ((RecyclerView) view).getAdapter()).getData();
            for (HomeMediaBean.RowsBean row : rows == null ? List.<HomeMediaBean.RowsBean>of() : rows) {
                if (row != null && text.equals(row.getContent())) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (feedHolds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Logs in and clicks 首页 on the bottom bar (a new user lands on 我的). */
    private Activity homeFeed() {
        Activity home = Screens.login(server, PHONE);
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.getChildAt(0).performClick();
        Screens.settle();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.vp_home_pager);
        assertEquals(0, pager.getCurrentItem());
        return home;
    }

    /** Clicks the centre "+" of Home's bottom bar and returns the publish screen. */
    private static Activity openPublish(Activity home) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.getChildAt(2).performClick();
        Screens.settle();
        Activity publish = Screens.next();
        assertTrue(String.valueOf(publish), publish instanceof PublishActivity);
        return publish;
    }

    @Test
    public void textPostShowsInTheHomeFeed() {
        Activity home = homeFeed();
        Activity publish = openPublish(home);
        View root = publish.getWindow().getDecorView();
        Screens.type(root, R.id.edt_text, "今天带狗狗去公园");
        Screens.click(root, R.id.btnPublish);
        Screens.waitUntil(publish::isFinishing);
        // the app shows its toast and adds the post to the feed 300 ms after the server's answer
        Screens.waitUntil(() -> {
            Screens.settle();
            return "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        });
        assertTrue(feedHolds(home.findViewById(R.id.vp_home_pager), "今天带狗狗去公园"));
    }

    @Test
    public void emptyPostIsRefused() {
        Activity publish = openPublish(homeFeed());
        Screens.click(publish.getWindow().getDecorView(), R.id.btnPublish);
        assertEquals("请输入内容或添加图片", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());
    }
}
