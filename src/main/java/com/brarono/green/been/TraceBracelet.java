/*
 * Holds one scan entry of two strings, no and scan_id, and CodeTraceBean keeps a list of these in
 * scans.
 */
package com.brarono.green.been;

public class TraceBracelet {
    private String no;//手环编号
    private String scan_id;//挂锁编号

    public String getScan_id() {
        return scan_id;
    }

    public void setScan_id(String scan_id) {
        this.scan_id = scan_id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
