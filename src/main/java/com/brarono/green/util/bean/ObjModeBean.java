/*
 * Read-only envelope pairing a response's status code and message with a typed payload, with
 * getters only.
 */
package com.brarono.green.util.bean;

/**
 * 接口返回：code 为 "0" 表示成功，msg 为提示，data 为数据
 */
public class ObjModeBean<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
