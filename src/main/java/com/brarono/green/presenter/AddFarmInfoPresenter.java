/*
 * Connects the farm-info screen to the server. Each public method wraps its parameters in a
 * Request built from the attached activity and a fixed string, creates a call through ApiAdapter
 * and ApiManager, stores that call in a field and enqueues it. Replies come back through
 * MyCallBack and reach the activity only while it is still attached. Successful payloads go to
 * showData or loadDataOKWithCode, and every failure goes to loadDataFailureWithCode with its code
 * and message. Set a view through the constructor or attachView before any load. detachView
 * cancels the stored calls and drops the view, so late callbacks are ignored.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.MerchantInfo;
import com.brarono.green.been.RegionInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.farm.AddFarmInfoActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddFarmInfoPresenter implements IPresenter {
    /**
     * Kept as the concrete activity type so the callbacks can reach its showData and loadData
     * methods. It is null after detachView.
     */
    private AddFarmInfoActivity activity;

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException if view is not an IObjModeView, and setView casts
        // again to AddFarmInfoActivity, so only that activity can be attached.
        setView((IObjModeView) view);
    }

    /**
     * Shared by addFarmInfo and editFarmInfo. Starting either one replaces the reference to the
     * other, so detachView cancels only the latest of the two.
     */
    private Call<ObjModeBean> addCall;
    private Call<ObjModeBean<MerchantInfo>> merchantCall;
    private Call<ObjModeBean<List<CityInfo>>> cityCall;
    private Call<ObjModeBean<List<RegionInfo>>> regionCall;

    public AddFarmInfoPresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        activity = (AddFarmInfoActivity) view;
    }

    @Override
    public void detachView() {
        // Each call is cancelled and then nulled, so a second detachView skips it.
        if (addCall != null) {
            addCall.cancel();
            addCall = null;
        }
        if (cityCall != null) {
            cityCall.cancel();
            cityCall = null;
        }
        if (merchantCall != null) {
            merchantCall.cancel();
            merchantCall = null;
        }
        if (regionCall != null) {
            regionCall.cancel();
            regionCall = null;
        }
        // Cleared last. Callbacks that still arrive check activity for null and drop their result.
        activity = null;
    }

    public void addFarmInfo(Map<String,String> params){
        // Call this only while attached, because the activity goes into the Request as its first
        // argument.
        Request<Map<String,String>> request = new Request<>(activity,"EF99DEB6B708EEEC8580812823F54B1F",params);
        addCall = ApiAdapter.create(ApiManager.class).addFmarInfo(request);
        addCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code,message);
                }
            }
        });

    }

    /**
     * Same flow as addFarmInfo but on the edit endpoint. Its success also goes to showData, so the
     * activity cannot tell add and edit replies apart by callback.
     */
    public void editFarmInfo(Map<String,String> params){
        Request<Map<String,String>> request = new Request<>(activity,"EF99DEB6B708EEEC8580812823F54B1F",params);
        addCall = ApiAdapter.create(ApiManager.class).editFmarInfo(request);
        addCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (activity != null) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code,message);
                }
            }
        });

    }

    /**
     * Sends only farmerId and reports the merchant info with the fixed result code 1. City and
     * region results instead use the caller's type as their code.
     */
    public void loadFarmInfo(String farmerId){
        Map<String,String> params = new HashMap<>();
        params.put("farmerId",farmerId);
        Request<Map<String,String>> request = new Request<>(activity,"EF99DEB6B708EEEC8580812823F54B1F",params);
        merchantCall = ApiAdapter.create(ApiManager.class).getFmarInfo(request);
        merchantCall.enqueue(new MyCallBack<ObjModeBean<MerchantInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<MerchantInfo>> response) {
                if (activity != null) {
                    activity.loadDataOKWithCode(1,response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code,message);
                }
            }
        });
    }

    /**
     * type is final so the anonymous callback can capture it. It is passed back unchanged as the
     * result code, so the caller's value is what tells this city list apart from other replies.
     */
    public void loadCities(final int type, Map<String, String> params) {
        Request<Map<String, String>> request = new Request<Map<String, String>>(activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        cityCall = ApiAdapter.create(ApiManager.class).getCityList(request);
        cityCall.enqueue(new MyCallBack<ObjModeBean<List<CityInfo>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<CityInfo>>> response) {

                if (activity != null) {
                    activity.loadDataOKWithCode(type, response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, message);
                }
            }
        });
    }

    /**
     * Mirrors loadCities for regions. A new call replaces regionCall, so detachView cancels only
     * the most recent region request.
     */
    public void loadRegions(final int type, Map<String, String> params) {
        Request<Map<String, String>> request = new Request<Map<String, String>>(activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        regionCall = ApiAdapter.create(ApiManager.class).getRegionList(request);
        regionCall.enqueue(new MyCallBack<ObjModeBean<List<RegionInfo>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<RegionInfo>>> response) {

                if (activity != null) {
                    activity.loadDataOKWithCode(type, response.body());
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, message);
                }
            }
        });
    }
}
