/*
 * Describes one merchant entry with id, name, number, logo, category, area fields, address,
 * status, type, reason and operate time, all Strings. Two accessor pairs alias one field each:
 * getMerId and setMerId use farmerId, and getAddress and setAddress use detailAddr. Setting
 * through either name of a pair changes what both names return. toString prints only some of the
 * fields.
 */
package com.brarono.green.been;

import java.io.Serializable;

/**
 * 商家
 */
public class MerListItem implements Serializable {

    private String farmerId;//商家id
    private String name;//商户名字
    /**
     * Number, Category, SmallArea and Reason start with capitals, unlike their accessors, so a
     * mapping keyed on field names sees the capitalised forms.
     */
    private String Number;
    private String logo;
    private String Category;//商户分类
    private String SmallArea;
    private String areaId;
    private String detailAddr;

    /**
     * status is a plain String, and no set of allowed values is defined here.
     */
    private String status;//申请商户的进度

    private String farmerType;//类型
    private String Reason;
    private String operateTime;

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

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Alias of getFarmerId, and both return farmerId.
     */
    public String getMerId() {
        return farmerId;
    }

    public void setMerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getSmallArea() {
        return SmallArea;
    }

    public void setSmallArea(String smallArea) {
        SmallArea = smallArea;
    }

    /**
     * Alias of getDetailAddr, and both return detailAddr.
     */
    public String getAddress() {
        return detailAddr;
    }

    public void setAddress(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getFarmerType() {
        return farmerType;
    }

    public void setFarmerType(String farmerType) {
        this.farmerType = farmerType;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public String toString() {
        // Labels farmerId as MerId and detailAddr as Address, and leaves out logo, areaId,
        // farmerType and operateTime.
        return "MerListItem{" +
                "MerId='" + farmerId + '\'' +
                ", Number='" + Number + '\'' +
                ", name='" + name + '\'' +
                ", Category='" + Category + '\'' +
                ", SmallArea='" + SmallArea + '\'' +
                ", Address='" + detailAddr + '\'' +
                ", status='" + status + '\'' +
                ", Reason='" + Reason + '\'' +
                '}';
    }
}
