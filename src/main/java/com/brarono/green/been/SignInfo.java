/*
 * Stores a signed-in account as a LitePal row: ids, phone numbers, name, password, logo, user
 * type, the isUse marker, a login flag and a list of area ids. Not every field has both accessors:
 * logo and utype have getters only, and isUse has a setter only.
 */
package com.brarono.green.been;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * 登录用户，本地保存；isUse 为 1 的一条是当前使用中的账号
 */
public class SignInfo extends DataSupport {

    private String userid;
    private String phone;
    private String mobile;
    private String username;
    private String password;
    private String logo;
    private int utype;
    /**
     * setIsUse changes only this object, so marking one account with 1 leaves other rows as they
     * were. Keeping a single active row is up to the caller.
     */
    private int isUse;
    /**
     * login is a separate boolean from isUse, and nothing here keeps the two in agreement.
     */
    private boolean login;
    private List<String> areaIdArr;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLogo() {
        return logo;
    }

    public int getUtype() {
        return utype;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public List<String> getAreaIdArr() {
        return areaIdArr;
    }

    public void setAreaIdArr(List<String> areaIdArr) {
        this.areaIdArr = areaIdArr;
    }
}
