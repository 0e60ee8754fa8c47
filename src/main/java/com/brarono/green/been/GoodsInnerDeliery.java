/*
 * Holds one station in a goods trace, as listed in GoodsInnerInfo.listAgent: handling time, level,
 * agent name, address, contact user and mobile.
 */
package com.brarono.green.been;

public class GoodsInnerDeliery {

    private String handleTime;
    /**
     * level is the only int field, so Gson reads it as a number and an absent key leaves 0; the
     * other fields stay text.
     */
    private int level;
    private String agentName;
    private String detailAddr;
    private String userName;
    private String mobile;

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
