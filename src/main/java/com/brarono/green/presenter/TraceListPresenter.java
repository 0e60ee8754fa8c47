/*
 * Loads the bracelet list for TraceFragment. The request is built from the fragment's context and
 * the caller's parameters. The reply goes to showData, or the failure goes to
 * loadDataFailureWithCode, only while the fragment is attached. detachView cancels and nulls both
 * call fields, then drops the fragment.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.BraceletBean;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.goodstrace.TraceFragment;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TraceListPresenter implements IPresenter {
    private TraceFragment fragment;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    private Call<ObjModeBean> statusCall;
    private Call<ObjModeBean<List<BraceletBean>>> braceletListCall;

    public TraceListPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        fragment = (TraceFragment) view;
    }

    @Override
    public void detachView() {
        if (statusCall != null) {
            statusCall.cancel();
            statusCall = null;
        }
        if (braceletListCall != null) {
            braceletListCall.cancel();
            braceletListCall = null;
        }
        fragment = null;
    }

    public void loadBraceletList(Map<String, String> params){
        // fragment.getContext() is read before the request goes out, so the fragment must be
        // attached. After detachView this line throws NullPointerException.
        Request<Map<String,String>> request = new Request<>(fragment.getContext(),"EF99DEB6B708EEEC8580812823F54B1F",params);
        braceletListCall = ApiAdapter.create(ApiManager.class).getBraceletList(request);
        braceletListCall.enqueue(new MyCallBack<ObjModeBean<List<BraceletBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<BraceletBean>>> response) {
                // The null check drops replies that land after detachView has cleared the
                // fragment.
                if (fragment != null) {
                    fragment.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (fragment != null) {
                    fragment.loadDataFailureWithCode(code,message);
                }
            }
        });
    }


}
