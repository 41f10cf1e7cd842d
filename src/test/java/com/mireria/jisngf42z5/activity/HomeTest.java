/*
 * Drives the home fragment's earth map and tool buttons, and the map tab fragment, inside a bare
 * AppCompatActivity under Robolectric. Before each test, setUp starts a fresh backend server,
 * grants location permission and sets a simulated GPS fix at 39.9141, 116.4099. home() loads the
 * configs and then waits for that fix to build the web map, so tests begin from a loaded page.
 * Each click is followed by idling the main looper so posted work runs. Results are then read as
 * the next started activity, the WebView's last loaded URL, a toast or a dialog.
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapState;
import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.RefreshPositionEvent;
import com.mireria.jisngf42z5.net.Backend;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import lib.app.common.dialog.BuyVipDialog;

/** The home tab's earth map and the tools it opens; the other version's map tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Started in setUp and stopped in tearDown; the sign-in and config calls in these tests go to
     * it.
     */
    private BackendServer server;
    /**
     * Bare activity whose content container hosts each fragment under test; started activities and
     * shown dialogs are read from it.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Granted before the fix is simulated and before any fragment exists, so code that checks
        // these permissions when a fragment starts finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9141);
        fix.setLongitude(116.4099);
        // The expected numbers below come from this fix: latitude 39.9141 and longitude 116.4099,
        // and the locate(116.4099,39.9141) call.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs whatever the test left queued on the main looper before the server is stopped.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /**
     * commitNow makes the fragment's view exist on return, and idling then runs work posted during
     * creation; the same instance is returned so callers keep its type.
     */
    private <T extends Fragment> T show(T fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    private HomeFragment home() throws Exception {
        // loadConfigs must succeed before the fragment is shown; await runs it and waits for the
        // AutoLoginEvent it produces.
        assertTrue(Backend.await(AutoLoginEvent.class, LoginInterface::loadConfigs).isSuccess());
        HomeFragment home = show(new HomeFragment());
        Backend.until(() -> home.agentWeb != null); // the first fix, with its address, builds the map
        return home;
    }

    /**
     * Returns the class name of the activity the click started, or null when none started, as when
     * the compass shows the VIP dialog instead.
     */
    private String tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * javascript: calls count as loads on the WebView, which is how the map button actions are
     * observed here.
     */
    private static String page(HomeFragment home) {
        WebView web = home.agentWeb.getWebCreator().getWebView();
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aFixIsStoredAndTheEarthPageIsLoaded() throws Exception {
        HomeFragment home = home();
        assertEquals(39.9141, MyApplication42.getInstance().getPoiModel().getLatitude(), 1e-9);
        assertEquals(View.GONE, home.viewBinding.flLocation.getVisibility());
        assertEquals(home.server.getHomeUrl(), page(home));
        // Detach then attach destroys and recreates the fragment's view on the same fragment
        // instance, so the map must be built a second time.
        host.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        Backend.until(() -> home.agentWeb != null); // a recreated view builds its map again
        assertEquals(home.server.getHomeUrl(), page(home));
    }

    @Test
    public void mapButtonsCallThePageFunctions() throws Exception {
        HomeFragment home = home();
        tap(home.viewBinding.ivZoomIn);
        assertEquals("javascript:zoomIn()", page(home));
        tap(home.viewBinding.ivZoomOut);
        assertEquals("javascript:zoomOut()", page(home));
        tap(home.viewBinding.ivMyLocation);
        // Longitude comes first, then latitude, both taken from the simulated fix.
        assertEquals("javascript:locate(116.4099,39.9141)", page(home));
        tap(home.viewBinding.ivMapStyle);
        // The style dialog is a child fragment of home under this tag; its bgRel3 option switches
        // the page to the heat map.
        DialogFragment style = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("DialogMapStyleMain");
        tap(style.requireView().findViewById(R.id.bgRel3));
        assertEquals("javascript:showHeatMap()", page(home));
    }

    /**
     * Moves the stored position, taps the panorama button and waits for a started activity or a
     * new toast. Returns the toast text when nothing started; otherwise it returns the short class
     * name plus the url extra, which reads "null" when the extra is absent.
     */
    private String streetView(HomeFragment home, double lat, double lng) throws Exception {
        MyApplication42.getInstance().getPoiModel().setLatitude(lat);
        MyApplication42.getInstance().getPoiModel().setLongitude(lng);
        // Counting toasts first lets the wait tell a new toast from one already shown earlier in
        // the same test.
        int toasts = ShadowToast.shownToastCount();
        home.viewBinding.panorama.performClick();
        Intent[] opened = new Intent[1];
        // The intent taken from the queue is kept in opened[0]; the first clause stops later polls
        // from calling getNextStartedActivity again and losing it.
        Backend.until(() -> opened[0] != null || (opened[0] = shadowOf(host).getNextStartedActivity()) != null || ShadowToast.shownToastCount() > toasts);
        return opened[0] == null ? ShadowToast.getTextOfLatestToast() : opened[0].getComponent().getShortClassName() + " " + opened[0].getStringExtra("url");
    }

    @Test
    public void streetViewInChinaWhereAPanoramaIsElseNoneOrThePanoramaPageAbroad() throws Exception {
        HomeFragment home = home();
        // There are three cases. A point with a panorama opens the street view activity with no
        // url. A point without one shows the no-data toast. The Paris point opens the web page
        // with its coordinates in the query.
        assertEquals("com.mireria.jisngf42z5.activity.BaiduStreetViewActivity42 null", streetView(home, 39.9141, 116.4099));
        assertEquals("暂无街景数据", streetView(home, 45.0, 125.0));
        assertEquals("com.mireria.jisngf42z5.activity.WebActivity42 file:///android_asset/web/panorama/google.html?longitude=2.2945&latitude=48.8584&panoId=&server=cdn.zarchiver.cn",
                streetView(home, 48.8584, 2.2945));
    }

    @Test
    public void compassIsFreeForTheFirstUsesThenAsksForSignInThenOffersVip() throws Exception {
        HomeFragment home = home();
        String luoP = LuoPActivity42.class.getName();
        // The first two taps open the compass while signed out. The third opens sign-in. After
        // signing in as a non-VIP user, the tap starts nothing and the purchase dialog is shown.
        assertEquals(luoP, tap(home.viewBinding.compass));
        assertEquals(luoP, tap(home.viewBinding.compass));
        assertEquals(LoginActivity42.class.getName(), tap(home.viewBinding.compass));
        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login("13800000000", "123456")).isSuccess());
        assertEquals(null, tap(home.viewBinding.compass));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
    }

    @Test
    public void toolButtonsOpenTheirScreensAndLiveShowsOnlyWhenOn() throws Exception {
        // Before the config load the live button is hidden; after home() loads it, the button is
        // visible.
        assertEquals(View.GONE, show(new HomeFragment()).viewBinding.live.getVisibility());
        HomeFragment home = home();
        assertEquals(MoonWebActivity.class.getName(), tap(home.viewBinding.moon));
        assertEquals(View.VISIBLE, home.viewBinding.live.getVisibility());
        assertEquals(MainLiveActivity.class.getName(), tap(home.viewBinding.live));
        assertEquals(View.VISIBLE, home.viewBinding.search.getVisibility());
        assertEquals(SearAddressActivity42.class.getName(), tap(home.viewBinding.search));
        assertEquals(PoiNearActivity42.class.getName(), tap(home.viewBinding.ivAround));
    }

    @Test
    public void mapTabShowsTheFixOnItsMap() throws Exception {
        // The map tab makes its own location request; the coordinates panel turns visible once the
        // fix is shown, with the text and first marker matching it.
        MapFragment42 map = show(new MapFragment42());
        Backend.until(() -> map.viewBinding.coordinatesPanel.getVisibility() == View.VISIBLE);
        assertEquals("纬度：39.9141   经度：116.4099", map.viewBinding.tvCoordinates.getText().toString());
        assertEquals(39.9141, MapState.markers(map.baiduMap).get(0).latitude, 1e-9);
        // The client captured after the first refresh must be stopped by the second, so each
        // refresh replaces the running client instead of leaving the old one started.
        EventBus.getDefault().post(new RefreshPositionEvent());
        LocationClient replaced = map.locationClient;
        EventBus.getDefault().post(new RefreshPositionEvent());
        assertFalse(replaced.isStarted());
    }
}
