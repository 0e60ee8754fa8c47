/*
 * Holds one report entry and carries it across Android Parcels: ids, publisher name and logo, a dt
 * string, goodcount, image URLs, an audio URL, an image type, publisher_id, and farmer name and
 * logo. writeToParcel and the Parcel constructor handle the same fourteen fields in the same
 * order. That order puts listUrl between dt and goodcount rather than following declaration order.
 * CREATOR rebuilds instances through the protected constructor.
 */
package com.brarono.green.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReportBean implements Parcelable {
    private String rid;
    private String gid;
    private String publishe;
    private String publisher_logo;
    private String dt;
    private int goodcount;//点赞数
    private String recode;//二维码
    private String logo;//认证标识

    private List<String> listUrl;
    private String audioUrl;//声音
    private int imageType;//图片类型
    private String publisher_id;
    private String farmerName, farmerLogo;

    /**
     * The no-argument constructor leaves every field at its default, so listUrl starts null and
     * both ints start at 0.
     */
    public ReportBean() {
    }

    protected ReportBean(Parcel in) {
        rid = in.readString();
        gid = in.readString();
        publishe = in.readString();
        publisher_logo = in.readString();
        dt = in.readString();
        // createStringArrayList returns null when a null list was written, so a null listUrl
        // survives the round trip.
        listUrl = in.createStringArrayList();
        // goodcount is read here, after listUrl, because writeToParcel writes it in that position.
        // Reading in declaration order would put the wrong bytes into goodcount and every field
        // after it.
        goodcount = in.readInt();
        recode = in.readString();
        logo = in.readString();
        audioUrl = in.readString();
        imageType = in.readInt();
        publisher_id = in.readString();
        farmerName = in.readString();
        farmerLogo = in.readString();
    }

    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ReportBean[size];
        }
    };

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getPublishe() {
        return publishe;
    }

    public void setPublishe(String publishe) {
        this.publishe = publishe;
    }

    public String getPublisher_logo() {
        return publisher_logo;
    }

    public void setPublisher_logo(String publisher_logo) {
        this.publisher_logo = publisher_logo;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public List<String> getListUrl() {
        return listUrl;
    }

    public void setListUrl(List<String> listUrl) {
        this.listUrl = listUrl;
    }


    public int getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(int goodcount) {
        this.goodcount = goodcount;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getPublisher_id() {
        return publisher_id;
    }

    public void setPublisher_id(String publisher_id) {
        this.publisher_id = publisher_id;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerLogo() {
        return farmerLogo;
    }

    public void setFarmerLogo(String farmerLogo) {
        this.farmerLogo = farmerLogo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new field must be added here and at the matching position in the Parcel constructor,
        // because the two sequences have to stay identical.
        parcel.writeString(rid);
        parcel.writeString(gid);
        parcel.writeString(publishe);
        parcel.writeString(publisher_logo);
        parcel.writeString(dt);
        // writeStringList accepts a null list and writes a marker for it instead of failing.
        parcel.writeStringList(listUrl);
        parcel.writeInt(goodcount);
        parcel.writeString(recode);
        parcel.writeString(logo);
        parcel.writeString(audioUrl);
        parcel.writeInt(imageType);
        parcel.writeString(publisher_id);
        parcel.writeString(farmerName);
        parcel.writeString(farmerLogo);
    }
}
