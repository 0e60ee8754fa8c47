/*
 * Holds one location result in public fields, and code decides whether it counts as a success.
 */
package com.brarono.green.been;

public class LocationBaseData {
    public static final String LOCATION_CODE_SUCCESS = "200";
    public static final String LOCATION_CODE_FAILED = "300";

    public String code;
    public String province;
    public String city;
    public String address;
    public long cityCode;
    public String latitude;
    public String longitude;
    public String cityName;

    /**
     * The constructor is private, so instances come only from create().
     */
    private LocationBaseData() {
    }

    public static LocationBaseData create() {
        return new LocationBaseData();
    }

    /**
     * The constant is on the left of equals, so a null code gives false instead of an exception.
     */
    public boolean isLocateSuccess() {
        return LOCATION_CODE_SUCCESS.equals(code);
    }
}
