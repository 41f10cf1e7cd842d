// Stand-in for the ad library's controller (an ad service, not rebuilt): it answers as a network
// that has no ad, so the banner container stays empty and hidden.
package lib.ad.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdControl {

    public void showAd(ViewGroup container, Activity activity) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    public void destroy() {
    }
}
