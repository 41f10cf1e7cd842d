// Stand-in for the ad library's controller (an ad service, not rebuilt): it answers as a network
// that has no ad, so the banner container stays empty and hidden.
package lib.ad.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import lib.ads.core.view.SplashAdListener;

public class AdControl {

    public void showAd(ViewGroup container, Activity activity) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /** The network has no splash ad: the listener hears so at once. */
    public void showSplashAd(Activity activity, ViewGroup container, String placement, SplashAdListener listener) {
        listener.onAdFailed("no ad");
    }

    public void destroy() {
    }
}
