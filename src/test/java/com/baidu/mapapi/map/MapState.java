package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.stream.Collectors;

/** Test helper: what the map stand-in shows (its type and its markers). */
public final class MapState {
    public static int type(BaiduMap map) {
        return map.mapType;
    }

    public static List<LatLng> markers(BaiduMap map) {
        // Every overlay is cast to MarkerOptions, so any other kind of overlay throws
        // ClassCastException.
        return map.overlays.stream().map(o -> ((MarkerOptions) o).position).collect(Collectors.toList());
    }
}
