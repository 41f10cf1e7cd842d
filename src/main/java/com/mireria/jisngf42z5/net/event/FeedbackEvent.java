package com.mireria.jisngf42z5.net.event;

/**
 * Posted when sending a feedback remark ends.
 */
public class FeedbackEvent extends ResultEvent {
    /**
     * Only the class separates this from the other ResultEvents carrying a success flag and
     * message.
     */
    public FeedbackEvent(boolean success, String msg) {
        super(success, msg);
    }
}
