package com.mireria.jisngf42z5.net.common.vo;

import com.mireria.jisngf42z5.net.common.dto.OpenTypeEnum;

import java.io.Serializable;

/**
 * A scenic spot of a street view list. It travels in intents, so it is Serializable.
 */
public class ScenicSpotVO implements Serializable {
    private String title;
    private String url;
    /**
     * The list it belongs to: "baidu", "google" or "720yun".
     */
    private String tags;
    /**
     * Enums serialize by constant name, so renaming an OpenTypeEnum constant breaks spots that
     * were already serialized.
     */
    private OpenTypeEnum openType;
    /**
     * Latitude and longitude are primitives, so an absent value reads as 0.0, never null.
     */
    private double latitude;
    private double longitude;
    private String panoId;
    private boolean vip;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTags() {
        return tags;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanoId() {
        return panoId;
    }

    public boolean isVip() {
        return vip;
    }
}
