/*
 * Robolectric tests of the start flow, run against a local backend that is started before each
 * test and stopped after it. Each test builds fresh activities. The tests drive the splash through
 * its privacy dialog, wait with Backend.until while the splash's timers run until it starts the
 * next activity, and check sign-in through the AutoLoginEvent result. Dialogs are looked up by
 * fragment tag after the main looper has been idled.
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.net.Backend;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
import com.mireria.jisngf42z5.net.constants.FeatureEnum;
import com.mireria.jisngf42z5.net.event.AutoLoginEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** The start: privacy consent, SDKs and sign-in, the splash, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work first, while the server is still up.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private static void tapInDialog(FragmentActivity activity, String tag, int id) {
        // Idling runs pending work so that a dialog already being shown is in the fragment
        // manager. A wrong tag leaves dialog null, and the next line then throws.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets the splash run its timers until it opens the next screen. */
    private static Intent next(SlLanchActivity42 splash) throws InterruptedException {
        // The one-element array lets the lambda store the intent. The check stops calling
        // getNextStartedActivity once an intent is found, because each call takes the intent off
        // Robolectric's queue.
        Intent[] next = new Intent[1];
        Backend.until(() -> next[0] != null || (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartAsksConsentRefusingClosesAgreeingOpensTheHomeTab() throws Exception {
        SlLanchActivity42 refused = Robolectric.buildActivity(SlLanchActivity42.class).setup().get();
        tapInDialog(refused, "DialogPrivacy", R.id.tvClickNo);
        assertTrue(refused.isFinishing());

        // A second splash still asks, so refusing is not remembered as consent.
        SlLanchActivity42 splash = Robolectric.buildActivity(SlLanchActivity42.class).setup().get();
        tapInDialog(splash, "DialogPrivacy", R.id.tvClickYes);
        Intent main = next(splash);
        assertEquals(MainActivity42.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen is built from the intent the splash started, so whatever extras it
        // carries reach it.
        MainActivity42 home = Robolectric.buildActivity(MainActivity42.class, main).setup().get();
        // Index 0 is the home tab, and its indicator is visible.
        assertEquals(0, home.viewBinding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.viewBinding.indicatorHome.getVisibility());
    }

    @Test
    public void laterStartSkipsConsentAndSignsTheSavedUserIn() throws Exception {
        // Signs in directly and waits for the AutoLoginEvent. The next splash then gets consent,
        // and its start-up load posts another successful event while the account is still unpaid.
        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login("13800000000", "123456")).isSuccess());
        SlLanchActivity42 first = Robolectric.buildActivity(SlLanchActivity42.class).setup().get();
        assertTrue(Backend.await(AutoLoginEvent.class, () -> tapInDialog(first, "DialogPrivacy", R.id.tvClickYes)).isSuccess());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        // the user the saved sign-in finds is now paid
        server.markPaid("13800000000");
        // A fresh splash must skip the dialog and sign in by itself. MAP_VR becoming usable shows
        // that it fetched the account the server has just marked as paid.
        SlLanchActivity42 splash = Robolectric.buildActivity(SlLanchActivity42.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("DialogPrivacy"));
        Backend.until(() -> CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals(MainActivity42.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAndBackAsksBeforeExiting() {
        MainActivity42 main = Robolectric.buildActivity(MainActivity42.class).setup().get();
        // Tab order: tabMain is 1, tabSouth 2 and tabMine 3. Selecting tabMine hides the home
        // indicator.
        main.viewBinding.tabMine.performClick();
        assertEquals(3, main.viewBinding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.viewBinding.indicatorMine.getVisibility());
        assertEquals(View.INVISIBLE, main.viewBinding.indicatorHome.getVisibility());
        main.viewBinding.tabSouth.performClick();
        assertEquals(2, main.viewBinding.viewPager.getCurrentItem());
        main.viewBinding.tabMain.performClick();
        assertEquals(1, main.viewBinding.viewPager.getCurrentItem());

        // Back does not finish at once but shows DialogExit272; only the confirm button finishes
        // the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        tapInDialog(main, "DialogExit272", R.id.tvClickYes);
        assertTrue(main.isFinishing());
    }
}
