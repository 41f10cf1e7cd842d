// Stand-in for the helper library's JavaScript bridge (not served by any registry): what the earth
// map page calls back, as window.xbqsdk.
package b.project.common.util;

import android.webkit.JavascriptInterface;

import com.mireria.jisngf42z5.activity.HomeFragment;

public class JsBridge {
    private final HomeFragment fragment;

    public JsBridge(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /** The user picked a point on the map: open its street view. */
    @JavascriptInterface
    public void openStreetView(double latitude, double longitude) {
        fragment.requireActivity().runOnUiThread(() -> fragment.openStreetViewSafely(latitude, longitude));
    }
}
