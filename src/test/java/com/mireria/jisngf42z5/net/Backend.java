package com.mireria.jisngf42z5.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test helper: runs the backend stand-in in-process on a free port and points the app at it
 * (meta-data API_BASE_URL, and the JVM's http proxy for the URLs the app names).
 * <pre>
 * server = Backend.start();                      // in @Before; server.stop() in @After
 * AutoLoginEvent e = Backend.await(AutoLoginEvent.class, LoginInterface::loadConfigs);
 * </pre>
 */
public final class Backend {

    public static BackendServer start() throws Exception {
        // A fresh EventBus a test: the process-wide one outlives Robolectric's reset of the main
        // looper, and a main-thread delivery left queued by an earlier test would stall it.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Port 0: the system picks a free port, read back through getPort.
        BackendServer server = new BackendServer(0);
        setBaseUrl("http://localhost:" + server.getPort() + "/");
        // Plain-http requests to any host reach the server as a proxy, paths intact; https ones do
        // not.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public static void setBaseUrl(String url) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("API_BASE_URL", url);
    }

    /**
     * Runs call and returns the first event of type posted on EventBus (within 10 s).
     */
    public static <T> T await(Class<T> type, Runnable call) throws InterruptedException {
        Catcher catcher = new Catcher(type);
        // Registered before call runs, so an event posted during the call is not missed.
        EventBus.getDefault().register(catcher);
        try {
            call.run();
            assertTrue("no " + type.getSimpleName(), catcher.latch.await(10, TimeUnit.SECONDS));
            return type.cast(catcher.event);
        } finally {
            // Always unregistered, even on timeout, so the catcher sees no later events.
            EventBus.getDefault().unregister(catcher);
        }
    }

    /**
     * Lets time pass, on the clock of the loopers too (the main one, where EventBus MAIN
     * subscribers get their events, and the background ones), until done holds, for at most 10 s.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms: 10 s of looper clock, and real time for the server's
        // threads.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    public static class Catcher {
        final Class<?> type;
        final CountDownLatch latch = new CountDownLatch(1);
        volatile Object event;

        Catcher(Class<?> type) {
            this.type = type;
        }

        /**
         * Subscribed to Object, so with EventBus's default event inheritance it receives every
         * posted event, on the posting thread.
         */
        @Subscribe
        public void on(Object posted) {
            if (type.isInstance(posted) && event == null) {
                // Set before the latch opens; later events are ignored.
                event = posted;
                latch.countDown();
            }
        }
    }
}
