/*
 * Runs the app end to end against an in-process PetServer. Each test gets a fresh server that
 * setUp seeds with a second user who has a nickname, a pet and a post, all made by plain HTTP
 * calls as another device would make them. The app is pointed at that server through a system
 * property. The tests log in through the real screens with Screens, drive search, the Mine tab,
 * profile editing, following, share and invite links, scanning, pushes and the update prompt. They
 * check the results both on screen and by asking the server directly through center, and tearDown
 * closes every opened screen before it stops the server.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.circle.ui.HomeFragment2;
import app.circle.ui.MineFragment;
import app.circle.ui.SearchResultFragment;
import app.ui.adapter.HomeMediaAdapter;
import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.HomeSearchActivity;
import cn.jalvanex.pet.ui.activity.HomeSearchContentActivity;
import cn.jalvanex.pet.ui.activity.MyFollowActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.SaveNewActivity;
import cn.jalvanex.pet.ui.activity.ScanActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;
import cn.jalvanex.pet.ui.activity.UserHomeActivity;
import cn.jalvanex.pet.ui.activity.UserInfoActivity;

import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.hyphenate.notification.core.EMNotificationIntentReceiver;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, the Mine tab, editing the profile, following from a user's home, and the pet deep link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchAndMineTest {

    /**
     * PHONE is the phone the app logs in with, and OTHER_PHONE belongs to the seeded user, so the
     * two are different accounts on the server.
     */
    private static final String PHONE = "13800138000";
    private static final String OTHER_PHONE = "13900139001";
    private PetServer server;
    /** The other user's id and pet, held by the server before the app starts. */
    private long otherId;
    /**
     * otherToken is the seeded user's session, used to act as that user from outside the app.
     */
    private long petId;
    private String otherToken;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; host() then gives its real address.
        server = PetServer.start(0);
        // The property is set before any screen opens, so the app reads this test's server.
        System.setProperty("pet.server.host", server.host());
        // Another user of the server: named 旺财爸爸, with the pet 旺财 and a post about it.
        Screens.post(server, "account/send", null, Screens.form("mobile", OTHER_PHONE, "mobile_area", "86"));
        // Logging in needs the code that account/send issued; lastCode reads it from the server's
        // record.
        JsonObject user = Screens.post(server, "account/login", null,
                Screens.form("mobile", OTHER_PHONE, "mobile_area", "86", "code", server.lastCode(OTHER_PHONE)));
        String token = user.get("token").getAsString();
        otherToken = token;
        otherId = user.get("user_id").getAsLong();
        // The seeded nickname is what search, the invite dialog and the follow list later look
        // for.
        Screens.post(server, "user/editInfo", token, Screens.form("nickname", "旺财爸爸"));
        // The pet is created as a multipart form with a name and a small image part, and the
        // pet_id in the answer is kept for the links and intents below.
        RequestBody pet = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "旺财")
                .addFormDataPart("image", "wangcai.png", RequestBody.create(new byte[] {(byte) 0x89, 'P', 'N', 'G'},
                        MediaType.get("image/png")))
                .build();
        petId = Screens.post(server, "pet/compilePetArchives", token, pet).get("pet_id").getAsLong();
        // The post is tied to the pet by pet_id, and its content is what search and the user home
        // page must show.
        Screens.post(server, "media/post", token, Screens.form("content", "旺财在公园散步", "pet_id", String.valueOf(petId)));
    }

    @After
    public void tearDown() {
        // Screens are closed first, while the server still answers.
        Screens.end();
        server.stop();
        // Clearing the property keeps this test's address from carrying over into the next test.
        System.clearProperty("pet.server.host");
    }

    /** Home's search box, a term typed, and the results show the post, the user and the pet. */
    @Test
    public void searchFindsThePostTheUserAndThePet() throws Exception {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE);
        // tab(home, 0, ...) selects the first slot of the bottom bar and returns its page view, in
        // which the search icon is found.
        Screens.click(tab(home, 0, HomeFragment2.class), R.id.ivSearch);
        Activity search = Screens.next(HomeSearchActivity.class);
        View root = search.getWindow().getDecorView();
        Screens.type(root, R.id.etSearch, "旺财");
        ((TextView) root.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = Screens.next(HomeSearchContentActivity.class);
        // Waits for the seeded nickname and a fan count of 0 to show, which means the user part of
        // the search has answered.
        Screens.waitUntil(() -> {
            String shown = Screens.texts(results.getWindow().getDecorView());
            return shown.contains("旺财爸爸") && shown.contains("粉丝 0");
        });
        // The post is the 综合 list's row below the users and pets (past the small test screen).
        HomeMediaAdapter posts = null;
        // The activity holds several SearchResultFragments; the one whose type is 0 has the list
        // whose adapter carries the posts.
        for (Fragment tab : ((FragmentActivity) results).getSupportFragmentManager().getFragments()) {
            if (tab instanceof SearchResultFragment && ((SearchResultFragment) tab).type == 0) {
                posts = (HomeMediaAdapter) ((RecyclerView) tab.getView().findViewById(R.id.rv_status_list)).getAdapter();
            }
        }
        // Exactly one post matches, and it is the seeded one, with its author's nickname.
        assertEquals(1, posts.getCount());
        assertEquals("旺财在公园散步", posts.getItem(0).getContent());
        assertEquals("旺财爸爸", posts.getItem(0).getMedia_user_nickname());
        View resultsRoot = results.getWindow().getDecorView();
        // user_name1 and pet_name1 are in the first rows of the user section and the pet section.
        assertEquals("旺财爸爸", ((TextView) resultsRoot.findViewById(R.id.user_name1)).getText().toString());
        assertEquals("旺财", ((TextView) resultsRoot.findViewById(R.id.pet_name1)).getText().toString());
        // one pet found: no second pet row
        assertFalse(resultsRoot.findViewById(R.id.pet_row2).isShown());
        // The server counted the term: it is now a hot search term.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(server.host() + "ignore/getHotSearch")
                .post(Screens.form()).build()).execute().body().string().contains("旺财"));
    }

    /** The search's error path: an empty term is ignored, no results screen opens. */
    @Test
    public void emptySearchOpensNothing() {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE);
        Screens.click(tab(home, 0, HomeFragment2.class), R.id.ivSearch);
        Activity search = Screens.next(HomeSearchActivity.class);
        View root = search.getWindow().getDecorView();
        // Typing an empty string still taps the field, so the search action then runs on an empty
        // box.
        Screens.type(root, R.id.etSearch, "");
        ((TextView) root.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // idle() is enough here, because an ignored term starts no request that would need waiting
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started at all, not only no results screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Nothing was stored under homeSearchKey either.
        assertNull(MMKV.defaultMMKV().decodeString("homeSearchKey"));
    }

    /** Mine → edit profile → saved; Mine and the user home page show the new name and sign. */
    @Test
    public void editedProfileShowsOnMineAndUserHome() throws Exception {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE);
        // Slot 4 is the last slot of the bar, whose page is a MineFragment.
        View mine = tab(home, 4, MineFragment.class);
        // Waits until Mine shows the nickname 宠友8000 that this account starts with, so the edit
        // begins from loaded data.
        Screens.waitUntil(() -> Screens.texts(mine).contains("宠友8000"));
        Screens.click(mine, R.id.btn_update);
        Activity edit = Screens.next(UserInfoActivity.class);
        View root = edit.getWindow().getDecorView();
        // Waits for the field to hold the current nickname, so the text typed next does not race
        // the screen's own load.
        Screens.waitUntil(() -> "宠友8000".equals(((TextView) root.findViewById(R.id.et_nickname)).getText().toString()));
        Screens.type(root, R.id.et_nickname, "猫咪达人");
        Screens.type(root, R.id.et_sign, "每天撸猫");
        Screens.click(root, R.id.btn_save);
        String token = MMKV.defaultMMKV().decodeString("token");
        // Checks the server first: once user/center reports the new nickname the save has been
        // stored, and the sign is read from the same record.
        Screens.waitUntil(() -> center(token, 0).get("nickname").getAsString().equals("猫咪达人"));
        assertEquals("每天撸猫", center(token, 0).get("sign").getAsString());
        // Mine must then show both new values without being reopened.
        Screens.waitUntil(() -> Screens.texts(mine).contains("猫咪达人") && Screens.texts(mine).contains("每天撸猫"));

        // center called with user id 0 sends no to_user_id, so the server answers with the
        // caller's own record.
        long myId = center(token, 0).get("user_id").getAsLong();
        Intent intent = new Intent(home, UserHomeActivity.class);
        // USER_ID is passed as a string, which is also how the scan test reads it back;
        // PetPageActivity's extras are longs instead.
        intent.putExtra("USER_ID", "" + myId);
        Activity userHome = Screens.open(UserHomeActivity.class, intent);
        Screens.waitUntil(() -> Screens.texts(userHome.getWindow().getDecorView()).contains("猫咪达人"));
        assertTrue(Screens.texts(userHome.getWindow().getDecorView()).contains("每天撸猫"));
    }

    /** Follow a user from their home page (reached from search); Mine's follow list shows them. */
    @Test
    public void followFromUserHomeShowsInFollowList() throws Exception {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE);
        Screens.click(tab(home, 0, HomeFragment2.class), R.id.ivSearch);
        Activity search = Screens.next(HomeSearchActivity.class);
        View searchRoot = search.getWindow().getDecorView();
        Screens.type(searchRoot, R.id.etSearch, "旺财爸爸");
        ((TextView) searchRoot.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = Screens.next(HomeSearchContentActivity.class);
        View resultsRoot = results.getWindow().getDecorView();
        // The row must exist and show the seeded nickname before it is tapped, since results
        // arrive after the screen opens.
        Screens.waitUntil(() -> resultsRoot.findViewById(R.id.user_row1) != null
                && ((TextView) resultsRoot.findViewById(R.id.user_name1)).getText().toString().equals("旺财爸爸"));
        Screens.click(resultsRoot, R.id.user_row1);
        Activity userHome = Screens.next(UserHomeActivity.class);
        View root = userHome.getWindow().getDecorView();
        // The label +关注 shows the page has loaded a user who is not yet followed.
        Screens.waitUntil(() -> ((TextView) root.findViewById(R.id.btn_focus)).getText().toString().equals("+关注"));
        Screens.click(root, R.id.btn_focus);
        // The label 已关注 shows the server's answer to the follow has reached the button.
        Screens.waitUntil(() -> ((TextView) root.findViewById(R.id.btn_focus)).getText().toString().equals("已关注"));
        String token = MMKV.defaultMMKV().decodeString("token");
        // The server now counts one fan for the seeded user, so the follow was stored and not only
        // drawn.
        assertEquals(1, center(token, otherId).get("fans_count").getAsInt());

        // Home stays open under the other screens, so tab() can still drive its Mine slot.
        View mine = tab(home, 4, MineFragment.class);
        Screens.waitUntil(() -> Screens.texts(mine).contains("宠友8000"));
        Screens.click(mine, R.id.tv_follow_num);
        Activity follows = Screens.next(MyFollowActivity.class);
        Screens.waitUntil(() -> Screens.texts(follows.getWindow().getDecorView()).contains("旺财爸爸"));
    }

    /** A VIEW link shaped like the server's pet share link (openType 3) opens that pet's page. */
    @Test
    public void petShareLinkOpensThePetPage() throws Exception {
        Screens.login(server, PHONE);
        String token = MMKV.defaultMMKV().decodeString("token");
        // get_type 3 with the pet id asks the server for the pet's share link, so the app is
        // tested with exactly the link the server makes.
        String link = Screens.post(server, "ignore/getShareUrl", token, Screens.form("get_type", "3", "pet", String.valueOf(petId)))
                .get("url").getAsString();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setClass sends the link to HomeActivity directly instead of resolving it.
        view.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        Screens.open(HomeActivity.class, view);
        // Home must turn the link into a PetPageActivity start that carries the pet's id and its
        // owner's id as long extras.
        Activity page = Screens.next(PetPageActivity.class);
        assertEquals(petId, page.getIntent().getLongExtra("petId", 0));
        assertEquals(otherId, page.getIntent().getLongExtra("userId", 0));
        // The page must then load and show the pet's name.
        Screens.waitUntil(() -> Screens.texts(page.getWindow().getDecorView()).contains("旺财"));
    }

    /** Mine → scan → a gallery picture of another user's QR card (made by their home page) opens their home. */
    @Test
    @Config(shadows = PictureMedia.class)
    public void scanningAUsersQrCardOpensTheirHome() throws Exception {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE);
        Intent intent = new Intent(home, UserHomeActivity.class);
        intent.putExtra("USER_ID", "" + otherId);
        // The other user's home page is opened so that the QR card is one the app really makes.
        View card = Screens.open(UserHomeActivity.class, intent).getWindow().getDecorView();
        Screens.waitUntil(() -> ((TextView) card.findViewById(R.id.tv_user_name)).getText().toString().equals("旺财爸爸"));
        // Tapping the name opens the card dialog that holds iv_qr_code.
        Screens.click(card, R.id.tv_user_name);
        ImageView qr = Screens.dialog(R.id.iv_qr_code).findViewById(R.id.iv_qr_code);
        // The card shows its code once the share link has come: each picture it shows is read once.
        Bitmap[] read = new Bitmap[1];
        // read keeps the last bitmap tried, so each new picture the card shows is decoded only
        // once; the wait ends when ScanUtil finds at least one code in it.
        Screens.waitUntil(() -> {
            if (!(qr.getDrawable() instanceof BitmapDrawable) || ((BitmapDrawable) qr.getDrawable()).getBitmap() == read[0]) {
                return false;
            }
            read[0] = ((BitmapDrawable) qr.getDrawable()).getBitmap();
            // decodeWithBitmap returns the codes found, and an empty array means the card does not
            // yet show a code that can be read.
            return ScanUtil.decodeWithBitmap(home, read[0], null).length > 0;
        });
        // The card's bitmap is saved as a PNG temp file, the form a gallery picture takes.
        File picture = File.createTempFile("qrcard", ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity scan = scanPicture(home, picture);
        // The scanner must start the other user's home page with that user's id as a string extra,
        // and finish itself.
        Activity userHome = Screens.next(UserHomeActivity.class);
        assertEquals("" + otherId, userHome.getIntent().getStringExtra("USER_ID"));
        assertTrue(scan.isFinishing());
        Screens.waitUntil(() -> Screens.texts(userHome.getWindow().getDecorView()).contains("旺财爸爸"));
    }

    /** The scan's error path: a code that is neither a user's nor a pet's shows the hint and keeps the scanner open. */
    @Test
    @Config(shadows = PictureMedia.class)
    public void scanningAForeignCodeShowsTheHint() throws Exception {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE);
        File picture = File.createTempFile("foreign", ".png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // The code encodes the plain text hello at 400 by 400 pixels.
            ScanUtil.buildBitmap("hello", 0, 400, 400, new HmsBuildBitmapOption.Creator().create())
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity scan = scanPicture(home, picture);
        View hint = scan.findViewById(R.id.llNothing);
        // The hint appears only after the scan has decoded the picture.
        Screens.waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertTrue(!scan.isFinishing());
        // Tapping the hint must hide it again.
        Screens.click(hint);
        assertEquals(View.GONE, hint.getVisibility());
    }

    /** Mine → scan → gallery: the picture is handed to the scanner as the picker would; answers the scanner. */
    private static Activity scanPicture(HomeActivity home, File picture) throws ReflectiveOperationException {
        Screens.click(tab(home, 4, MineFragment.class), R.id.ivScan);
        Activity scan = Screens.next(ScanActivity.class);
        // The hint starts hidden, so a visible hint later can only come from this scan.
        assertEquals(View.GONE, scan.findViewById(R.id.llNothing).getVisibility());
        // PictureSelector ignores an open within 600 ms of its last one, and the clock restarts with each test.
        java.lang.reflect.Field lastOpen = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        // With the last open set to -1000, any clock time of zero or more is at least 1000 ms past
        // it, more than the 600 ms gap, so the gallery tap is never ignored.
        lastOpen.set(null, -1000L);
        Screens.click(scan.getWindow().getDecorView(), R.id.gallery);
        // The gallery screen can't be driven here: the picked picture goes to the scanner's callback.
        Screens.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        // The picked item carries the file's URI as its path; the scanner's bitmap is then read
        // through MediaStore, which the PictureMedia shadow serves from the file.
        LocalMedia picked = new LocalMedia();
        picked.setPath(Uri.fromFile(picture).toString());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Calling the selector config's result listener hands the list to the scanner's callback.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // settle() gives the scanner two seconds of looper time to decode the picture and act on
        // it.
        Screens.settle();
        return scan;
    }

    /** A pet page's share sheet: copy link puts the server's link on the clipboard; WeChat gets it, no QQ app is told. */
    @Test
    public void shareSheetCopiesTheLinkAndSendsItToWeChat() throws Exception {
        Screens.login(server, PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PetPageActivity.class);
        // PetPageActivity takes petId and userId as long extras, the same extras the share-link
        // test checks.
        intent.putExtra("petId", petId);
        intent.putExtra("userId", otherId);
        Activity page = Screens.open(PetPageActivity.class, intent);
        View root = page.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.texts(root).contains("旺财"));
        // The expected link is fetched from the server with the same pet and owner the page was
        // opened with.
        String link = Screens.post(server, "ignore/getShareUrl", MMKV.defaultMMKV().decodeString("token"),
                Screens.form("get_type", "3", "pet", String.valueOf(petId), "owner", String.valueOf(otherId))).get("url").getAsString();

        // 复制链接 must put the link on the clipboard and show the toast 链接已复制.
        shareTo(root, "复制链接");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // Installing a package with the name that SHARE_MEDIA.WEIXIN gives makes WeChat appear
        // installed to the app.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shareTo(root, "微信");
        // The share must be an ACTION_SEND aimed at that package, with the link in its text.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(weChat.packageName, sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // No QQ package is installed, so the sheet must start nothing and show a toast that
        // mentions QQ.
        shareTo(root, "QQ");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).contains("QQ"));
    }

    /** An invite link restored by MobLink → Splash → Home shows the inviter; following them is stored. */
    @Test
    public void inviteLinkShowsTheInviterOnHome() throws Exception {
        // A user who has an account already (a first login pins the Mine tab instead).
        Screens.login(server, PHONE);
        // Only the local keys are cleared, so the second login goes through the login screen again
        // for the same account on the server.
        Screens.logout();
        Screens.login(server, PHONE);
        restoreInvite();
        // The invite dialog is found by its tv_nickname view.
        View invite = Screens.dialog(R.id.tv_nickname).getWindow().getDecorView();
        assertEquals("旺财爸爸", ((TextView) invite.findViewById(R.id.tv_nickname)).getText().toString());
        // For this returning account the invite preferences must hold isNew as "0".
        assertEquals("0", RuntimeEnvironment.getApplication()
                .getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE).getString("isNew", ""));
        Screens.click(invite, R.id.tv_follow);
        String token = MMKV.defaultMMKV().decodeString("token");
        // The follow from the dialog is checked on the server: the seeded user's fan count must
        // reach 1.
        Screens.waitUntil(() -> center(token, otherId).get("fans_count").getAsInt() == 1);
    }

    /** The invite link for a user new to the app: Home opens on the Mine tab, which shows the inviter. */
    @Test
    public void inviteLinkShowsTheInviterToANewUserOnMine() throws Exception {
        Screens.login(server, PHONE);
        // The invite follows this account's first and only login, so Home must open with the pager
        // on page 3.
        HomeActivity home = restoreInvite();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_home_pager)).getCurrentItem());
        // Other dialogs may show over the invite dialog, so inviter() looks through every shown
        // dialog, not only the latest.
        Screens.waitUntil(() -> inviter() != null);
        assertEquals("旺财爸爸", ((TextView) inviter().findViewById(R.id.tv_nickname)).getText().toString());
    }

    /** A "关注了你" push → Home's fans dialog → 回关 → their home page → follow back is stored. */
    @Test
    public void fansPushLetsTheUserFollowBack() throws Exception {
        HomeActivity home = (HomeActivity) Screens.login(server, PHONE);
        String token = MMKV.defaultMMKV().decodeString("token");
        // The app user's own id is read from the server, then used in the request made with the
        // seeded user's token.
        long myId = center(token, 0).get("user_id").getAsLong();
        // The seeded user's token posts subscribe/subscribeUnFollow toward this account with
        // to_type 1 before any push arrives.
        Screens.post(server, "subscribe/subscribeUnFollow", otherToken, Screens.form("to_id", String.valueOf(myId), "to_type", "1"));
        // The same push without its type opens nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(EMNotificationIntentReceiver.ACTION_NOTIFICATION_ARRIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(EMNotificationIntentReceiver.EXTRA_CONTENT, "旺财爸爸关注了你")
                .putExtra(EMNotificationIntentReceiver.EXTRA_EXTRAS, "{\"msg_json\":{\"user_id\":" + otherId + "}}"));
        // The first broadcast has no "type" in its extras, and after it no dialog holding tv_go
        // may show.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Screens.showing(R.id.tv_go));
        // The second push has type fans, the user's id, is_subscribe 0 and a nickname in its
        // extras.
        Intent push = new Intent(EMNotificationIntentReceiver.ACTION_NOTIFICATION_ARRIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(EMNotificationIntentReceiver.EXTRA_CONTENT, "旺财爸爸关注了你")
                .putExtra(EMNotificationIntentReceiver.EXTRA_EXTRAS, "{\"type\":\"fans\",\"msg_json\":{\"user_id\":"
                        + otherId + ",\"is_subscribe\":0,\"nickname\":\"旺财爸爸\"}}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // The dialog's title must show the nickname from the extras, and its button must read 回关.
        View dialog = Screens.dialog(R.id.tv_go).getWindow().getDecorView();
        assertEquals("旺财爸爸", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("回关", ((TextView) dialog.findViewById(R.id.tv_go)).getText().toString());
        // ll_home leads to the user's home page, where the follow back is made.
        Screens.click(dialog, R.id.ll_home);
        Activity userHome = Screens.next(UserHomeActivity.class);
        View root = userHome.getWindow().getDecorView();
        Screens.waitUntil(() -> ((TextView) root.findViewById(R.id.btn_focus)).getText().toString().equals("+关注"));
        Screens.click(root, R.id.btn_focus);
        Screens.waitUntil(() -> ((TextView) root.findViewById(R.id.btn_focus)).getText().toString().equals("已关注"));
        // The follow back is confirmed on the server by the seeded user's fan count of 1.
        assertEquals(1, center(token, otherId).get("fans_count").getAsInt());
    }

    /** The server offers a newer version → Home's update prompt shows its notes; confirm opens the download link. */
    @Test
    public void newerVersionIsOfferedOnHome() {
        // The download link points at the test server, so the opened URL can be compared exactly.
        String link = server.host() + "download/pet.apk";
        // The offer is set before login, so Home's check already sees it.
        server.setLatestVersion(99999, "9.9.9", link, false, "修复了若干问题");
        Screens.login(server, PHONE);
        View prompt = Screens.dialog(R.id.tv_content).getWindow().getDecorView();
        assertEquals("修复了若干问题", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        // Confirming may start more than one activity; the loop drains them all and keeps the data
        // of the last VIEW intent.
        Screens.click(prompt, R.id.tv_ui_confirm);
        Intent started;
        String opened = null;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                opened = started.getDataString();
            }
        }
        assertEquals(link, opened);
    }

    /** A user's home page lists their posts in its 动态 tab. */
    @Test
    public void userHomeListsTheirPosts() {
        Screens.login(server, PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserHomeActivity.class);
        intent.putExtra("USER_ID", "" + otherId);
        Activity userHome = Screens.open(UserHomeActivity.class, intent);
        // The seeded post's text must appear among the page's visible texts.
        Screens.waitUntil(() -> Screens.texts(userHome.getWindow().getDecorView()).contains("旺财在公园散步"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The other user's co-raise invite link, restored by MobLink → SaveNewActivity → Splash; returns the Home it opens. */
    private HomeActivity restoreInvite() throws Exception {
        // get_type 1 with the pet id, requested with the seeded user's token, makes the seeded
        // user the inviter in the link.
        String link = Screens.post(server, "ignore/getShareUrl", otherToken, Screens.form("get_type", "1", "pet", String.valueOf(petId)))
                .get("url").getAsString();
        // MobLink's restore of the link opens the screen the app's RestoreSceneListener names.
        Intent restore = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SaveNewActivity.class);
        // SaveNewActivity gets the link as its data, must start the splash, and must be finishing
        // by the time the splash is opened.
        Activity saveNew = Screens.open(SaveNewActivity.class, restore);
        Screens.next(SplashActivity.class);
        assertTrue(saveNew.isFinishing());
        // The inviter's id must be stored in the InviteNewUserDialog preferences.
        assertEquals(String.valueOf(otherId), RuntimeEnvironment.getApplication()
                .getSharedPreferences("InviteNewUserDialog", Context.MODE_PRIVATE).getString("invite_user_id", ""));
        // The splash opened by next() then starts Home, which is opened and returned.
        return Screens.next(HomeActivity.class);
    }

    /** The shown invite dialog (others may show over it). */
    private static Dialog inviter() {
        // getShownDialogs includes dismissed dialogs, so isShowing filters them out, and the first
        // match in show order is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_nickname) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Robolectric's MediaStore answers any picture with a blank 100×100 one: read the file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class PictureMedia {
        /**
         * Replaces MediaStore.Images.Media.getBitmap in the tests that name this shadow, so the
         * scanner gets the real pixels of the picked file.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // openInputStream opens the file URI and the stream is closed after decoding; a file
            // that cannot be decoded gives null.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The page's share button, then the sheet's entry with that label once the link is loaded. */
    private static void shareTo(View page, String label) {
        Screens.click(page, R.id.ivShare);
        RecyclerView grid = Screens.dialog(R.id.rv_share_list).findViewById(R.id.rv_share_list);
        // The wait uses the 复制链接 entry for every label, so the grid must hold that entry before
        // any other label is looked up, and the chosen label is then looked up once, without
        // waiting.
        Screens.waitUntil(() -> entry(grid, "复制链接") != null);
        Screens.click(entry(grid, label));
    }

    private static View entry(RecyclerView grid, String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A cell matches only when its visible text is exactly the label and nothing else.
            if (Screens.texts(grid.getChildAt(i)).equals(label + "\n")) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** Selects a slot of the bottom bar (0 首页, 4 我的) and returns the view of its page. */
    private static View tab(HomeActivity home, int position, Class<? extends Fragment> page) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // The holder exists only after the bar's adapter has laid out that position.
        Screens.waitUntil(() -> bar.findViewHolderForAdapterPosition(position) != null);
        Screens.click(bar.findViewHolderForAdapterPosition(position).itemView);
        View[] shown = new View[1];
        // Waits for a fragment of the given class that has a view; when there are several, the
        // last one found wins.
        Screens.waitUntil(() -> {
            for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null) {
                    shown[0] = fragment.getView();
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** user/center as the server answers it: the user's info (user_id, nickname, sign, fans_count ...). */
    private JsonObject center(String token, long userId) {
        try {
            // With user id 0 the form is empty and the server answers with the caller's record;
            // otherwise to_user_id chooses whose record comes back.
            return Screens.post(server, "user/center", token, userId == 0 ? Screens.form() : Screens.form("to_user_id", String.valueOf(userId)))
                    .getAsJsonObject("user");
        } catch (Exception e) {
            // Wraps checked exceptions, so center can be called inside waitUntil's lambda, which
            // cannot throw them.
            throw new AssertionError(e);
        }
    }
}
