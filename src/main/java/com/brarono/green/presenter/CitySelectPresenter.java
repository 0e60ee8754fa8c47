/*
 * Loads the city list for CitySelectActivity. loadCityList builds a Request from the caller's
 * parameters, enqueues the getCityList call and keeps it in cityCall. On success the response body
 * goes to showData; on failure the error code and message go to loadDataFailureWithCode.
 * detachView cancels cityCall and clears the activity, and the callbacks check that field when
 * they run, so nothing is delivered after detaching.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.MerchantInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.CitySelectActivity;

import java.util.List;
import java.util.Map;

public class CitySelectPresenter implements IPresenter {

    private CitySelectActivity activity;
    private Call<ObjModeBean<List<CityInfo>>> cityCall;
    private Call<ObjModeBean<List<MerchantInfo>>> merchantCall;

    @Override
    public void attachView(Object activity) {
        setActivity((IObjModeView) activity);
    }

    public CitySelectPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // The cast throws ClassCastException unless the view is a CitySelectActivity.
        this.activity = (CitySelectActivity) activity;
    }

    @Override
    public void detachView() {
        // Only cityCall is cancelled, as loadCityList is the only method that starts a request;
        // the field is set to null so a repeated detach skips this step.
        if (cityCall != null) {
            cityCall.cancel();
            cityCall = null;
        }

        this.activity = null;
    }

    public void loadCityList(Map<String, String> params) {

        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        // A new load replaces the stored reference, so only the latest request stays cancellable.
        cityCall = ApiAdapter.create(ApiManager.class).getCityList(request);
        cityCall.enqueue(new MyCallBack<ObjModeBean<List<CityInfo>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<CityInfo>>> response) {
                if (activity != null) {
                    activity.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (activity != null) {
                    activity.loadDataFailureWithCode(code, error);
                }
            }
        });
    }
}
