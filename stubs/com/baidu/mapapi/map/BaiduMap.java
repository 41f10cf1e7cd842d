// Stand-in for the Baidu map SDK's map (not served by any registry): it keeps the map's state
// (type, traffic, centre and zoom within its limits, markers), calls its listeners when that
// changes, and has its MapView draw it. No tiles are fetched and no my-location layer is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final float MAX_ZOOM = 21;
    private static final float MIN_ZOOM = 4;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        /** reason: 3, a change the app asked for. */
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    final List<OverlayOptions> overlays = new ArrayList<>();
    MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    int mapType = MAP_TYPE_NORMAL;
    boolean traffic;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
            statusListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        }
        // The change lands at once, and every listener call is made before this returns; the SDK
        // animates it and reports it over later frames.
        MapStatus next = update.change.apply(status);
        status = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        view.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.invalidate();
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** The view has its size: the map is loaded, once. */
    void onLoaded() {
        if (!loaded && loadedCallback != null) {
            loadedCallback.onMapLoaded();
        }
        loaded = true;
    }
}
