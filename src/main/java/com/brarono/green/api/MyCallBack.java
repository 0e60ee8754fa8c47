/*
 * Turns Retrofit callbacks into two outcomes that subclasses implement: onSuc when the HTTP call
 * succeeds and the body's code is 0, and onFail with a numeric code and message in every other
 * case. HTTP errors and empty bodies are sent through onFailure. That method maps the exception
 * type to a fixed local code.
 */
package com.brarono.green.api;

import com.google.gson.JsonSyntaxException;
import com.brarono.green.util.bean.ObjModeBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 统一接口返回数据处理
 */
public abstract class MyCallBack<T extends ObjModeBean> implements Callback<T> {

    /**
     * 返回数据成功
     */
    public abstract void onSuc(Response<T> response);

    /**
     * 逻辑错误到达服务器错误
     */
    public abstract void onFail(int code, String msg);


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            T result = response.body();
            if (result != null) {
                // Integer.valueOf(...) == 0 unboxes the Integer, so values are compared, not
                // references; any nonzero business code is passed to onFail unchanged.
                if (Integer.valueOf(result.getCode()) == 0) {
                    onSuc(response);
                } else {
                    onFail(Integer.valueOf(result.getCode()), response.body().getMsg());
                }

            } else {
                // A successful response with no body is reported as a parse error, which onFailure
                // turns into code 93.
                onFailure(call, new JsonSyntaxException("data parser error"));
            }
        } else {
            // A non-2xx status is wrapped in a plain checked Exception, not a RuntimeException, so
            // it falls through to code 94.
            onFailure(call, new Exception("response error,detail = " + response.raw().toString()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onFail(91, "连接超时，稍后重试");
        } else if (t instanceof ConnectException) {
            onFail(90, "网络连接错误");
        } else if (t instanceof JsonSyntaxException) {
            onFail(93, "返回数据格式错误");
        } else if (t instanceof RuntimeException) {
            onFail(92, "无法访问，稍后重试");
        } else {
            onFail(94, "网络异常");
        }

    }
}
