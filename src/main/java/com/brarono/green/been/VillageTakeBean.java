/*
 * Holds one order line: order number and detail id, olsid, a logo, a name and detail address,
 * goods, kind and spec names with a count, and three text values for creation time, predicted take
 * time and real weight. It is a plain holder with no logic, so every value is kept exactly as set.
 */
package com.brarono.green.been;

public class VillageTakeBean {

    private String orderNo;
    /**
     * orderNo is text, while orderDetailId and olsid are ints. An unset detail id reads 0, not
     * null, so 0 cannot mark "missing" if 0 is also a real id.
     */
    private int orderDetailId;
    private int olsid;
    private String logo;
    private String name;
    private String detailAddr;
    private String goodsName;
    private int number;
    private String goodsKindName;
    private String specName;
    /**
     * gmtCreate and predictTakeTime are plain strings with no enforced format. To compare or sort
     * them as times, the caller must parse them.
     */
    private String gmtCreate;
    private String predictTakeTime;
    /**
     * goodsRealWeight is a string, not a number. It may be null or non-numeric text, so any
     * arithmetic must parse it first.
     */
    private String goodsRealWeight;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public int getOlsid() {
        return olsid;
    }

    public void setOlsid(int olsid) {
        this.olsid = olsid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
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

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getPredictTakeTime() {
        return predictTakeTime;
    }

    public void setPredictTakeTime(String predictTakeTime) {
        this.predictTakeTime = predictTakeTime;
    }

    public String getGoodsRealWeight() {
        return goodsRealWeight;
    }

    public void setGoodsRealWeight(String goodsRealWeight) {
        this.goodsRealWeight = goodsRealWeight;
    }
}
