/*
 * Loads a farm's product list and submits up- or down-sale changes for FarmProPassActivity through
 * Retrofit calls built by ApiAdapter. setView casts the view to that activity, which is also
 * handed to each Request. Both Calls are stored in fields. Each callback forwards to the view only
 * while the view is non-null.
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
import com.brarono.green.work.FarmProPassActivity;

import java.util.List;
import java.util.Map;

public class FarmProPassPresenter implements IPresenter {

    private FarmProPassActivity view;

    private Call<ObjModeBean<List<ProListItem>>> produceCall;
    private Call<ObjModeBean> upDownSaleCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public FarmProPassPresenter(IObjModeView view){
        setView(view);
    }

    public void setView(IObjModeView view){
        // Any IObjModeView other than FarmProPassActivity throws ClassCastException here.
        this.view=(FarmProPassActivity) view;
    }

    @Override
    public void detachView() {

    }

    /**
     * param is sent as the request payload. On success the body goes to showData; on failure the
     * callback's code and message go to loadDataFailureWithCode.
     */
    public void loadFarmProduce(Map<String,Object> param){

        Request<Map<String,Object>> request=new Request<>(
                view, "YOUR_APP_KEY",param);

        // Each call replaces produceCall, so only the most recent request is held.
        produceCall= ApiAdapter.create(ApiManager.class).getfarmProduce(request);

        produceCall.enqueue(new MyCallBack<ObjModeBean<List<ProListItem>>>() {
            @Override
            public void onSuc(Response<ObjModeBean<List<ProListItem>>> response) {
                if (view!=null){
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

    /**
     * A success reports through loadDataOKWithCode with code 1 and the raw ObjModeBean body; a
     * failure passes its code and message through.
     */
    public void submitUpDownSale(Map<String,String> param){

        Request<Map<String,String>> request=new Request<>(
                view, "YOUR_APP_KEY",param);

        // Each call replaces upDownSaleCall, so only the most recent request is held.
        upDownSaleCall= ApiAdapter.create(ApiManager.class).upDownsale(request);
        upDownSaleCall.enqueue(new MyCallBack<ObjModeBean>() {
            @Override
            public void onSuc(Response<ObjModeBean> response) {

                if (view!=null){
                    view.loadDataOKWithCode(1, response.body());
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
