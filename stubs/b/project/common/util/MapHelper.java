// Stand-in for the helper library's map helper (not served by any registry).
package b.project.common.util;

import common.config.AppConfig;
import lib.app.common.util.PermissionConstants;

public class MapHelper {
    /** Why the map tools ask for the location permission. */
    public static final String PERMISSION_TIP = PermissionConstants.LOCATION;

    /**
     * The app's street view page (assets web/panorama/google.html) at the given point; panoId picks
     * the panorama, or the one nearest the point when null.
     */
    public static String buildStreetViewUrl(double latitude, double longitude, String panoId) {
        return "file:///android_asset/web/panorama/google.html?longitude=" + longitude + "&latitude=" + latitude
                + "&panoId=" + (panoId == null ? "" : panoId) + "&server=" + AppConfig.PANORAMA_SERVER;
    }
}
