/*
 * Holds the reply of ApiManager.getBraceletInfo: the goods and farmer details behind one bracelet,
 * plus refuseRes and the sale and goods types.
 */
package com.brarono.green.been;

public class BraceletDetails {

    /**
     * Field names double as JSON keys for Gson, so renaming one leaves that value null without any
     * error.
     */
    private String goodsNo;
    private String commitTime;
    private String refuseRes;
    /**
     * mobile is kept as text, so leading zeros or a plus sign survive.
     */
    private String mobile;
    private String farmerName;
    private String goodsName;
    /**
     * saleType is a String here, while DeliveryItem and OrderInnerTrace hold saleType as an int,
     * so values can't be compared across them without converting.
     */
    private String saleType;
    private String goodsNum;
    private String goodsType;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getRefuseRes() {
        return refuseRes;
    }

    public void setRefuseRes(String refuseRes) {
        this.refuseRes = refuseRes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
