/* Stand-in for the Baidu map SDK (a map service that can't be had here): a move of the map. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
