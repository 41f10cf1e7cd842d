package com.mireria.jisngf42z5.net.event;

/**
 * Posted when the start-up config load or a sign-in ends.
 */
public class AutoLoginEvent extends ResultEvent {
    /**
     * Success false means the config load or sign-in failed; msg carries the backend's text either
     * way.
     */
    public AutoLoginEvent(boolean success, String msg) {
        super(success, msg);
    }
}
