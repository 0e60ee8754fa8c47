/*
 * Loads income data for an OrderIncomeActivity and reports it back. The activity is bound through
 * the constructor or attachView, loadIncome enqueues a request whose Call is held in incomeCall,
 * and detachView cancels that Call and then clears the activity. Both callbacks skip the activity
 * once it is unbound or finishing.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.IncomeBean;
import com.brarono.green.centersite.OrderIncomeActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class OrderIncomePresenter implements IPresenter {

    private OrderIncomeActivity activity;

    /**
     * 请求列表
     */
    private Call<ObjModeBean<IncomeBean>> incomeCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        if (incomeCall != null) {
            incomeCall.cancel();
            incomeCall = null;
        }

        // Clearing the view after the cancel makes any later callback fail the null check.
        this.activity = null;
    }

    public OrderIncomePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Cast to OrderIncomeActivity; any other IObjModeView throws ClassCastException.
        this.activity = (OrderIncomeActivity) view;
    }

    /**
     * 加载流水
     */
    public void loadIncome(Map<String, String> params) {

        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        // A second loadIncome replaces incomeCall, so only the newest request can be cancelled.
        incomeCall = ApiAdapter.create(ApiManager.class).getIncomInfo(request);
        incomeCall.enqueue(new MyCallBack<ObjModeBean<IncomeBean>>() {

            @Override
            public void onSuc(Response<ObjModeBean<IncomeBean>> response) {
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
