/*
 * Holds the reply of ApiManager.getGoodsTrace: the goods name and number, with the stations the
 * goods passed held in listAgent.
 */
package com.brarono.green.been;

import java.util.List;

public class GoodsInnerInfo {

    private String goodsName;
    private String goodsNo;
    /**
     * Null when the reply lacks the key, so callers check it before iterating.
     */
    private List<GoodsInnerDeliery> listAgent;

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

    public List<GoodsInnerDeliery> getListAgent() {
        return listAgent;
    }

    public void setListAgent(List<GoodsInnerDeliery> listAgent) {
        this.listAgent = listAgent;
    }
}
