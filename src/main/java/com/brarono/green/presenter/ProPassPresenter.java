/*
 * Serves ProPassFragment with two separate server requests: fetching a product list and changing a
 * product's up/down sale state. Each method wraps the caller's parameters in a Request built from
 * the fragment's Context, enqueues a Retrofit call and keeps it in its own field. detachView
 * cancels both fields and clears view. Replies travel back through that shared field. The list
 * comes through showData and the sale-state result through loadDataOKWithCode, so the fragment can
 * tell the two apart. Failures of either request arrive through the same loadDataFailureWithCode.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.ProListItem;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.product.ProPassFragment;

import java.util.List;
import java.util.Map;

public class ProPassPresenter implements IPresenter {

    private Call<ObjModeBean<List<ProListItem>>> proListCall;
    private Call<ObjModeBean> upDownCall;
    private ProPassFragment view;

    @Override
    public void attachView(Object view) {
        // Two casts happen, to IObjModeView here and to ProPassFragment in setView; a view of any
        // other class fails with ClassCastException.
        setView((IObjModeView) view);
    }


    public ProPassPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (ProPassFragment) iView;
    }

    @Override
    public void detachView() {
        // Both stored calls get cancel() and are nulled, so a repeated detachView does nothing more.
        if (upDownCall != null) {
            upDownCall.cancel();
            upDownCall = null;
        }
        if (proListCall != null) {
            proListCall.cancel();
            proListCall = null;
        }
        this.view = null;
    }


    /**
     * 获取商品信息
     */

    public void loadProList(Map<String, String> params) {
        // Requires an attached fragment, since view.getContext() on a null view throws
        // NullPointerException.
        Request request = new Request(view.getContext(), "REQUEST_KEY_PLACEHOLDER", params);
        // Overwriting the field means only the latest list request is reachable from detachView.
        proListCall = ApiAdapter.create(ApiManager.class).getProList(request);
        proListCall.enqueue(new MyCallBack<ObjModeBean<List<ProListItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<ProListItem>>> response) {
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

    /**
     * 上、下架
     */
    public void requestUpDown(Map<String, String> params) {
        Request request = new Request(view.getContext(), "REQUEST_KEY_PLACEHOLDER", params);
        // Calling this twice before the first reply replaces upDownCall, so detachView cancels
        // just the second request; the first one's callbacks are skipped once view is null.
        upDownCall = ApiAdapter.create(ApiManager.class).upDownsale(request);
        upDownCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
                if (view != null) {
                    // The fixed code 1 identifies this as the sale-state reply, kept apart from
                    // the list reply that goes through showData.
                    view.loadDataOKWithCode(1, response.body());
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
