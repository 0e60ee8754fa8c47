/*
 * Fetches the selectable SelectTag entries for SelectTagActivity and hands the reply back to it.
 * The activity is attached through the constructor or attachView. loadSelectTag builds a Request
 * from the activity and the caller's parameters, enqueues the Retrofit call and keeps it in
 * selectTagCall, where detachView can cancel it. Both callbacks check view, so a reply after
 * detach is dropped.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.SelectTag;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.farm.SelectTagActivity;

import java.util.List;
import java.util.Map;

public class SelectTagPresenter implements IPresenter {

    private Call<ObjModeBean<List<SelectTag>>> selectTagCall;
    private SelectTagActivity view;

    @Override
    public void attachView(Object view) {
        // setView casts the argument to SelectTagActivity, so a different view class throws
        // ClassCastException.
        setView((IObjModeView) view);
    }


    public SelectTagPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (SelectTagActivity) iView;
    }

    @Override
    public void detachView() {
        // cancel() is called on the last stored tag call, if one was ever made.
        if (selectTagCall != null) {
            selectTagCall.cancel();
        }
        // Clearing view is what stops the callbacks of any request not reached by cancel(), such
        // as one whose Call was overwritten by a later load.
        this.view = null;
    }


    public void loadSelectTag(Map<String, String> params) {
        // The activity serves as the Context, so this should be called while a view is attached.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        // A later load replaces the stored Call, leaving the earlier request out of reach of
        // detachView.
        selectTagCall = ApiAdapter.create(ApiManager.class).getSelectTag(request);
        selectTagCall.enqueue(new MyCallBack<ObjModeBean<List<SelectTag>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<SelectTag>>> response) {
                if (view != null) {
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (view != null) {
                    view.loadDataFailureWithCode(errorCode, message);
                }
            }
        });
    }

}
