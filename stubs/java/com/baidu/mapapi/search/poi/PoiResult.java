/* Stand-in for the Baidu map SDK (a map service that can't be had here): places found. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> places;

    public List<PoiInfo> getAllPoi() {
        return places;
    }
}
