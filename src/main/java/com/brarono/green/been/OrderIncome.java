/*
 * Holds one income line of an order: goods name, amount, number, status, goods type name and
 * handling time, all as Strings.
 */
package com.brarono.green.been;

public class OrderIncome {

    /**
     * Fields and accessors keep snake_case names such as goods_name, unlike the camelCase beans
     * beside it.
     */
    private String goods_name;
    /**
     * amount is text, so any sum needs parsing first.
     */
    private String amount;
    private String no;
    private String status;
    private String goods_type_name;
    private String hand_time;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoods_type_name() {
        return goods_type_name;
    }

    public void setGoods_type_name(String goods_type_name) {
        this.goods_type_name = goods_type_name;
    }

    public String getHand_time() {
        return hand_time;
    }

    public void setHand_time(String hand_time) {
        this.hand_time = hand_time;
    }
}
