/*
 * Fetches post details for a goods number on behalf of TraceInnerActivity. The details go to
 * showData and a failure goes to loadDataFailureWithCode, but only while the activity is set and
 * not finishing. detachView cancels and nulls the stored calls, then clears the activity.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.PostInfo;
import com.brarono.green.centersite.TraceInnerActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TraceInnerPresenter implements IPresenter {
    private TraceInnerActivity activity;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    private Call<ObjModeBean> statusCall;
    private Call<ObjModeBean<PostInfo>> postInfoCall;


    public TraceInnerPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (TraceInnerActivity) view;
    }

    @Override
    public void detachView() {
        if (statusCall != null) {
            statusCall.cancel();
            statusCall = null;
        }

        if (postInfoCall != null) {
            postInfoCall.cancel();
            postInfoCall = null;
        }

        activity = null;
    }

    /**
     * Each call replaces postInfoCall, so detachView cancels only the latest request. An earlier
     * request keeps running and its reply can still reach the activity.
     */
    public void loadPostInfo(String goodsNo){
        Map<String,String> params = new HashMap<>();
        params.put("goodsNo",goodsNo);
        // The activity serves as the Request's context, so this needs an attached view.
        Request<Map<String,String>> request = new Request<>(activity,"EF99DEB6B708EEEC8580812823F54B1F",params);
        postInfoCall = ApiAdapter.create(ApiManager.class).getPostInfo(request);
        postInfoCall.enqueue(new MyCallBack<ObjModeBean<PostInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<PostInfo>> response) {
                // isFinishing stops delivery after finish() but before detachView clears activity.
                if (activity != null && !activity.isFinishing()){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null && !activity.isFinishing()){
                    activity.loadDataFailureWithCode(code,message);
                }
            }
        });

    }


}
