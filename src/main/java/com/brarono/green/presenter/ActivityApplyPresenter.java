/*
 * Sends one application request through the app's Retrofit API and passes the answer to the view
 * that is currently attached. The in-flight call is kept so detachView can cancel it, and the view
 * is set to null there, so any callbacks that arrive later are dropped.
 */
package com.brarono.green.presenter;

import android.content.Context;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.util.bean.IObjModeViewP;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for HuodongshenqingActivity: sends an activity application.
 */
public class ActivityApplyPresenter implements IPresenter {

    private final Context context;
    private IObjModeViewP view;
    /**
     * Holds only the latest call; calling applyActivity again replaces it, so detachView cancels
     * only the most recent request.
     */
    private Call<ObjModeBean> applyCall;

    public ActivityApplyPresenter(Context context, IObjModeViewP view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void attachView(Object view) {
        // The cast fails with a ClassCastException for a view of any other type.
        this.view = (IObjModeViewP) view;
    }

    @Override
    public void detachView() {
        if (applyCall != null) {
            applyCall.cancel();
            applyCall = null;
        }
        view = null;
    }

    /**
     * The answer comes back to loadDataOKWithCode under requestType.
     */
    public void applyActivity(Map<String, String> params, final int requestType) {
        Request<Map<String, String>> request = new Request<>(context, "YOUR_APP_KEY", params);
        applyCall = ApiAdapter.create(ApiManager.class).applyActivity(request);
        // Runs asynchronously; either callback may arrive after detachView, which is why each one
        // checks the view.
        applyCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (view != null) {
                    // requestType is passed back unchanged so a view with several requests can
                    // tell which one succeeded; failures report only the error code and message.
                    view.loadDataOKWithCode(requestType, response.body());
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
