/*
 * Carries a trace record for one shipped item: delivery number, recipient name, address and phone,
 * goods name and id, several contact names, an info string and a list of TraceBracelet scans. It
 * is a plain holder with snake_case fields and matching accessors. It implements neither
 * Serializable nor Parcelable, so as written it cannot go through Java serialization or an Android
 * Parcel.
 */
package com.brarono.green.been;

import java.util.List;

public class CodeTraceBean {
    private String post_id;//快递公司标识
    private String order_detail_no;//快递单号
    private String consignee;//收货人
    private String address_details;//收货地址
    private String consignee_mobile;//收货人电话
    private String goods_name;//商品名称
    private String goods_id;//商品编号
    private String farmer_name;
    /**
     * bd_name and bd_mobile are declared together but are independent fields with separate
     * accessors, so setting one leaves the other unchanged.
     */
    private String bd_name, bd_mobile;
    /**
     * goodsinfo is a single String, and any structure inside it is not parsed here.
     */
    private String goodsinfo;
    /**
     * scans is null until setScans is called. getScans returns the same list object, so changes
     * made through it show up in this bean.
     */
    private List<TraceBracelet> scans;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getFarmer_name() {
        return farmer_name;
    }

    public void setFarmer_name(String farmer_name) {
        this.farmer_name = farmer_name;
    }

    public String getBd_name() {
        return bd_name;
    }

    public void setBd_name(String bd_name) {
        this.bd_name = bd_name;
    }

    public String getBd_mobile() {
        return bd_mobile;
    }

    public void setBd_mobile(String bd_mobile) {
        this.bd_mobile = bd_mobile;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getOrder_detail_no() {
        return order_detail_no;
    }

    public void setOrder_detail_no(String order_detail_no) {
        this.order_detail_no = order_detail_no;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress_details() {
        return address_details;
    }

    public void setAddress_details(String address_details) {
        this.address_details = address_details;
    }

    public String getConsignee_mobile() {
        return consignee_mobile;
    }

    public void setConsignee_mobile(String consignee_mobile) {
        this.consignee_mobile = consignee_mobile;
    }

    public String getGoodsinfo() {
        return goodsinfo;
    }

    public void setGoodsinfo(String goodsinfo) {
        this.goodsinfo = goodsinfo;
    }

    public List<TraceBracelet> getScans() {
        return scans;
    }

    public void setScans(List<TraceBracelet> scans) {
        this.scans = scans;
    }
}
