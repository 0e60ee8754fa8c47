/*
 * A LitePal row for one image: its URL, an isDel flag and a proInfoId, plus its own id field.
 */
package com.brarono.green.been;

import org.litepal.crud.DataSupport;

public class MerchantImageInfo extends DataSupport {

    private int id;
    private String imgUrl;
    /**
     * isDel and proInfoId are ints and default to 0 until set.
     */
    private int isDel;
    private int proInfoId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getProInfoId() {
        return proInfoId;
    }

    public void setProInfoId(int proInfoId) {
        this.proInfoId = proInfoId;
    }
}
