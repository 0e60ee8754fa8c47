/*
 * Holds a selectable tag as two strings, typename and sutid, with getters and setters and no other
 * logic.
 */
package com.brarono.green.been;

public class SelectTag {
    private String typename;
    private String sutid;

    public String getSutid() {
        return sutid;
    }

    public void setSutid(String sutid) {
        this.sutid = sutid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
