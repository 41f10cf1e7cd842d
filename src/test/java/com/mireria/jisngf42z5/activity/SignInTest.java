/*
 * Robolectric tests of sign-in, registration, the agreement pages and the VIP dialog chain, each
 * run against a fresh BackendServer. fill types into a view found by id, and toast() reads the
 * latest toast. The tests rely on the server's seeded accounts containing DEMO with password
 * 123456.
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import lib.app.common.dialog.BuyVipDialog;

/** Sign-in, register, the agreement pages and the VIP gate of the shared base. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * This number is already registered on the server, so registering it is expected to fail with
     * 该账号已注册.
     */
    private static final String DEMO = "13800000000";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only the most recent toast, or null if none has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fill(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signInChecksItsFieldsAndClosesOnSuccess() throws Exception {
        LoginActivity42 login = Robolectric.buildActivity(LoginActivity42.class).setup().get();
        // With both fields empty the not_empty toast appears at once.
        login.viewBinding.loTextView.performClick();
        assertEquals(login.getString(R.string.not_empty), toast());

        fill(login, R.id.etPhone, DEMO);
        fill(login, R.id.etPass, "wrong");
        login.viewBinding.loTextView.performClick();
        // The failure toast arrives asynchronously, so the test waits for a second toast, the
        // first being not_empty. The cached user name then stays "", which shows nothing was
        // saved.
        Backend.until(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(login.isFinishing());
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        fill(login, R.id.etPass, "123456");
        login.viewBinding.loTextView.performClick();
        // A successful login finishes the activity and caches DEMO as the user.
        Backend.until(login::isFinishing);
        assertEquals(DEMO, CacheUtils.getUserPassword().getUserName());

        login.viewBinding.clickRegisLayout.performClick();
        assertEquals(Register42Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerNeedsMatchingPasswordsAndTheAgreementAndANewNumberThenSignsIn() throws Exception {
        // The checks run in this order: matching passwords, then the agreement, then the server's
        // duplicate check, then success. Each step reuses the fields left by the step before it.
        Register42Activity register = Robolectric.buildActivity(Register42Activity.class).setup().get();
        fill(register, R.id.etPhone, DEMO);
        fill(register, R.id.etPass, "abc123");
        fill(register, R.id.etPass2, "abc124");
        register.viewBinding.loTextView.performClick();
        assertEquals(register.getString(R.string.two_input_inconformity), toast());

        fill(register, R.id.etPass2, "abc123");
        register.viewBinding.loTextView.performClick();
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", toast());

        // Clicking lin_alg_http marks the agreement as accepted.
        register.findViewById(R.id.lin_alg_http).performClick();
        register.viewBinding.loTextView.performClick();
        Backend.until(() -> "该账号已注册".equals(toast()));
        assertFalse(register.isFinishing());

        // A new number registers and closes the screen. Logging in with it right afterwards shows
        // the server kept the account. The next test's new server will not have it.
        fill(register, R.id.etPhone, "13900000001");
        register.viewBinding.loTextView.performClick();
        Backend.until(register::isFinishing);
        assertEquals(register.getString(R.string.register_success), toast());
        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login("13900000001", "abc123")).isSuccess());
    }

    @Test
    public void agreementPagesLoadTheirPage() {
        // Each entry is the page for one type, indexed by type - 1.
        String[] urls = {"file:///android_asset/user_agreement.html",
                "http://privacy.vendor.example/earthdq.html?n=卫星地图&gs=卫星地图工作室&qq=800000001",
                "file:///android_asset/user_agreement_and_privacy.html"};
        for (int type = 1; type <= 3; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HttpPrivacy2Activity42.class).putExtra("type", type);
            HttpPrivacy2Activity42 page = Robolectric.buildActivity(HttpPrivacy2Activity42.class, intent).setup().get();
            WebView web = page.findViewById(R.id.webView);
            assertEquals(urls[type - 1], shadowOf(web).getLastLoadedUrl());
        }
    }

    /**
     * Idling first lets a dialog shown by an asynchronous commit attach before the lookup. Idling
     * after the click lets the next dialog or activity start. A tag that is missing leaves dialog
     * null and throws.
     */
    private static void confirm(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireView().findViewById(R.id.tvClickYes).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void vipGateLeadsToSignInOrToTheUnpaidOffer() throws Exception {
        // While logged out, confirming the VIP hint leads to the login hint, and confirming that
        // starts LoginActivity42.
        HttpPrivacy2Activity42 screen = Robolectric.buildActivity(HttpPrivacy2Activity42.class).setup().get();
        screen.showVipDialog(0);
        confirm(screen, "DialogVipHint");
        confirm(screen, "DialogLogHintNew");
        assertEquals(LoginActivity42.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login(DEMO, "123456")).isSuccess());
        // Once logged in, confirming the hint shows the BuyVipDialog offer. Clicking button1
        // closes it, and MAP_VR stays unusable because no server request ever marks a user paid.
        screen.showVipDialog(1);
        confirm(screen, "DialogVipHint");
        BuyVipDialog offer = (BuyVipDialog) ShadowDialog.getLatestDialog();
        offer.findViewById(android.R.id.button1).performClick();
        assertFalse(offer.isShowing());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }
}
