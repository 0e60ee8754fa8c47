/*
 * Holds the reply of ApiManager.getFmarInfo: the farmer's id, name, number, logo, category, area,
 * address, farmer type, status and reason.
 */
package com.brarono.green.been;

public class MerchantInfo {

    private String farmerId;
    private String name;
    /**
     * Number, Category and Reason start with a capital, and Gson matches by exact field name, so
     * the JSON keys must carry the same capitals or these fields stay null.
     */
    private String Number;
    private String logo;
    private String Category;
    /**
     * areaId is a String here, not an int, and is kept next to its display name areaName.
     */
    private String areaId;
    private String areaName;
    private String detailAddr;
    private String farmerType;
    /**
     * status is text, so checks against it compare strings, not numbers.
     */
    private String status;
    private String Reason;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(String farmerType) {
        this.farmerType = farmerType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }
}
