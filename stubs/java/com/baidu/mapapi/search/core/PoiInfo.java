/* Stand-in for the Baidu map SDK (a map service that can't be had here): one place. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String city;
    public String address;
    public LatLng location;

    PoiInfo(String name, String city, String address, double latitude, double longitude) {
        this.name = name;
        this.city = city;
        this.address = address;
        this.location = new LatLng(latitude, longitude);
    }

    @Override
    public String toString() {
        return name;
    }
}
