// Stand-in for the helper library's local earth map server (not served by any registry): a
// NanoHTTPD server on this device that serves the app's earth map page (assets web/earth/).
package b.project.common.util;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

public class EarthServer extends NanoHTTPD {

    public EarthServer() {
        super("localhost", 0);
    }

    public String getHomeUrl() {
        return "http://localhost:" + getListeningPort() + "/index.html";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = "/".equals(session.getUri()) ? "/index.html" : session.getUri();
        try {
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path),
                    Utils.getApp().getAssets().open("web/earth" + path));
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found: " + path);
        }
    }
}
