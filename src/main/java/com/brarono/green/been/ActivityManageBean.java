/*
 * Holds one activity record as plain fields with getters and setters. All fields are String or
 * int, and the class implements Serializable, so a whole record can pass through Java
 * serialization. Nothing in the class compares the sign-up count with the limit or checks the fee,
 * so those rules belong to whatever sets the values.
 */
package com.brarono.green.been;

import java.io.Serializable;

public class ActivityManageBean implements Serializable {
    /**
     * gmtCreate, like abortTime, is kept as a raw String, and nothing here parses it or checks its
     * format.
     */
    private String gmtCreate;
    private String title;
    private String abortTime;//活动截止时间
    private int id;


    private int fee;//活动费用
    /**
     * Nothing keeps alreadyPeopleNumber at or below peopleNumber. Both setters accept any int,
     * negatives included, and both values default to 0 until set.
     */
    private int alreadyPeopleNumber;//已报名人数
    private int peopleNumber;//报名人数限制
    private String helpObject;//活动针对人群


    public String getHelpObject() {
        return helpObject;
    }

    public void setHelpObject(String helpObject) {
        this.helpObject = helpObject;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public int getAlreadyPeopleNumber() {
        return alreadyPeopleNumber;
    }

    public void setAlreadyPeopleNumber(int alreadyPeopleNumber) {
        this.alreadyPeopleNumber = alreadyPeopleNumber;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public String getAbortTime() {
        return abortTime;
    }

    public void setAbortTime(String abortTime) {
        this.abortTime = abortTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
