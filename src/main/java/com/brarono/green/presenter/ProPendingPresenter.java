/*
 * Fetches a product list for ProPendingFragment and returns the reply to it. The fragment is
 * supplied at construction or through attachView. loadProList turns the caller's parameter map
 * into a Request using the fragment's Context, enqueues the Retrofit call asynchronously and
 * remembers it in proListCall. detachView cancels that call and then clears view. The success and
 * failure callbacks both test view first, so nothing is delivered to a fragment that has already
 * been detached.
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
import com.brarono.green.work.product.ProPendingFragment;

import java.util.List;
import java.util.Map;

public class ProPendingPresenter implements IPresenter {

    private Call<ObjModeBean<List<ProListItem>>> proListCall;
    private Call<ObjModeBean> extraCall;
    private ProPendingFragment view;

    @Override
    public void attachView(Object view) {
        // attachView and setView together cast the argument to IObjModeView and then to
        // ProPendingFragment; an unrelated view type throws ClassCastException.
        setView((IObjModeView) view);
    }


    public ProPendingPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (ProPendingFragment) iView;
    }

    @Override
    public void detachView() {
        // Each stored call gets cancel() and is then nulled, so a second detachView skips it.
        if (extraCall != null) {
            extraCall.cancel();
            extraCall = null;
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
        // Must run while a fragment is attached; with view null, getContext() throws
        // NullPointerException.
        Request request = new Request(view.getContext(), "REQUEST_KEY_PLACEHOLDER", params);
        // The newest request replaces the stored one, so detachView cancels only that request.
        proListCall = ApiAdapter.create(ApiManager.class).getProList(request);
        proListCall.enqueue(new MyCallBack<ObjModeBean<List<ProListItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<ProListItem>>> response) {
                if (view != null) {
                    // The whole response body goes to the fragment unchanged; unpacking the
                    // ObjModeBean is left to showData.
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
