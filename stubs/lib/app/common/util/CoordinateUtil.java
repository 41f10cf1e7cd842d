// Stand-in for the helper library's coordinate conversion (not served by any registry).
package lib.app.common.util;

import java.util.HashMap;
import java.util.Map;

public class CoordinateUtil {
    private static final double EARTH = 20037508.34;

    /** Spherical (Web) Mercator metres of a longitude/latitude, under the keys "x" and "y". */
    public static Map<String, Double> lonLatToMercator(double lon, double lat) {
        Map<String, Double> xy = new HashMap<>();
        xy.put("x", lon * EARTH / 180);
        xy.put("y", Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180) * EARTH / 180);
        return xy;
    }
}
