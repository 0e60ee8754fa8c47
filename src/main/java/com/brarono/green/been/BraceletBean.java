/*
 * Holds one bracelet entry as ApiManager.getBraceletList parses it: the goods number and its id,
 * the farmer, the goods name, the count and the commit time.
 */
package com.brarono.green.been;

public class BraceletBean {

    /**
     * Gson fills fields by name, so each field name has to match its JSON key; every value,
     * including the count and the time, stays a String.
     */
    private String goodsNoId;
    private String goodsNo;
    private String farmerName;
    private String goodsName;
    private String goodsNum;
    private String commitTime;

    public String getGoodsNoId() {
        return goodsNoId;
    }

    public void setGoodsNoId(String goodsNoId) {
        this.goodsNoId = goodsNoId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }
}
