/*
 * Covers place search, the nearby category screens, the place map with its zoom cap, style and
 * navigation options, and the street view screen. Each test starts the backend server and grants
 * location permission. Screens are opened from the intents that earlier screens started, so open()
 * checks each intent targets the expected class. Waits poll visible state, such as list counts,
 * map markers, toasts or newly added dialog fragments. Marker positions and map type are read back
 * through MapState.
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapState;
import com.baidu.mapapi.model.LatLng;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.bean.PoiModel;
import com.mireria.jisngf42z5.net.Backend;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;
import lib.app.base.cache.JsonCache;

/** Place search, the nearby categories, the place maps and street view. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fails when a tap started nothing or a different screen, then builds the activity from that
     * same intent so its extras carry over.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Clicks, idles the looper and pops the next activity the given activity started, or null.
     */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits for the expected adapter count and at least one laid-out child, so getChildAt(0) in
     * the tests returns a row.
     */
    private static void listed(RecyclerView list, int count) throws InterruptedException {
        Backend.until(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
    }

    /**
     * The map counts as loaded once its first marker is placed.
     */
    private static BaiduMap loaded(SearchStrDetailsActivity42 map) throws InterruptedException {
        BaiduMap baiduMap = map.viewBinding.map.getMap();
        Backend.until(() -> !MapState.markers(baiduMap).isEmpty());
        return baiduMap;
    }

    /**
     * Opens the place map directly with a PoiModel under the mPoi extra and waits for its marker.
     */
    private static SearchStrDetailsActivity42 place(String name, double lat, double lng) throws InterruptedException {
        PoiModel poi = new PoiModel();
        poi.setName(name);
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchStrDetailsActivity42.class).putExtra("mPoi", poi);
        SearchStrDetailsActivity42 map = open(SearchStrDetailsActivity42.class, intent);
        loaded(map);
        return map;
    }

    /** Taps the thumbnail and waits for the panorama lookup's answer: a screen, a dialog or a toast. */
    private static Intent thumbnail(SearchStrDetailsActivity42 map) throws InterruptedException {
        int toasts = ShadowToast.shownToastCount();
        int fragments = map.getSupportFragmentManager().getFragments().size();
        map.viewBinding.ivThumbnail.performClick();
        // Any of the three changes ends the wait; peek leaves the intent queued so the return
        // below still gets it.
        Backend.until(() -> shadowOf(map).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts
                || map.getSupportFragmentManager().getFragments().size() > fragments);
        return shadowOf(map).getNextStartedActivity();
    }

    private static View dialogView(FragmentActivity activity, String tag, int id) {
        ShadowLooper.idleMainLooper();
        // Idles first so the dialog's show has committed, then looks up the view inside the
        // dialog's window.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(id);
    }

    @Test
    public void worldSearchListsPlacesAndATapOpensTheMapWithItsMarker() throws Exception {
        SearAddressActivity42 search = Robolectric.buildActivity(SearAddressActivity42.class).setup().get();
        search.viewBinding.searchEditText.setText("埃菲尔");
        // Setting the text alone starts the search; one result is expected, with the footer
        // hidden.
        listed(search.viewBinding.resultRecycler, 1);
        assertEquals(View.GONE, search.viewBinding.footerLayout.getVisibility());

        SearchStrDetailsActivity42 map = open(SearchStrDetailsActivity42.class, tap(search, search.viewBinding.resultRecycler.getChildAt(0)));
        BaiduMap baiduMap = loaded(map);
        assertEquals("埃菲尔铁塔", map.viewBinding.title.getText().toString());
        LatLng marker = MapState.markers(baiduMap).get(0);
        // The marker must match 48.85837 to six decimals, the zoom must start at 7 and the map
        // type at satellite.
        assertEquals(48.85837, marker.latitude, 1e-6);
        assertEquals(7, baiduMap.getMapStatus().zoom, 0);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, MapState.type(baiduMap));
        // Opening the map also fills the worldStreet entry of the JSON cache, which is written
        // later, hence the wait.
        Backend.until(() -> JsonCache.get("worldStreet", Object.class) != null);
    }

    @Test
    public void zoomStopsAtTheLimitForAnUnpaidUserWithTheVipHint() throws Exception {
        SearchStrDetailsActivity42 map = place("天安门", 39.91413, 116.40989);
        // Three zoom-in taps leave the zoom at 15, the cap for an unpaid user, and the blocked tap
        // shows the VIP hint.
        for (int i = 0; i < 3; i++) {
            map.viewBinding.ivMapPlus.performClick();
        }
        assertEquals(15, map.viewBinding.map.getMap().getMapStatus().zoom, 0);
        assertNotNull(dialogView(map, "DialogVipHint", R.id.tvClickYes));
    }

    @Test
    public void styleDialogSwitchesNormalAndSatellite() throws Exception {
        SearchStrDetailsActivity42 map = place("天安门", 39.91413, 116.40989);
        BaiduMap baiduMap = map.viewBinding.map.getMap();
        // Each pair is an option id in the style dialog and the map type it must select.
        int[][] picks = {{R.id.bgRel1, BaiduMap.MAP_TYPE_NORMAL}, {R.id.bgRel3, BaiduMap.MAP_TYPE_SATELLITE}};
        for (int[] pick : picks) {
            map.viewBinding.styleImg.performClick();
            dialogView(map, "DialogMapStyle", pick[0]).performClick();
            assertEquals(pick[1], MapState.type(baiduMap));
        }
    }

    @Test
    public void navigationSheetOffersTheMapAppsFound() throws Exception {
        // Installing this package makes the navigation sheet's tvAmap option start that app. The
        // tvBaidu option's app is not installed, so that option shows a toast and starts nothing.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        SearchStrDetailsActivity42 map = place("天安门", 39.91413, 116.40989);

        map.viewBinding.cardGoThere.performClick();
        Intent navigation = tap(map, dialogView(map, "DialogNatiHintNew", R.id.tvAmap));
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        // The navigation intent's data carries the destination latitude as dlat.
        assertTrue(navigation.getDataString().contains("dlat=39.91413"));

        map.viewBinding.cardGoThere.performClick();
        assertNull(tap(map, dialogView(map, "DialogNatiHintNew", R.id.tvBaidu)));
        assertEquals("未安装百度地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailOpensStreetViewWhereAPanoramaExists() throws Exception {
        SearchStrDetailsActivity42 map = place("天安门", 39.91413, 116.40989);
        // Unpaid, the thumbnail shows the VIP hint and starts nothing. After markPaid and a fresh
        // login it opens street view with the place's latitude. The Paris place has no panorama
        // and shows a toast.
        assertNull(thumbnail(map));
        assertNotNull(dialogView(map, "DialogVipHint", R.id.tvClickYes));

        server.markPaid("13800000000");
        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login("13800000000", "123456")).isSuccess());
        Intent street = thumbnail(map);
        assertEquals(39.91413, open(BaiduStreetViewActivity42.class, street).getIntent().getDoubleExtra("latitude", 0), 0);

        SearchStrDetailsActivity42 paris = place("埃菲尔铁塔", 48.85837, 2.29448);
        assertNull(thumbnail(paris));
        assertEquals("暂无街景", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadedAndInternationalListsOpenASpot() throws Exception {
        SearAddressActivity42 search = Robolectric.buildActivity(SearAddressActivity42.class).setup().get();
        RecyclerView uploaded = search.viewBinding.resultListRecycler;
        // The uploaded list holds 2 spots. The second tab hides it and shows the international
        // list of 8, and a row in either list opens the web page.
        listed(uploaded, 2);
        open(WebActivity42.class, tap(search, uploaded.getChildAt(0)));

        search.viewBinding.segmentTabs.getChildAt(1).performClick();
        assertEquals(View.GONE, uploaded.getVisibility());
        RecyclerView international = search.viewBinding.historyRecycler;
        listed(international, 8);
        open(WebActivity42.class, tap(search, international.getChildAt(0)));
    }

    @Test
    public void categoryTileSearchesNearbyOrInTheCityOfTheFixAndAResultOpensItsMap() throws Exception {
        // This fix decides the city shown on the nearby screen; the wait ends when the city label
        // reads the expected name.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90872);
        fix.setLongitude(116.39748);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        PoiNearActivity42 near = Robolectric.buildActivity(PoiNearActivity42.class).setup().get();
        Backend.until(() -> "北京".equals(near.viewBinding.tvName.getText().toString()));
        SearAddressNearActivity42 parks = open(SearAddressNearActivity42.class, tap(near, near.viewBinding.tvGy));
        RecyclerView list = parks.viewBinding.recyclerView;
        listed(list, 10);
        // Scrolling far past the end loads the next page, growing the list from 10 to 12 items.
        list.scrollBy(0, 100000);
        listed(list, 12);
        list.scrollBy(0, 100000); // past the last page: the places shown stay
        // The sleep gives any further page request time to answer before the results container is
        // checked still visible.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, parks.viewBinding.resultContainer.getVisibility());

        // linClickNear switches the tiles to the in-city mode, and the hotel tile then passes its
        // keyword with tag false. The default of true makes a missing extra fail.
        near.viewBinding.linClickNear.performClick();
        Intent hotels = tap(near, near.viewBinding.tvJd2);
        assertEquals("酒店", hotels.getStringExtra("str"));
        assertFalse(hotels.getBooleanExtra("tag", true));
        SearAddressNearActivity42 inCity = open(SearAddressNearActivity42.class, hotels);
        listed(inCity.viewBinding.recyclerView, 1);

        // The first in-city result opens the near detail map with its title and exactly one
        // marker.
        Intent detail = tap(inCity, inCity.viewBinding.recyclerView.getChildAt(0));
        SearchStrDetailsNearActivity42 map = open(SearchStrDetailsNearActivity42.class, detail);
        assertEquals("北京饭店", map.viewBinding.title.getText().toString());
        Backend.until(() -> MapState.markers(map.viewBinding.map.getMap()).size() == 1);
    }

    @Test
    public void streetViewLoadsThePanoramaFoundOrShowsTheError() throws Exception {
        // At a point with a panorama, the activity adds a WebView whose URL ends with the panorama
        // id. With the server stopped, the same intent shows the load-error toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduStreetViewActivity42.class)
                .putExtra("latitude", 39.9141).putExtra("longitude", 116.4099);
        BaiduStreetViewActivity42 street = open(BaiduStreetViewActivity42.class, intent);
        ViewGroup web = street.findViewById(R.id.web_layout);
        Backend.until(() -> web.getChildCount() > 0);
        assertTrue(shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl().endsWith("pid=09000200011601011018471226N"));

        server.stop();
        open(BaiduStreetViewActivity42.class, intent);
        Backend.until(() -> "加载街景出错".equals(ShadowToast.getTextOfLatestToast()));
    }
}
