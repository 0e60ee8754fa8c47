/*
 * Holds courier data for a parcel: post name and number plus the send and receive times, all kept
 * as Strings.
 */
package com.brarono.green.been;

public class KuaidiInfo {

    private String postName;
    private String postNo;
    /**
     * Both times are text, so any ordering or formatting has to parse them first.
     */
    private String postTime;
    private String receiveTime;

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostNo() {
        return postNo;
    }

    public void setPostNo(String postNo) {
        this.postNo = postNo;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }
}
