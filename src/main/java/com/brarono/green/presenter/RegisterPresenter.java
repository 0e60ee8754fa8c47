/*
 * Sends the two registration requests for RegisterActivity: asking for an auth code and submitting
 * the registration. Each method wraps the caller's parameters in a Request that uses the activity
 * as its Context, enqueues a Retrofit call and stores it in its own field. The registration reply
 * reaches the activity through showData, and the auth-code reply through loadDataOKWithCode with
 * code 1, so the two can be told apart. Failures of either request go to loadDataFailureWithCode.
 * detachView clears only the view reference, so a call still in flight completes, and its
 * callbacks, seeing a null view, do nothing.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.user.RegisterActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.Map;

public class RegisterPresenter implements IPresenter {

    private Call<ObjModeBean<String>> registerCall;
    private Call<ObjModeBean<String>> authCodeCall;
    private RegisterActivity view;

    @Override
    public void attachView(Object view) {
        // setView casts the argument to RegisterActivity, so another view class throws
        // ClassCastException.
        setView((IObjModeView) view);
    }


    public RegisterPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (RegisterActivity) iView;
    }

    @Override
    public void detachView() {
        // No stored Call is cancelled here; the view checks in the callbacks are the only thing
        // that stops late replies from reaching the activity.
        this.view = null;
    }

    /**
     * 注册2
     */
    public void register2(Map<String, String> params) {
        // Passes the activity as the Context, so this is meant to run while a view is attached.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        registerCall = ApiAdapter.create(ApiManager.class).register(request);
        registerCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(Response<ObjModeBean<String>> response) {
                if (view != null) {
                    // The String-typed ObjModeBean reply is handed over whole; reading it is up to
                    // the activity.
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


    public void requestAuthCode(Map<String, String> params) {
        // Uses the same Request construction as register2, with only the parameters supplied by
        // the caller differing.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        authCodeCall = ApiAdapter.create(ApiManager.class).getAuthCode(request);
        authCodeCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(Response<ObjModeBean<String>> response) {
                if (view != null) {
                    // The fixed code 1 marks this as the auth-code reply, separate from the
                    // registration reply delivered through showData.
                    view.loadDataOKWithCode(1, response.body());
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
