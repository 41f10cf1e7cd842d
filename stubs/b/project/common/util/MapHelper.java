// Stand-in for the helper library's map helper (not served by any registry).
package b.project.common.util;

import common.config.AppConfig;

public class MapHelper {
    /** Why the map tools ask for the location permission. */
    public static final String PERMISSION_TIP = "需要定位权限来显示您的位置和附近的街景";

    /**
     * The app's street view page (assets web/panorama/google.html) at the given point; panoId picks
     * the panorama, or the one nearest the point when null.
     */
    public static String buildStreetViewUrl(double latitude, double longitude, String panoId) {
        return "file:///android_asset/web/panorama/google.html?longitude=" + longitude + "&latitude=" + latitude
                + "&panoId=" + (panoId == null ? "" : panoId) + "&server=" + AppConfig.PANORAMA_SERVER;
    }
}
