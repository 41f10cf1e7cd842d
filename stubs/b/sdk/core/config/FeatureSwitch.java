// Stand-in for the SDK's feature switches (not served by any registry): read from the config
// that the app's net layer loaded from its backend.
package b.sdk.core.config;

import android.content.Context;

import com.mireria.jisngf42z5.net.CacheUtils;

public class FeatureSwitch {

    private static boolean on(String key) {
        return "1".equals(CacheUtils.getLoginData().getConfig(key, "0"));
    }

    public static boolean isLiveOpen() {
        return on("live");
    }

    public static boolean isChargeOpen() {
        return on("charging");
    }

    public static boolean isFirstFree() {
        return on("first_free");
    }

    public static boolean isInfoVisible() {
        return !getInfoText(null).isEmpty();
    }

    public static String getInfoText(Context context) {
        return CacheUtils.getLoginData().getConfig("info_text", "");
    }
}
