/* Stand-in for the maker's commonlib update answer (the library is not served): the newest version. */
package com.teyou.commonlib.Update;

public class ObjModeBean {
    public int versionCode;
    public String versionName;
    public String url;
    public String description;
}
