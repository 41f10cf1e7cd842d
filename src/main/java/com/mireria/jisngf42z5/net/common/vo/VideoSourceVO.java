package com.mireria.jisngf42z5.net.common.vo;

import java.io.Serializable;

/**
 * A live video source. It travels in intents, so it is Serializable.
 */
public class VideoSourceVO implements Serializable {
    private String title;
    private String videoUrl;
    /**
     * This is a primitive, so a source that never had vip set reads as false.
     */
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVip() {
        return vip;
    }
}
