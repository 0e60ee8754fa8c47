/*
 * Fetches the trace details of one shipped order and gives them to OrderOutActivity. The passed
 * view is cast to that activity and also used as the request's Context. The single pending call is
 * kept so detachView can cancel it, and the null checks in both callbacks drop answers that arrive
 * after detach.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.OrderTraceDetail;
import com.brarono.green.centersite.OrderOutActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for OrderOutActivity: a shipped order with its trace numbers, photos and courier.
 */
public class OrderOutPresenter implements IPresenter {

    /**
     * Holds the OrderOutActivity both as the callback target and as the request Context.
     */
    private OrderOutActivity view;
    private Call<ObjModeBean<OrderTraceDetail>> detailCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public OrderOutPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.view = (OrderOutActivity) view;
    }

    @Override
    public void detachView() {
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }
        view = null;
    }

    public void loadOrderTrace(String orderId) {
        Map<String, String> params = new HashMap<>();
        // The order id is sent under the key "post_id".
        params.put("post_id", orderId);
        Request<Map<String, String>> request = new Request<>(view, "YOUR_APP_KEY", params);
        // A new call replaces the stored one, so only the latest is cancelled on detach.
        detailCall = ApiAdapter.create(ApiManager.class).getOrderTraceDetail(request);
        detailCall.enqueue(new MyCallBack<ObjModeBean<OrderTraceDetail>>() {
            @Override
            public void onSuc(Response<ObjModeBean<OrderTraceDetail>> response) {
                // Null after detachView; late answers are ignored.
                if (view != null) {
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (view != null) {
                    view.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
