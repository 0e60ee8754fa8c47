/*
 * Wraps a single list of GoodsInnerDeliery entries, named listAgent, and stores and returns it as
 * the same reference.
 */
package com.brarono.green.been;

import java.util.List;

public class PostInfo {

    private List<GoodsInnerDeliery> listAgent;

    public List<GoodsInnerDeliery> getListAgent() {
        return listAgent;
    }

    public void setListAgent(List<GoodsInnerDeliery> listAgent) {
        this.listAgent = listAgent;
    }
}
