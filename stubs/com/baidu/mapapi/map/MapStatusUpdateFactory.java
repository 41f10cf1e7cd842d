// Stand-in for the Baidu map SDK's camera changes (not served by any registry).
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    /** Moves to the status's centre and zoom; what the status leaves unset stays as it is. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(current -> new MapStatus(
                status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(current -> new MapStatus(current.target, zoom));
    }

    /**
     * Zoom is not clamped here, unlike the SDK, which keeps it within the map's zoom levels.
     */
    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(current -> new MapStatus(current.target, current.zoom + 1));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(current -> new MapStatus(current.target, current.zoom - 1));
    }
}
