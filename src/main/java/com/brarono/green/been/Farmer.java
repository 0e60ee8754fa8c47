/*
 * Holds one farmer from ApiManager.getfarmerlist: id, name, logo and a selected flag. It is
 * Serializable, so it can go into Intent extras or Bundles.
 */
package com.brarono.green.been;

import java.io.Serializable;

public class Farmer implements Serializable {

    private int farmerId;
    private String name;
    private String logo;
    /**
     * selected starts false and keeps that value unless the reply carries that key or a caller
     * sets it.
     */
    private boolean selected;

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
