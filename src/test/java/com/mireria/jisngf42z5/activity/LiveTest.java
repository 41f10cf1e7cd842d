/*
 * Checks the live video list, the VIP gate on its rows and the player screen, each against a
 * backend server started and stopped per test. list() builds the list activity and waits until the
 * recycler has laid-out rows, because the sources arrive from the server later. The playback test
 * feeds the intent the list started straight into the player activity, so the player reads the
 * same VideoSourceVO under "path".
 */
package com.mireria.jisngf42z5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eyd4d.weixinggongditu.R;
import com.google.android.exoplayer2.Player;
import com.mireria.jisngf42z5.net.Backend;
import com.mireria.jisngf42z5.net.common.vo.VideoSourceVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The live list, its VIP gate and the player. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the list and waits for its rows. */
    private static MainLiveActivity list() throws InterruptedException {
        MainLiveActivity live = Robolectric.buildActivity(MainLiveActivity.class).setup().get();
        RecyclerView rows = live.viewBinding.recyclerView;
        // Waiting on laid-out children and not only on data makes getChildAt return rows in the
        // tests.
        Backend.until(() -> rows.getChildCount() > 0);
        return live;
    }

    /**
     * row is a child index, so it must be a row that is laid out.
     */
    private static String title(MainLiveActivity live, int row) {
        return ((TextView) live.viewBinding.recyclerView.getChildAt(row).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void listShowsTheSourcesOrTheNoDataToast() throws Exception {
        MainLiveActivity live = list();
        // The server supplies five sources, and once they show, no fragment remains under the
        // loading dialog's tag.
        assertEquals(5, live.viewBinding.recyclerView.getAdapter().getItemCount());
        assertEquals("大熊猫基地", title(live, 0));
        assertEquals("直播列表", ((TextView) live.findViewById(R.id.tvTitle)).getText().toString());
        assertNull(live.getSupportFragmentManager().findFragmentByTag("CircleDialog"));

        // With the server stopped, the request fails, the no-data toast appears and no adapter is
        // ever set on the list.
        server.stop();
        MainLiveActivity empty = Robolectric.buildActivity(MainLiveActivity.class).setup().get();
        Backend.until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(empty.viewBinding.recyclerView.getAdapter());
    }

    @Test
    public void freeSourcePlaysAndTheLoadingDialogClosesWhenItPlays() throws Exception {
        MainLiveActivity live = list();
        live.viewBinding.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        VideoSourceVO source = (VideoSourceVO) intent.getSerializableExtra("path");
        assertEquals("大熊猫基地", source.getTitle());

        // Built from the captured intent, so the player gets exactly the extras the list sent.
        PlayLiveActivity413 play = Robolectric.buildActivity(PlayLiveActivity413.class, intent).setup().get();
        assertEquals(source.getTitle(), ((TextView) play.findViewById(R.id.tvTitle)).getText().toString());
        Player player = play.viewBinding.playerView.getPlayer();
        // The player's current item must point at the source's video URL.
        assertEquals(source.getVideoUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        // the stand-in serves the stream; the only close of the loading dialog is on playing
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        Backend.until(() -> shadowOf(loading).hasBeenDismissed());
        // A position past zero shows playback advanced, not only that the dialog closed.
        assertTrue(player.getCurrentPosition() > 0);
    }

    @Test
    public void vipSourceForAnUnpaidUserShowsTheVipOffer() throws Exception {
        MainLiveActivity live = list();
        // Row 2 is a VIP source; an unpaid user's tap shows the VIP hint dialog and starts no
        // activity.
        assertEquals("西湖实景", title(live, 2));
        live.viewBinding.recyclerView.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(live.getSupportFragmentManager().findFragmentByTag("DialogVipHint"));
        assertNull(shadowOf(live).getNextStartedActivity());
    }
}
