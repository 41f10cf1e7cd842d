// Stand-in for the ad library's configuration (an ad service, not rebuilt): it answers as a
// network that has no ad to show, and with none to configure, the map's approval-number panel
// stays hidden.
package lib.ads.core.config;

import android.content.Context;

public class AppUtils {
    /** The channel only selects among ad networks, and none has an ad here. */
    public static void initChannel(Context context, String channel, String appType) {
    }

    /** No splash ad is ever ready. */
    public static boolean isAdReady() {
        return false;
    }

    public static boolean isMapNoVisible() {
        return false;
    }
}
