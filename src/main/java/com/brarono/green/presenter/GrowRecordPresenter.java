/*
 * Lists and deletes growth records for a RecordActivity. loadGrowList and deleteGrow each build a
 * one-entry parameter map, enqueue a request and keep its Call in a separate field, and detachView
 * cancels every Call field that is not null. deleteGrow passes the caller's code back unchanged
 * through loadDataOKWithCode. List failures go to getDataFial instead of loadDataFailureWithCode.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.ReportBean;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.story.RecordActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GrowRecordPresenter implements IPresenter {
    private RecordActivity activity;

    /**
     * 请求
     */
    private Call<ObjModeBean> pendingCall;
    private Call<ObjModeBean<List<ReportBean>>> growListCall;
    private Call<ObjModeBean> delCall;

    public GrowRecordPresenter(IObjModeView view) {
        setView(view);
    }

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public void setView(IObjModeView view) {
        // Cast to RecordActivity; any other IObjModeView throws ClassCastException.
        this.activity = (RecordActivity) view;
    }

    /**
     * 删除生长记录
     */
    public void deleteGrow(final int code, String recordId) {
        // code is final because the anonymous callback captures it. The onFail parameter with the
        // same name shadows it, so a failure reports the code from the callback, not the caller's.
        // Only rid is sent, and a null recordId goes into the HashMap as it is.
        Map<String, String> params = new HashMap<>();
        params.put("rid", recordId);

        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        delCall = ApiAdapter.create(ApiManager.class).delGrow(request);
        delCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null) {
                    activity.loadDataOKWithCode(code, response.body());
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

    /**
     * 查询成长档案列表
     */
    public void loadGrowList(String gid) {
        Map<String, String> params = new HashMap<>();
        // The list is requested by gid alone.
        params.put("gid", gid);

        Request request = new Request<>(activity, "YOUR_APP_KEY", params);

        growListCall = ApiAdapter.create(ApiManager.class).getGrowList(request);
        growListCall.enqueue(new MyCallBack<ObjModeBean<List<ReportBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<ReportBean>>> response) {
                if (activity != null) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (activity != null) {
                    // List failures go to getDataFial, while deleteGrow reports failures through
                    // loadDataFailureWithCode.
                    activity.getDataFial(code, msg);
                }
            }
        });
    }

    @Override
    public void detachView() {

        // Each cancelled field is set to null, so a second detachView does nothing.
        if (delCall != null) {
            delCall.cancel();
            delCall = null;
        }

        if (growListCall != null) {
            growListCall.cancel();
            growListCall = null;
        }

        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
    }

}
