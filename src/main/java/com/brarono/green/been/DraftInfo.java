/*
 * A local draft row saved through LitePal, since it extends DataSupport: owner user id, name,
 * address, two classification levels, street, area, city and creation time.
 */
package com.brarono.green.been;

import java.util.Date;
import org.litepal.crud.DataSupport;

public class DraftInfo extends DataSupport {

    /**
     * LitePal turns each field into a column, so renaming or retyping one changes the table that
     * existing drafts were saved in.
     */
    private String userId;
    private String name;
    private String adress;
    private String fistClassify;
    private String secClassify;
    private String street;
    private String area;
    private String city;
    /**
     * creatTime is a Date object and stays null until set; nothing in this class fills it
     * automatically.
     */
    private Date creatTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getFistClassify() {
        return fistClassify;
    }

    public void setFistClassify(String fistClassify) {
        this.fistClassify = fistClassify;
    }

    public String getSecClassify() {
        return secClassify;
    }

    public void setSecClassify(String secClassify) {
        this.secClassify = secClassify;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Date getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(Date creatTime) {
        this.creatTime = creatTime;
    }
}
