/*
 * Drives TraceInfoActivity for one goods number. loadBraceletInfo fetches the details and hands
 * them to showData. signBracelet sends an accept or refuse decision with a reason, and reports
 * success as code 1 for accept or 2 for refuse. Callbacks deliver only while the activity is
 * attached and not finishing, so replies that land while the screen closes are dropped. detachView
 * cancels and nulls both stored calls, then clears the activity.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.BraceletDetails;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.goodstrace.TraceInfoActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TraceInfoPresenter implements IPresenter {
    private TraceInfoActivity activity;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    /**
     * Package-private, unlike signCall. detachView cancels and nulls both.
     */
    Call<ObjModeBean<BraceletDetails>> braceletCall;
    private Call<ObjModeBean> signCall;

    public TraceInfoPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (TraceInfoActivity) view;
    }

    @Override
    public void detachView() {
        if (braceletCall != null) {
            braceletCall.cancel();
            braceletCall = null;
        }
        if (signCall != null) {
            signCall.cancel();
            signCall = null;
        }

        activity = null;
    }

    public void loadBraceletInfo(String goodsNoId) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsNoId", goodsNoId);
        Request<Map<String, String>> request = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        braceletCall = ApiAdapter.create(ApiManager.class).getBraceletInfo(request);
        braceletCall.enqueue(new MyCallBack<ObjModeBean<BraceletDetails>>() {
            @Override
            public void onSuc(Response<ObjModeBean<BraceletDetails>> response) {
                // isFinishing covers the gap after finish() is called but before detachView clears
                // activity.
                if (activity != null && !activity.isFinishing()) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(code, message);
                }
            }
        });
    }

    /**
     * accept is final so the callback can turn it into the result code.
     */
    public void signBracelet(String goodsNoId, final boolean accept, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsNoId", goodsNoId);
        // status sent to the server: "2" when accepted, "3" otherwise
        params.put("status", accept ? "2" : "3");
        // reason is added exactly as given, null included, whether accept is true or false.
        params.put("reason", reason);
        Request<Map<String, Object>> request = new Request<>(activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        signCall = ApiAdapter.create(ApiManager.class).signReciveBracelet(request);
        signCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null && !activity.isFinishing()) {
                    // Example: accept=true sends status "2" and reports code 1, while accept=false
                    // sends "3" and reports code 2.
                    activity.loadDataOKWithCode(accept ? 1 : 2, response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(code, message);
                }
            }
        });
    }
}
