/*
 * Loads the list of trace entries for an order into a GoodsTraceListActivity. The activity is
 * bound through the constructor or attachView, loadTraces enqueues a request and keeps its Call in
 * traceCall, and detachView cancels that Call and unbinds the activity. Callbacks forward the
 * body, or the failure code and message, only while the activity is bound and not finishing.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.OrderInnerTrace;
import com.brarono.green.countrysite.GoodsTraceListActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OrderTracePresenter implements IPresenter {

    private GoodsTraceListActivity activity;

    /**
     * 请求列表
     */
    private Call<ObjModeBean<List<OrderInnerTrace>>> traceCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (traceCall != null) {
            traceCall.cancel();
            traceCall = null;
        }

        this.activity = null;
    }

    public OrderTracePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Cast to GoodsTraceListActivity; any other IObjModeView throws ClassCastException.
        this.activity = (GoodsTraceListActivity) view;
    }

    public void loadTraces(Map<String, String> params) {
        // The bound activity is the Request context, and params pass through unchanged.
        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        // Overwriting traceCall means detachView cancels only the most recent request.
        traceCall = ApiAdapter.create(ApiManager.class).orderInnerTraceList(request);
        traceCall.enqueue(new MyCallBack<ObjModeBean<List<OrderInnerTrace>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<OrderInnerTrace>>> response) {
                if (activity != null && activity.isFinishing() == false) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null && activity.isFinishing() == false) {
                    activity.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
