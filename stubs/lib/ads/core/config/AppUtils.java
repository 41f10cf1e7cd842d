// Stand-in for the ad library's app config (an ad service, not rebuilt): with no ad network to
// configure it, the map's approval-number panel stays hidden.
package lib.ads.core.config;

public class AppUtils {
    public static boolean isMapNoVisible() {
        return false;
    }
}
