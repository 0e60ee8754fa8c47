/*
 * Runs the network requests behind the add and edit product screen. Each public method builds a
 * Request from the attached activity, a fixed string constant and, where given, a parameter map.
 * It then gets a Retrofit Call from ApiManager through ApiAdapter and enqueues it with a
 * MyCallBack that reports back to the activity. The callbacks read the activity field when they
 * run, not when the call starts. So once detachView cancels the stored calls and clears that
 * field, later results are dropped instead of reaching a closed screen.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.GoodsCategory;
import com.brarono.green.been.ProductInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.product.AddProductActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProductPresenter implements IPresenter {

    private AddProductActivity activity;
    /**
     * addProduct and editProduct both store their call here, so starting one replaces the other's
     * reference and detachView can cancel only the most recent of the two.
     */
    private Call<ObjModeBean> call;
    private Call<ObjModeBean<ProductInfo>> productCall;
    private Call<ObjModeBean<List<CityInfo>>> cityCall;
    private Call<ObjModeBean<List<GoodsCategory>>> categoryCall;

    @Override
    public void attachView(Object activity) {
        setActivity((IObjModeView) activity);
    }

    public AddProductPresenter(IObjModeView activity) {
        setActivity(activity);
    }

    public void setActivity(IObjModeView activity) {
        // The cast throws ClassCastException unless the view is an AddProductActivity; attachView
        // reaches here after first casting its Object argument to IObjModeView.
        this.activity = (AddProductActivity) activity;
    }

    @Override
    public void detachView() {
        // Each pending request is cancelled and its field set to null, so calling detachView twice
        // does no further work.
        if (call != null) {
            call.cancel();
            call = null;
        }

        if (cityCall != null) {
            cityCall.cancel();
            cityCall = null;
        }

        if (productCall != null) {
            productCall.cancel();
            productCall = null;
        }

        if (categoryCall != null) {
            categoryCall.cancel();
            categoryCall = null;
        }

        // The view is cleared after the cancels, so any callback that still arrives fails the null
        // checks in the handlers below and touches nothing.
        this.activity = null;
    }

    public void addProduct(Map<String, Object> params) {
        // The caller supplies the whole parameter map; nothing is added to it or checked here.
        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        call = ApiAdapter.create(ApiManager.class).addProInfo(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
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

    /**
     * Same flow as addProduct, but it goes through editProInfo and reuses the same call field.
     */
    public void editProduct(Map<String, Object> params) {
        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        call = ApiAdapter.create(ApiManager.class).editProInfo(request);
        call.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {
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

    public void loadProduct(String productId) {

        Map<String, String> params = new HashMap<>();
        // The product id is sent as the single gid parameter, and a null id still goes into the
        // map because HashMap accepts null values.
        params.put("gid", productId);

        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F", params);
        productCall = ApiAdapter.create(ApiManager.class).getProductInfo(request);
        productCall.enqueue(new MyCallBack<ObjModeBean<ProductInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<ProductInfo>> response) {
                if (activity != null) {
                    // Code 1 marks this body as the product, so the activity's shared
                    // loadDataOKWithCode can tell it apart from the category list sent with code
                    // 2.
                    activity.loadDataOKWithCode(1, response.body());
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

    public void loadCategories() {

        // There are no parameters here, so the Request constructor without a map is used.
        Request request = new Request(this.activity, "EF99DEB6B708EEEC8580812823F54B1F");
        categoryCall = ApiAdapter.create(ApiManager.class).getGoodsCategoty(request);
        categoryCall.enqueue(new MyCallBack<ObjModeBean<List<GoodsCategory>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<GoodsCategory>>> response) {
                // Unlike the callbacks above, these also skip delivery while the activity is
                // finishing, not only after it has been detached.
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataOKWithCode(2, response.body());
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (activity != null && !activity.isFinishing()) {
                    activity.loadDataFailureWithCode(code, error);
                }
            }
        });
    }
}
