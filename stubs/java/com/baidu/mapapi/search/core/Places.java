/* Stand-in for the Baidu map SDK (a map service that can't be had here): the small list of places that its search and geocoder answer from. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Places {

    private static final List<PoiInfo> PLACES = Arrays.asList(
            new PoiInfo("郑州市农产品中心站", "郑州", "河南省郑州市金水区农业路18号", 34.7802, 113.6853),
            new PoiInfo("郑州市惠济区古荥镇站", "郑州", "河南省郑州市惠济区古荥镇政府路6号", 34.8761, 113.5389),
            new PoiInfo("郑州市中牟县官渡镇", "郑州", "河南省郑州市中牟县官渡镇商贸街3号", 34.7126, 114.0186),
            new PoiInfo("开封市农贸市场", "开封", "河南省开封市龙亭区西门大街66号", 34.8003, 114.3412),
            new PoiInfo("洛阳市偃师区农场", "洛阳", "河南省洛阳市偃师区槐新街道首阳山路9号", 34.7273, 112.7891));

    /** Places in the city (any city when empty) whose name or address holds the keyword. */
    public static List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo place : PLACES) {
            if ((city == null || city.isEmpty() || place.city.startsWith(city) || city.startsWith(place.city))
                    && (place.name.contains(keyword) || place.address.contains(keyword))) {
                found.add(place);
            }
        }
        return found;
    }

    /** The place nearest to a point. */
    public static PoiInfo nearest(LatLng point) {
        PoiInfo best = PLACES.get(0);
        for (PoiInfo place : PLACES) {
            if (distance(place.location, point) < distance(best.location, point)) {
                best = place;
            }
        }
        return best;
    }

    private static double distance(LatLng a, LatLng b) {
        return Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude);
    }
}
