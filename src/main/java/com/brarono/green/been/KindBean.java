/*
 * Pairs a goods kind name and id with its list of SpecigficsBean entries, and is Serializable.
 */
package com.brarono.green.been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KindBean implements Serializable {
    private String name;
    private String goodsKindId;
    /**
     * goodsSpecs starts as an empty ArrayList, so the getter returns non-null unless null is set.
     * Its accessors are named getSpecigficsBeans and setSpecigficsBeans rather than after the
     * field.
     */
    List<SpecigficsBean> goodsSpecs = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SpecigficsBean> getSpecigficsBeans() {
        return goodsSpecs;
    }

    public void setSpecigficsBeans(List<SpecigficsBean> goodsSpecs) {
        this.goodsSpecs = goodsSpecs;
    }

    public String getGoodsKindId() {
        return goodsKindId;
    }

    public void setGoodsKindId(String goodsKindId) {
        this.goodsKindId = goodsKindId;
    }
}
