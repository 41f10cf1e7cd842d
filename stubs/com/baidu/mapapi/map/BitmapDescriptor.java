// Stand-in for the Baidu map SDK's marker image (not served by any registry): the image resource,
// which the map view draws.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
