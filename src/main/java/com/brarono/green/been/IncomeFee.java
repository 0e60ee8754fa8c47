/*
 * Splits costs into six fee strings, each with a getter and setter. Every fee is a String, so no
 * sum is computed here, and the number format depends on whoever sets it. A fee that was never set
 * reads as null. The handling fee keeps the spelling handing_fee in its field and accessors.
 */
package com.brarono.green.been;

public class IncomeFee {
    private String kill_fee;//屠宰费
    private String handing_fee;//手续费
    private String post_fee;//快递费
    private String check_fee;//检测费
    private String packing_fee;//包装费
    private String other_fee;//其他费用

    public String getKill_fee() {
        return kill_fee;
    }

    public void setKill_fee(String kill_fee) {
        this.kill_fee = kill_fee;
    }

    public String getHanding_fee() {
        return handing_fee;
    }

    public void setHanding_fee(String handing_fee) {
        this.handing_fee = handing_fee;
    }

    public String getPost_fee() {
        return post_fee;
    }

    public void setPost_fee(String post_fee) {
        this.post_fee = post_fee;
    }

    public String getCheck_fee() {
        return check_fee;
    }

    public void setCheck_fee(String check_fee) {
        this.check_fee = check_fee;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public String getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(String other_fee) {
        this.other_fee = other_fee;
    }
}
