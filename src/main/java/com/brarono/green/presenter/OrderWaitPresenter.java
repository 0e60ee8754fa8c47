/*
 * Serves OrderWaitOutActivity with two independent requests: one looks up an order to ship from
 * the given params, and the other ships it. Each request keeps its own call field, so one can be
 * in flight while the other runs, and detachView cancels both before dropping the view. The view
 * is cast to that activity and also used as the request Context; answers arriving after detach are
 * ignored.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CodeTraceBean;
import com.brarono.green.centersite.OrderWaitOutActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for OrderWaitOutActivity: an order to ship (by its id or a scanned trace code), and its shipment.
 */
public class OrderWaitPresenter implements IPresenter {

    private OrderWaitOutActivity view;
    /**
     * Pending lookup, cancelled on detach; a second lookup replaces it.
     */
    private Call<ObjModeBean<CodeTraceBean>> traceCall;
    /**
     * Pending shipment, tracked separately from the lookup so cancelling one does not affect the
     * other.
     */
    private Call<ObjModeBean> shipCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public OrderWaitPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.view = (OrderWaitOutActivity) view;
    }

    @Override
    public void detachView() {
        // Each call is cancelled only if one was started, since either may still be null.
        if (traceCall != null) {
            traceCall.cancel();
            traceCall = null;
        }
        if (shipCall != null) {
            shipCall.cancel();
            shipCall = null;
        }
        // Cleared last; callbacks that fire afterwards see null and do nothing.
        view = null;
    }

    public void scanTrace(Map<String, String> params) {
        Request<Map<String, String>> request = new Request<>(view, "REQUEST_KEY_PLACEHOLDER", params);
        traceCall = ApiAdapter.create(ApiManager.class).scanTraceCodeAction(request);
        traceCall.enqueue(new MyCallBack<ObjModeBean<CodeTraceBean>>() {
            @Override
            public void onSuc(Response<ObjModeBean<CodeTraceBean>> response) {
                if (view != null) {
                    // The lookup result goes to showData, while the shipment result goes to
                    // loadDataOKWithCode.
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

    /**
     * Ships the order, whole or in part; the answer comes back to loadDataOKWithCode under code.
     */
    public void acceptOrder(final int code, Map<String, Object> params) {
        // Params are Objects rather than Strings, so a value can be something other than text.
        Request<Map<String, Object>> request = new Request<>(view, "REQUEST_KEY_PLACEHOLDER", params);
        shipCall = ApiAdapter.create(ApiManager.class).orderOut(request);
        shipCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (view != null) {
                    // code is the caller's request code, passed back so the activity can tell this
                    // answer apart; a failure reports only the error code and message.
                    view.loadDataOKWithCode(code, response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (view != null) {
                    view.loadDataFailureWithCode(errorCode, msg);
                }
            }
        });
    }
}
