/*
 * Handles the two server actions of ScanThingResultActivity: looking up trace information for a
 * scanned code and submitting an accept action. scanTraceCode delivers the CodeTraceBean reply
 * through showData. acceptAction forwards the caller's type to loadDataOKWithCode so the activity
 * learns which action finished. Both calls are stored so detachView can cancel them. Every
 * callback requires both an attached view and an activity that is not finishing, so a reply
 * reaching an activity that is closing is dropped, as well as one reaching a detached activity.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CodeTraceBean;
import com.brarono.green.countrysite.ScanThingResultActivity;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.Map;

public class ScanThingResultPresenter implements IPresenter {

    private ScanThingResultActivity view;
    private Call<ObjModeBean<CodeTraceBean>> traceCall;
    private Call<ObjModeBean> acceptCall;

    @Override
    public void attachView(Object view) {
        // The argument ends up cast to ScanThingResultActivity in setView; another class throws
        // ClassCastException.
        setView((IObjModeView) view);
    }


    public ScanThingResultPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (ScanThingResultActivity) iView;
    }

    @Override
    public void detachView() {

        // Both stored calls get cancel() and are nulled, so a repeated detachView does nothing more.
        if (traceCall != null) {
            traceCall.cancel();
            traceCall = null;
        }
        if (acceptCall != null) {
            acceptCall.cancel();
            acceptCall = null;
        }
        this.view = null;
    }

    public void scanTraceCode(Map<String, String> params) {
        // The activity doubles as the Context, so the request should be made while a view is
        // attached.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        // A repeated scan replaces traceCall, leaving only the latest lookup cancellable from
        // detachView.
        traceCall = ApiAdapter.create(ApiManager.class).scanTraceCodeAction(request);
        traceCall.enqueue(new MyCallBack<ObjModeBean<CodeTraceBean>>() {
            @Override
            public void onSuc(Response<ObjModeBean<CodeTraceBean>> response) {
                // Activity.isFinishing() is true once the activity is closing, so the result is
                // not pushed into a screen that is on its way out even though detachView may not
                // have run yet.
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

    /**
     * type is never sent to the server; it is only echoed back on success. For example,
     * acceptAction(2, params) ends in loadDataOKWithCode(2, body). It is declared final so the
     * anonymous callback can read it.
     */
    public void acceptAction(final int type, Map<String,String> params) {
        Request request = new Request(this.view, "REQUEST_KEY_PLACEHOLDER", params);
        acceptCall = ApiAdapter.create(ApiManager.class).AcceptAction(request);
        acceptCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (view != null && !view.isFinishing()) {
                    view.loadDataOKWithCode(type, response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                // The failure path does not pass type, so the activity receives the same callback
                // whichever accept action failed.
                if (view != null && !view.isFinishing()) {
                    view.loadDataFailureWithCode(errorCode, message);
                }
            }
        });
    }

}
