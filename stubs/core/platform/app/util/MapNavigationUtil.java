// Stand-in for the helper library's navigation helper (not served by any registry): finds the
// installed map apps and hands them the destination through their public URI schemes.
package core.platform.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class MapNavigationUtil {
    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    public static boolean isAmapInstalled(Context context) {
        return isInstalled(context, AMAP);
    }

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, BAIDU);
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isInstalled(context, TENCENT);
    }

    public static void openAmapNavigation(Context context, LatLng to, String name) {
        open(context, AMAP, "amapuri://route/plan/?dlat=" + to.latitude + "&dlon=" + to.longitude
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    public static void openBaiduNavigation(Context context, LatLng to, String name) {
        open(context, BAIDU, "baidumap://map/direction?destination=latlng:" + to.latitude + "," + to.longitude
                + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving");
    }

    public static void openTencentNavigation(Context context, LatLng to, String name) {
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                + "&tocoord=" + to.latitude + "," + to.longitude);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
