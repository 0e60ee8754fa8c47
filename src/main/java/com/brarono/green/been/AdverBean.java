/*
 * Holds one advertisement image URL with a plain getter and setter.
 */
package com.brarono.green.been;

/**
 * 广告图（轮播页）
 */
public class AdverBean {
    private String advUrl;

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }
}
