/*
 * Describes one picture by its url and two int fields, opt and picType. The ints read 0 until set,
 * which looks the same as a set 0.
 */
package com.brarono.green.been;

public class PhotoInfo {

    private String url;
    private int opt;
    private int picType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }
}
