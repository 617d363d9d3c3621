/*
 * Robolectric tests for circles, run against a fresh PetServer per test with the app pointed at it
 * through pet.server.host. Circles are made either through the real create screen, with the avatar
 * path set by reflection, or by posting the create screen's request straight to the server. Posts
 * and deletions are sent the same way, using the current MMKV token. Circle screens are opened
 * directly with a circleId extra. Because of that, a test can switch between the owner and member
 * phones with logout and login, and reopen pages to see what the server kept. The main looper is
 * paused, so checks wait for shown text or a toast instead of reading them at once.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.CircleApplyActivity;
import cn.jalvanex.pet.ui.activity.CircleBanActivity;
import cn.jalvanex.pet.ui.activity.CircleBlackRoomActivity;
import cn.jalvanex.pet.ui.activity.CircleEditManagerActivity;
import cn.jalvanex.pet.ui.activity.CircleRecycleActivity;
import cn.jalvanex.pet.ui.activity.CircleSetManagerActivity;
import cn.jalvanex.pet.ui.activity.CircleCreateActivity;
import cn.jalvanex.pet.ui.activity.CircleInfoActivity;
import cn.jalvanex.pet.ui.activity.CircleManageActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Circles: create one from the circles tab, join by application, moderate posts and members, managers, quit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CircleTest {

    /**
     * The owner creates and moderates circles; the member below joins, applies and posts. The
     * member's last digits, 8002, appear in the nickname 宠友8002 that later checks look for.
     */
    private static final String OWNER = "13800138001";
    private static final String MEMBER = "13800138002";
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

    /** Home → circles tab (bar slot 1) → 创建: the create screen. */
    private CircleCreateActivity openCreate(Activity home) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Slot 1 of the navigation bar is taken as the circles tab. The create button is looked up
        // inside the pager's page.
        Screens.click(bar.getChildAt(1));
        Screens.click(home.findViewById(R.id.vp_home_pager), R.id.tvCreate);
        return Screens.next(CircleCreateActivity.class);
    }

    /** The avatar the picker and cropper would hand back (PictureSelector's gallery can't be driven here). */
    private void pickAvatar(CircleCreateActivity create) throws Exception {
        // Writes a temp file holding only the four PNG signature bytes.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // Sets the create screen's private avatarPath field directly. That field is what the
        // screen checks before it looks at the name, as the empty-name test shows.
        java.lang.reflect.Field field = CircleCreateActivity.class.getDeclaredField("avatarPath");
        field.setAccessible(true);
        field.set(create, picture.getPath());
    }

    /** Creates a circle as the logged-in user and returns the circle page the app opens. */
    private CircleInfoActivity createCircle(Activity home, String name, boolean byApplication) throws Exception {
        CircleCreateActivity create = openCreate(home);
        View root = create.getWindow().getDecorView();
        pickAvatar(create);
        Screens.type(root, R.id.et_circle_name, name);
        Screens.type(root, R.id.etIntroduce, "猫咪日常");
        if (byApplication) {
            // Only the by-application case clicks rbApply; otherwise the screen's default join
            // mode is kept.
            Screens.click(root, R.id.rbApply);
        }
        Screens.click(root, R.id.btnCreate);
        // On success the create screen finishes and leaves a toast, and the circle page is the
        // next activity started.
        Screens.waitUntil(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        CircleInfoActivity info = Screens.next(CircleInfoActivity.class);
        Screens.waitUntil(() -> Screens.shown(info).contains(name));
        return info;
    }

    private static long circleId(Activity activity) {
        // Returns 0 when the extra is missing, which the create test treats as no id.
        return activity.getIntent().getLongExtra("circleId", 0);
    }

    private static <T extends Activity> T open(Class<T> type, long circleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Every circle screen in these tests is opened with the id under "circleId".
        intent.putExtra("circleId", circleId);
        return Screens.open(type, intent);
    }

    private static Activity switchUser(PetServer server, String phone) {
        // Logs out first, so the new login replaces the token that both the app and the direct
        // requests read from MMKV.
        Screens.logout();
        return Screens.login(server, phone);
    }


    /** A free circle of OWNER that MEMBER joined and posted in; OWNER is logged in again at the end. */
    private long circleWithAMembersPost(String name, String post) throws Exception {
        long circleId = circleId(createCircle(Screens.login(server, OWNER), name, false));
        switchUser(server, MEMBER);
        CircleInfoActivity info = open(CircleInfoActivity.class, circleId);
        // Screens.shown lists the operate button as "tvOperate: …"; its label goes from 加入 to 已加入
        // once joined.
        Screens.waitUntil(() -> Screens.shown(info).contains("tvOperate: 加入"));
        Screens.click(info.getWindow().getDecorView(), R.id.tvOperate);
        Screens.waitUntil(() -> Screens.shown(info).contains("tvOperate: 已加入"));
        // Sent while the member's token is stored, so the post belongs to the member.
        publish(circleId, post);
        switchUser(server, OWNER);
        return circleId;
    }

    /**
     * The member's post into the circle, sent as the app's publish request (media/post) with the
     * member's token: the publish screen is another area's job.
     */
    private void publish(long circleId, String content) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.host() + "media/post")
                .header("token", com.tencent.mmkv.MMKV.defaultMMKV().decodeString("token"))
                .post(new okhttp3.FormBody.Builder().add("content", content).add("circle_id", "" + circleId).build())
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // Only checks that the body contains "code":0; any other answer fails the test.
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }

    /** Opens the circle page and the manager's sheet on its post. */
    private Dialog postSheet(long circleId, String post) {
        CircleInfoActivity info = open(CircleInfoActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(info).contains(post));
        Screens.click(info.getWindow().getDecorView(), R.id.ivMore);
        // Waits for the dialog holding tvDelete, which is the manager's sheet for the post.
        return Screens.dialog(R.id.tvDelete);
    }

    /** A circle of the logged-in user, sent as the create screen sends it (name and avatar). */
    private void seedCircle(String name) throws Exception {
        // A multipart form like the create screen's: the circle name, plus a tiny PNG under
        // "image".
        okhttp3.RequestBody avatar = okhttp3.RequestBody.create(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, okhttp3.MediaType.get("image/png"));
        Screens.post(server, "circle/create", com.tencent.mmkv.MMKV.defaultMMKV().decodeString("token"),
                new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                        .addFormDataPart("circle_name", name).addFormDataPart("image", "avatar.png", avatar).build());
    }

    @Test
    public void aCircleCreatedAfterTheFirstRecommendPageKeepsPagingAndIsListedOnce() throws Exception {
        Activity home = Screens.login(server, OWNER);
        // Eleven circles is one more than the first recommend page of 10, while the managed list
        // is expected to show all 11.
        for (int i = 1; i <= 11; i++) {
            seedCircle("推荐圈" + i);
        }
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        Screens.click(bar.getChildAt(1));
        View tab = home.findViewById(R.id.vp_home_pager);
        RecyclerView recommend = tab.findViewById(R.id.circle_recommend).findViewById(R.id.recyclerView);
        RecyclerView managed = tab.findViewById(R.id.rv_circle_manager);
        Screens.waitUntil(() -> recommend.getAdapter().getItemCount() == 10 && managed.getAdapter().getItemCount() == 11);

        // The create event reloads the managed list; loading more then brings the second recommend page.
        createCircle(home, "新建圈", false);
        Screens.quiet();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // 11 seeded plus the new circle makes 12 in all: 10 on the first page and 2 on the second.
        // A count of exactly 12 means the new circle was not listed twice.
        Screens.waitUntil(() -> recommend.getAdapter().getItemCount() == 12);
        // The managed list grows to 12 after the create event's reload.
        assertEquals(12, managed.getAdapter().getItemCount());
    }

    @Test
    public void createFromTheCirclesTabOpensTheNewCircleAsItsManager() throws Exception {
        Activity home = Screens.login(server, OWNER);
        CircleInfoActivity info = createCircle(home, "猫咪同好会", false);
        Screens.waitUntil(() -> Screens.shown(info).contains("管理"));
        // A nonzero id shows the page was opened with the new circle's id.
        assertTrue(circleId(info) != 0);
    }

    @Test
    public void aCircleWithAnEmptyNameIsRefused() throws Exception {
        Activity home = Screens.login(server, OWNER);
        CircleCreateActivity create = openCreate(home);
        View root = create.getWindow().getDecorView();
        // With no avatar, the avatar toast comes first. The name is checked only once an avatar is
        // set.
        Screens.click(root, R.id.btnCreate);
        assertEquals("请选择圈子头像", ShadowToast.getTextOfLatestToast());
        pickAvatar(create);
        Screens.click(root, R.id.btnCreate);
        assertEquals("请填入圈子名称", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing());
        // Neither refused attempt may have started another screen.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSecondUserAppliesWithAReasonAndTheOwnerAgrees() throws Exception {
        long circleId = circleId(createCircle(Screens.login(server, OWNER), "狗狗审核圈", true));

        switchUser(server, MEMBER);
        CircleInfoActivity info = open(CircleInfoActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(info).contains("tvOperate: 加入"));
        Screens.click(info.getWindow().getDecorView(), R.id.tvOperate);
        // A by-application circle asks for a reason in a dialog before sending the request.
        Dialog reason = Screens.dialog(R.id.etContent);
        Screens.type(reason.getWindow().getDecorView(), R.id.etContent, "我家有两只柯基");
        Screens.click(reason.getWindow().getDecorView(), R.id.tv_ui_confirm);
        Dialog done = Screens.dialog(R.id.tvOk);
        assertTrue(Screens.shown(done.getWindow().getDecorView()).contains("入圈申请已提交"));
        Screens.click(done.getWindow().getDecorView(), R.id.tvOk);

        switchUser(server, OWNER);
        CircleApplyActivity apply = open(CircleApplyActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(apply).contains("我家有两只柯基"));
        Screens.click(apply.getWindow().getDecorView(), R.id.tvAgree);
        Screens.waitUntil(() -> Screens.shown(apply).contains("已同意"));

        CircleManageActivity manage = open(CircleManageActivity.class, circleId);
        // Two members after agreeing: the owner and the applicant.
        Screens.waitUntil(() -> Screens.shown(manage).contains("最新成员（2）"));
    }

    @Test
    public void aMemberQuitsTheCircle() throws Exception {
        long circleId = circleId(createCircle(Screens.login(server, OWNER), "自由加入圈", false));

        switchUser(server, MEMBER);
        CircleInfoActivity info = open(CircleInfoActivity.class, circleId);
        View root = info.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.shown(info).contains("tvOperate: 加入"));
        Screens.click(root, R.id.tvOperate);
        Screens.waitUntil(() -> Screens.shown(info).contains("tvOperate: 已加入"));
        // Clicking 已加入 again asks for confirmation before quitting.
        Screens.click(root, R.id.tvOperate);
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.waitUntil(() -> Screens.shown(info).contains("tvOperate: 加入"));

        // Reopening the page shows that the quit was kept by the server, not only on screen.
        CircleInfoActivity again = open(CircleInfoActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(again).contains("tvOperate: 加入"));

        // The circle's manage page joins and quits too; after its quit it offers 加入 again.
        CircleManageActivity manage = open(CircleManageActivity.class, circleId);
        View page = manage.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.shown(manage).contains("tvEdit: 加入"));
        Screens.click(page, R.id.tvEdit);
        Screens.waitUntil(() -> Screens.shown(manage).contains("tvEdit: 已加入"));
        Screens.click(page, R.id.tvEdit);
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.waitUntil(() -> Screens.shown(manage).contains("tvEdit: 加入"));
    }

    @Test
    public void aPostIsFeaturedDeletedAndRestoredFromTheRecycleBin() throws Exception {
        long circleId = circleWithAMembersPost("精华圈", "今天带狗狗去公园");

        Dialog sheet = postSheet(circleId, "今天带狗狗去公园");
        Screens.click(sheet.getWindow().getDecorView(), R.id.tvJiajin);
        Screens.waitUntil(() -> "已加精".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        sheet = postSheet(circleId, "今天带狗狗去公园");
        // The sheet now offers 取消加精, so the featured state came back from the server.
        assertTrue(Screens.shown(sheet.getWindow().getDecorView()).contains("取消加精"));
        Screens.click(sheet.getWindow().getDecorView(), R.id.tvDelete);
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.waitUntil(() -> "已删除".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        CircleInfoActivity without = open(CircleInfoActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(without).contains("精华圈"));
        // Absence cannot be waited for, so settle lets loading finish before the post is checked
        // as missing.
        Screens.settle();
        assertTrue(!Screens.shown(without).contains("今天带狗狗去公园"));

        CircleRecycleActivity recycle = open(CircleRecycleActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(recycle).contains("今天带狗狗去公园"));
        Screens.click(recycle.getWindow().getDecorView(), R.id.tvReturn);
        Screens.waitUntil(() -> "已恢复".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        CircleInfoActivity again = open(CircleInfoActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(again).contains("今天带狗狗去公园"));
    }

    @Test
    public void theRecycleBinLoadsItsSecondPage() throws Exception {
        long circleId = circleId(createCircle(Screens.login(server, OWNER), "回收圈", false));
        String token = com.tencent.mmkv.MMKV.defaultMMKV().decodeString("token");
        StringBuilder ids = new StringBuilder();
        // 21 posts is one more than the recycle bin's first page of 20. Their media ids are joined
        // with commas.
        for (int i = 1; i <= 21; i++) {
            ids.append(i == 1 ? "" : ",").append(Screens.post(server, "media/post", token,
                    Screens.form("content", "帖子" + i, "circle_id", "" + circleId)).get("media_id").getAsLong());
        }
        // Deletes all 21 by id in one request, so they are in the recycle bin when the screen
        // opens.
        Screens.post(server, "circle/deletePublish", token,
                Screens.form("circle_id", "" + circleId, "del_type", "1", "media_comment_ids", ids.toString()));

        CircleRecycleActivity recycle = open(CircleRecycleActivity.class, circleId);
        RecyclerView list = recycle.findViewById(R.id.rv_status_list);
        // The adapter may still be null while the screen sets up, hence the null check before
        // counting.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) recycle.findViewById(R.id.rl_status_refresh)).autoLoadMore();
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aMemberIsBannedFromTheirPostAndReleasedFromTheBlackRoom() throws Exception {
        long circleId = circleWithAMembersPost("黑屋圈", "我家猫会开门");

        Dialog sheet = postSheet(circleId, "我家猫会开门");
        Screens.click(sheet.getWindow().getDecorView(), R.id.tvClose);
        Activity ban = Screens.next(CircleBanActivity.class);
        View root = ban.getWindow().getDecorView();
        // The ban type and day picks are expected to appear in the black room as 理由：赌博广告 and 7天封禁.
        Screens.click(root, R.id.rbType1);
        Screens.click(root, R.id.rbDay2);
        Screens.click(root, R.id.btnSure);
        Screens.waitUntil(ban::isFinishing);
        assertEquals("已封禁", ShadowToast.getTextOfLatestToast());

        CircleBlackRoomActivity room = open(CircleBlackRoomActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(room).contains("理由：赌博广告"));
        assertTrue(Screens.shown(room).contains("7天封禁"));
        Screens.click(room.getWindow().getDecorView(), R.id.tvDay);
        Dialog operation = Screens.dialog(R.id.tvFreedom);
        Screens.click(operation.getWindow().getDecorView(), R.id.tvFreedom);
        Screens.waitUntil(() -> !operation.isShowing());

        CircleBlackRoomActivity after = open(CircleBlackRoomActivity.class, circleId);
        // Settles before checking that the released member is no longer listed, since absence
        // cannot be waited for.
        Screens.settle();
        assertTrue(!Screens.shown(after).contains("宠友8002"));
    }

    @Test
    public void theOwnerMakesAMemberAManager() throws Exception {
        long circleId = circleWithAMembersPost("管理圈", "报到");

        CircleSetManagerActivity managers = open(CircleSetManagerActivity.class, circleId);
        // The owner starts with no managers out of the five allowed.
        Screens.waitUntil(() -> Screens.shown(managers).contains("管理员（0/5）"));
        ViewGroup flow = managers.findViewById(R.id.flowViewGroup);
        // The last child of the flow group is taken as the add-manager button.
        Screens.click(flow.getChildAt(flow.getChildCount() - 1));
        Activity edit = Screens.next(CircleEditManagerActivity.class);
        Screens.waitUntil(() -> Screens.shown(edit).contains("宠友8002"));
        Screens.click(edit.getWindow().getDecorView(), R.id.rlCb);
        // Ticking the member raises the add count to 1 before it is confirmed.
        Screens.waitUntil(() -> Screens.shown(edit).contains("添加(1)"));
        Screens.click(edit.getWindow().getDecorView(), R.id.tvSure);
        Screens.waitUntil(edit::isFinishing);

        CircleSetManagerActivity again = open(CircleSetManagerActivity.class, circleId);
        Screens.waitUntil(() -> Screens.shown(again).contains("管理员（1/5）") && Screens.shown(again).contains("宠友8002"));
    }

}
