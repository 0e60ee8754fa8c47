/*
 * Fetches the details of one product, chosen by its gid, for ProductViewActivity. loadProductInfo
 * builds the one-entry parameter map itself, wraps it in a Request that uses the activity as its
 * Context, enqueues the Retrofit call and stores it in productInfoCall. detachView cancels the
 * stored calls and clears view. Both callbacks check view before use, so a reply that comes back
 * after detach is dropped.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.ProductInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.product.ProductViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductViewPresenter implements IPresenter {

    private ProductViewActivity view;
    private Call<ObjModeBean> extraCall;
    private Call<ObjModeBean<ProductInfo>> productInfoCall;
    private Call<ObjModeBean<List<CityInfo>>> cityListCall;


    @Override
    public void attachView(Object view) {
        // The argument must be a ProductViewActivity, because setView casts to it; anything else
        // throws ClassCastException.
        setView((IObjModeView) view);
    }


    public ProductViewPresenter(IObjModeView iView) {
        setView(iView);
    }

    public void setView(IObjModeView iView) {
        this.view = (ProductViewActivity) iView;
    }

    @Override
    public void detachView() {
        // All three stored calls get cancel() and are nulled, so a repeated detachView does nothing
        // more.
        if (extraCall != null) {
            extraCall.cancel();
            extraCall = null;
        }
        if (cityListCall != null) {
            cityListCall.cancel();
            cityListCall = null;
        }
        if (productInfoCall != null) {
            productInfoCall.cancel();
            productInfoCall = null;
        }
        this.view = null;
    }


    /**
     * 获取商品信息
     */

    public void loadProductInfo(String gid) {
        // A fresh map is built for every call. For example, loadProductInfo("42") sends exactly
        // {gid=42}, and a null gid becomes a null value, which HashMap accepts.
        Map<String, String> params = new HashMap<>();
        params.put("gid", gid);
        // The activity itself serves as the Context, so calling this after detachView hands
        // Request a null Context.
        Request request = new Request(view, "REQUEST_KEY_PLACEHOLDER", params);
        // The stored Call is replaced on each call, so detachView can cancel only the most recent
        // product request.
        productInfoCall = ApiAdapter.create(ApiManager.class).getProductInfo(request);
        productInfoCall.enqueue(new MyCallBack<ObjModeBean<ProductInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<ProductInfo>> response) {
                if (view != null) {
                    // The ProductInfo reply is passed on still wrapped in its ObjModeBean.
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
