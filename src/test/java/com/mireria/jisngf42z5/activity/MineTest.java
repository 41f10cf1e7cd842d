/*
 * Exercises the account fragment inside a bare AppCompatActivity and the share, about and feedback
 * activities it opens. A fresh backend server per test handles sign-in, account deletion and
 * feedback. That server also offers markPaid and the feedback list that the tests inspect.
 * signIn() logs in, waits for the AutoLoginEvent and then for the name label to change, so later
 * checks see the signed-in view. Dialogs are looked up by tag among the fragment's child fragments
 * after idling the looper, and started activities are popped from the host one at a time.
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.eyd4d.weixinggongditu.R;
import com.mireria.jisngf42z5.net.Backend;
import com.mireria.jisngf42z5.net.CacheUtils;
import com.mireria.jisngf42z5.net.InterfaceManager.LoginInterface;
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

/** The account tab (hosted as MainActivity42 hosts it) and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Phone number used as the account name; the name label and the feedback entries are checked
     * against it.
     */
    private static final String DEMO = "13800000000";
    private BackendServer server;
    private AppCompatActivity host;
    private MyMineFragment425 mine;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Added with commitNow so viewBinding is ready when each test begins.
        mine = MyMineFragment425.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    @After
    public void tearDown() {
        // EventBus's main-thread poster stays stuck if a delivery is left in the queue Robolectric clears
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    private String name() {
        return mine.viewBinding.username.getText().toString();
    }

    private String status() {
        return mine.viewBinding.tvStatue.getText().toString();
    }

    /**
     * After a successful login, waits until the name label shows the account, so callers start
     * from the updated view.
     */
    private void signIn() throws Exception {
        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login(DEMO, "123456")).isSuccess());
        Backend.until(() -> name().equals("用户: " + DEMO));
    }

    /**
     * Pops the next started activity and returns its class name, or null when none was started.
     */
    private String started() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Yields the dialog's root view only when the tagged dialog exists, is still added and has
     * built its view. A dismissed or never-shown dialog gives null, which lets tests assert that a
     * step was refused.
     */
    private View dialog(String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getView() == null || !dialog.isAdded() ? null : dialog.requireView();
    }

    private void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsSignedOutThenTheUserNotVipThenVip() throws Exception {
        assertEquals("登录/注册", name());
        assertEquals("尚未登录，请您先登录！", status());
        assertEquals(View.GONE, mine.viewBinding.loginOut.getVisibility());
        tap(mine.viewBinding.username);
        // Signed out, tapping the name label opens the login screen; once signed in, the same tap
        // starts nothing.
        assertEquals(LoginActivity42.class.getName(), started());

        signIn();
        assertEquals("尚未开通VIP，无法享受会员专享权益", status());
        assertEquals(View.VISIBLE, mine.viewBinding.vipBg.getVisibility());
        assertEquals(View.VISIBLE, mine.viewBinding.cancel.getVisibility());
        tap(mine.viewBinding.username);
        assertNull(started());

        // Marking the account paid on the server shows up only after logging in again, which
        // refreshes the status to the VIP text and hides the banner.
        server.markPaid(DEMO);
        assertTrue(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login(DEMO, "123456")).isSuccess());
        Backend.until(() -> status().startsWith("VIP用户"));
        assertEquals(View.GONE, mine.viewBinding.vipBg.getVisibility());
    }

    @Test
    public void signOutAsksThenClearsTheAccount() throws Exception {
        signIn();
        tap(mine.viewBinding.loginOut);
        // button1 is the confirm dialog's positive button; confirming leaves the cached user name
        // empty and hides the sign-out row.
        tap(dialog("CircleDialog").findViewById(android.R.id.button1));
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("登录/注册", name());
        assertEquals(View.GONE, mine.viewBinding.loginOut.getVisibility());
    }

    @Test
    public void deletionNeedsAReasonThenAsksAndTheServerDeletesTheAccount() throws Exception {
        signIn();
        tap(mine.viewBinding.cancel);
        // Confirming with an empty reason is refused with a toast, and the final confirmation
        // dialog never opens.
        tap(dialog("DialogLogin").findViewById(R.id.tvClickYes));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(dialog("DialogLogoutOk"));

        tap(mine.viewBinding.cancel);
        View reason = dialog("DialogLogin");
        ((EditText) reason.findViewById(R.id.et_user)).setText("不再使用");
        tap(reason.findViewById(R.id.tvClickYes));
        // Nothing reaches the server until the second dialog is confirmed.
        assertTrue(server.feedback.isEmpty());
        tap(dialog("DialogLogoutOk").findViewById(R.id.tvClickYes));
        Backend.until(() -> name().equals("登录/注册"));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // The server stores the reason as feedback prefixed by the account and a deletion marker,
        // and a later login with the same account fails.
        assertEquals(DEMO + " (注销): 不再使用", server.feedback.get(0));
        assertFalse(Backend.await(AutoLoginEvent.class, () -> LoginInterface.Login(DEMO, "123456")).isSuccess());
    }

    @Test
    public void openVipOffersThePurchaseWhenSignedInElseSignIn() throws Exception {
        // Signed out, the VIP banner asks for sign-in and its confirm opens the login screen;
        // signed in, it shows the purchase dialog.
        tap(mine.viewBinding.vipBg);
        tap(dialog("DialogLogHintNew").findViewById(R.id.tvClickYes));
        assertEquals(LoginActivity42.class.getName(), started());

        signIn();
        tap(mine.viewBinding.vipBg);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowsOpenTheirPagesOnceGpsIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With GPS off, the clickLd row shows a confirm dialog whose positive button opens the
        // location settings screen instead of the row's page.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tap(mine.viewBinding.clickLd);
        tap(dialog("CircleDialog").findViewById(android.R.id.button1));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // rows and pages are paired by index; GPS is now on, so clickLd opens its page.
        View[] rows = {mine.viewBinding.click3, mine.viewBinding.click4, mine.viewBinding.clickOption,
                mine.viewBinding.clickLd, mine.viewBinding.clickHb};
        Class<?>[] pages = {ShareAppActivity42.class, AbActivity42.class, FeedYJActivity42.class,
                LeDaActivity42.class, GetJWDActivity42.class};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            assertEquals(pages[i].getName(), started());
        }
        tap(mine.viewBinding.click1);
        // click1 and click2 start screens told apart only by the type extra, 2 and 1; the default
        // of 0 makes a missing extra fail.
        assertEquals(2, shadowOf(host).getNextStartedActivity().getIntExtra("type", 0));
        tap(mine.viewBinding.click2);
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void shareSendsTheAppName() {
        ShareAppActivity42 share = Robolectric.buildActivity(ShareAppActivity42.class).setup().get();
        // Sharing opens a chooser that wraps a send intent whose text is the app name.
        share.viewBinding.shareLayout.performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("卫星地图", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutShowsNameServiceQqAndVersion() {
        AbActivity42 about = Robolectric.buildActivity(AbActivity42.class).setup().get();
        assertEquals("卫星地图", about.viewBinding.tvAppName.getText().toString());
        assertEquals("客服QQ：800000001", about.viewBinding.tvAppQQ.getText().toString());
        assertEquals("V1.0.0", about.viewBinding.tvVersion.getText().toString());
    }

    @Test
    public void feedbackRefusesAnEmptyRemarkThenSendsIt() throws Exception {
        FeedYJActivity42 feedback = Robolectric.buildActivity(FeedYJActivity42.class).setup().get();
        // An empty remark is refused with a toast and nothing is sent.
        feedback.viewBinding.commIt.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        feedback.viewBinding.etRemark.setText("地图很清楚");
        // The counter shows characters typed out of 200; the remark has five characters.
        assertEquals("5/200", feedback.viewBinding.tvN.getText().toString());
        feedback.viewBinding.commIt.performClick();
        // The activity finishing marks the server's answer. The stored entry has an empty account
        // before the colon because nobody signed in.
        Backend.until(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(": 地图很清楚", server.feedback.get(0));
    }
}
