/*
 * Performs the login request for SplashActivity and returns the SignInfo reply to it. The activity
 * is attached at construction or through attachView. login2 takes its Context from the caller, so
 * building the Request does not depend on an attached view. The call is kept in loginCall so
 * detachView can cancel it. The callbacks still go through the view field and are skipped once
 * detachView has cleared it.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import android.content.Context;

import com.brarono.green.SplashActivity;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.SignInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.Map;

public class SplashPresenter implements IPresenter {

    private Call<ObjModeBean<SignInfo>> loginCall;
    private SplashActivity view;

    @Override
    public void attachView(Object view) {
        // setView casts to SplashActivity, so any other view type throws ClassCastException.
        setView((IObjModeView) view);
    }

    public SplashPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (SplashActivity) iView;
    }

    @Override
    public void detachView() {
        // The view is cleared before cancel() is called on the last stored login call.
        this.view = null;
        if (loginCall != null) {
            loginCall.cancel();
        }
    }


    /**
     * 登录接口
     */
    public void login2(Context mContext, Map<String, String> params) {
        // The Context comes from the caller, so this line works even while view is null.
        Request request = new Request(mContext, "REQUEST_KEY_PLACEHOLDER", params);
        // A second login replaces loginCall, so detachView reaches only the latest login request.
        loginCall = ApiAdapter.create(ApiManager.class).login(request);
        loginCall.enqueue(new MyCallBack<ObjModeBean<SignInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<SignInfo>> response) {
                if (view != null) {
                    // The SignInfo reply is passed on inside its ObjModeBean for the activity to
                    // read.
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(errorCode, message);
                }
            }
        });
    }


}
