// Stand-in for the ad library's configuration (an ad service, not rebuilt): it answers as a
// network that has no ad to show; the map's approval-number panel shows where the device is set
// to mainland China, as on the other place map.
package lib.ads.core.config;

import android.content.Context;

import base.other.app.util.CommonUtils;

public class AppUtils {
    /** The channel only selects among ad networks, and none has an ad here. */
    public static void initChannel(Context context, String channel, String appType) {
    }

    /** No splash ad is ever ready. */
    public static boolean isAdReady() {
        return false;
    }

    public static boolean isMapNoVisible() {
        return CommonUtils.isDomestic();
    }
}
