/*
 * Drives the app's feed screens end to end under Robolectric against a local PetServer started
 * fresh for each test, acting as a user would: logging in, publishing text, picture and video
 * posts, opening a post's detail page, liking, collecting, commenting, replying, deleting, hiding
 * and reporting. Helpers find the feed list by searching the view tree for a HomeMediaAdapter, and
 * stand in for PictureSelector's gallery by calling the result listener the app registered with
 * it. Some tests seed data straight through the server's HTTP API, using the token the app keeps
 * in MMKV. The looper is paused, so each step goes through Screens, whose waits let queued work
 * and server answers land before the asserts.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.circle.ui.MineFragment;
import app.ui.adapter.CommentAdapter;
import app.ui.adapter.CommentListAdapter;
import app.ui.adapter.HomeMediaAdapter;
import app.ui.adapter.PublishProgressAdapter;

import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.CommentDetailActivity;
import cn.jalvanex.pet.ui.activity.CommentSonDetailActivity;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.MediaDetailActivity;
import cn.jalvanex.pet.ui.activity.MediaReportActivity;
import cn.jalvanex.pet.ui.activity.PublishActivity;

import com.hjq.bar.TitleBar;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Home feed, publishing, post detail, likes, comments, the more sheet and reports, as a user goes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedTest {

    /**
     * Each test's server starts empty, so the same numbers log in as new users every time; OTHER
     * is the second user in the report and mention tests.
     */
    private static final String PHONE = "13800138001";
    private static final String OTHER = "13800138002";
    /**
     * Started in setUp and stopped in tearDown, so no post, comment or pet carries over from one
     * test to the next.
     */
    private PetServer server;

    @Before
    public void setUp() throws Exception {
        // PictureSelector's double-tap guard (600 ms) keeps the time of the last pick (a static) while each test's clock starts anew
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is private and static, so it must be made accessible and is set with a null
        // receiver.
        lastClick.setAccessible(true);
        // With the last pick at -1000 ms and the clock starting at 0, the first pick is 1000 ms
        // later, past the 600 ms guard, so it is not dropped as a double tap.
        lastClick.setLong(null, -1000L);
        server = PetServer.start(0);
        // Set only after the server has started, because its host is known only then; tearDown
        // clears it so no test sees an earlier test's server.
        System.setProperty("pet.server.host", server.host());
    }

    @After
    public void tearDown() {
        // Screens are ended before the server stops, and the host property is cleared last.
        Screens.end();
        server.stop();
        System.clearProperty("pet.server.host");
    }

    /** Whether a feed list (HomeMediaAdapter) under the view holds a post with this text. */
    private static boolean feedHolds(View view, String text) {
        // Passing null as the text asks whether the feed has any post at all.
        return feedWith(view, text) != null;
    }

    /** The feed list (HomeMediaAdapter) under the view that holds a post with this text (any post: null), or null. */
    private static RecyclerView feedWith(View view, String text) {
        // Only a RecyclerView backed by HomeMediaAdapter counts; other lists, such as the bottom
        // bar, are walked as plain view groups.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof HomeMediaAdapter) {
            List<HomeMediaBean.RowsBean> rows = ((HomeMediaAdapter) ((RecyclerView) view).getAdapter()).getData();
            // A null data list is read as empty, so a feed that has not loaded yet matches nothing
            // instead of throwing.
            for (HomeMediaBean.RowsBean row : rows == null ? List.<HomeMediaBean.RowsBean>of() : rows) {
                // Null rows are skipped; with text null the first non-null row matches, so a list
                // holding only null rows still counts as no post.
                if (row != null && (text == null || text.equals(row.getContent()))) {
                    return (RecyclerView) view;
                }
            }
        }
        // Children are searched depth first in child order, so when several pager pages hold a
        // match, the first one in the tree is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = feedWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The feed's row of the post with this text. */
    private static HomeMediaBean.RowsBean feedRow(Activity home, String text) {
        // The search starts at the home pager, so it covers every feed page the pager has
        // attached.
        RecyclerView list = feedWith(home.findViewById(R.id.vp_home_pager), text);
        assertTrue("feed holds " + text, list != null);
        // Scans the adapter's data rather than its views, so the row is found even when its item
        // is scrolled off screen.
        for (HomeMediaBean.RowsBean row : ((HomeMediaAdapter) list.getAdapter()).getData()) {
            if (row != null && text.equals(row.getContent())) {
                return row;
            }
        }
        throw new AssertionError(text);
    }

    /** The feed's item view of the post with this text. */
    private static View feedItem(Activity home, String text) {
        RecyclerView list = feedWith(home.findViewById(R.id.vp_home_pager), text);
        assertTrue("feed holds " + text, list != null);
        // Unlike feedRow this walks the list's attached child views, so the post must be laid out
        // on screen; otherwise the test fails with "shown in the feed".
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tvContent);
            if (content != null && text.equals(String.valueOf(content.getText()))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("shown in the feed: " + text);
    }

    /** Taps the text of the feed's post with this text; returns the detail page once it shows the post. */
    private static MediaDetailActivity openFromFeed(Activity home, String text) {
        Screens.click(feedItem(home, text), R.id.tvContent);
        // The detail page fills its header after it opens, so the test waits for the post's text
        // there before returning it.
        MediaDetailActivity detail = Screens.next(MediaDetailActivity.class);
        View header = detail.findViewById(R.id.llContent);
        // Checks startsWith, not equals, because the header text can carry more after the post's
        // own words, such as the pet's tag.
        Screens.waitUntil(() -> String.valueOf(((TextView) header.findViewById(R.id.tvContent)).getText()).startsWith(text));
        return detail;
    }

    /** Opens the detail page's "more" sheet (the title bar's right icon) and clicks its entry. */
    private static void moreSheet(MediaDetailActivity detail, int entry) {
        // The title bar's right view is what opens the sheet; the dialog's entry is then clicked
        // by its id.
        Screens.click(((TitleBar) detail.findViewById(R.id.titleBar)).getRightView());
        Screens.clickDialog(entry);
    }

    private static void grantPictures() {
        // Granted on the shadow application, so the picture and camera flows run without a
        // permission prompt; the comment and report tests call this before they pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Publishes a text post from Home's centre button and waits until the feed shows it. */
    private static void publishText(Activity home, String text) {
        // Unlike textPostShowsInTheHomeFeed, this waits only for the feed to show the post, not
        // for the publish screen to finish.
        Activity publish = openPublish(home);
        Screens.type(publish.getWindow().getDecorView(), R.id.edt_text, text);
        Screens.click(publish.getWindow().getDecorView(), R.id.btnPublish);
        Screens.waitUntil(() -> feedHolds(home.findViewById(R.id.vp_home_pager), text));
    }

    private static File picture(byte[] bytes) throws Exception {
        // The file only needs bytes to compare later; it is not a real PNG, and the tests check
        // that the server serves these exact bytes back.
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Hands pictures to the app as the gallery the app just opened would: PictureSelector's gallery can't be
     * driven here, so the result callback the app registered with it gets the picked media.
     */
    private static void pick(File... files) {
        // Picks as PNG; the video test passes its own MIME type through the other overload.
        pick("image/png", files);
    }

    private static void pick(String mimeType, File... files) {
        // Waits first for the app to open PictureSelector, so the result listener read below is
        // the one registered for this pick and not an earlier one.
        pictureSelector();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // Path and real path both point at the temp file, so the app reads the same file
            // whichever one it uses.
            media.setRealPath(file.getPath());
            media.setMimeType(mimeType);
            picked.add(media);
        }
        // The listener lives in PictureSelector's shared config, so calling it hands the app the
        // picked media as if the gallery had closed.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Screens.settle();
    }

    /** Waits until the app opens one of PictureSelector's screens (its gallery or its viewer). */
    private static void pictureSelector() {
        // A one-element array lets the lambda keep the intent it read, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes each started intent off the queue, so every call checks the
        // next screen the app opened since the last check.
        Screens.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Matches on the class name containing "PictureSelector", which covers both its gallery
        // and its viewer.
        assertTrue(String.valueOf(started[0]), started[0].getComponent().getClassName().contains("PictureSelector"));
    }

    /** Taps the first cell of the screen's photo grid (its add button), which opens the gallery. */
    private static void addPhoto(Activity screen) {
        RecyclerView photos = screen.findViewById(R.id.rv_photo);
        // The grid fills in after the screen lays out, so the test waits for a first cell before
        // tapping it.
        Screens.waitUntil(() -> photos.getChildCount() > 0);
        Screens.click(photos.getChildAt(0));
    }

    /** The bytes the server serves at a file URL it answered. */
    private static byte[] fetch(String url) throws Exception {
        // A new OkHttpClient per call; try-with-resources closes the response after its body has
        // been read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            // A code other than 200 fails the test with the URL in its message.
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }

    /** Logs in and clicks 首页 on the bottom bar (a new user lands on 我的). */
    private Activity homeFeed() {
        return homeFeed(PHONE);
    }

    private Activity homeFeed(String phone) {
        // Screens.login hands back the Home screen, which this then moves to the feed tab.
        Activity home = Screens.login(server, phone);
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Bottom bar cell 0 is 首页; the pager must then be on page 0.
        Screens.click(bar.getChildAt(0));
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.vp_home_pager);
        assertEquals(0, pager.getCurrentItem());
        // the feed has its answers: its posts, or the empty page
        Screens.waitUntil(() -> Screens.texts(pager).contains("暂无内容") || feedHolds(pager, null));
        // Quieted once loaded, so toasts and screens from the login do not leak into the test's
        // own checks.
        Screens.quiet();
        return home;
    }

    /** Clicks the centre "+" of Home's bottom bar and returns the publish screen. */
    private static Activity openPublish(Activity home) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Cell 2 of the five-cell bottom bar is the centre "+"; Mine is cell 4.
        Screens.click(bar.getChildAt(2));
        return Screens.next(PublishActivity.class);
    }

    @Test
    public void textPostShowsInTheHomeFeed() {
        Activity home = homeFeed();
        Activity publish = openPublish(home);
        View root = publish.getWindow().getDecorView();
        Screens.type(root, R.id.edt_text, "今天带狗狗去公园");
        Screens.click(root, R.id.btnPublish);
        // The publish screen finishes first; the feed update comes after it, so the two are
        // awaited in turn.
        Screens.waitUntil(publish::isFinishing);
        // the app shows its toast and adds the post to the feed 300 ms after the server's answer
        Screens.waitUntil(() -> "发布成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))
                && feedHolds(home.findViewById(R.id.vp_home_pager), "今天带狗狗去公园"));
    }

    @Test
    public void emptyPostIsRefused() {
        Activity publish = openPublish(homeFeed());
        // Nothing is typed or picked before publishing.
        Screens.click(publish.getWindow().getDecorView(), R.id.btnPublish);
        // Checked at once, with no wait, so the refusal is expected before anything is sent to the
        // server.
        assertEquals("请输入内容或添加图片", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The publish screen stays open so the user can still add content.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void postWithTwoPicturesShowsInTheFeedAndOnItsDetailPage() throws Exception {
        Activity home = homeFeed();
        Activity publish = openPublish(home);
        View root = publish.getWindow().getDecorView();
        addPhoto(publish);
        byte[] first = {1, 2, 3};
        // Different lengths and contents, so a swap or a truncation of either file shows up in the
        // byte checks.
        byte[] second = {4, 5, 6, 7};
        pick(picture(first), picture(second));
        Screens.type(root, R.id.edt_text, "两张照片");
        Screens.click(root, R.id.btnPublish);
        Screens.waitUntil(() -> publish.isFinishing() && feedHolds(home.findViewById(R.id.vp_home_pager), "两张照片"));
        // The media keys are file URLs; their order is expected to match the order the pictures
        // were picked in.
        List<String> files = feedRow(home, "两张照片").getMedia_key();
        assertEquals(2, files.size());
        assertArrayEquals(first, fetch(files.get(0)));
        assertArrayEquals(second, fetch(files.get(1)));

        MediaDetailActivity detail = openFromFeed(home, "两张照片");
        // One child per picture in the detail header's flow layout, for two in all.
        ViewGroup pictures = detail.findViewById(R.id.llContent).findViewById(R.id.flowViewGroup);
        assertEquals(2, pictures.getChildCount());
    }

    @Test
    public void likeAndCollectOnThePostDetailAreKept() {
        Activity home = homeFeed();
        publishText(home, "晒猫");
        MediaDetailActivity detail = openFromFeed(home, "晒猫");
        View root = detail.getWindow().getDecorView();
        // Like and collect are tapped back to back; both selections are awaited together.
        Screens.click(root, R.id.tvZan);
        Screens.click(root, R.id.tvCollect);
        Screens.waitUntil(() -> root.findViewById(R.id.tvZan).isSelected() && root.findViewById(R.id.tvCollect).isSelected());
        // The detail page is closed and opened again from the feed, so the second check reads what
        // the server kept and not the first page's own state.
        detail.finish();

        View again = openFromFeed(home, "晒猫").getWindow().getDecorView();
        Screens.waitUntil(() -> again.findViewById(R.id.tvZan).isSelected() && again.findViewById(R.id.tvCollect).isSelected());
        // With one user liking and collecting once, both counts read "1".
        assertEquals("1", String.valueOf(((TextView) again.findViewById(R.id.tvZan)).getText()));
        assertEquals("1", String.valueOf(((TextView) again.findViewById(R.id.tvCollect)).getText()));
        Screens.click(again, R.id.tvZan);
        Screens.waitUntil(() -> !again.findViewById(R.id.tvZan).isSelected());
        // Once the like is taken back, the count gives way to the label 喜欢.
        assertEquals("喜欢", String.valueOf(((TextView) again.findViewById(R.id.tvZan)).getText()));
    }

    @Test
    public void commentWithAPictureShowsInTheThread() throws Exception {
        Activity home = homeFeed();
        publishText(home, "求起名");
        MediaDetailActivity detail = openFromFeed(home, "求起名");
        // Tapping the comment field opens a sheet dialog; its views are reached through that
        // dialog's window.
        Screens.click(detail.getWindow().getDecorView(), R.id.etComment);
        View sheet = Screens.dialog(R.id.etContent).getWindow().getDecorView();
        // Granted before the picture button is tapped, so the button goes on to open the gallery.
        grantPictures();
        Screens.type(sheet, R.id.etContent, "叫团子");
        Screens.click(sheet, R.id.ivPicture);
        byte[] photo = {9, 8, 7};
        pick(picture(photo));
        Screens.click(sheet, R.id.tvSend);
        // The new comment is put at the top of the thread before the server answers, so its text
        // is checked at once.
        CommentAdapter shown = (CommentAdapter) ((RecyclerView) detail.findViewById(R.id.rvComment)).getAdapter();
        assertEquals("叫团子", shown.getData().get(0).getContent());
        // Its comment_id stays 0 until the server's answer arrives; waiting for a real id makes
        // sure the comment was stored before the page closes.
        Screens.waitUntil(() -> shown.getData().get(0).getComment_id() != 0);
        detail.finish();

        MediaDetailActivity again = openFromFeed(home, "求起名");
        RecyclerView thread = again.findViewById(R.id.rvComment);
        CommentAdapter comments = (CommentAdapter) thread.getAdapter();
        // The reopened page loads its comments from the server, so exactly one, the one just sent,
        // is expected.
        Screens.waitUntil(() -> comments.getData() != null && comments.getData().size() == 1);
        CommentBean comment = comments.getData().get(0);
        assertEquals("叫团子", comment.getContent());
        assertEquals(1, comment.getFile_key().size());
        assertArrayEquals(photo, fetch(comment.getFile_key().get(0)));
        // its picture opens the picture viewer
        Screens.waitUntil(() -> thread.getChildCount() > 0);
        // Waits for a laid-out row first, since the data can arrive before the list has drawn it.
        ViewGroup pictures = (ViewGroup) Screens.view(thread.getChildAt(0), R.id.flowViewGroup);
        assertEquals(1, pictures.getChildCount());
        Screens.click(pictures.getChildAt(0));
        // The viewer is a PictureSelector screen too, so the same check as for the gallery
        // applies.
        pictureSelector();
    }

    @Test
    public void emptyCommentCannotBeSent() {
        Activity home = homeFeed();
        publishText(home, "无话可说");
        MediaDetailActivity detail = openFromFeed(home, "无话可说");
        Screens.click(detail.getWindow().getDecorView(), R.id.etComment);
        View sheet = Screens.dialog(R.id.etContent).getWindow().getDecorView();
        // Send starts off, before any text is typed.
        assertFalse("send is off before anything is typed", sheet.findViewById(R.id.tvSend).isEnabled());
        Screens.type(sheet, R.id.etContent, "嗯");
        // Typing and then clearing checks that send turns off again and not only at the start.
        Screens.type(sheet, R.id.etContent, "");
        assertFalse(sheet.findViewById(R.id.tvSend).isEnabled());
    }

    @Test
    public void ownerDeletesThePostFromTheMoreSheet() {
        Activity home = homeFeed();
        publishText(home, "删掉这条");
        MediaDetailActivity detail = openFromFeed(home, "删掉这条");
        moreSheet(detail, R.id.tvDelete);
        // The delete entry asks first; the sheet's confirm button makes it go through.
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.waitUntil(detail::isFinishing);
        assertEquals("删除成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // the server no longer serves it: the same detail page now says so
        Screens.open(MediaDetailActivity.class, detail.getIntent());
        Screens.waitUntil(() -> "内容已删除".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void ownerMakesThePostPrivateFromTheMoreSheet() {
        Activity home = homeFeed();
        publishText(home, "只给自己看");
        MediaDetailActivity detail = openFromFeed(home, "只给自己看");
        // The privacy entry opens its own dialog, found by its private option.
        moreSheet(detail, R.id.tvPrivacy);
        View privacy = Screens.dialog(R.id.rlPrivate).getWindow().getDecorView();
        // Picks the private option, then confirms it with tvSure.
        Screens.click(privacy, R.id.rlPrivate);
        Screens.click(privacy, R.id.tvSure);
        Screens.waitUntil(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        detail.finish();
        // The reopened detail page shows the post's visibility in its header's tvPrivate text.
        View again = openFromFeed(home, "只给自己看").findViewById(R.id.llContent);
        Screens.waitUntil(() -> "仅自己可见".equals(String.valueOf(((TextView) again.findViewById(R.id.tvPrivate)).getText())));
    }

    @Test
    public void anotherUserReportsThePostWithAScreenshot() throws Exception {
        // The first user publishes and logs out, so the second user sees the post as someone
        // else's.
        publishText(homeFeed(), "看我的猫");
        Screens.logout();
        Activity home = homeFeed(OTHER);
        // The second user's feed loads on its own, so the test waits for the other user's post to
        // show up.
        Screens.waitUntil(() -> feedHolds(home.findViewById(R.id.vp_home_pager), "看我的猫"));
        MediaDetailActivity detail = openFromFeed(home, "看我的猫");
        Screens.click(((TitleBar) detail.findViewById(R.id.titleBar)).getRightView());
        View sheet = Screens.dialog(R.id.tvReport).getWindow().getDecorView();
        // isShown is false for a hidden entry, so the sheet keeps delete and privacy from a user
        // who does not own the post.
        assertFalse("only the owner may delete", sheet.findViewById(R.id.tvDelete).isShown());
        assertFalse("only the owner sets who sees it", sheet.findViewById(R.id.tvPrivacy).isShown());
        Screens.click(sheet, R.id.tvReport);
        Activity report = Screens.next(MediaReportActivity.class);
        View root = report.getWindow().getDecorView();
        Screens.click(root, R.id.rbType1);
        Screens.type(root, R.id.etContent, "盗图");
        // A report with a type and text but no picture is refused with a toast.
        Screens.click(root, R.id.btnSure);
        // The refusal comes before any upload, so it is checked without waiting.
        assertEquals("请上传图片", String.valueOf(ShadowToast.getTextOfLatestToast()));
        grantPictures();
        addPhoto(report);
        pick(picture(new byte[] {5, 5, 5}));
        // Sent again once a screenshot has been picked; this time the report screen closes.
        Screens.click(root, R.id.btnSure);
        Screens.waitUntil(report::isFinishing);
        assertEquals("已举报", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void replyToACommentShowsInItsThread() {
        Activity home = homeFeed();
        publishText(home, "起个名");
        MediaDetailActivity detail = openFromFeed(home, "起个名");
        Screens.click(detail.getWindow().getDecorView(), R.id.etComment);
        View sheet = Screens.dialog(R.id.etContent).getWindow().getDecorView();
        Screens.type(sheet, R.id.etContent, "叫团子");
        Screens.click(sheet, R.id.tvSend);
        RecyclerView comments = detail.findViewById(R.id.rvComment);
        // Waits both for the comment's server id, needed to reply to it, and for its row to be
        // laid out, which the reply button lives in.
        Screens.waitUntil(() -> ((CommentAdapter) comments.getAdapter()).getData().get(0).getComment_id() != 0
                && comments.getChildCount() > 0);
        Screens.click(comments.getChildAt(0), R.id.tvReplay);
        View reply = Screens.dialog(R.id.etContent).getWindow().getDecorView();
        Screens.type(reply, R.id.etContent, "好听");
        Screens.click(reply, R.id.tvSend);
        // Sending a reply opens the comment's thread screen, with the new reply first in its list.
        Activity thread = Screens.next(CommentDetailActivity.class);
        CommentAdapter sent = (CommentAdapter) ((RecyclerView) thread.findViewById(R.id.rvComment)).getAdapter();
        Screens.waitUntil(() -> sent.getData() != null && !sent.getData().isEmpty());
        assertEquals("好听", sent.getData().get(0).getContent());
        thread.finish();
        // the comment's reply count opens its thread as the server holds it
        Screens.click(comments.getChildAt(0), R.id.tvReplyCount);
        Activity again = Screens.next(CommentDetailActivity.class);
        CommentAdapter replies = (CommentAdapter) ((RecyclerView) again.findViewById(R.id.rvComment)).getAdapter();
        // The thread is read from the server this time, so the reply must be there with a real id.
        Screens.waitUntil(() -> replies.getData() != null && replies.getData().stream()
                .anyMatch(c -> "好听".equals(c.getContent()) && c.getComment_id() != 0));
    }

    /** Publishes a post with this text and, as the server is asked, a comment on it with 21 replies (a page is 20); answers the comment's id. */
    private String threadOfMoreThanAPage(Activity home, String text) throws Exception {
        publishText(home, text);
        // The token the app stored at login lets the test post as the same user through the
        // server's API.
        String token = MMKV.defaultMMKV().decodeString("token");
        String mediaId = String.valueOf(feedRow(home, text).getMedia_id());
        // A comment with no pid is a top-level comment on the post; its id becomes the parent of
        // the replies.
        String commentId = Screens.post(server, "comment/post", token, Screens.form("media_id", mediaId, "content", "一楼"))
                .get("comment_id").getAsString();
        // 21 replies, one more than a page of 20, so a second page is needed for the last one.
        for (int i = 1; i <= 21; i++) {
            Screens.post(server, "comment/post", token, Screens.form("media_id", mediaId, "pid", commentId, "content", "回复" + i));
        }
        return commentId;
    }

    /** The thread shows a page of 20 replies; scrolled to the end, it loads the 21st. */
    private void loadsTheTwentyFirstReply(Activity thread) {
        CommentAdapter replies = (CommentAdapter) ((RecyclerView) thread.findViewById(R.id.rvComment)).getAdapter();
        // Waits for exactly 20, which shows the first page stops at 20 even though 21 replies
        // exist.
        Screens.waitUntil(() -> replies.getData() != null && replies.getData().size() == 20);
        ((SmartRefreshLayout) thread.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // autoLoadMore stands in for scrolling to the end; the 21st reply arrives with the next
        // page.
        Screens.waitUntil(() -> replies.getData().size() == 21);
    }

    /** A comment with one reply more than a page: scrolled to the end, its thread loads the 21st. */
    @Test
    public void threadOfMoreThanAPageLoadsItsNextPage() throws Exception {
        Activity home = homeFeed();
        threadOfMoreThanAPage(home, "盖楼");
        RecyclerView comments = openFromFeed(home, "盖楼").findViewById(R.id.rvComment);
        // The comment list fills after the page opens, so a laid-out row is awaited before its
        // reply count is tapped.
        Screens.waitUntil(() -> comments.getChildCount() > 0);
        Screens.click(comments.getChildAt(0), R.id.tvReplyCount);
        Activity thread = Screens.next(CommentDetailActivity.class);
        loadsTheTwentyFirstReply(thread);
    }

    /** A shared link to a comment with one reply more than a page opens its thread; scrolled to the end, it loads the 21st. */
    @Test
    public void sharedThreadOfMoreThanAPageLoadsItsNextPage() throws Exception {
        Activity home = homeFeed();
        String commentId = threadOfMoreThanAPage(home, "接龙");
        // The server answers a share link for the comment; the app is handed that link as a user
        // would open it.
        String link = Screens.post(server, "ignore/getShareUrl", MMKV.defaultMMKV().decodeString("token"),
                Screens.form("get_type", "6", "comment", commentId)).get("url").getAsString();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The link is aimed at HomeActivity, which opens the comment's thread screen from it.
        view.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        Screens.open(HomeActivity.class, view);
        // A shared comment opens CommentSonDetailActivity, not the CommentDetailActivity the reply
        // count opens.
        Activity thread = Screens.next(CommentSonDetailActivity.class);
        loadsTheTwentyFirstReply(thread);
    }

    /** Another owner of the post's pet, tapped in the comment sheet's owner list, is @-mentioned; tapped again, nothing of it is left. */
    @Test
    public void otherOwnerTappedTwiceLeavesNoMention() throws Exception {
        // Registers OTHER through the API by asking for a code and logging in with the code the
        // server last issued to that number.
        Screens.post(server, "account/send", null, Screens.form("mobile", OTHER, "mobile_area", "86"));
        String token = Screens.post(server, "account/login", null,
                Screens.form("mobile", OTHER, "mobile_area", "86", "code", server.lastCode(OTHER))).get("token").getAsString();
        // The nickname is the text later looked for in the owner list.
        Screens.post(server, "user/editInfo", token, Screens.form("nickname", "团子妈"));
        okhttp3.RequestBody pet = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("name", "团子")
                .addFormDataPart("image", "tuanzi.png", okhttp3.RequestBody.create(new byte[] {1, 2}, okhttp3.MediaType.get("image/png")))
                .build();
        // The pet archive's id ties the next post to the pet.
        String petId = Screens.post(server, "pet/compilePetArchives", token, pet).get("pet_id").getAsString();
        // OTHER's post is made through the API, so the test's own user only reads it from the
        // feed.
        Screens.post(server, "media/post", token, Screens.form("content", "团子晒太阳", "pet_id", petId));
        // its text ends in the pet's tag, and its comment icon opens it
        RecyclerView feed = feedWith(homeFeed().findViewById(R.id.vp_home_pager), "团子晒太阳");
        // The feed row is found by its 评论 text and its comment icon is tapped.
        Screens.click(Screens.row(feed, "评论"), R.id.tvComment);
        MediaDetailActivity detail = Screens.next(MediaDetailActivity.class);
        // Quieted after the detail page opens and again after the sheet opens, so their loads have
        // finished before the owner list is used.
        Screens.quiet();
        Screens.click(detail.getWindow().getDecorView(), R.id.etComment);
        View sheet = Screens.dialog(R.id.etContent).getWindow().getDecorView();
        Screens.quiet();
        Screens.click(sheet, R.id.tvOtherOwn);
        View owners = Screens.view(sheet, R.id.rvPetOwns);
        TextView input = sheet.findViewById(R.id.etContent);
        Screens.click(Screens.row(owners, "团子妈"));
        // A tap adds the mention with a trailing space after the name.
        assertEquals("@团子妈 ", String.valueOf(input.getText()));
        Screens.click(Screens.row(owners, "团子妈"));
        // A second tap removes the mention along with its space, leaving the field empty.
        assertEquals("", String.valueOf(input.getText()));
    }

    @Test
    public void likeInTheFeedShowsOnThePostDetail() {
        Activity home = homeFeed();
        publishText(home, "狗狗睡觉");
        Screens.click(feedItem(home, "狗狗睡觉"), R.id.tvZan);
        // The row's is_support becomes 1 once the like is recorded.
        Screens.waitUntil(() -> feedRow(home, "狗狗睡觉").getIs_support() == 1);
        View detail = openFromFeed(home, "狗狗睡觉").getWindow().getDecorView();
        // The detail page reads the like from the server, so it shows as selected there too.
        Screens.waitUntil(() -> detail.findViewById(R.id.tvZan).isSelected());
    }

    @Test
    public void videoPostShowsInTheFeedAndOnItsDetailPage() throws Exception {
        Activity home = homeFeed();
        Activity publish = openPublish(home);
        addPhoto(publish);
        File video = File.createTempFile("picked", ".mp4");
        // The content is compared byte for byte after the upload; the player itself is not
        // exercised.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Picked with a video MIME type, so the post goes out as a video.
        pick("video/mp4", video);
        Screens.type(publish.getWindow().getDecorView(), R.id.edt_text, "狗狗跑步");
        Screens.click(publish.getWindow().getDecorView(), R.id.btnPublish);
        Screens.waitUntil(() -> feedHolds(home.findViewById(R.id.vp_home_pager), "狗狗跑步"));
        HomeMediaBean.RowsBean row = feedRow(home, "狗狗跑步");
        // The feed row's mtype is 3 for this video post.
        assertEquals(3, row.getMtype());
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(row.getMedia_key().get(0)));
        Screens.click(feedItem(home, "狗狗跑步"), R.id.tvContent);
        Activity detail = Screens.next(MediaDetailActivity.class);
        Screens.waitUntil(() -> Screens.shown(detail).contains("狗狗跑步"));
        // The detail page shows its video area for this post.
        assertTrue(detail.findViewById(R.id.rlVideo).isShown());
    }

    /** A picture post whose file went missing stays pending on Mine's own list; retried with the file back, it is posted. */
    @Test
    public void unfinishedPublishIsRetriedFromMine() throws Exception {
        Activity home = homeFeed();
        Activity publish = openPublish(home);
        addPhoto(publish);
        byte[] bytes = {3, 1, 4, 1, 5};
        File photo = picture(bytes);
        pick(photo);
        // The picture is deleted after being picked but before publishing.
        assertTrue(photo.delete()); // the picked picture is gone before it is sent: its upload fails
        Screens.type(publish.getWindow().getDecorView(), R.id.edt_text, "丢了的照片");
        Screens.click(publish.getWindow().getDecorView(), R.id.btnPublish);
        // Publishing still closes the screen; the upload runs and fails afterwards.
        Screens.waitUntil(publish::isFinishing);
        // a later post goes through; the app then no longer counts the failed one as uploading
        publishText(home, "另一条");

        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Cell 4 of the bottom bar opens Mine.
        Screens.click(bar.getChildAt(4));
        Fragment mine = null;
        // Mine's own list is the child fragment whose arguments carry type 1; if none is found,
        // mine stays null and the next line fails.
        for (Fragment tab : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page.getArguments() != null && page.getArguments().getInt("type") == 1) {
                        mine = page;
                    }
                }
            }
        }
        View posts = mine.getView();
        RecyclerView pending = posts.findViewById(R.id.rv_upload_list);
        // The pending list holds just the failed post, not the later one that went through.
        Screens.waitUntil(() -> pending.getAdapter() instanceof PublishProgressAdapter && pending.getAdapter().getItemCount() == 1);
        TextView retry = pending.getChildAt(0).findViewById(R.id.tvProgress);
        assertEquals("网络异常，点击重试", String.valueOf(retry.getText()));
        RecyclerView list = posts.findViewById(R.id.rv_status_list);
        CommentListAdapter shown = (CommentListAdapter) list.getAdapter();
        java.util.function.Supplier<CommentBean> posted = () -> shown.getData() == null ? null
                : shown.getData().stream().filter(row -> "丢了的照片".equals(row.getContent())).findFirst().orElse(null);
        // The failed post must not be in Mine's posted list yet.
        assertTrue(posted.get() == null);

        // the OSS client retries the failed put (200 ms × 2^n apart) and then gives up; only then is the picture back
        Screens.waitUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> java.util.Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals("com.alibaba.sdk.android.oss.network.OSSRequestTask"))));
        // The same bytes are put back at the same path the app was given.
        Files.write(photo.toPath(), bytes);
        // Tapping the failed item's progress text starts the retry.
        Screens.click(retry);
        Screens.waitUntil(() -> posted.get() != null);
        // Exactly one copy, so the retry posts the picture post once and does not duplicate it.
        assertEquals(1, shown.getData().stream().filter(row -> "丢了的照片".equals(row.getContent())).count());
        assertEquals(1, posted.get().getMedia_key().size());
        // The one media file served is the picture put back before the retry.
        assertArrayEquals(bytes, fetch(posted.get().getMedia_key().get(0)));
    }
}
