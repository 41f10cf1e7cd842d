// Stand-in for the Baidu location SDK's client (not served by any registry).
package com.baidu.location;

public class LocationClient {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
