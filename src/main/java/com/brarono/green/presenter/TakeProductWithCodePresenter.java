/*
 * Submits a code verification for TakeProductWithCodeActivity and passes the reply back to it. The
 * activity is attached through the constructor or attachView. verifyCode2 wraps the caller's
 * parameters in a Request that uses the activity as its Context, enqueues the Retrofit call and
 * keeps it in verifyCall. detachView cancels that call and clears the view. Callbacks run only
 * while a view is attached and the activity is not finishing.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.delivery.TakeProductWithCodeActivity;

import java.util.Map;

public class TakeProductWithCodePresenter implements IPresenter {

    /**
     * Declared without an access modifier, so other classes in this package can read or replace it
     * directly, bypassing the cast in setView.
     */
    TakeProductWithCodeActivity view;

    private Call<ObjModeBean> verifyCall;


    @Override
    public void attachView(Object view) {
        // Ends in a cast to TakeProductWithCodeActivity in setView; other view classes throw
        // ClassCastException.
        setView((IObjModeView) view);
    }


    public TakeProductWithCodePresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (TakeProductWithCodeActivity) iView;
    }

    @Override
    public void detachView() {


        // The stored call gets cancel() and is nulled, so a repeated detachView does nothing more.
        if (verifyCall != null) {
            verifyCall.cancel();
            verifyCall = null;
        }
        this.view = null;
    }


    /**
     * 核销
     */
    public void verifyCode2(Map<String, String> params) {
        // The activity is the Context here, so verification is meant to be started while a view is
        // attached.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        // Submitting again before a reply replaces verifyCall, so only the latest verification can
        // be cancelled.
        verifyCall = ApiAdapter.create(ApiManager.class).verifyCode(request);
        verifyCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                // The isFinishing check keeps a late reply from reaching an activity that is
                // closing but not yet detached.
                if (view != null&&!view.isFinishing()) {
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (view != null&&!view.isFinishing()) {
                    view.loadDataFailureWithCode(errorCode,message);
                }
            }
        });
    }


}
