/*
 * Represents a top-level goods category with its second-level Goodstype2 entries. It is stored
 * through LitePal's DataSupport and passed between Android components as a Parcelable.
 * writeToParcel writes tid, then tname, then the list, and the Parcel constructor reached through
 * CREATOR reads them back in that same order.
 */
package com.brarono.green.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.litepal.crud.DataSupport;

public class GoodsCategory extends DataSupport implements Parcelable {
    private String tid;//分类id
    private String tname;//分类名
    private List<Goodstype2> levelSecond;

    public List<Goodstype2> getLevelSecond() {
        return levelSecond;
    }

    public void setLevelSecond(List<Goodstype2> levelSecond) {
        this.levelSecond = levelSecond;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tid);
        parcel.writeString(tname);
        // writeList writes each Goodstype2 as a Parcelable value, so the reading side needs a
        // class loader that can find Goodstype2.
        parcel.writeList(levelSecond);
    }

    public GoodsCategory() {
    }

    public GoodsCategory(String tid, String tname, List<Goodstype2> levelSecond) {
        this.tid = tid;
        this.tname = tname;
        this.levelSecond = levelSecond;
    }

    protected GoodsCategory(Parcel in) {
        tid = in.readString();
        tname = in.readString();
        // readArrayList builds a new ArrayList with Goodstype2's loader. If null was written,
        // levelSecond comes back null.
        levelSecond = in.readArrayList(Goodstype2.class.getClassLoader());
    }

    public static final Creator<GoodsCategory> CREATOR = new Creator<GoodsCategory>() {
        @Override
        public GoodsCategory createFromParcel(Parcel in) {
            return new GoodsCategory(in);
        }

        @Override
        public GoodsCategory[] newArray(int size) {
            return new GoodsCategory[size];
        }
    };
}
