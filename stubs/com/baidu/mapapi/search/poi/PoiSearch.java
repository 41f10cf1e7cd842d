// Stand-in for the Baidu search SDK's place search (not served by any registry): it asks Baidu's
// place service (http://api.map.baidu.com/place/v2/search, which the backend stand-in answers
// through the JVM's http proxy) for a page of ten places holding the keyword, in a city or within
// a radius, and hands the page to its listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int PAGE_CAPACITY = 10;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return search("query", option.keyword, "region", option.city, "page_num", option.pageNum);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return search("query", option.keyword, "location", option.location.latitude + "," + option.location.longitude,
                "radius", option.radius, "page_num", option.pageNum);
    }

    /** Drops the replies still to come. */
    public void destroy() {
        listener = null;
    }

    private boolean search(Object... params) {
        StringBuilder url = new StringBuilder("http://api.map.baidu.com/place/v2/search?output=json&page_size=" + PAGE_CAPACITY);
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(Uri.encode(String.valueOf(params[i + 1])));
        }
        new Thread(() -> {
            PoiResult result = fetch(url.toString());
            main.post(() -> {
                OnGetPoiSearchResultListener current = listener;
                if (current != null) {
                    current.onGetPoiResult(result);
                }
            });
        }).start();
        // Every search returns true here, whatever the option holds. The SDK's search returns
        // whether the request could be sent.
        return true;
    }

    private static PoiResult fetch(String url) {
        List<PoiInfo> pois = new ArrayList<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONArray results = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("results");
                for (int i = 0; i < results.length(); i++) {
                    JSONObject place = results.getJSONObject(i);
                    pois.add(new PoiInfo(place.optString("name"), place.optString("address"),
                            new LatLng(place.getDouble("latitude"), place.getDouble("longitude"))));
                }
            } finally {
                connection.disconnect();
            }
            return new PoiResult(SearchResult.ERRORNO.NO_ERROR, pois);
        } catch (Exception e) {
            // Any exception, including a reply that is not valid JSON, gives NETWORK_ERROR here,
            // along with whatever places were read before it. The SDK tells such cases apart with
            // further error codes.
            return new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, pois);
        }
    }
}
