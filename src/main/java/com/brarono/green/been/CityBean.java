/*
 * Stores a city row through LitePal's DataSupport base with public String fields. The only
 * constructor sets regionName and leaves the rest null.
 */
package com.brarono.green.been;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class CityBean extends DataSupport implements Serializable {
    public String regionId;
    public String regionName;
    public String lat;
    public String lng;
    public String firstchar;

    public CityBean(String regionName) {
        this.regionName = regionName;
    }
}
