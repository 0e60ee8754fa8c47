/*
 * Sends a sign request and loads the list of SigninRecord entries for SiginInActivity. Each method
 * wraps the caller's parameters in a Request that uses the activity as its Context, enqueues a
 * Retrofit call and stores it in its own field. detachView cancels both fields and clears view.
 * The sign reply goes to showData and the record list to loadDataOKWithCode with code 0, which
 * separates the two. Every callback also checks isFinishing, so neither result is delivered to an
 * activity that is closing.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.SigninRecord;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.singin.SiginInActivity;

import java.util.List;
import java.util.Map;

public class SigninPresenter implements IPresenter {

    private SiginInActivity view;
    private Call<ObjModeBean> signCall;
    private Call<ObjModeBean<List<SigninRecord>>> signRecordCall;

    @Override
    public void attachView(Object view) {
        // The argument is cast to SiginInActivity in setView; any other view class throws
        // ClassCastException.
        setView((IObjModeView) view);
    }


    public SigninPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (SiginInActivity) iView;
    }

    @Override
    public void detachView() {

        // Both stored calls get cancel() and are nulled, so a repeated detachView does nothing more.
        if (signCall != null) {
            signCall.cancel();
            signCall = null;
        }
        if (signRecordCall != null) {
            signRecordCall.cancel();
            signRecordCall = null;
        }
        this.view = null;
    }

    public void sign(Map<String, String> params) {
        // The activity doubles as the Context, so the request belongs to an attached view.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        // Repeated signs overwrite signCall, leaving only the newest one cancellable.
        signCall = ApiAdapter.create(ApiManager.class).signAction(request);
        signCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                // Skipping a finishing activity avoids updating a screen that is closing, even
                // before detachView has run.
                if (view != null && !view.isFinishing()) {
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (view != null && !view.isFinishing()) {
                    view.loadDataFailureWithCode(errorCode, message);
                }
            }
        });
    }

    public void loadSignRecord(Map<String, String> params) {
        // Built the same way as in sign; the records endpoint is selected only by the ApiManager
        // method called next.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        signRecordCall = ApiAdapter.create(ApiManager.class).getSignRecord(request);
        signRecordCall.enqueue(new MyCallBack<ObjModeBean<List<SigninRecord>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<SigninRecord>>> response) {
                if (view != null && !view.isFinishing()) {
                    // Code 0 marks the record-list reply, kept apart from the sign reply that
                    // arrives through showData.
                    view.loadDataOKWithCode(0, response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (view != null && !view.isFinishing()) {
                    view.loadDataFailureWithCode(errorCode, message);
                }
            }
        });
    }
}
