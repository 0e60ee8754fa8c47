/*
 * Signs a user in for a LoginActivity: login3 sends the account and an encoded password and
 * returns the result to the activity. The activity is bound through the constructor or attachView,
 * the pending Call is held in loginCall, and detachView cancels it. A successful response body
 * goes to showData and a failure goes to loadDataFailureWithCode.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.SignInfo;
import com.brarono.green.user.LoginActivity;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LoginPresenter implements IPresenter {

    private LoginActivity activity;

    /**
     * 请求列表
     */
    private Call<ObjModeBean<SignInfo>> loginCall;


    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    @Override
    public void detachView() {
        // Nulling loginCall after the cancel makes a repeated detachView do nothing.
        if (loginCall != null) {
            loginCall.cancel();
            loginCall = null;
        }
    }

    public LoginPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        // Cast to LoginActivity; any other IObjModeView throws ClassCastException.
        this.activity = (LoginActivity) view;
    }

    /**
     * 登录请求
     *
     * @param account 账号
     * @param psw     密码
     */
    public void login3(String account, String psw) {

        Map<String, String> params = new HashMap<>();

        params.put("uname", account);
        // The password passes through AppUtils.encodePassword before it goes into the map under
        // pw; the account goes in unchanged under uname.
        params.put("pw", AppUtils.encodePassword(psw));


        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        loginCall = ApiAdapter.create(ApiManager.class).login(request);

        loginCall.enqueue(new MyCallBack<ObjModeBean<SignInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<SignInfo>> response) {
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
