/* Stand-in for the Baidu map SDK (a map service that can't be had here): a place search in a city. */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city = "";
    String keyword = "";

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int page) {
        return this;
    }
}
