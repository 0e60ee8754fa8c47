/*
 * Stand-in for Baidu's LocationClient (the location SDK and its service can't be had here). On
 * start() it takes the device's last known fix from Android's LocationManager (GPS first, then the
 * network), finds its address with Android's Geocoder, and hands it to the listeners on the main
 * thread. With no fix it reports TypeNetWorkException.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation fix = locate();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        int type = BDLocation.TypeGpsLocation;
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        } catch (SecurityException | IllegalArgumentException noAccess) {
            location = null;
        }
        if (location == null) {
            return new BDLocation(BDLocation.TypeNetWorkException, 0, 0, null, null, time);
        }
        String address = null;
        String city = null;
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0).getAddressLine(0);
                city = found.get(0).getLocality();
            }
        } catch (Exception noGeocoder) {
            address = null;
        }
        return new BDLocation(type, location.getLatitude(), location.getLongitude(), address, city, time);
    }
}
