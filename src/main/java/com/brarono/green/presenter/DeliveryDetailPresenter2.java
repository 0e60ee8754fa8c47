/*
 * Fetches one delivery's detail for an OrderDetailActivity and hands the result back to it. The
 * view is bound through the constructor or attachView, loadDetail enqueues the request and keeps
 * its Call, and detachView cancels that Call and drops the view. Both callbacks check that the
 * view is still bound and not finishing before using it, so a response that arrives after
 * detachView, or while the activity is finishing, is discarded.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.DeliveryDetail;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.delivery.OrderDetailActivity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DeliveryDetailPresenter2 implements IPresenter {

    private OrderDetailActivity activity;

    /**
     * 请求
     */
    private Call<ObjModeBean<DeliveryDetail>> detailCall;

    @Override
    public void attachView(Object view) {
        // The Object is cast to IObjModeView here and then to OrderDetailActivity in setView, so
        // any other view type throws ClassCastException.
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }

        this.activity = null;
    }

    public DeliveryDetailPresenter2(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        this.activity = (OrderDetailActivity) view;
    }

    public void loadDetail(Map<String, String> params) {

        Request request = new Request<>(activity, "YOUR_APP_KEY", params);
        // Each call replaces detailCall, so detachView can cancel only the most recent request.
        detailCall = ApiAdapter.create(ApiManager.class).getDeliveryDetail(request);
        detailCall.enqueue(new MyCallBack<ObjModeBean<DeliveryDetail>>() {
            @Override
            public void onSuc(Response<ObjModeBean<DeliveryDetail>> response) {
                if (activity != null && activity.isFinishing() == false) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null && activity.isFinishing() == false ) {
                    activity.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

}
