/*
 * Fetches a farmer's merchant information for FarmInfoViewActivity and hands the result or the
 * failure back to it. setView casts the view to that activity, and the same object goes into the
 * Request. The merchant Call is kept so detachView can cancel it before clearing the view, and
 * every callback checks for a null view first.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.CityInfo;
import com.brarono.green.been.MerchantInfo;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.farm.FarmInfoViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmInfoPresenter implements IPresenter {

    private FarmInfoViewActivity view;

    private Call<ObjModeBean<MerchantInfo>> merchantCall;
    private Call<ObjModeBean<List<CityInfo>>> cityCall;
    private Call<ObjModeBean> extraCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public FarmInfoPresenter(IObjModeView view){
        setView(view);
    }

    public void setView(IObjModeView view){
        // Any IObjModeView other than FarmInfoViewActivity throws ClassCastException here.
        this.view=(FarmInfoViewActivity) view;
    }

    @Override
    public void detachView() {

        // cancel() is called on each stored call and the field cleared before the view is dropped. A
        // response after this finds a null view and is ignored.
        if (extraCall != null) {
            extraCall.cancel();
            extraCall = null;
        }

        if (cityCall != null) {
            cityCall.cancel();
            cityCall = null;
        }

        if (merchantCall != null) {
            merchantCall.cancel();
            merchantCall = null;
        }

        view=null;
    }

    public void loadFarmerInfo(String id){
        Map<String,String> param=new HashMap<>();
        // The id is sent under the key farmerId; a null id goes into the HashMap as is.
        param.put("farmerId",id);

        Request<Map<String,String>> request=new Request<>(view, "YOUR_APP_KEY",param);
        // Each call replaces merchantCall, so detachView cancels only the latest request.
        merchantCall=ApiAdapter.create(ApiManager.class).getFmarInfo(request);
        merchantCall.enqueue(new MyCallBack<ObjModeBean<MerchantInfo>>() {
            @Override
            public void onSuc(Response<ObjModeBean<MerchantInfo>> response) {
                if (view!=null){
                    // On success the whole response body is passed to showData.
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {

                if (view!=null){
                    view.loadDataFailureWithCode(code,msg);
                }
            }
        });
    }


}
