/*
 * Drives the password reset flow of a FindPasswordActivity through two server requests: one sends
 * a verification code to a phone number, the other sets a new password using that code. Each
 * request builds a parameter map, wraps it in a Request with the activity as context, enqueues it
 * and keeps the Call in its own field so detachView can cancel it. The code request reports
 * success through loadDataOKWithCode with 1, the password change reports success through showData,
 * and both report failures through loadDataFailureWithCode.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.user.FindPasswordActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FindPasswordPresenter implements IPresenter {

    private FindPasswordActivity activity;
    /**
     * 请求列表
     */
    private Call<ObjModeBean> modifyCall;
    private Call<ObjModeBean<String>> authCodeCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    /**
     * Each call field is nulled after cancel(), so a second detachView skips it. activity is cleared
     * last, so callbacks that arrive later are dropped by their null checks.
     */
    @Override
    public void detachView() {
        if (modifyCall != null) {
            modifyCall.cancel();
            modifyCall = null;
        }
        if (authCodeCall != null) {
            authCodeCall.cancel();
            authCodeCall = null;
        }

        this.activity = null;
    }

    public FindPasswordPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Cast to FindPasswordActivity; any other IObjModeView throws ClassCastException.
        this.activity = (FindPasswordActivity) view;
    }

    public void requestAuthCode(String phoneNum) {
        Map<String, Object> params = new HashMap<>();
        // The number goes under the key mobile, the same key modifyPassword uses for the account.
        params.put("mobile", phoneNum);

        Request request = new Request<>(activity, "YOUR_APP_KEY", params);
        authCodeCall = ApiAdapter.create(ApiManager.class).getAuthCode(request);
        authCodeCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(Response<ObjModeBean<String>> response) {
                if (activity != null) {
                    // The fixed 1 is the only tag this class passes to loadDataOKWithCode.
                    activity.loadDataOKWithCode(1, response.body());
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

    public void modifyPassword(String account, String authCode, String psw) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", account);
        params.put("code", authCode);
        // The password goes under pwd as given, with no encoding in this class, and is sent in one
        // map together with the mobile and code values.
        params.put("pwd", psw);

        Request request = new Request<>(activity, "YOUR_APP_KEY", params);
        modifyCall = ApiAdapter.create(ApiManager.class).modifyLoginCode(request);
        modifyCall.enqueue(new MyCallBack<ObjModeBean>() {

            @Override
            public void onSuc(Response<ObjModeBean> response) {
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
