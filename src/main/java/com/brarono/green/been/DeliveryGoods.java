/*
 * Holds one goods line of a delivery: name, price, quantity, logo and farmer name.
 */
package com.brarono.green.been;

public class DeliveryGoods {

    private String goodsName;
    /**
     * Price and quantity are Strings, so any arithmetic needs parsing first, and a blank or
     * non-numeric value fails at that point, not here.
     */
    private String goodsPrice;
    private String goodsNumber;
    private String goodsLogo;
    private String farmerName;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }
}
