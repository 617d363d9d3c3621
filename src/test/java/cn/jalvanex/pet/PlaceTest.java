/*
 * Robolectric tests for choosing the place of a post, with Geocoder replaced by DeviceGeocoder,
 * whose static fields setUp refills for each test. around answers every coordinate lookup, named
 * answers keyword lookups, and down makes both lookups throw IOException. Each test logs in, opens
 * the publish screen from the home bar, and goes to ChooseAreaActivity through placesFromPublish.
 * It then checks the nearby and searched lists, the published post in the feed and from the
 * server, or the failure toasts.
 */
package cn.jalvanex.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.server.PetServer;
import cn.jalvanex.pet.ui.activity.ChooseAreaActivity;
import cn.jalvanex.pet.ui.activity.PublishActivity;
import cn.jalvanex.pet.ui.activity.SearchAreaActivity;

import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Job: the place of a post, chosen on the publish screen from the places the device's geocoder answers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = PlaceTest.DeviceGeocoder.class)
public class PlaceTest {

    private static final String PHONE = "13800138001";
    private PetServer server;
    /**
     * Both fields are set only by placesFromPublish; placeInFeed and the publish checks read them,
     * so that helper must run first.
     */
    private Activity home;
    private Activity publish;

    @Before
    public void setUp() {
        // Every coordinate lookup answers these two places, whatever the device location is.
        DeviceGeocoder.around = List.of(place("人民公园", "上海市黄浦区南京西路231号", 31.2326, 121.4737),
                place("静安寺", "上海市静安区南京西路1686号", 31.2237, 121.4456));
        // named is static and shared by all tests, so it is cleared before 公园 is mapped; any other
        // keyword then gets an empty list.
        DeviceGeocoder.named.clear();
        DeviceGeocoder.named.put("公园", List.of(place("世纪公园", "上海市浦东新区锦绣路1001号", 31.2155, 121.5512)));
        DeviceGeocoder.down = false;
        server = PetServer.start(0);
        System.setProperty("pet.server.host", server.host());
    }

    @After
    public void tearDown() {
        Screens.end();
        server.stop();
        System.clearProperty("pet.server.host");
    }

    private static Address place(String name, String line, double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setFeatureName(name);
        address.setAddressLine(0, line);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /** Logs in, opens 首页 and the publish screen from the bar's centre "+", and taps 所在位置 there. */
    private Activity placesFromPublish() {
        home = Screens.login(server, PHONE);
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Child 0 of the bar is 首页; waiting for 暂无内容 makes sure the feed is empty, so the post
        // published later is the only item it can show.
        Screens.click(bar.getChildAt(0));
        Screens.waitUntil(() -> Screens.texts(home.findViewById(R.id.vp_home_pager)).contains("暂无内容"));
        Screens.quiet();
        // Child 2 is the centre "+" that opens the publish screen.
        Screens.click(bar.getChildAt(2));
        publish = Screens.next(PublishActivity.class);
        Screens.click(publish.getWindow().getDecorView(), R.id.btn_publish_location);
        return Screens.next(ChooseAreaActivity.class);
    }

    /** The place the feed's item of the post with this text shows, or null while no item shows the post. */
    private String placeInFeed(String text) {
        // Returns null both while no feed item has the text and while the item's place label is
        // missing or not shown, so a wait on it keeps polling.
        View item = Screens.row(home.findViewById(R.id.vp_home_pager), text);
        TextView place = item == null ? null : item.findViewById(R.id.tv_location_name);
        return place == null || !place.isShown() ? null : String.valueOf(place.getText());
    }

    /** 所在位置 lists the places around; the search box lists a keyword's; the one tapped goes with the post. */
    @Test
    public void aChosenPlaceGoesWithThePostToTheFeed() throws Exception {
        Activity choose = placesFromPublish();
        View places = choose.getWindow().getDecorView();
        // Both places from around must show, each with its address line.
        Screens.waitUntil(() -> Screens.row(places, "人民公园") != null && Screens.row(places, "静安寺") != null);
        assertTrue(Screens.texts(places).contains("上海市黄浦区南京西路231号"));

        Screens.click(places, R.id.tvSearch);
        Activity search = Screens.next(SearchAreaActivity.class);
        View found = search.getWindow().getDecorView();
        Screens.type(found, R.id.etSearch, "公园");
        Screens.waitUntil(() -> Screens.row(found, "世纪公园") != null);
        // Search results come only from named, so a place from around must not appear.
        assertNull(Screens.row(found, "人民公园"));
        // emptied and typed again, the keyword lists its first page again
        Screens.type(found, R.id.etSearch, "");
        Screens.waitUntil(() -> Screens.row(found, "世纪公园") == null);
        Screens.type(found, R.id.etSearch, "公园");
        Screens.waitUntil(() -> Screens.row(found, "世纪公园") != null);
        Screens.click(Screens.row(found, "世纪公园"));
        // Tapping a result closes both the search screen and the place list, which returns to the
        // publish form.
        Screens.waitUntil(() -> search.isFinishing() && choose.isFinishing());

        View form = publish.getWindow().getDecorView();
        assertEquals("世纪公园", String.valueOf(((TextView) form.findViewById(R.id.tv_publish_location)).getText()));
        Screens.type(form, R.id.edt_text, "公园遛狗");
        Screens.click(form, R.id.btnPublish);
        // The post is found in the feed by its text, and its place label must read the chosen
        // name.
        Screens.waitUntil(() -> publish.isFinishing() && "世纪公园".equals(placeInFeed("公园遛狗")));

        JsonObject post = Screens.post(server, "ignore/homeMediaList", MMKV.defaultMMKV().decodeString("token"),
                Screens.form("home_type", "2")).getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("公园遛狗", post.get("content").getAsString());
        assertEquals("世纪公园", post.get("area").getAsString());
        // The geopoint puts longitude first: 世纪公园 was built at latitude 31.2155 and longitude
        // 121.5512, which gives "121.5512,31.2155".
        assertEquals("121.5512,31.2155", post.get("geopoint").getAsString());
    }

    /** A geocoder that fails: the place list and the search say 失败 and stay empty. */
    @Test
    public void aFailingGeocoderLeavesTheListsEmpty() {
        // down is set before any screen opens, so the very first lookup already fails.
        DeviceGeocoder.down = true;
        Activity choose = placesFromPublish();
        Screens.waitUntil(() -> "失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) choose.findViewById(R.id.rvArea)).getAdapter().getItemCount());

        Screens.click(choose.getWindow().getDecorView(), R.id.tvSearch);
        Activity search = Screens.next(SearchAreaActivity.class);
        // The toast count is taken before typing, so the wait sees a new 失败 toast and not the one
        // from the place list.
        int toasts = ShadowToast.shownToastCount();
        Screens.type(search.getWindow().getDecorView(), R.id.etSearch, "公园");
        Screens.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rvArea)).getAdapter().getItemCount());
    }

    /** The device's geocoder: one answer for every Geocoder, as a phone's service gives (Robolectric's own keeps one a Geocoder). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Returned as is for every coordinate, and maxResults is ignored.
         */
        static List<Address> around;
        /**
         * Keyed by the exact keyword; a lookup answers only the list stored under that keyword.
         */
        static final Map<String, List<Address>> named = new HashMap<>();
        /**
         * When set, both lookups throw IOException instead of answering.
         */
        static boolean down;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (down) {
                throw new IOException("geocoder service failed");
            }
            return around;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
            if (down) {
                throw new IOException("geocoder service failed");
            }
            // An unmapped keyword gets an empty list, never null.
            return named.getOrDefault(name, List.of());
        }
    }
}
