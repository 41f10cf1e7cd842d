// Stand-in for the ad library's shared flags (an ad service, not rebuilt).
package lib.ads.core;

public class AppGlobals {
    /** Whether the user has rated the app in the store. */
    public static boolean isGiveHaoping;
}
