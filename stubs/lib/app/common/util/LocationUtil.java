// Stand-in for the helper library's GPS check (not served by any registry).
package lib.app.common.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {
    public static boolean isGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
