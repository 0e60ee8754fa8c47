/*
 * Loads the city list for CityListActivity. loadCityList wraps the caller's parameters in a
 * Request and enqueues the getCityList Retrofit call. On success it passes the response body to
 * showData; on failure it passes the error code and message to loadDataFailureWithCode. Since the
 * callbacks read the activity field only when they run, clearing it in detachView keeps results
 * away from a detached screen.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.CityListActivity;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CityInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;

import java.util.List;
import java.util.Map;

public class CityListPresenter implements IPresenter {

    private CityListActivity activity;
    private Call<ObjModeBean<List<CityInfo>>> call;

    @Override
    public void attachView(Object activity) {
        setActivity((IObjModeView) activity);
    }

    public CityListPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // The cast throws ClassCastException for any view that is not a CityListActivity.
        this.activity = (CityListActivity) activity;
    }

    @Override
    public void detachView() {
        // The pending request is cancelled before the view is cleared; a later loadCityList
        // replaces the stored call.
        if (call != null) call.cancel();
        this.activity = null;
    }

    public void loadCityList(Map<String, String> params) {

        // The parameter map is passed through unchanged.
        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        call = ApiAdapter.create(ApiManager.class).getCityList(request);
        call.enqueue(new MyCallBack<ObjModeBean<List<CityInfo>>>() {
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
