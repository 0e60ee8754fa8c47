/*
 * Holds a reason and a remark as two independent strings; either may be null, and neither is
 * checked or trimmed.
 */
package com.brarono.green.been;

public class RejectionBean {

    private String reason;
    private String remark;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
