/*
 * Holds one order line: order number, olsid, a name, goods name, a count, kind and spec names, a
 * reason, a remark and isReceiving. It is a plain holder with no logic. Strings read null and ints
 * 0 until set, and nothing links one field to another.
 */
package com.brarono.green.been;

public class TownTakeManageBean {

    private String orderNo;
    private int olsid;
    private String name;
    private String goodsName;
    /**
     * number is an int count, so an unset line reads as 0 items rather than null.
     */
    private int number;
    private String goodsKindName;
    private String specName;
    private String reason;
    private String remark;
    /**
     * isReceiving is an int, not a boolean, and this class does not interpret its values. 0 is
     * both the default and whatever 0 means to the caller.
     */
    private int isReceiving;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOlsid() {
        return olsid;
    }

    public void setOlsid(int olsid) {
        this.olsid = olsid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGoodsKindName() {
        return goodsKindName;
    }

    public void setGoodsKindName(String goodsKindName) {
        this.goodsKindName = goodsKindName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsReceiving() {
        return isReceiving;
    }

    public void setIsReceiving(int isReceiving) {
        this.isReceiving = isReceiving;
    }
}
