/*
 * Robolectric tests that drive the pet and family screens against a PetServer started afresh for
 * each test, with the app pointed at it through the pet.server.host system property. Each test
 * logs in through Screens, moves through activities and dialogs by clicking views and waiting on
 * conditions, and checks what the screens show, the latest toast, the clipboard, or the server's
 * own endpoints. The helpers share no state besides the server field. Tests with two users
 * alternate logins, and each switch dismisses open dialogs and logs out first, so every login
 * starts from the login screen.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.net.Uri;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.circle.ui.MineFragment;
import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.InviteFamilyActivity;
import cn.jalvanex.pet.ui.activity.PetFamilyActivity;
import cn.jalvanex.pet.ui.activity.PetRaiseActivity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.AddPetAvatarActivity;
import cn.jalvanex.pet.ui.activity.AddPetGenderActivity;
import cn.jalvanex.pet.ui.activity.AddPetNameActivity;
import cn.jalvanex.pet.ui.activity.AddPetVarietiesActivity;
import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.ui.activity.PetCoverActivity;
import cn.jalvanex.pet.ui.activity.PetDivisionActivity;
import cn.jalvanex.pet.ui.activity.PetAdoptApplyActivity;
import cn.jalvanex.pet.ui.activity.PetManagementActivity;
import cn.jalvanex.pet.ui.activity.PetPageActivity;
import cn.jalvanex.pet.ui.activity.PetSearchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.gson.JsonObject;
import com.zhpan.bannerview.BannerViewPager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Pets and families: the add-pet wizard, my pets, covers, co-raising and joining a family. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PetTest {

    /**
     * OWNER and OTHER are the two logins the multi-user tests alternate between; the nicknames the
     * tests expect, 宠友8101 and 宠友8202, end in the last four digits of these numbers.
     */
    private static final String OWNER = "13800138101";
    private static final String OTHER = "13800138202";
    /**
     * Replaced in every setUp, so no pet, family or invite carries over from one test to the next.
     */
    private PetServer server;

    @Before
    public void setUp() {
        server = PetServer.start(0);
        // Set before any test body opens a screen, so every request the app makes goes to this
        // test's server; tearDown clears it so no later test points at a stopped server.
        System.setProperty("pet.server.host", server.host());
    }

    @After
    public void tearDown() {
        // Teardown runs in the reverse order of setup: the screens end first, then the server
        // stops, and the host property is cleared last.
        Screens.end();
        server.stop();
        System.clearProperty("pet.server.host");
    }

    /** Opens my pets as the app does, with an empty intent. */
    private static Activity myPets() {
        // Each call starts a fresh PetManagementActivity, so a check made after a change reads the
        // list as it loads at that moment, not an older screen.
        return Screens.open(PetManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), PetManagementActivity.class));
    }

    /** Closes the dialog left open and logs out, so that the next login starts from the login screen. */
    private static void switchUser() {
        // getShownDialogs also returns dialogs that have already closed, so only the ones still
        // showing are dismissed.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        Screens.logout();
    }

    /** Opens the add-pet sheet from the footer of my pets. */
    private static android.app.Dialog addPetSheet() {
        Activity pets = myPets();
        RecyclerView list = pets.findViewById(R.id.rv_pet);
        // The add-pet footer is taken to be the last attached child, so the wait for at least one
        // child must come before the click.
        Screens.waitUntil(() -> list.getChildCount() > 0);
        Screens.click(list.getChildAt(list.getChildCount() - 1));
        return Screens.dialog(R.id.tvAddPet);
    }

    /** Clicks a child view of a list row once the list shows it. */
    private static void clickInRow(View root, int listId, int position, int childId) {
        RecyclerView list = root.findViewById(listId);
        // The holder is null until the row is laid out, and the child view may be missing from it,
        // so both are waited for before the click.
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId) != null);
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId));
    }

    /** Clicks a row of a list once the list shows it. */
    private static void clickRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // The adapter must first hold more than position items, and only then can a holder for
        // that position appear after layout; the two waits follow that order.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        Screens.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Writes a four-byte temp file that stands in for a picked image, and turns an IOException
     * into an AssertionError so that callers need not declare it.
     */
    private static File image() {
        try {
            File file = File.createTempFile("avatar", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            return file;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Selects the Mine slot of the bottom bar, pulls the page down to refresh it and returns it. */
    private static View mine(Activity home) {
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Slot 4 of the bottom bar is the Mine tab; its holder is waited for because the bar fills
        // only after layout.
        Screens.waitUntil(() -> bar.findViewHolderForAdapterPosition(4) != null);
        Screens.click(bar.findViewHolderForAdapterPosition(4).itemView);
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            // Only a MineFragment that already has a view qualifies, and its root view is cast to
            // RefreshLayout so that the pull-down refresh can be called directly; any other root
            // view type throws ClassCastException.
            if (fragment instanceof MineFragment && fragment.getView() != null) {
                ((MineFragment) fragment).onRefresh((com.scwang.smart.refresh.layout.api.RefreshLayout) fragment.getView());
                return fragment.getView();
            }
        }
        throw new AssertionError("Mine is not shown");
    }

    /** The texts of Mine's family rows, one family a line: "name(count) member member ...". */
    private static String families(View mine) {
        // Only attached rows are read, so a family that is not laid out is missing from the text;
        // for example, one family with the owner and a pet reads as a line containing 宠友8101的家(2).
        RecyclerView list = mine.findViewById(R.id.rvPetFamily);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(texts(list.getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** The member of Mine's first family whose cell carries the manager label. */
    private static String manager(View mine) {
        RecyclerView list = mine.findViewById(R.id.rvPetFamily);
        // Null means either that Mine shows no family row or that no member cell in the first
        // family has a visible manager label; the first visible label wins.
        if (list.getChildCount() == 0) {
            return null;
        }
        RecyclerView members = list.getChildAt(0).findViewById(R.id.rvFamilyPeople);
        for (int i = 0; i < members.getChildCount(); i++) {
            if (members.getChildAt(i).findViewById(R.id.tv_manager).getVisibility() == View.VISIBLE) {
                return ((TextView) members.getChildAt(i).findViewById(R.id.tvPetName)).getText().toString();
            }
        }
        return null;
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE contributes nothing, including all of
     * its children, and each TextView's text is followed by one space, so a lone label 共3位家人
     * yields "共3位家人 ".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** In the share sheet that is open, waits for its link and copies it; answers the copied link. */
    private static String copyShareLink() {
        // The share list fills after the sheet opens, so the copy-link row is waited for; the
        // copied text is then read from the first item of the primary clip.
        View items = Screens.dialog(R.id.rv_share_list).findViewById(R.id.rv_share_list);
        Screens.waitUntil(() -> Screens.row(items, "复制链接") != null);
        Screens.click(Screens.row(items, "复制链接"));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertTrue("no link copied", clipboard.hasPrimaryClip());
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Waits for a condition; on a time-out says what the screen showed. */
    private static void await(java.util.function.BooleanSupplier condition, java.util.function.Supplier<String> shown) {
        // The supplier is called only when the wait times out, so building the description costs
        // nothing on success.
        try {
            Screens.waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; shown:\n" + shown.get(), e);
        }
    }

    /** Waits until Home has cached the signed-in user (links read it), and answers Home. */
    private static Activity signedInAs(Activity home, String nickname) {
        // Shared links are read with the cached user, so opening one before user_info names this
        // user would act on stale data.
        Screens.waitUntil(() -> com.tencent.mmkv.MMKV.defaultMMKV().decodeString("user_info", "").contains(nickname));
        return home;
    }

    /** Opens a shared link as the system does (a VIEW intent to Home); answers the screen it leads to. */
    private static Activity openLink(String link, Class<? extends Activity> target) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Setting the class explicitly sends the VIEW intent to HomeActivity, as the system would;
        // Home is then expected to start the target screen, which next() waits for.
        view.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        Screens.open(HomeActivity.class, view);
        return Screens.next(target);
    }

    /** The guide a new pet's page shows (post about the pet), closed with the back key. */
    private static void closeGreeting() {
        // The back key closes the guide, and the wait makes sure no iv_push view still shows
        // before the test goes on.
        Screens.dialog(R.id.iv_push).onBackPressed();
        Screens.waitUntil(() -> Screens.showing(R.id.iv_push) == null);
    }

    /** Goes through the wizard from my pets and answers the pet page it ends on. */
    private Activity addPet(String name) {
        // The footer of my pets opens the add-pet sheet.
        Screens.click(addPetSheet().getWindow().getDecorView(), R.id.tvAddPet);

        // The name step's next button leads to the avatar step.
        Activity nameStep = Screens.next(AddPetNameActivity.class);
        Screens.type(nameStep.getWindow().getDecorView(), R.id.etName, name);
        Screens.click(nameStep.getWindow().getDecorView(), R.id.btnNext);

        Activity avatarStep = Screens.next(AddPetAvatarActivity.class);
        // The gallery and crop screens can't be driven here: the crop result they hand back is a file path.
        AddPetAvatarActivity.setAvatarPath((AddPetAvatarActivity) avatarStep, image().getPath());
        // The path set above is what the next button carries on with.
        Screens.click(avatarStep.getWindow().getDecorView(), R.id.btnNext);

        Activity varietiesStep = Screens.next(AddPetVarietiesActivity.class);
        Screens.waitUntil(() -> Screens.shown(varietiesStep).contains("猫咪"));
        // The list row at adapter position 1 is picked only once 猫咪 shows, which means the
        // varieties have loaded.
        clickRow(varietiesStep.getWindow().getDecorView(), R.id.rvVarieties, 1);

        Activity divisionStep = Screens.next(PetDivisionActivity.class);
        Screens.waitUntil(() -> Screens.shown(divisionStep).contains("橘猫"));
        // As above, the row at position 1 is picked only after 橘猫 shows, which means the list has
        // loaded.
        clickRow(divisionStep.getWindow().getDecorView(), R.id.rv_pet_list, 1);

        Activity genderStep = Screens.next(AddPetGenderActivity.class);
        Screens.click(genderStep.getWindow().getDecorView(), R.id.tvGirl);
        // Choosing tvGirl ends the wizard with no next button; the pet's page opens directly.
        Activity page = Screens.next(PetPageActivity.class);
        // The page greets the new pet with a guide once its data has loaded.
        Screens.dialog(R.id.iv_push);
        // Callers that go on to use the page close the greeting first with closeGreeting, since
        // the dialog is still open here.
        return page;
    }

    @Test
    public void addPetThroughTheWizardShowsOnItsPageAndInMyPets() {
        Screens.login(server, OWNER);
        Activity page = addPet("团子");
        // The greeting dialog that addPet waited for must name the new pet.
        assertTrue(Screens.shown(Screens.dialog(R.id.iv_push).getWindow().getDecorView()).contains("团子"));
        // The expected text pairs the id of the view with its text, as "tvName: 团子" does.
        Screens.waitUntil(() -> Screens.shown(page).contains("tvName: 团子"));

        // A fresh My Pets screen must list the new pet, which proves the pet was stored and not
        // just shown on the page.
        Activity pets = myPets();
        Screens.waitUntil(() -> Screens.shown(pets).contains("团子"));
    }

    @Test
    public void photoCoverAddedOnTheCoverPageShowsAsAnImageOnThePetPage() {
        Screens.login(server, OWNER);
        Activity page = addPet("可乐");
        closeGreeting();
        Screens.waitUntil(() -> Screens.shown(page).contains("tvName: 可乐"));
        Screens.click(page.getWindow().getDecorView(), R.id.tvPic);
        Activity covers = Screens.next(PetCoverActivity.class);
        // Before the upload, the cover list holds exactly one entry.
        assertEquals(1, PetCoverActivity.getCoverList((PetCoverActivity) covers).size());
        // The picker hands back a photo (type 2): it is put to the file store, then set as a cover.
        PetCoverActivity.uploadCover((PetCoverActivity) covers, 2, image().getPath(), false);
        // The uploaded photo is appended, so it lands at index 1 with bgtype 2.
        Screens.waitUntil(() -> PetCoverActivity.getCoverList((PetCoverActivity) covers).size() == 2);
        assertEquals(2, PetCoverActivity.getCoverList((PetCoverActivity) covers).get(1).getBgtype());

        // Reopening the page with the same intent makes it load the pet again from the server.
        Activity again = Screens.open(PetPageActivity.class, page.getIntent());
        BannerViewPager<MyPetInfoBean.CoverImageBean> banner = again.findViewById(R.id.banner_view);
        // A freshly opened page's banner must hold exactly one item, and that item must be the
        // photo.
        Screens.waitUntil(() -> banner.getData() != null && banner.getData().size() == 1);
        assertEquals("a photo cover is an image cover (bgtype 2)", 2, banner.getData().get(0).getBgtype());
    }

    @Test
    public void secondUserAppliesToCoRaiseAndIsAccepted() {
        Screens.login(server, OWNER);
        addPet("豆豆");
        switchUser();

        // OTHER searches for the pet by name from the add-pet sheet; tvStatus on the first result
        // row starts the application.
        Screens.login(server, OTHER);
        Screens.click(addPetSheet().getWindow().getDecorView(), R.id.tvSearchPet);
        Activity search = Screens.next(PetSearchActivity.class);
        Screens.type(search.getWindow().getDecorView(), R.id.etSearch, "豆豆");
        Screens.waitUntil(() -> Screens.shown(search).contains("豆豆"));
        clickInRow(search.getWindow().getDecorView(), R.id.rvPet, 0, R.id.tvStatus);
        android.app.Dialog check = Screens.dialog(R.id.tv_confirm);
        // The confirm dialog has to name the pet being applied for before the test confirms.
        assertTrue(Screens.shown(check.getWindow().getDecorView()).contains("tvPetName: 豆豆"));
        Screens.click(check.getWindow().getDecorView(), R.id.tv_confirm);
        // The result dialog is only waited for; switchUser dismisses it.
        Screens.dialog(R.id.tvOk);
        switchUser();

        Screens.login(server, OWNER);
        Activity applies = Screens.open(PetAdoptApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetAdoptApplyActivity.class));
        // The application list shows the applicant's nickname once it has loaded, and tvAgree on
        // its first row accepts.
        Screens.waitUntil(() -> Screens.shown(applies).contains("宠友8202"));
        clickInRow(applies.getWindow().getDecorView(), R.id.rvRecent, 0, R.id.tvAgree);
        Screens.dialog(R.id.tv_confirm_pet);
        switchUser();

        // After the owner agrees, the applicant's My Pets lists the pet.
        Screens.login(server, OTHER);
        Activity pets = myPets();
        Screens.waitUntil(() -> Screens.shown(pets).contains("豆豆"));
    }

    /** A first pet starts the user's family; Mine's family menu creates another family. */
    @Test
    public void familyCreatedFromMinesFamilyMenuShowsOnMine() {
        // A first pet puts the owner's family at a count of 2, and a newly created family starts
        // at 1 with only its creator.
        Activity home = Screens.login(server, OWNER);
        addPet("团子");
        closeGreeting();
        View mine = mine(home);
        await(() -> families(mine).contains("宠友8101的家(2)"), () -> families(mine) + Screens.shown(mine));

        // ivWhat on the first family row opens the family menu, and ll_add_family in that menu
        // opens the name dialog.
        Screens.click(((RecyclerView) mine.findViewById(R.id.rvPetFamily)).getChildAt(0), R.id.ivWhat);
        Screens.clickDialog(R.id.ll_add_family);
        View create = Screens.dialog(R.id.etFamilyName).getWindow().getDecorView();
        Screens.type(create, R.id.etFamilyName, "外婆家");
        Screens.click(create, R.id.tv_done);
        Screens.waitUntil(() -> families(mine).contains("外婆家(1)"));
        // The new family is added next to the original one, and the original family stays.
        assertTrue(families(mine).contains("宠友8101的家(2)"));
    }

    /**
     * The family's "add" sheet shares an invite link; a second user opens it and joins; both see
     * the family; the owner then hands the manager role to the new member on the family page.
     */
    @Test
    public void familyInviteLinkOpenedBySecondUserJoinsThemToTheFamily() {
        Activity home = Screens.login(server, OWNER);
        addPet("豆豆");
        closeGreeting();
        View mine = mine(home);
        await(() -> families(mine).contains("宠友8101的家(2)"), () -> families(mine) + Screens.shown(mine));
        Screens.click(((RecyclerView) mine.findViewById(R.id.rvPetFamily)).getChildAt(0), R.id.llAddFamily);
        View sheet = Screens.dialog(R.id.tvSure).getWindow().getDecorView();
        // "Add" with no fan picked is refused, as the sheet says; the sheet stays open.
        Screens.click(sheet, R.id.tvSure);
        // The toast shows the refusal, and the sheet is still open, so the next click uses the
        // same sheet view.
        assertEquals("请选择家人", ShadowToast.getTextOfLatestToast());
        Screens.click(sheet, R.id.rl_invite_friend);
        String link = copyShareLink();
        switchUser();

        // OTHER is waited for in the cache because the link is read with the signed-in user.
        Activity otherHome = signedInAs(Screens.login(server, OTHER), "宠友8202");
        Activity invite = openLink(link, InviteFamilyActivity.class);
        View root = invite.getWindow().getDecorView();
        // The button's listener is waited for together with its text and the inviter's details,
        // since a click made before the listener is set would do nothing.
        Screens.waitUntil(() -> Screens.shown(invite).contains("tvAdd: 加入家庭") && root.findViewById(R.id.tvAdd).hasOnClickListeners()
                && Screens.shown(invite).contains("tv_nickname: 宠友8101") && Screens.shown(invite).contains("tv_family: 「宠友8101的家」"));
        Screens.click(root, R.id.tvAdd);
        Screens.waitUntil(() -> Screens.shown(invite).contains("tvAdd: 已接受邀请"));

        View otherMine = mine(otherHome);
        // Joining adds one member, taking the count from 2 to 3 for both users.
        Screens.waitUntil(() -> families(otherMine).contains("宠友8101的家(3)"));
        switchUser();
        Activity ownerHome = Screens.login(server, OWNER);
        View ownerMine = mine(ownerHome);
        Screens.waitUntil(() -> families(ownerMine).contains("宠友8101的家(3)") && families(ownerMine).contains("宠友8202"));
        // The signed-in user's own manager cell shows 我 rather than a nickname.
        assertEquals("我", manager(ownerMine));

        // The family page hands the manager role to the member who joined.
        Screens.click(ownerMine, R.id.tvPetManage);
        Activity page = Screens.next(PetFamilyActivity.class);
        // The three rows must all be attached before the loop below looks for the new member's
        // row.
        Screens.waitUntil(() -> page.findViewById(R.id.rv_people) != null
                && ((RecyclerView) page.findViewById(R.id.rv_people)).getChildCount() == 3);
        RecyclerView people = page.findViewById(R.id.rv_people);
        for (int i = 0; i < people.getChildCount(); i++) {
            if (texts(people.getChildAt(i)).contains("宠友8202")) {
                Screens.click(people.getChildAt(i), R.id.tv_family_manager);
            }
        }
        // Two dialog clicks are needed in order: ll_up_manager picks the handover, and
        // tv_ui_confirm confirms it.
        Screens.clickDialog(R.id.ll_up_manager);
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.waitUntil(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        // Mine is selected and refreshed again so that the manager label reflects the handover.
        View mineAgain = mine(ownerHome);
        Screens.waitUntil(() -> "宠友8202".equals(manager(mineAgain)));
    }

    /** The family page (Mine's "manage") renames the family, then quitting it leaves the user with none. */
    @Test
    public void familyPageRenamesTheFamilyAndQuitsIt() {
        Activity home = Screens.login(server, OWNER);
        addPet("球球");
        closeGreeting();
        View mine = mine(home);
        await(() -> families(mine).contains("宠友8101的家(2)"), () -> families(mine) + Screens.shown(mine));
        Screens.click(mine, R.id.tvPetManage);
        Activity page = Screens.next(PetFamilyActivity.class);
        // The page counts as loaded only once it shows both the family name and the pet.
        await(() -> {
            return Screens.shown(page).contains("宠友8101的家") && Screens.shown(page).contains("球球");
        }, () -> Screens.shown(page));

        Screens.click(page.getWindow().getDecorView(), R.id.ivEdit);
        View rename = Screens.dialog(R.id.etName).getWindow().getDecorView();
        Screens.type(rename, R.id.etName, "小窝");
        Screens.click(rename, R.id.tv_done);
        // The trailing match ": 小窝" means some view's text now reads exactly the new name.
        Screens.waitUntil(() -> Screens.shown(page).contains(": 小窝"));

        Screens.click(page.getWindow().getDecorView(), R.id.tv_back_family);
        Screens.clickDialog(R.id.tv_ui_confirm);
        Screens.waitUntil(() -> "已退出".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the page after quitting makes it load again; the adapter must exist and be
        // empty, since a missing adapter would not count.
        Activity again = Screens.open(PetFamilyActivity.class, page.getIntent());
        Screens.waitUntil(() -> {
            RecyclerView tabs = again.findViewById(R.id.rv_pet);
            return tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 0;
        });
    }

    /** My pet's "invite" share link, opened by a second user, shows the pet; accepting makes them an owner. */
    @Test
    public void coRaiseInviteLinkAcceptedBySecondUser() {
        Screens.login(server, OWNER);
        addPet("毛毛");
        Activity pets = myPets();
        // btn_pet_manager on the first pet row opens the dialog whose tvInvite opens the share
        // sheet.
        clickInRow(pets.getWindow().getDecorView(), R.id.rv_pet, 0, R.id.btn_pet_manager);
        Screens.clickDialog(R.id.tvInvite);
        String link = copyShareLink();
        switchUser();

        signedInAs(Screens.login(server, OTHER), "宠友8202");
        Activity raise = openLink(link, PetRaiseActivity.class);
        await(() -> Screens.shown(raise).contains("tv_pet_name: 毛毛") && Screens.shown(raise).contains("tvName: 宠友8101"),
                () -> Screens.shown(raise));
        // After accepting, the tvOk dialog appears and the button text changes; both are waited
        // for.
        Screens.click(raise.getWindow().getDecorView(), R.id.btnAccept);
        Screens.dialog(R.id.tvOk);
        Screens.waitUntil(() -> Screens.shown(raise).contains("btnAccept: 已接受邀请"));
        Activity otherPets = myPets();
        // A fresh My Pets for OTHER must list the pet, which shows they now co-raise it.
        Screens.waitUntil(() -> Screens.shown(otherPets).contains("毛毛"));
    }

    /**
     * With the pet's family grown to three others (a second user joins from another device and adds
     * a pet to it), the owners row on the pet's page opens the dialog listing the owners and companion pets.
     */
    @Test
    public void ownersRowOfABigFamilyOpensTheFamilyDialog() throws Exception {
        // In this test the second user acts only through the server's endpoints, so the app stays
        // signed in as OWNER throughout.
        Screens.login(server, OWNER);
        Activity page = addPet("团子");
        closeGreeting();
        // Only the owner besides the pet: the row does not open the dialog.
        Screens.waitUntil(() -> !page.findViewById(R.id.llOwners).isClickable());

        // The owner's token is read from MMKV, and the id of the first pet_family entry is the
        // family the new pet started.
        long familyId = Screens.post(server, "user/center", com.tencent.mmkv.MMKV.defaultMMKV().decodeString("token"), Screens.form())
                .getAsJsonArray("pet_family").get(0).getAsJsonObject().get("family_id").getAsLong();
        // account/send has to come first, because lastCode(OTHER) reads the code it issued, which
        // account/login then exchanges for OTHER's token.
        Screens.post(server, "account/send", null, Screens.form("mobile", OTHER, "mobile_area", "86"));
        String other = Screens.post(server, "account/login", null, Screens.form("mobile", OTHER, "mobile_area", "86", "code",
                server.lastCode(OTHER))).get("token").getAsString();
        Screens.post(server, "family/agreeJoinPetFamily", other, Screens.form("family_id", String.valueOf(familyId)));
        // OTHER adds the pet 可乐 to the same family as a multipart form with an image part.
        Screens.post(server, "pet/compilePetArchives", other, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "可乐").addFormDataPart("family_id", String.valueOf(familyId))
                .addFormDataPart("image", "kele.png", RequestBody.create(new byte[] {(byte) 0x89, 'P', 'N', 'G'},
                        MediaType.get("image/png"))).build());

        // The reopened page loads the family again; llOwners becomes clickable only once petRows
        // is set, so the field is polled by reflection.
        Activity again = Screens.open(PetPageActivity.class, page.getIntent());
        // The row hands the dialog the family the page loads (null until it has come).
        java.lang.reflect.Field rows = PetPageActivity.class.getDeclaredField("petRows");
        rows.setAccessible(true);
        Screens.waitUntil(() -> {
            try {
                return rows.get(again) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(again.findViewById(R.id.llOwners).isClickable());
        Screens.click(again.getWindow().getDecorView(), R.id.llOwners);
        View family = Screens.dialog(R.id.rvPetOwners).getWindow().getDecorView();
        // The page's own pet is not counted here: the expected text is three family members, two
        // owners and the one companion 可乐. It is three concatenated texts, and each ends in the
        // space that texts adds.
        assertEquals("共3位家人 铲屎官 (2) 伙伴 (1) ", texts(family.findViewById(R.id.tvCount))
                + texts(family.findViewById(R.id.tvTitle)) + texts(family.findViewById(R.id.tvTitle2)));
        assertEquals("宠友8101 宠友8202 ", texts(family.findViewById(R.id.rvPetOwners)));
        assertEquals("可乐 ", texts(family.findViewById(R.id.rvPetOwners2)));
    }

    /** The pet page's card (名片) is saved to the album as a picture. */
    @Test
    public void petCardIsSavedToTheAlbum() {
        Screens.login(server, OWNER);
        Activity page = addPet("团子");
        closeGreeting();
        Screens.click(page.getWindow().getDecorView(), R.id.tv_card);
        Screens.clickDialog(R.id.ll_save);
        // String.valueOf makes a missing toast compare as "null" instead of throwing, so the wait
        // keeps polling until the toast shows.
        Screens.waitUntil(() -> "已保存至相册".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void petWithoutANameIsRefused() {
        Screens.login(server, OWNER);
        Activity nameStep = Screens.open(AddPetNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPetNameActivity.class));
        // With the name box left empty, the next button must only toast, and no activity may be
        // started.
        Screens.click(nameStep.getWindow().getDecorView(), R.id.btnNext);
        assertEquals("请输入宠物的名字", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
