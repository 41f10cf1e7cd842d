// Stand-in for the Baidu map SDK's camera change (not served by any registry): a change applied
// to the map's current state.
package com.baidu.mapapi.map;

import java.util.function.UnaryOperator;

public final class MapStatusUpdate {
    final UnaryOperator<MapStatus> change;

    MapStatusUpdate(UnaryOperator<MapStatus> change) {
        this.change = change;
    }
}
