/*
 * Builds a signed request envelope. The constructors set fixed values (shop app key, json format,
 * Android platform, md5 method), take the current time and the app version name, and join every
 * value into one string. They store that string's MD5 as Sign. The Action argument only wraps the
 * signed text, while the Action field is set to an empty string. Setters called later change
 * fields without recomputing Sign.
 */
package com.brarono.green.util.bean;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarono.green.util.AppUtils;

import java.util.Map;

public class Request<T> {

    private String Action;
    private String AppKey;
    private T data;
    private String Format;
    private String platform;
    private String SignMethod;
    private String Timestamp;
    private String version;
    private String Sign;

    public String getAction() {
        return Action;
    }

    public void setAction(String action) {
        Action = action;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSignMethod() {
        return SignMethod;
    }

    public void setSignMethod(String signMethod) {
        SignMethod = signMethod;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }

    @Override
    public String toString() {
        return "Request{" +
                "Action='" + Action + '\'' +
                ", AppKey='" + AppKey + '\'' +
                ", Data=" + data +
                ", Format='" + Format + '\'' +
                ", Platform='" + platform + '\'' +
                ", SignMethod='" + SignMethod + '\'' +
                ", Timestamp='" + Timestamp + '\'' +
                ", Version='" + version + '\'' +
                ", Sign='" + Sign + '\'' +
                '}';
    }



    /**
     * Leaves every field null: neither argument is read, so no timestamp, version or Sign is set.
     */
    public Request(Context mContext, Map<String,String> paramMap){
    }



    public Request(Context mContext, String Action){
        // The cast to T is unchecked at runtime, so getData returns this empty String whatever T
        // is. Gson serializes it as two quote characters inside the signed text.
        this.data=(T)"";
        this.Action = "";
        this.AppKey = "shop";
        this.Format = "json";
        this.platform = "Android";
        this.SignMethod = "md5";
        // Read once and reused for both the signed text and the Timestamp field, so the stored
        // value is exactly the one that was signed.
        final String timestamp = "" + System.currentTimeMillis();

        // 签名原文：参数 Action 首尾各拼接一次，中间按固定顺序拼接各字段
        StringBuffer sbStr = new StringBuffer();
        // Keys appear in alphabetical order. Example with Action "X", timestamp 1000 and version
        // name "v": the text is
        // Xactionapp_keyshopdata""formatjsonplatformAndroidsign_methodmd5timestamp1000versionvX.
        sbStr.append(Action).append("action").append(this.Action)
                .append("app_key").append(AppKey)
                .append("data").append(new Gson().toJson(data))
                .append("format").append(Format)
                .append("platform").append(platform)
                .append("sign_method").append(SignMethod)
                .append("timestamp").append(timestamp)
                .append("version").append(AppUtils.getVersionName(mContext))
                .append(Action);

        setTimestamp(timestamp);
        setVersion(AppUtils.getVersionName(mContext));
        // Sign is hashed from the local buffer, so it reflects only the values present at
        // construction time.
        setSign(AppUtils.md5(sbStr.toString()));

    }
    public Request(Context mContext,String Action,T data){
        this.data=data;
        this.Action = "";
        this.AppKey = "shop";
        this.Format = "json";
        this.platform = "Android";
        this.SignMethod = "md5";
        final String timestamp = "" + System.currentTimeMillis();

        StringBuffer sbStr = new StringBuffer();
        sbStr.append(Action).append("action").append(this.Action)
                .append("app_key").append(AppKey)
                .append("data").append(
                        new GsonBuilder().disableHtmlEscaping().create().toJson(data)
                )
                .append("format").append(Format)
                .append("platform").append(platform)
                .append("sign_method").append(SignMethod)
                .append("timestamp").append(timestamp)
                .append("version").append(AppUtils.getVersionName(mContext))
                .append(Action);

        setTimestamp(timestamp);
        setVersion(AppUtils.getVersionName(mContext));
        setSign(AppUtils.md5(sbStr.toString()));
    }
}
