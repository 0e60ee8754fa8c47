package com.brarono.green.api;

import com.brarono.green.been.SignInfo;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 服务器接口，请求体都是 Request
 */
public interface ApiManager {

    @POST("login")
    Call<ObjModeBean<SignInfo>> login(@Body Request request);

    @POST("register")
    Call<ObjModeBean<String>> register(@Body Request request);

    @POST("getAuthCode")
    Call<ObjModeBean<String>> getAuthCode(@Body Request request);

    @POST("modifyLoginCode")
    Call<ObjModeBean> modifyLoginCode(@Body Request request);

    @POST("changPass")
    Call<ObjModeBean> changPass(@Body Request request);

    @Multipart
    @POST("upload")
    Call<ObjModeBean<String>> upload(@Part MultipartBody.Part file);

    @POST("pubNotice")
    Call<ObjModeBean<String>> pubNotice(@Body Request request);
}
