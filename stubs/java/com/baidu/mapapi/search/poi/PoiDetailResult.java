/* Stand-in for the Baidu map SDK (a map service that can't be had here): a place's details (not asked for by the app). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
