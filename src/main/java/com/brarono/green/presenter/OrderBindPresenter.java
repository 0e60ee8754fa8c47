/*
 * Sends order binding and order rejection requests for OrderBindActivity and routes each reply
 * back to it. A bind success goes to showData, a rejection success goes to loadDataOKWithCode with
 * code 1, and a failure of either goes to loadDataFailureWithCode. Each request is built from the
 * attached activity, a fixed string and the caller's map, and its Call is kept so detachView can
 * cancel it.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.OrderBindActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OrderBindPresenter implements IPresenter {
    @Override
    public void attachView(Object view) {
        // Casts twice: to IObjModeView here, then to OrderBindActivity in setView.
        setView((IObjModeView) view);
    }

    private OrderBindActivity activity;
    private Call<ObjModeBean> call;
    private Call<ObjModeBean> rejectCall;

    public OrderBindPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (OrderBindActivity) view;
    }

    @Override
    public void detachView() {
        // Any exception from cancelling is swallowed. activity is cleared, so callbacks that
        // arrive afterwards skip the view.
        try {
            if (call != null) {
                call.cancel();
            }
            if (rejectCall != null) {
                rejectCall.cancel();
            }
        } catch (Exception e) {
        }
        activity = null;

    }

    /**
     * bindCode and rejectOrder keep separate call fields, and detachView cancels the latest
     * of each.
     */
    public void bindCode(Map<String, Object> values) {
        // The raw Request type lets the Map<String, Object> values through without generic checks.
        Request request = new Request(activity, "EF99DEB6B708EEEC8580812823F54B1F", values);
        call = ApiAdapter.create(ApiManager.class).bingCode(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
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

    public void rejectOrder(Map<String, Object> params) {
        Request request = new Request(activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        rejectCall = ApiAdapter.create(ApiManager.class).rejection(request);
        rejectCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null) {
                    // Code 1 marks the rejection result, because bind results arrive through
                    // showData instead.
                    activity.loadDataOKWithCode(1, response.body());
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
