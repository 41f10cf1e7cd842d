/*
 * Immutable outcome of a purchase; subscribers read the flag through isSucceed.
 */
package com.mireria.jisngf42z5.net.event;

/**
 * Posted when a purchase ends.
 */
public class PayEvent {
    private final boolean succeed;

    public PayEvent(boolean succeed) {
        this.succeed = succeed;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
