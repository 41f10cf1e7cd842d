// Stand-in for the helper library's app config (not served by any registry).
package common.config;

import android.net.Uri;

public class AppConfig {
    /** The server the panorama pages load the map script and tiles from (their "server" parameter). */
    public static final String PANORAMA_SERVER = "cdn.zarchiver.cn";

    /**
     * Whether a page request goes to the panorama server, whose answers the app fetches itself and
     * hands on with CORS headers.
     */
    public static boolean shouldIntercept(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.endsWith(PANORAMA_SERVER);
    }
}
