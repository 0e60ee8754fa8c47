/*
 * Fetches village lists in two ways. loadVillages sends the caller's parameters and passes the
 * reply to the attached VaillageListActivity. cacheVillages asks for level "2" and stores the
 * returned villages in the local database with LitePal's DataSupport.saveAll, needing only a
 * Context. Both methods write the single villageCall field, so detachView cancels only the latest
 * request.
 */
package com.brarono.green.presenter;

import android.content.Context;

import com.brarono.green.VaillageListActivity;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.VillageBean;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

public class VillageListPresenter implements IPresenter {
    private VaillageListActivity activity;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    private Call<ObjModeBean<List<VillageBean>>> villageCall;

    public VillageListPresenter(IObjModeView view) {
        setView(view);
    }

    /**
     * Leaves activity null. cacheVillages takes its own Context and never reads activity.
     */
    public VillageListPresenter() {

    }

    public void setView(IObjModeView view) {
        activity = (VaillageListActivity) view;
    }

    @Override
    public void detachView() {
        if (villageCall != null) {
            villageCall.cancel();
        }
        activity = null;
    }

    public void loadVillages(Map<String,String> params){

        // The attached activity is the Request's context, so this form needs a view set first.
        Request<Map<String, String>> request = new Request<Map<String, String>>(activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        villageCall = ApiAdapter.create(ApiManager.class).getVaillages(request);
        villageCall.enqueue(new MyCallBack<ObjModeBean<List<VillageBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<VillageBean>>> response) {
                if (activity != null){
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null){
                    activity.loadDataFailureWithCode(code,message);
                }
            }
        });
    }
    /**
     * This callback ignores failures and never checks activity, so it behaves the same with or
     * without an attached view.
     */
    public void cacheVillages(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("level", "2");
        Request<Map<String, String>> request = new Request<Map<String, String>>(context, "EF99DEB6B708EEEC8580812823F54B1F", params);
        villageCall = ApiAdapter.create(ApiManager.class).getVaillages(request);
        villageCall.enqueue(new MyCallBack<ObjModeBean<List<VillageBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<VillageBean>>> response) {
                // Saves each VillageBean in the reply's data list as a database row.
                DataSupport.saveAll(response.body().getData());
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }
}
