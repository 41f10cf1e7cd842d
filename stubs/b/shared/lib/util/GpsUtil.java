// Stand-in for the helper library's GPS helpers (not served by any registry); the GPS check is
// the one in lib.app.common.util.LocationUtil.
package b.shared.lib.util;

import android.content.Context;

import lib.app.common.util.LocationUtil;

public class GpsUtil {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    public static boolean isGpsEnabled(Context context) {
        return LocationUtil.isGpsOpen(context);
    }

    /** The nearest of the eight compass points to a heading in degrees. */
    public static String getDirectionText(float degree) {
        return DIRECTIONS[Math.round((degree % 360 + 360) % 360 / 45) % 8];
    }
}
