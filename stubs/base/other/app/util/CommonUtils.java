// Stand-in for the helper library's common helpers (not served by any registry): the device's
// region, by its locale.
package base.other.app.util;

import android.content.Context;

import java.util.Locale;

public class CommonUtils {
    /** Whether the device is set to mainland China. */
    public static boolean isDomestic() {
        return Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry());
    }

    /** The name of the device's region, in its language. */
    public static String getLocationName(Context context) {
        return context.getResources().getConfiguration().locale.getDisplayCountry();
    }
}
