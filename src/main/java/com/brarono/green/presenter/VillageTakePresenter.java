/*
 * Serves VillageTakeFragment with three requests built from the fragment's context.
 * loadVillageTakes fetches the take list for showData. updateTakeTime reports success as code 1
 * and confirmReceiving as code 2, both through loadDataOKWithCode, and any failure goes to
 * loadDataFailureWithCode. The two update requests share takeTimeCall, so each replaces the
 * other's reference. Every request reads the fragment's context, so the fragment must be attached
 * when a request starts. Callbacks check for null and drop their results after detachView.
 */
package com.brarono.green.presenter;

import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.VillageTakeBean;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.delivery.VillageTakeFragment;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class VillageTakePresenter implements IPresenter {
    private VillageTakeFragment fragment;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    private Call<ObjModeBean<List<VillageTakeBean>>> villageTakeCall;
    /**
     * Written by both updateTakeTime and confirmReceiving, so it holds whichever of the two
     * started last.
     */
    private Call<ObjModeBean> takeTimeCall;

    public VillageTakePresenter(IObjModeView view) {
        setView(view);
    }

    public void setView(IObjModeView view) {
        fragment = (VillageTakeFragment) view;
    }

    @Override
    public void detachView() {
        if (villageTakeCall != null) {
            villageTakeCall.cancel();
        }
        // After this, callbacks that still arrive see a null fragment and do nothing.
        fragment = null;
    }

    public void loadVillageTakes(Map<String, Object> params) {
        // The raw Request constructor leaves the generic type unchecked.
        Request<Map<String, Object>> request = new Request(fragment.getContext(),"EF99DEB6B708EEEC8580812823F54B1F",params);
        villageTakeCall = ApiAdapter.create(ApiManager.class).getVillageTakeList(request);
        villageTakeCall.enqueue(new MyCallBack<ObjModeBean<List<VillageTakeBean>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<VillageTakeBean>>> response) {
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

    public void updateTakeTime(Map<String, Object> params) {
        Request<Map<String, Object>> request = new Request(fragment.getContext(),"EF99DEB6B708EEEC8580812823F54B1F",params);
        takeTimeCall = ApiAdapter.create(ApiManager.class).setTakeTime(request);
        takeTimeCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (fragment != null) {
                    // Code 1 tells the fragment this reply belongs to the time update, not to
                    // confirmReceiving.
                    fragment.loadDataOKWithCode(1,response.body());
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

    /**
     * Reuses takeTimeCall, so starting a confirmation replaces the reference to a pending time
     * update.
     */
    public void confirmReceiving(Map<String, Object> params) {
        Request<Map<String, Object>> request = new Request(fragment.getContext(),"EF99DEB6B708EEEC8580812823F54B1F",params);
        takeTimeCall = ApiAdapter.create(ApiManager.class).sweepReceiving(request);
        takeTimeCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (fragment != null) {
                    // Code 2 marks the receipt confirmation, which separates it from the time
                    // update's code 1.
                    fragment.loadDataOKWithCode(2,response.body());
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
