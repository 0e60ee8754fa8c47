/*
 * Holds a second-level goods type as two strings, tid and tname, and carries it across Android
 * Parcels. GoodsCategory writes lists of it.
 */
package com.brarono.green.been;

import android.os.Parcel;
import android.os.Parcelable;

public class Goodstype2 implements Parcelable {
    private String tid;
    private String tname;


    /**
     * This is the only public constructor, so both strings are given at creation, and the setters
     * can change them afterwards.
     */
    public Goodstype2(String tid, String tname) {
        this.tid = tid;
        this.tname = tname;
    }

    /**
     * Reads a parcel. It reads tid and then tname, the same order in which writeToParcel writes
     * them.
     */
    protected Goodstype2(Parcel in) {
        tid = in.readString();
        tname = in.readString();
    }

    public static final Creator<Goodstype2> CREATOR = new Creator<Goodstype2>() {
        @Override
        public Goodstype2 createFromParcel(Parcel in) {
            return new Goodstype2(in);
        }

        @Override
        public Goodstype2[] newArray(int size) {
            return new Goodstype2[size];
        }
    };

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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A field added later must be written here and read at the same position in the Parcel
        // constructor. Otherwise every later read lands on the wrong value.
        parcel.writeString(tid);
        parcel.writeString(tname);
    }

}
