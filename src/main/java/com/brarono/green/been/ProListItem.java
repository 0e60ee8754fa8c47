/*
 * Holds one row of a product list. Apart from goodsType, every field is a String, including
 * inventory, number, price and beenSoldNum, so values stay exactly as received. A caller doing
 * arithmetic must parse them first and handle null or non-numeric text.
 */
package com.brarono.green.been;

public class ProListItem {

    private String gid;
    private String name;
    /**
     * The underscore in farmer_name is kept in both the field and its accessors, so any name-based
     * mapping sees farmer_name, not farmerName.
     */
    private String farmer_name;
    private String inventory;
    private String number;
    private String price;
    private String beenSoldNum;
    /**
     * goodsType is the only int here and reads 0 until set.
     */
    private int goodsType;
    private String saleStatus;
    private String sourceType;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBeenSoldNum() {
        return beenSoldNum;
    }

    public void setBeenSoldNum(String beenSoldNum) {
        this.beenSoldNum = beenSoldNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
