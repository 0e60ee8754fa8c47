/*
 * Holds one row of an order list: order id, order number, goods name, status and commit time, all
 * as plain strings. Nothing here parses or checks them, so status and time keep whatever text was
 * set, and unset fields read null.
 */
package com.brarono.green.been;

public class OrderTraceItem {

    private String orderId;
    private String orderNo;
    private String goodsName;
    private String orderStatus;
    private String commitTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }
}
