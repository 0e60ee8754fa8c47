/*
 * Wraps one LocationClient built from the caller's Context: listeners are added to or removed from
 * it, and start and stop switch its location updates on and off.
 */
package com.brarono.green;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 百度定位的封装
 */
public class LocationHelper {

    /**
     * Created once per helper, so every call here acts on the same client.
     */
    private final LocationClient client;

    public LocationHelper(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
