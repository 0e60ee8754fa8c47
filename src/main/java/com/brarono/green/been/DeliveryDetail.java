/*
 * Gathers what one order's delivery record holds: recipient name, phone and address, farmer name
 * and phone, goods name, kind-spec, style, number and amount, the order number, a KuaidiInfo list
 * and a listCert string array. Two int flags, postStatus and orderType, sit beside a dt string.
 * Every member is a plain field with a getter and setter, and the class has no other logic.
 */
package com.brarono.green.been;

import java.util.List;

public class DeliveryDetail {
    private String consigneeName;//收货人姓名
    private String consigneemobile;//收货人手机
    private String detailAddr;//收货人详细地址

    private String farmerName;//农户名字
    private String farmerMobile;
    private String goodsName;//商品名称
    private String goodsKindSpec;

    private String goodStyle;
    private String goodsNo;//商品编号
    /**
     * amount is a single String, so the combined value arrives as text and is not split or summed
     * here.
     */
    private String amount;//数量+质量
    private String orderNo;//订单编号
    /**
     * listPost is null until setListPost is called, and the getter returns that list itself.
     */
    private List<KuaidiInfo> listPost;
    /**
     * listCert is a raw array that getListCert returns unchanged, so writing into the returned
     * array changes this object. It is null until set.
     */
    private String[] listCert;
    /**
     * postStatus and orderType are plain ints with no constants defined here, and both are 0 until
     * set.
     */
    private int postStatus;//标识打印状态
    private int orderType;//订单类型

    /**
     * dt is a String with no parsing or format check.
     */
    private String dt;


    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneemobile() {
        return consigneemobile;
    }

    public void setConsigneemobile(String consigneemobile) {
        this.consigneemobile = consigneemobile;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public List<KuaidiInfo> getListPost() {
        return listPost;
    }

    public void setListPost(List<KuaidiInfo> listPost) {
        this.listPost = listPost;
    }

    public String[] getListCert() {
        return listCert;
    }

    public void setListCert(String[] listCert) {
        this.listCert = listCert;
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

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPostStatus() {
        return postStatus;
    }

    public void setPostStatus(int postStatus) {
        this.postStatus = postStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getFarmerMobile() {
        return farmerMobile;
    }

    public void setFarmerMobile(String farmerMobile) {
        this.farmerMobile = farmerMobile;
    }

    public String getGoodStyle() {
        return goodStyle;
    }

    public void setGoodStyle(String goodStyle) {
        this.goodStyle = goodStyle;
    }

    public String getGoodsKindSpec() {
        return goodsKindSpec;
    }

    public void setGoodsKindSpec(String goodsKindSpec) {
        this.goodsKindSpec = goodsKindSpec;
    }
}
