/* Stand-in for the Baidu map SDK (a map service that can't be had here): where an address is. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
