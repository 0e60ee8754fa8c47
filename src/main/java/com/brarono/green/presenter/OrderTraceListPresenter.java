/*
 * Forwards a page request for order trace lists, with params built by the caller, to the API and
 * gives the result to OrderTraceListActivity. The view is cast to that activity and doubles as the
 * request Context. detachView cancels the pending call and clears the view, which both callbacks
 * check before use.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.OrderTraceItem;
import com.brarono.green.centersite.OrderTraceListActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for OrderTraceListActivity: the user's orders to ship and shipped, page by page.
 */
public class OrderTraceListPresenter implements IPresenter {

    /**
     * Set by setView through an unchecked cast, so any other view type throws.
     */
    private OrderTraceListActivity view;
    private Call<ObjModeBean<List<OrderTraceItem>>> listCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public OrderTraceListPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.view = (OrderTraceListActivity) view;
    }

    @Override
    public void detachView() {
        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }
        view = null;
    }

    public void loadOrderTraceList(Map<String, String> params) {
        // Params pass through unchanged; paging keys and values are whatever the caller put in the
        // map.
        Request<Map<String, String>> request = new Request<>(view, "YOUR_APP_KEY", params);
        // Each load replaces the stored call, so an earlier page request still running cannot be
        // cancelled from here.
        listCall = ApiAdapter.create(ApiManager.class).getOrderTraceList(request);
        listCall.enqueue(new MyCallBack<ObjModeBean<List<OrderTraceItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<OrderTraceItem>>> response) {
                // Guards against answers that come back after detachView.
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
