/*
 * Holds one spec being entered for a product: its name, price, inventory, number and goodsSpecId.
 * Being Serializable, it can travel in an Intent or Bundle.
 */
package com.brarono.green.been;

import java.io.Serializable;

public class SpecigficsBean implements Serializable {

    private String specName;
    // -1: not filled in yet
    private float price = -1;
    /**
     * inventory and number start at the same -1 marker as price. A check for unfilled specs must
     * compare all three against -1, not against 0.
     */
    private int inventory = -1;
    private int number = -1;
    private String goodsSpecId;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }
}
