package com.mireria.jisngf42z5.net.event;

/**
 * Posted when the start-up config load or a sign-in ends.
 */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
