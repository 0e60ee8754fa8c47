/* Stand-in for the Baidu map SDK (a map service that can't be had here): the address at a point. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    String address;

    public String getAddress() {
        return address;
    }
}
