package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Pets and families: the add-pet wizard, my pets, covers, co-raising and joining a family. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PetTest {

    private static final String OWNER = "13800138101";
    private static final String OTHER = "13800138202";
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

    /** Opens my pets as the app does, with an empty intent. */
    private static Activity myPets() {
        return Robolectric.buildActivity(PetManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetManagementActivity.class)).setup().get();
    }

    /** Closes the dialog left open and logs out, so that the next login starts from the login screen. */
    private static void switchUser() {
        while (Screens.dialog() != null) {
            Screens.dialog().dismiss();
            Screens.settle();
        }
        Screens.logout();
    }

    /** Opens the add-pet sheet from the footer of my pets. */
    private static android.app.Dialog addPetSheet() {
        Activity pets = myPets();
        Screens.settle();
        RecyclerView list = pets.findViewById(R.id.rv_pet);
        Screens.waitUntil(() -> {
            layout(list);
            return list.getChildCount() > 0;
        });
        list.getChildAt(list.getChildCount() - 1).performClick();
        Screens.settle();
        return Screens.dialog();
    }

    /** Clicks a child view of a list row once the list shows it. */
    private static void clickInRow(View root, int listId, int position, int childId) {
        RecyclerView list = root.findViewById(listId);
        Screens.waitUntil(() -> {
            layout(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        Screens.settle();
    }

    /** Clicks a row of a list once the list shows it. */
    private static void clickRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        Screens.waitUntil(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                layout(list);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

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

    /** Goes through the wizard from my pets and answers the pet page it ends on. */
    private Activity addPet(String name) {
        // The footer of my pets opens the add-pet sheet.
        Screens.click(addPetSheet().getWindow().getDecorView(), R.id.tvAddPet);

        Activity nameStep = Screens.next();
        assertTrue(String.valueOf(nameStep), nameStep instanceof AddPetNameActivity);
        Screens.type(nameStep.getWindow().getDecorView(), R.id.etName, name);
        Screens.click(nameStep.getWindow().getDecorView(), R.id.btnNext);

        Activity avatarStep = Screens.next();
        assertTrue(String.valueOf(avatarStep), avatarStep instanceof AddPetAvatarActivity);
        // The gallery and crop screens can't be driven here: the crop result they hand back is a file path.
        AddPetAvatarActivity.setAvatarPath((AddPetAvatarActivity) avatarStep, image().getPath());
        Screens.click(avatarStep.getWindow().getDecorView(), R.id.btnNext);

        Activity varietiesStep = Screens.next();
        assertTrue(String.valueOf(varietiesStep), varietiesStep instanceof AddPetVarietiesActivity);
        Screens.waitUntil(() -> Screens.shown(varietiesStep).contains("猫咪"));
        clickRow(varietiesStep.getWindow().getDecorView(), R.id.rvVarieties, 1);

        Activity divisionStep = Screens.next();
        assertTrue(String.valueOf(divisionStep), divisionStep instanceof PetDivisionActivity);
        Screens.waitUntil(() -> Screens.shown(divisionStep).contains("橘猫"));
        clickRow(divisionStep.getWindow().getDecorView(), R.id.rv_pet_list, 1);

        Activity genderStep = Screens.next();
        assertTrue(String.valueOf(genderStep), genderStep instanceof AddPetGenderActivity);
        Screens.click(genderStep.getWindow().getDecorView(), R.id.tvGirl);
        Activity[] page = new Activity[1];
        Screens.waitUntil(() -> {
            Screens.settle();
            page[0] = Screens.next();
            return page[0] != null;
        });
        assertTrue(String.valueOf(page[0]), page[0] instanceof PetPageActivity);
        return page[0];
    }

    @Test
    public void addPetThroughTheWizardShowsOnItsPageAndInMyPets() {
        Screens.login(server, OWNER);
        Activity page = addPet("团子");
        assertTrue(Screens.dialog() != null && Screens.shown(Screens.dialog().getWindow().getDecorView()).contains("团子"));
        Screens.waitUntil(() -> Screens.shown(page).contains("tvName: 团子"));

        Activity pets = myPets();
        Screens.waitUntil(() -> Screens.shown(pets).contains("团子"));
    }

    @Test
    public void photoCoverAddedOnTheCoverPageShowsAsAnImageOnThePetPage() {
        Screens.login(server, OWNER);
        Activity page = addPet("可乐");
        Screens.dialog().dismiss();
        Screens.waitUntil(() -> Screens.shown(page).contains("tvName: 可乐"));
        Screens.click(page.getWindow().getDecorView(), R.id.tvPic);
        Activity covers = Screens.next();
        assertTrue(String.valueOf(covers), covers instanceof PetCoverActivity);
        assertEquals(1, PetCoverActivity.getCoverList((PetCoverActivity) covers).size());
        // The picker hands back a photo (type 2): it is put to the file store, then set as a cover.
        PetCoverActivity.uploadCover((PetCoverActivity) covers, 2, image().getPath(), false);
        Screens.waitUntil(() -> PetCoverActivity.getCoverList((PetCoverActivity) covers).size() == 2);
        assertEquals(2, PetCoverActivity.getCoverList((PetCoverActivity) covers).get(1).getBgtype());

        Activity again = Robolectric.buildActivity(PetPageActivity.class, page.getIntent()).setup().get();
        BannerViewPager<MyPetInfoBean.CoverImageBean> banner = again.findViewById(R.id.banner_view);
        Screens.waitUntil(() -> banner.getData() != null && banner.getData().size() == 1);
        assertEquals("a photo cover is an image cover (bgtype 2)", 2, banner.getData().get(0).getBgtype());
    }

    @Test
    public void secondUserAppliesToCoRaiseAndIsAccepted() {
        Screens.login(server, OWNER);
        addPet("豆豆");
        switchUser();

        Screens.login(server, OTHER);
        Screens.click(addPetSheet().getWindow().getDecorView(), R.id.tvSearchPet);
        Activity search = Screens.next();
        assertTrue(String.valueOf(search), search instanceof PetSearchActivity);
        Screens.type(search.getWindow().getDecorView(), R.id.etSearch, "豆豆");
        Screens.waitUntil(() -> Screens.shown(search).contains("豆豆"));
        clickInRow(search.getWindow().getDecorView(), R.id.rvPet, 0, R.id.tvStatus);
        android.app.Dialog check = Screens.dialog();
        assertTrue(Screens.shown(check.getWindow().getDecorView()).contains("tvPetName: 豆豆"));
        Screens.click(check.getWindow().getDecorView(), R.id.tv_confirm);
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.tvOk) != null);
        switchUser();

        Screens.login(server, OWNER);
        Activity applies = Robolectric.buildActivity(PetAdoptApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetAdoptApplyActivity.class)).setup().get();
        Screens.waitUntil(() -> Screens.shown(applies).contains("宠友8202"));
        clickInRow(applies.getWindow().getDecorView(), R.id.rvRecent, 0, R.id.tvAgree);
        Screens.waitUntil(() -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.tv_confirm_pet) != null);
        switchUser();

        Screens.login(server, OTHER);
        Activity pets = myPets();
        Screens.waitUntil(() -> Screens.shown(pets).contains("豆豆"));
    }

    @Test
    public void petWithoutANameIsRefused() {
        Screens.login(server, OWNER);
        Activity nameStep = Robolectric.buildActivity(AddPetNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPetNameActivity.class)).setup().get();
        Screens.click(nameStep.getWindow().getDecorView(), R.id.btnNext);
        assertEquals("请输入宠物的名字", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next());
    }
}
