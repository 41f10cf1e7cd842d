package com.mireria.jisngf42z5.net.event;

/**
 * Posted when a purchase's result has been checked.
 */
public class PayResultEvent {
    /**
     * It carries no message, so a false result gives subscribers no reason.
     */
    private final boolean success;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
