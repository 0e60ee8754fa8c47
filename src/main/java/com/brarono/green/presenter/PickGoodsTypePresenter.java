/*
 * Requests the goods-type list with caller-supplied params and passes it to PickGoodsTypeActivity.
 * The view is cast to that activity, which also acts as the request Context. The pending call is
 * kept so detachView can cancel it, and both callbacks skip the view once it has been cleared.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.GoodsCategory;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.product.PickGoodsTypeActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for PickGoodsTypeActivity: loads the goods-type tree (each type with its second level).
 */
public class PickGoodsTypePresenter implements IPresenter {

    /**
     * Latest type request only; a repeat call overwrites it.
     */
    private Call<ObjModeBean<List<GoodsCategory>>> typeCall;
    private PickGoodsTypeActivity view;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public PickGoodsTypePresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        // Unchecked cast; a view of any other type throws here.
        this.view = (PickGoodsTypeActivity) iView;
    }

    @Override
    public void detachView() {
        if (typeCall != null) {
            typeCall.cancel();
            typeCall = null;
        }
        this.view = null;
    }

    public void loadGoodsTypes(HashMap<String, String> params) {
        // The Request is built as a raw type, so the element type of params is not checked by the
        // compiler.
        Request request = new Request<>(view, "REQUEST_KEY_PLACEHOLDER", params);
        typeCall = ApiAdapter.create(ApiManager.class).getGoodsTypes(request);
        typeCall.enqueue(new MyCallBack<ObjModeBean<List<GoodsCategory>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<GoodsCategory>>> response) {
                // Null after detachView, so late results are dropped.
                if (view != null) {
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (view != null) {
                    view.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }
}
