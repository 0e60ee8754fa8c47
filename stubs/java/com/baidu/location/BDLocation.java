/*
 * Stand-in for Baidu's BDLocation (the location SDK can't be had here): one location fix, with the
 * members the app reads. It is Parcelable, as the app puts it into an Intent.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Set only through its constructor and never changed after; Baidu's class also has a no-argument
 * constructor and setters.
 */
public class BDLocation implements Parcelable {

    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private String addrStr;
    private String city;
    private String time;

    public BDLocation(int locType, double latitude, double longitude, String addrStr, String city, String time) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.city = city;
        this.time = time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(addrStr);
        dest.writeString(city);
        dest.writeString(time);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readInt(), in.readDouble(), in.readDouble(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
