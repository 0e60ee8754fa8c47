/*
 * Loads take-manage lists for TownTakeManageFragment from either the town endpoint or the center
 * endpoint. A list reply goes to the fragment's showData, and a failure code and message go to
 * loadDataFailureWithCode. Both loaders share a single call field, so starting one replaces the
 * other and detachView cancels whichever started last. The fragment must be attached when a load
 * starts, because its context is read to build the request.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.TownTakeManageBean;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.TownTakeManageFragment;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class TownTakePresenter implements IPresenter {
    /**
     * Package-private, unlike the other presenters' view fields. It is null after detachView.
     */
    TownTakeManageFragment fragment;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }
    private Call<ObjModeBean<List<TownTakeManageBean>>> call;

    public TownTakePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        fragment = (TownTakeManageFragment) view;
    }

    @Override
    public void detachView() {
        // call is not nulled here, so it keeps pointing at the cancelled call until the next load.
        if (call != null) {
            call.cancel();
        }
        fragment = null;
    }

    public void loadTownTakeList(Map<String, Object> params) {
        // fragment.getContext() is read here, so calling this after detachView throws
        // NullPointerException. The raw Request constructor leaves the generic type unchecked.
        Request<Map<String, Object>> request = new Request(fragment.getContext(),"EF99DEB6B708EEEC8580812823F54B1F",params);
        call = ApiAdapter.create(ApiManager.class).getTownTakeList(request);
        call.enqueue(new MyCallBack<ObjModeBean<List<TownTakeManageBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<TownTakeManageBean>>> response) {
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

    public void loadCenterTakeList(Map<String, Object> params) {
        // Same reply type and callbacks as loadTownTakeList, so the fragment gets both lists
        // through showData and cannot tell which endpoint answered.
        Request<Map<String, Object>> request = new Request(fragment.getContext(),"EF99DEB6B708EEEC8580812823F54B1F",params);
        call = ApiAdapter.create(ApiManager.class).getCenterTakeList(request);
        call.enqueue(new MyCallBack<ObjModeBean<List<TownTakeManageBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<TownTakeManageBean>>> response) {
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
