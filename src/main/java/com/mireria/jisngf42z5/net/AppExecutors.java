/*
 * Runs network work off the main thread on one shared cached pool, which reuses idle threads and
 * adds new ones.
 */
package com.mireria.jisngf42z5.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads for network calls.
 */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
