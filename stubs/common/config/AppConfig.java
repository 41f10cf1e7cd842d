// Stand-in for the helper library's app config (not served by any registry).
package common.config;

import android.net.Uri;

import com.mireria.jisngf42z5.net.CacheUtils;

public class AppConfig {
    /** The server the panorama pages load the map script and tiles from (their "server" parameter). */
    public static final String PANORAMA_SERVER = "cdn.zarchiver.cn";

    /** The map tab's extra entry, switched on by the backend's config. */
    public static boolean isExtraEntryEnabled() {
        return "1".equals(CacheUtils.getLoginData().getConfig("extra_entry", "0"));
    }

    /**
     * Whether a page request goes to the panorama server, whose answers the app fetches itself and
     * hands on with CORS headers.
     */
    public static boolean shouldIntercept(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.endsWith(PANORAMA_SERVER);
    }
}
