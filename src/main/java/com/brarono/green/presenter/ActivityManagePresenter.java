/*
 * Loads one page of the signed-in user's activities for a given review status and gives the result
 * to the ActivityFragment. The view passed in is cast to that fragment, which also provides the
 * Context for the request. The current call is kept so detachView can cancel it; after that,
 * callbacks see a null fragment and do nothing.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.ActivityManageBean;
import com.brarono.green.util.AppUtils;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.huodong.ActivityFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for ActivityFragment: the user's activities by review status (0 under review,
 * 1 published, 2 not passed), page by page.
 */
public class ActivityManagePresenter implements IPresenter {

    /**
     * Any IObjModeView given to attachView, setView or the constructor must really be an
     * ActivityFragment, or the cast fails.
     */
    private ActivityFragment fragment;
    private Call<ObjModeBean<List<ActivityManageBean>>> listCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public ActivityManagePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        fragment = (ActivityFragment) view;
    }

    @Override
    public void detachView() {
        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }
        fragment = null;
    }

    public void loadActivityList(int status, int page, int rows) {
        Map<String, String> params = new HashMap<>();
        // The user id comes from the active sign-in info.
        params.put("bdId", AppUtils.findActiveSignInfo().getUserid());
        // Every value is sent as a string; for example, status 1, page 2 and 10 rows go out as
        // "1", "2" and "10".
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        // Needs an attached fragment; after detachView, fragment is null and this line throws.
        Request<Map<String, String>> request = new Request<>(fragment.getContext(), "YOUR_APP_KEY", params);
        // Replaces any earlier call, so only the newest page request can be cancelled.
        listCall = ApiAdapter.create(ApiManager.class).getActivityList(request);
        listCall.enqueue(new MyCallBack<ObjModeBean<List<ActivityManageBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<ActivityManageBean>>> response) {
                if (fragment != null) {
                    fragment.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (fragment != null) {
                    fragment.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
