/*
 * Holds one sign-in entry: an address and a sign_time string, kept as given with no time parsing.
 */
package com.brarono.green.been;

public class SigninRecord {

    private String address;
    private String sign_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }
}
