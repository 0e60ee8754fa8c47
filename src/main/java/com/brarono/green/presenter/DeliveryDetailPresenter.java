/*
 * Loads one delivery's detail and submits a deliver-goods request through Retrofit calls built by
 * ApiAdapter, passing results back to the screen. The attached view must be a
 * DeliveryDetailActivity, since setView casts to it, and that activity is also passed into each
 * Request. Each enqueued Call is kept in a field so detachView can cancel it. Callbacks deliver
 * results only while the view is set and not finishing.
 */
package com.brarono.green.presenter;

import retrofit2.Response;
import retrofit2.Call;
import com.brarono.green.api.ApiAdapter;
import com.brarono.green.api.ApiManager;
import com.brarono.green.api.MyCallBack;
import com.brarono.green.been.DeliveryDetail;
import com.brarono.green.util.bean.IObjModeView;
import com.brarono.green.util.bean.IPresenter;
import com.brarono.green.util.bean.ObjModeBean;
import com.brarono.green.util.bean.Request;
import com.brarono.green.work.delivery.DeliveryDetailActivity;

import java.util.Map;

public class DeliveryDetailPresenter implements IPresenter {

    private DeliveryDetailActivity view;

    private Call<ObjModeBean<DeliveryDetail>> detailCall;
    private Call<ObjModeBean<String>> deliverCall;

    @Override
    public void attachView(Object view) {
        setView((IObjModeView) view);
    }

    public DeliveryDetailPresenter(IObjModeView view){
        setView(view);
    }

    public void setView(IObjModeView view){
        // Any IObjModeView other than DeliveryDetailActivity throws ClassCastException here.
        this.view=(DeliveryDetailActivity)view;
    }

    @Override
    public void detachView() {

        // cancel() is called on each stored call and the field cleared, then the view is dropped.
        // Callbacks check for a null view, so a late response is ignored.
        if (detailCall != null) {
            detailCall.cancel();
            detailCall = null;
        }

        if (deliverCall != null) {
            deliverCall.cancel();
            deliverCall = null;
        }

        view=null;
    }

    /**
     * A success reaches loadDataOKWithCode with code 1 and the response body; a failure passes the
     * callback's code and message to loadDataFailureWithCode.
     */
    public void deliverGoods(Map<String,String> map){
        Request<Map<String,String>> request=new Request<>(
                view, "YOUR_APP_KEY",map
        );

        // Overwrites any earlier call in the field, so detachView cancels only the most recent
        // request.
        deliverCall= ApiAdapter.create(ApiManager.class).Delivergoods(request);

        deliverCall.enqueue(new MyCallBack<ObjModeBean<String>>() {
            @Override
            public void onSuc(Response<ObjModeBean<String>> response) {
                // The isFinishing check also drops responses that arrive while the activity is
                // closing but not yet detached.
                if (view!=null&&!view.isFinishing()){
                    view.loadDataOKWithCode(1, response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (view!=null&&!view.isFinishing()){
                    view.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

    /**
     * The map is sent as the request payload, and on success the whole response body goes to
     * showData.
     */
    public void loadDeliveryDetail(Map<String,String> map){

        Request<Map<String,String>> request=new Request<>(
                view, "YOUR_APP_KEY",map
        );

        detailCall= ApiAdapter.create(ApiManager.class).getDeliveryDetail(request);

        detailCall.enqueue(new MyCallBack<ObjModeBean<DeliveryDetail>>() {
            @Override
            public void onSuc(Response<ObjModeBean<DeliveryDetail>> response) {
                if (view!=null&&!view.isFinishing()){
                    view.showData(response.body());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (view!=null&&!view.isFinishing()){
                    view.loadDataFailureWithCode(code, msg);
                }
            }
        });
    }

}
