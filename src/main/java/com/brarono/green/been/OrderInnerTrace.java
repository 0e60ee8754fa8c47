/*
 * Holds one entry of ApiManager.orderInnerTraceList: goods name and number, farmer, handling time
 * and sale type.
 */
package com.brarono.green.been;

public class OrderInnerTrace {

    private String goodsName;
    private String goodsNo;
    private String farmerName;
    private String handleTime;
    /**
     * saleType is an int, matching DeliveryItem but not BraceletDetails, where it is a String; an
     * absent key leaves 0.
     */
    private int saleType;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }
}
