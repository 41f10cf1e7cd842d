// Stand-in for the Baidu map SDK's initializer (not served by any registry): it only checks the
// privacy consent, so that the app's code runs; the map stand-in has one coordinate type.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreed;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    /** The real SDK refuses to start before the privacy consent. */
    public static void initialize(Context context) {
        if (!agreed) {
            throw new IllegalStateException("privacy consent not given");
        }
    }

    /**
     * Ignored here, while the SDK applies the type to every coordinate it takes and gives.
     */
    public static void setCoordType(CoordType type) {
    }
}
