/*
 * Holds one entry of ApiManager.getDeliveryList: post id, order number, farmer and goods, kind and
 * spec text, sale type, dt, and the member's name and mobile.
 */
package com.brarono.green.been;

public class DeliveryItem {

    /**
     * Gson maps by field name, so these names must match the reply's keys.
     */
    private String postId;
    private String orderNo;
    private String farmerName;
    private String goodsName;
    private String goodsKindSpec;
    /**
     * saleType is the only int here; Gson fails the whole parse if the JSON gives a value that
     * isn't numeric, and an absent key leaves 0.
     */
    private int saleType;
    private String dt;
    private String memberName;
    private String memberMobile;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getGoodsKindSpec() {
        return goodsKindSpec;
    }

    public void setGoodsKindSpec(String goodsKindSpec) {
        this.goodsKindSpec = goodsKindSpec;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }
}
