/*
 * Builds a fresh Retrofit client on each call, using the base URL that HostConfig resolves for the
 * saved environment and Gson for JSON, and returns an implementation of the requested interface.
 */
package com.brarono.green.api;

import org.litepal.LitePalApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按当前服务器环境创建接口
 */
public class ApiAdapter {

    public static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(HostConfig.getHost(LitePalApplication.getContext()))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
