// Stand-in for the helper library's share helper (not served by any registry): hands the app's
// name, and its download link when the config has one, to the system's share sheet.
package lib.app.core.utils;

import android.app.Activity;
import android.content.Intent;

import com.mireria.jisngf42z5.net.CacheUtils;

public class ShareUtils {

    public static void shareDefault(Activity activity) {
        share(activity, appName(activity));
    }

    public static void shareWithUrl(Activity activity) {
        share(activity, appName(activity) + " " + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    private static String appName(Activity activity) {
        return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
    }

    private static void share(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
