/*
 * Looks up the goods and trace stations for one goods number and hands the result to
 * GoodsTraceDetailActivity. The view is cast to that activity, which also serves as the Context
 * for the request. detachView cancels the pending call and drops the activity, and both callbacks
 * check for that before touching it.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.GoodsInnerInfo;
import com.brarono.green.countrysite.GoodsTraceDetailActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for GoodsTraceDetailActivity: the goods of a trace number and each station it passed.
 */
public class GoodsTracePresenter implements IPresenter {

    /**
     * Must be a GoodsTraceDetailActivity; setView casts without checking.
     */
    private GoodsTraceDetailActivity activity;
    private Call<ObjModeBean<GoodsInnerInfo>> traceCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public GoodsTracePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (GoodsTraceDetailActivity) view;
    }

    @Override
    public void detachView() {
        if (traceCall != null) {
            traceCall.cancel();
            traceCall = null;
        }
        activity = null;
    }

    public void loadGoodsTrace(String goodsNo) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsNo", goodsNo);
        // The activity serves as the request's Context, so a request made after detachView would
        // get a null context.
        Request<Map<String, String>> request = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        // Overwrites any earlier call, so detachView cancels only the latest lookup.
        traceCall = ApiAdapter.create(ApiManager.class).getGoodsTrace(request);
        traceCall.enqueue(new MyCallBack<ObjModeBean<GoodsInnerInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<GoodsInnerInfo>> response) {
                // The response may arrive after the screen detached; in that case it is dropped.
                if (activity != null) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, message);
                }
            }
        });
    }
}
