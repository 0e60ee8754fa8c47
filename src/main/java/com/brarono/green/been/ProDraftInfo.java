/*
 * Keeps a product draft as a local LitePal row: because it extends DataSupport, save() writes
 * these fields to the device database and LitePal's find methods read them back. The fields follow
 * a product form, from owner and names through area, farmer and category to prices, counts, logo,
 * kinds, details and a creation time. No setter checks its input, and setters can be called in any
 * order.
 */
package com.brarono.green.been;

import java.util.Date;
import org.litepal.crud.DataSupport;

/**
 * 本地保存的商品草稿（LitePal）
 */
public class ProDraftInfo extends DataSupport {

    /**
     * LitePal treats a field named id as the row's primary key. It stays 0 until the draft is
     * saved and LitePal assigns the generated value.
     */
    private int id;
    private String userId;
    private String name;
    private String proName;
    private String areaId;
    private String areaName;
    private String farmerId;
    private String farmerType;
    private GoodsCategory goodsCategory;
    private String sourseType;
    private String saleType;
    /**
     * startTime and growDays are kept as text, so this class does no date or number parsing.
     */
    private String startTime;
    private String growDays;
    /**
     * minPrice and maxPrice are floats, so a price like 19.9 is held as the nearest float value.
     * Both read 0 until set, and nothing here keeps minPrice at or below maxPrice.
     */
    private float minPrice;
    private float maxPrice;
    /**
     * number and inventory are ints that default to 0, so an untouched draft shows 0 for both
     * rather than an empty value.
     */
    private int number;
    private int inventory;
    private String remark;
    private String logUrl;
    /**
     * kindBeans and details are single strings. Any structured content must be turned into text
     * before it is set and parsed again after it is read.
     */
    private String kindBeans;
    private String details;
    /**
     * creatTime stays null until set; nothing in this class fills it in when the draft is saved.
     */
    private Date creatTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(String farmerType) {
        this.farmerType = farmerType;
    }

    public GoodsCategory getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(GoodsCategory goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    public String getSourseType() {
        return sourseType;
    }

    public void setSourseType(String sourseType) {
        this.sourseType = sourseType;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getGrowDays() {
        return growDays;
    }

    public void setGrowDays(String growDays) {
        this.growDays = growDays;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getKindBeans() {
        return kindBeans;
    }

    public void setKindBeans(String kindBeans) {
        this.kindBeans = kindBeans;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Date getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(Date creatTime) {
        this.creatTime = creatTime;
    }
}
