// Stand-in for the helper library's earth map controller (not served by any registry): it calls
// the functions of the earth map page (assets web/earth/index.html) in the page's WebView.
package b.project.common.util;

import com.just.agentweb.AgentWeb;

public class MapController {
    private final AgentWeb agentWeb;

    public MapController(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void zoomIn() {
        call("zoomIn()");
    }

    public void zoomOut() {
        call("zoomOut()");
    }

    public void locate(double longitude, double latitude) {
        call("locate(" + longitude + "," + latitude + ")");
    }

    public void showNormalMap() {
        call("showNormalMap()");
    }

    public void showTrafficMap() {
        call("showTrafficMap()");
    }

    public void showHeatMap() {
        call("showHeatMap()");
    }

    private void call(String script) {
        agentWeb.getUrlLoader().loadUrl("javascript:" + script);
    }
}
