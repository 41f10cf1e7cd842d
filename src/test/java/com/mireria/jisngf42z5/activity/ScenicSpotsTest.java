/*
 * Robolectric tests that drive the scenic spot screens against a BackendServer, which is started
 * before each test and stopped after it. The private helpers chain together. search opens the
 * search screen and waits for its results, tapFirst clicks the first row and returns the intent
 * that click started, open checks that intent's target class and launches it, and loadedUrl reads
 * what the resulting page's WebView last loaded. host attaches a fragment to a bare
 * FragmentActivity so fragment screens can be tested the same way.
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.MyApplication42;
import com.mireria.jisngf42z5.bean.WebDateBean;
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

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The scenic spot lists, their search, and the web pages that show a spot, the moon and the earth. */
@RunWith(RobolectricTestRunner.class)
public class ScenicSpotsTest {
    /**
     * A new server is created for each test, so accounts and paid marks never carry over from one
     * test to the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Backend.start clears EventBus's default instance, starts the server on a free port, and
        // points the API_BASE_URL meta-data and the http proxy at it, so it has to run before any
        // activity is built.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * commitNow attaches the fragment synchronously, and idling the main looper then runs any work
     * it posted, before the test reads its views.
     */
    private static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * Only rows the RecyclerView has laid out as children are read, not every adapter item, so the
     * result can be shorter than getItemCount. Every row must hold an R.id.itemTitle TextView.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.itemTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Assumes the container's first child is the WebView. The shadow gives the last URL passed to
     * it, or null if nothing was loaded.
     */
    private static String loadedUrl(View container) {
        return shadowOf((WebView) ((android.view.ViewGroup) container).getChildAt(0)).getLastLoadedUrl();
    }

    /**
     * Types the keyword into the search screen opened for the given type, clicks search, and waits
     * until the adapter holds exactly results items. Backend.until fails with "timed out" after
     * about 10 s, that is 500 rounds of 20 ms.
     */
    private static AddressLKSearchActivity42 search(int type, String keyword, int results) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressLKSearchActivity42.class).putExtra("type", type);
        AddressLKSearchActivity42 search = Robolectric.buildActivity(AddressLKSearchActivity42.class, intent).setup().get();
        search.viewBinding.etAddress.setText(keyword);
        search.viewBinding.tvSearchs.performClick();
        RecyclerView list = search.viewBinding.addressRecycler;
        // Checking the item count alone is not enough: titles() needs at least one laid-out row,
        // so the wait also requires a child view.
        Backend.until(() -> list.getAdapter().getItemCount() == results && list.getChildCount() > 0);
        return search;
    }

    /**
     * Returns null when the click started no activity. The VIP test relies on that.
     */
    private static Intent tapFirst(AddressLKSearchActivity42 search) {
        search.viewBinding.addressRecycler.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(search).getNextStartedActivity();
    }

    /**
     * The class check makes a wrong target fail here with a readable mismatch. A null intent, as
     * from tapFirst, throws a NullPointerException.
     */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void listPagesShowTheirTypesSpots() throws Exception {
        MainFragment42 main = host(MainFragment42.newInstance());
        // Waits until every page fragment's list has at least one row, because the pages load
        // independently.
        Backend.until(() -> main.fragments.stream().allMatch(f -> ((MainDataFragment42) f).viewBinding.recyclerView.getChildCount() > 0));
        // Index i pairs each page of main.fragments, in order, with its expected first title and
        // item count.
        String[] first = {"天安门广场", "孟希特国家公园", "张家界天门山"};
        int[] counts = {20, 8, 5};
        for (int i = 0; i < 3; i++) {
            RecyclerView list = ((MainDataFragment42) main.fragments.get(i)).viewBinding.recyclerView;
            assertEquals(first[i], titles(list).get(0));
            assertEquals(counts[i], list.getAdapter().getItemCount());
        }
        // tabThird selects page 2 (zero-based) and moves the visible indicator from the first tab
        // to the third.
        main.viewBinding.tabThird.performClick();
        assertEquals(2, main.viewBinding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.viewBinding.indicatorThird.getVisibility());
        assertEquals(View.INVISIBLE, main.viewBinding.indicatorFirst.getVisibility());
        main.viewBinding.btnSearch.performClick();
        // getIntExtra defaults to 0, so a search intent without the "type" extra fails this check.
        assertEquals(3, open(AddressLKSearchActivity42.class, shadowOf(main.requireActivity()).getNextStartedActivity()).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void searchFindsSpotsByKeywordAndLoadsTheNextPage() throws Exception {
        // The 杭州 search fills the first page with 20 matches.
        AddressLKSearchActivity42 search = search(1, "杭州", 20);
        RecyclerView list = search.viewBinding.addressRecycler;
        assertTrue(titles(list).stream().allMatch(t -> t.contains("杭州")));
        // The large offset clamps scrolling to the bottom, which makes the list load its next
        // page. A total of 21 means that page added one more spot.
        list.scrollBy(0, 100000);
        Backend.until(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aSearchWithoutMatchesShowsTheNoticeAndClearingHidesIt() throws Exception {
        // Runs a successful search first, so the result container starts out visible before the
        // no-match search for 火星.
        AddressLKSearchActivity42 search = search(1, "杭州", 20);
        search.viewBinding.etAddress.setText("火星");
        search.viewBinding.tvSearchs.performClick();
        Backend.until(() -> search.viewBinding.llNotSearchInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.viewBinding.llSearchResultContainer.getVisibility());
        search.viewBinding.ivClear.performClick();
        assertEquals(View.GONE, search.viewBinding.llNotSearchInfo.getVisibility());
    }

    @Test
    public void aFreeSpotOpensAtItsUrlAndAGoogleSpotAtItsPanoramaPage() throws Exception {
        // A type 1 result opens WebActivity42 at a URL ending in its pid and titled with the
        // spot's name.
        WebActivity42 web = open(WebActivity42.class, tapFirst(search(1, "天安门", 1)));
        assertTrue(loadedUrl(web.viewBinding.webContainer).endsWith("pid=09000200011601011018471226N"));
        assertEquals("天安门广场", ((TextView) web.findViewById(R.id.tvTitle)).getText().toString());

        web = open(WebActivity42.class, tapFirst(search(2, "孟希特", 1)));
        // A type 2 result is expected to load the URL of the first webDateList entry.
        assertEquals(MyApplication42.getInstance().webDateList.get(0).url, loadedUrl(web.viewBinding.webContainer));
    }

    @Test
    public void aVipSpotAsksAnUnpaidUserToUnlockVip() throws Exception {
        AddressLKSearchActivity42 search = search(1, "故宫", 1);
        // While unpaid, the tap starts nothing and shows the DialogVipHint dialog instead.
        assertNull(tapFirst(search));
        assertNotNull(search.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));

        // markPaid makes the server's login reply include MAP_VR for this user. Backend.await
        // registers its listener before logging in, so the AutoLoginEvent cannot be missed.
        server.markPaid("13800000000");
        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login("13800000000", "123456")).isSuccess());
        assertNotNull(tapFirst(search));
    }

    @Test
    public void moonPageLoadsAndItsLandButtonOpensTheEarth() {
        MoonWebActivity moon = Robolectric.buildActivity(MoonWebActivity.class).setup().get();
        assertEquals(moon.urlMoon, loadedUrl(moon.viewBinding.webContainer));
        // The land button stays hidden until the page reports that it has finished.
        assertEquals(View.GONE, moon.viewBinding.landButton.getVisibility());

        WebView page = (WebView) moon.viewBinding.webContainer.getChildAt(0);
        // Robolectric never actually loads the page, so the test calls the WebViewClient's
        // onPageFinished directly to stand for the load completing.
        shadowOf(page).getWebViewClient().onPageFinished(page, moon.urlMoon);
        moon.viewBinding.landButton.performClick();
        LandWebActivity land = open(LandWebActivity.class, shadowOf(moon).getNextStartedActivity());
        assertEquals(land.urlLand, loadedUrl(land.viewBinding.webContainer));
    }

    @Test
    public void panoramaCarouselStepsThroughTheListBothWays() {
        // Starts at entry 0. Right moves to 1, left back to 0, and left again wraps to the last
        // entry. The list needs at least two entries, or entries.get(1) throws.
        MainVistaFragment42 vista = host(new MainVistaFragment42());
        List<WebDateBean> entries = MyApplication42.getInstance().webDateList;
        int[] steps = {R.id.imgRightClick, R.id.imgLeftClick, R.id.imgLeftClick};
        int[] expected = {1, 0, entries.size() - 1};
        assertEquals(entries.get(0).url, loadedUrl(vista.viewBinding.webview));
        for (int i = 0; i < steps.length; i++) {
            vista.requireView().findViewById(steps[i]).performClick();
            assertEquals(entries.get(expected[i]).title, vista.viewBinding.tvTitles.getText().toString());
            assertEquals(entries.get(expected[i]).url, loadedUrl(vista.viewBinding.webview));
        }
    }
}
