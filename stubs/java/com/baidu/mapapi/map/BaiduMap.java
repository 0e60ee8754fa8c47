/* Stand-in for the Baidu map SDK (a map service that can't be had here): the map's state. Each move tells the status listener that the map
 * has moved and settled there, as a finished pan does. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private MapStatus status = new MapStatus.Builder().target(new LatLng(0, 0)).build();
    private OnMapStatusChangeListener listener;

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void clear() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }
}
