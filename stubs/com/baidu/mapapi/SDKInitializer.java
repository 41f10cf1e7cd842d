// Stand-in for the Baidu map SDK's initializer (not served by any registry): it only records the
// privacy consent and the coordinate type so that the app's code runs.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    /** The real SDK refuses to start before the privacy consent. */
    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy consent not given");
        }
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
