/*
 * Stand-in for Baidu's LocationClient (the location SDK and its service can't be had here). From
 * start() until stop() it follows the device's location from Android's LocationManager (GPS and
 * network; the last known fix first) and hands each fix to the listeners on the main thread, with
 * the address and city of the nearest place that the map stand-in knows.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final LocationListener deviceListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                manager.requestLocationUpdates(provider, 1000, 0, deviceListener, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(last);
                    return;
                }
            } catch (SecurityException | IllegalArgumentException noProvider) {
                // this provider is not available to the app: the other one may be
            }
        }
    }

    public void stop() {
        manager.removeUpdates(deviceListener);
    }

    private void deliver(Location location) {
        PoiInfo place = Places.nearest(new LatLng(location.getLatitude(), location.getLongitude()));
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        BDLocation fix = new BDLocation(type, location.getLatitude(), location.getLongitude(), place.address, place.city,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
    }
}
