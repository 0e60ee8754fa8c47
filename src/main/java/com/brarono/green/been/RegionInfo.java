/*
 * Pairs an int regionId with its regionName. The id reads 0 and the name null until set, and
 * nothing checks that they belong together.
 */
package com.brarono.green.been;

public class RegionInfo {

    private int regionId;
    private String regionName;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
