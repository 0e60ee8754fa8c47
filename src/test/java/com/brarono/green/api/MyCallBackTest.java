/*
 * Checks how MyCallBack sorts Retrofit replies and transport errors into onSuc or onFail with a
 * numeric code and message. A Recorder subclass keeps one string for whichever hook ran. The
 * answer and failure helpers call the callback's onResponse and onFailure directly with a null
 * Call, so no request is ever made. The two tests then compare that string with the expected code
 * and message.
 */
package com.brarono.green.api;

import com.brarono.green.util.bean.ObjModeBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class MyCallBackTest {

    /** Records what MyCallBack reports: "ok" for onSuc, else the failure code and message. */
    private static class Recorder extends MyCallBack<ObjModeBean> {
        String result;

        @Override
        public void onSuc(Response<ObjModeBean> response) {
            result = "ok";
        }

        @Override
        public void onFail(int code, String msg) {
            result = code + " " + msg;
        }
    }

    /**
     * Builds a fresh Recorder for each call, so no result carries over from one reply to the next.
     */
    private static String answer(Response<ObjModeBean> response) {
        Recorder recorder = new Recorder();
        recorder.onResponse(null, response);
        return recorder.result;
    }

    private static String failure(Throwable t) {
        Recorder recorder = new Recorder();
        recorder.onFailure(null, t);
        return recorder.result;
    }

    private static ObjModeBean bean(String json) {
        return new Gson().fromJson(json, ObjModeBean.class);
    }

    @Test
    public void serverCodesGoToSuccessOrFailure() {
        // Server code "0" reaches onSuc, while code "2" passes the server's own code and msg
        // through to onFail.
        assertEquals("ok", answer(Response.success(bean("{\"code\":\"0\"}"))));
        assertEquals("2 原密码错误", answer(Response.success(bean("{\"code\":\"2\",\"msg\":\"原密码错误\"}"))));
        // A successful HTTP reply with a null body maps to 93, the same code a JSON parse failure
        // gets below.
        assertEquals("93 返回数据格式错误", answer(Response.<ObjModeBean>success(null)));
        // A non-2xx HTTP reply (500 here) maps to 94 whatever its body says.
        assertEquals("94 网络异常", answer(Response.<ObjModeBean>error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "down"))));
    }

    @Test
    public void transportFailuresMapToTheirCodes() {
        assertEquals("91 连接超时，稍后重试", failure(new SocketTimeoutException()));
        assertEquals("90 网络连接错误", failure(new ConnectException()));
        assertEquals("93 返回数据格式错误", failure(new JsonSyntaxException("x")));
        // An exception with no specific mapping of its own, such as IllegalStateException, gets
        // 92, while a plain IOException gets 94.
        assertEquals("92 无法访问，稍后重试", failure(new IllegalStateException()));
        assertEquals("94 网络异常", failure(new java.io.IOException()));
    }
}
