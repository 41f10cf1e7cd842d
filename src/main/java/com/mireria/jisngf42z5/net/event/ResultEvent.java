package com.mireria.jisngf42z5.net.event;

/**
 * The outcome of a backend call: whether it succeeded, and the backend's message. Subscribers
 * listen for the subclass that names the call.
 */
public class ResultEvent {
    /**
     * Both fields are final, so an event's outcome cannot change after it is posted and
     * subscribers may share it.
     */
    private final boolean success;
    private final String msg;

    public ResultEvent(boolean success, String msg) {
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
