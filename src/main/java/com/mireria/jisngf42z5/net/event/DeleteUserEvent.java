package com.mireria.jisngf42z5.net.event;

/**
 * Posted when deleting the signed-in account ends.
 */
public class DeleteUserEvent extends ResultEvent {
    /**
     * It has the same shape as every ResultEvent, so subscribers tell it apart only by its class.
     */
    public DeleteUserEvent(boolean success, String msg) {
        super(success, msg);
    }
}
