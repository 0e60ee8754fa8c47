/*
 * Carries one order's trace data: consignee name, mobile and address, goods name, order number,
 * two string arrays and a list of KuaidiInfo records. It is a plain holder with no logic, and
 * every field reads null until its setter runs.
 */
package com.brarono.green.been;

import java.util.List;

public class OrderTraceDetail {

    private String consignee;
    private String consigneeMobile;
    private String consigneeAddr;
    private String goodsName;
    private String orderNo;
    /**
     * The two arrays and the list are stored and handed back as the same reference, never copied.
     * A caller that edits a returned array or list also changes this object.
     */
    private String[] listGoodsNo;
    private String[] listCert;
    private List<KuaidiInfo> listPost;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String[] getListGoodsNo() {
        return listGoodsNo;
    }

    public void setListGoodsNo(String[] listGoodsNo) {
        this.listGoodsNo = listGoodsNo;
    }

    public String[] getListCert() {
        return listCert;
    }

    public void setListCert(String[] listCert) {
        this.listCert = listCert;
    }

    public List<KuaidiInfo> getListPost() {
        return listPost;
    }

    public void setListPost(List<KuaidiInfo> listPost) {
        this.listPost = listPost;
    }
}
