package com.mireria.jisngf42z5.net.event;

/**
 * Posted when sending a feedback remark ends.
 */
public class FeedbackEvent {
    private final boolean success;
    private final String msg;

    public FeedbackEvent(boolean success, String msg) {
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
