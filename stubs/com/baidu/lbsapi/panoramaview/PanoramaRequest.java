// Stand-in for the Baidu panorama SDK's lookup (not served by any registry): it asks Baidu's
// street view service (http://sv.map.baidu.com/?qt=qsdata, which the backend stand-in answers
// through the JVM's http proxy) for the panorama nearest a point, blocking.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import lib.app.common.util.CoordinateUtil;

public class PanoramaRequest {
    private static final PanoramaRequest INSTANCE = new PanoramaRequest();

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    /** The panorama at the point, or one without a panorama when there is none or the lookup fails. */
    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        Map<String, Double> xy = CoordinateUtil.lonLatToMercator(lng, lat);
        String url = String.format(Locale.ROOT, "http://sv.map.baidu.com/?qt=qsdata&x=%d&y=%d&action=1",
                xy.get("x").intValue(), xy.get("y").intValue());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONArray content = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("content");
                JSONObject first = content == null ? null : content.optJSONObject(0);
                return new BaiduPanoData(first == null ? null : first.optString("ID"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return new BaiduPanoData(null);
        }
    }
}
