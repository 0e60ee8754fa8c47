/*
 * Requests the farmer list for a FarmerselectActivity and passes either the response body or the
 * failure code and message to it. The view comes in through the constructor or attachView,
 * loadFarmers enqueues the request and stores the Call in farmerCall, and detachView cancels that
 * Call.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.Farmer;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.huodong.FarmerselectActivity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FarmerListPresenter implements IPresenter {
    private FarmerselectActivity activity;
    /**
     * 管理请求列表
     */
    private Call<ObjModeBean<List<Farmer>>> farmerCall;

    public FarmerListPresenter(IObjModeView view) {
        setView(view);
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        // Cancelling and then nulling farmerCall makes a second detachView do nothing.
        if (farmerCall != null) {
            farmerCall.cancel();
            farmerCall = null;
        }
    }


    public void setView(IObjModeView view) {
        this.activity = (FarmerselectActivity) view;
    }


    /**
     * 获取菜农
     */
    public void loadFarmers(Map params) {

        // params is a raw Map and goes into the Request unchanged, with the activity as context.
        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        // Each new call overwrites farmerCall, so only the latest request can be cancelled.
        farmerCall = ApiAdapter.create(ApiManager.class).getfarmerlist(request);
        farmerCall.enqueue(new MyCallBack<ObjModeBean<List<Farmer>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<Farmer>>> response) {
                // Only a bound activity receives the body; when the field is null the result is
                // dropped.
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
}
