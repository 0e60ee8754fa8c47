/*
 * Handles order confirmation, rejection and acceptance for an OrderAffirmActivity. affirmOrder
 * keeps its Call in affirmCall, while rejectOrder and receiveOrder share orderCall, so starting
 * one replaces the other's handle and detachView cancels only whichever was started last.
 * Successful replies are told apart by method: affirmOrder passes the body to showData,
 * rejectOrder calls loadDataOKWithCode with 1 and receiveOrder calls it with 2. Every failure goes
 * to loadDataFailureWithCode with the code and message from MyCallBack.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.OrderAffirmBean;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.OrderAffirmActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OrderAffirmPresenter implements IPresenter {

    /**
     * The field has package access rather than private, so classes in this package can read or
     * replace the bound activity.
     */
    OrderAffirmActivity activity;
    /**
     * 请求
     */
    private Call<ObjModeBean> orderCall;

    private Call<ObjModeBean<OrderAffirmBean>>affirmCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    /**
     * An exception from either cancel() is caught and ignored. One thrown by orderCall.cancel() skips
     * affirmCall. Neither field is nulled and activity stays set.
     */
    @Override
    public void detachView() {
        try {

            if (orderCall != null) {
                orderCall.cancel();
            }

            if (affirmCall!=null) {
                affirmCall.cancel();
            }
        } catch (Exception e) {

        }
    }

    public OrderAffirmPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Cast to OrderAffirmActivity; any other IObjModeView throws ClassCastException.
        this.activity = (OrderAffirmActivity) view;
    }

    /**
     * 订单确认
     */
    public void affirmOrder( Map<String, Object> params) {
        // activity serves as the Request context, and params go in unchanged.
        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        affirmCall = ApiAdapter.create(ApiManager.class).orderAffirm(request);
        affirmCall.enqueue(new MyCallBack<ObjModeBean<OrderAffirmBean>>() {

            @Override
            public void onSuc(Response<ObjModeBean<OrderAffirmBean>> response) {
                if (activity != null) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, msg);
                }
            }
        });

    }


    /**
     * 拒绝接单
     *
     */
    public void rejectOrder(Map<String, Object> params) {
        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        // Shares orderCall with receiveOrder, and the later assignment replaces the earlier one.
        orderCall = ApiAdapter.create(ApiManager.class).rejection(request);
        orderCall.enqueue(new MyCallBack<ObjModeBean>() {

            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null) {
                    // 1 marks a completed rejection in the shared loadDataOKWithCode callback.
                    activity.loadDataOKWithCode(1, response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Rejection and acceptance failures arrive through the same callback, so only the
                // code and message tell them apart.
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, msg);
                }
            }
        });

    }

    /**
     * 接单
     *
     */
    public void receiveOrder(Map<String, Object> params) {
        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        // Overwrites any rejection Call still held in orderCall.
        orderCall = ApiAdapter.create(ApiManager.class).orderReceiving(request);
        orderCall.enqueue(new MyCallBack<ObjModeBean>() {

            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null) {
                    // 2 marks an accepted order, distinct from the 1 that rejectOrder sends.
                    activity.loadDataOKWithCode(2, response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, msg);
                }
            }
        });

    }
}
