// Stand-in for the Baidu panorama SDK's panorama description (not served by any registry).
package com.baidu.lbsapi.model;

import android.text.TextUtils;

public class BaiduPanoData {
    private final String pid;

    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    public boolean hasStreetPano() {
        return !TextUtils.isEmpty(pid);
    }

    @Override
    public String toString() {
        return "BaiduPanoData{pid=" + pid + "}";
    }
}
